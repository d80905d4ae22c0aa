/*
 * Process-wide handler for uncaught exceptions. install stores a Context and places the singleton
 * in front of whatever default handler was set before. On a crash it tries to show the exception
 * message in a dialog, then passes the crash on to that earlier handler.
 */
package com.melriza.lib_base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.melriza.lib_base.baseview.BaseToast;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler sInstance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;
    BaseToast toast;

    private CrashHandler() {
        toast = BaseToast.createToastConfig();
    }

    public static CrashHandler getInstance() {
        return sInstance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // 以对话框显示异常信息，再交给原有处理器
        try {
            new AlertDialog.Builder(context)
                    .setMessage(e.getMessage())
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
        } finally {
            // Runs in finally, so the earlier handler still receives the crash even if building or
            // showing the dialog throws.
            if (defaultHandler != null) defaultHandler.uncaughtException(t, e);
        }
    }

    // 保存原有处理器，并设置为默认的未捕获异常处理器
    public void install(Context ctx) {
        this.context = ctx;
        // Skipping itself keeps a repeated install from making the handler delegate to itself,
        // which would recurse on every crash.
        if (Thread.getDefaultUncaughtExceptionHandler() != this)
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
}
