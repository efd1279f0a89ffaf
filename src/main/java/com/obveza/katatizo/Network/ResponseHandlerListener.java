/*
 * Callback contract for HttpHelper: parsed body on status 200, status code otherwise, or the
 * throwable on failure.
 */
package com.obveza.katatizo.Network;

public interface ResponseHandlerListener<T> {
    void onSuccess(int requestCode, int responseCode, T response);

    void onResponseError(int requestCode, int responseCode);

    void onError(int requestCode, Throwable throwable);
}
