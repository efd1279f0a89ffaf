/*
 * Builds Retrofit service proxies that parse JSON with a lenient Gson and return RxJava-adapted
 * calls. Each createService call derives a fresh OkHttpClient from a shared base client. It adds
 * an UnauthorizedNetworkInterceptor built from the given Context, then a logging interceptor. It
 * then sets that client and the base URL on the shared Retrofit.Builder before building.
 */
package com.obveza.katatizo.Model;

import android.content.Context;

import com.obveza.katatizo.MainApplication;
import com.obveza.katatizo.Network.interceptors.UnauthorizedNetworkInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    private static final int DISK_CACHE_SIZE = 10 * 1024 * 1024; //10 MiB

    /**
     * setLenient lets this Gson accept JSON that strict parsing would reject, such as unquoted
     * names or single-quoted strings.
     */
    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    /**
     * Shared by every call. client and baseUrl are overwritten on each createService, so a service
     * keeps the values set just before its own build.
     */
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson));

    private static OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

    public static <S> S createService(Class<S> serviceClass, String baseUrl, Context context) {
        return createService(serviceClass, baseUrl, new UnauthorizedNetworkInterceptor(context));
    }

    private static <S> S createService(Class<S> serviceClass, String baseUrl, Interceptor interceptor) {
        // newBuilder starts from the shared base client, so each derived client reuses its
        // connection pool and dispatcher while getting its own interceptors.
        OkHttpClient.Builder httpClient = okHttpClient.newBuilder();
        // The public overload always supplies an interceptor, so this null check only matters for
        // other callers of the private method.
        if (interceptor != null) {
            httpClient.addNetworkInterceptor(interceptor);
        }

        httpClient.addInterceptor(getHttpLoggingInterceptor());
        OkHttpClient client = httpClient.build();
        
        builder.client(client);
        builder.baseUrl(baseUrl);
        Retrofit retrofit = builder.build();
        return retrofit.create(serviceClass);
    }

    private static Cache getCache() {
        Cache cache = null;
        try {
            File file = new File(MainApplication.getCacheDirectory(), "http");
            cache = new Cache(file, DISK_CACHE_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level.NONE makes the interceptor log nothing, so it is installed but silent.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }
}
