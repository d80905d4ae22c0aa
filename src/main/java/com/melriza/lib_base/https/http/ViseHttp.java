package com.melriza.lib_base.https.http;

import android.content.Context;

import com.melriza.lib_base.https.http.request.DownloadRequest;

/**
 * Entry point of the file-download requests. The files go under the app's cache directory, so
 * a Context is needed: the one given to init, or else the running application.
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
        if (context == null) {
            try {
                // The app has no Application class calling init, so take the running application.
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return context;
    }
}
