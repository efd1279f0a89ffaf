package com.obveza.katatizo.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class NetworkUtility {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True for the failures to reach the server (refused, reset, timed out, unknown host), which
     * the screens word as a connection problem.
     */
    public static boolean isKnownException(Throwable throwable) {
        return throwable instanceof SocketException || throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException;
    }
}
