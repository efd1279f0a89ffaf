/*
 * Builds Retrofit service proxies that share one lenient Gson converter, an RxJava call adapter
 * and a base OkHttp client. Each public createService call derives a new client from the base one,
 * adds an UnauthorizedNetworkInterceptor bound to the given context and a logging interceptor,
 * then sets that client and the URL on the shared static builder before building. Because the
 * builder is static and reconfigured each time, every call sets both values again rather than
 * relying on earlier ones.
 */
package com.obveza.katatizo.Network;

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

    /**
     * Lenient mode accepts JSON the strict reader rejects, such as unquoted names or single-quoted
     * strings.
     */
    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson));

    private static final int DISK_CACHE_SIZE = 10 * 1024 * 1024; //10MB Cache

    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .build();

    public static <S> S createService(Class<S> serviceClass, String url, Context context) {
        return createService(serviceClass, url, new UnauthorizedNetworkInterceptor(context));
    }

    private static <S> S createService(Class<S> serviceClass, String url, Interceptor interceptor) {
        // newBuilder shares the base client's connection pool and dispatcher; the interceptors
        // added next apply only to the derived client.
        OkHttpClient.Builder httpClient = okHttpClient.newBuilder();

        if (interceptor != null) {
            httpClient.addNetworkInterceptor(interceptor);
        }

        OkHttpClient newClient = httpClient
                .addInterceptor(getHttpLoggingInterceptor()).build();

        // build() takes the client and URL set just before it, so the returned service keeps them
        // even after a later call reconfigures the builder.
        builder.client(newClient);

        builder.baseUrl(url);
        Retrofit retrofit = builder.build();
        return retrofit.create(serviceClass);
    }

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE passes requests through without logging anything.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    private static Cache getCache() {
        Cache cache = null;
        try {
            // On failure the error is printed and null is returned, meaning no cache.
            cache = new Cache(new File(MainApplication.getCacheDirectory(), "http"), DISK_CACHE_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

}
