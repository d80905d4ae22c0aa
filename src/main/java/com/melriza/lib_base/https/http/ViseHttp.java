package com.melriza.lib_base.https.http;

import android.content.Context;

import com.melriza.lib_base.https.http.request.DownloadRequest;

/**
 * Entry point of the file-download requests. The files go under the app's cache directory, so
 * the start gives it the application's Context through init.
 */
public class ViseHttp {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static DownloadRequest DOWNLOAD(String url) {
        return new DownloadRequest(url);
    }

    public static Context getContext() {
        return context;
    }
}
