/*
 * Shows short toasts from any thread. A call made off the main thread posts itself again to the
 * main looper, and each instance keeps its last toast so the next one replaces it.
 */
package com.melriza.lib_base.baseview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short text toasts. A new toast cancels the one still on screen.
 */
public class BaseToast {
    /**
     * Only this instance's own last toast is cancelled; toasts from other BaseToast objects stay
     * on screen.
     */
    private Toast toast;

    public static BaseToast createToastConfig() {
        return new BaseToast();
    }

    public void ToastShow(final Context context, final String msg) {
        if (context == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastShow(context, msg);
                }
            });
            return;
        }
        if (toast != null) toast.cancel();
        // The application context keeps the toast from holding a reference to an activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
