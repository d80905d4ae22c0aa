package com.melriza.lib_base.https.http.callback;

/**
 * Answer of an asynchronous request, delivered on the main thread. onSuccess may run several
 * times for one request (a download reports each step of its progress); onFail ends it.
 */
public abstract class ACallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFail(int errCode, String errMsg);
}
