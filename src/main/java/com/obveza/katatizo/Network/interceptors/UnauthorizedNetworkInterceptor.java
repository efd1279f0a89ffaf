package com.obveza.katatizo.Network.interceptors;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes every request on unchanged; HttpHelper treats any non-200 reply, 401 included, the same.
 */
public class UnauthorizedNetworkInterceptor implements Interceptor {
    private Context context;

    public UnauthorizedNetworkInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
