/*
 * Builds, shows and returns each dialog in one call. Alert buttons are created with null handlers
 * and wired only after show(), because AlertDialog creates its button views on show. Action sheets
 * use the builder's item list plus a cancel button that only closes the sheet.
 */
package com.melriza.lib_base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.melriza.lib_base.dialog.alertdialog.ActionSheetDialog;

/**
 * Alert dialogs and action sheets. A button click dismisses the dialog, then calls its listener
 * (if any) with the button view.
 */
public class DialogUIUtils {

    public static AlertDialog showOnlyOneButtonAlertDialog(Context context, String msg, String btnText, View.OnClickListener listener) {
        // No title and cancelable; the listener may be null, which leaves a button that only
        // dismisses.
        return showOnlyOneButtonAlertDialog(context, null, msg, btnText, listener, true);
    }

    public static AlertDialog showOnlyOneButtonAlertDialog(Context context, String title, String msg, String btnText,
                                                           View.OnClickListener listener, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(btnText, null).setCancelable(cancelable).create();
        dialog.show();
        // This must come after show(): before it, getButton returns null and setOnClickListener
        // would throw.
        onButton(dialog, DialogInterface.BUTTON_POSITIVE, listener);
        return dialog;
    }

    public static AlertDialog showTwoButtonAlertDialog(Context context, String title, String msg,
                                                       String leftText, View.OnClickListener left,
                                                       String rightText, View.OnClickListener right, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setNegativeButton(leftText, null).setPositiveButton(rightText, null).setCancelable(cancelable).create();
        dialog.show();
        // In the default layout, negative is the left button and positive the right; each gets its
        // own listener, and both dismiss.
        onButton(dialog, DialogInterface.BUTTON_NEGATIVE, left);
        onButton(dialog, DialogInterface.BUTTON_POSITIVE, right);
        return dialog;
    }

    /** 1 = Baidu map, 2 = Gaode map. */
    public static AlertDialog ShowMap(Context context, ActionSheetDialog.OnSheetItemClickListener listener) {
        return showSheet(context, new String[]{"百度地图", "高德地图"}, listener);
    }

    /** 1 = take a photo, 2 = pick from the album. */
    public static AlertDialog OpneCarmer(Context context, ActionSheetDialog.OnSheetItemClickListener listener) {
        return showSheet(context, new String[]{"拍照", "从相册选择"}, listener);
    }

    /** 1 = delete. */
    public static AlertDialog DeletePic(Context context, ActionSheetDialog.OnSheetItemClickListener listener) {
        return showSheet(context, new String[]{"删除"}, listener);
    }

    private static AlertDialog showSheet(Context context, String[] items, final ActionSheetDialog.OnSheetItemClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                // which is 0-based, so adding 1 makes the first item 1; a two-item sheet reports 1
                // or 2. The cancel button reaches no callback.
                if (listener != null) listener.onClick(which + 1);
            }
        }).setNegativeButton("取消", null).create();
        dialog.show();
        return dialog;
    }

    private static void onButton(final AlertDialog dialog, int which, final View.OnClickListener listener) {
        // Replacing the button's own click handler stops the dialog's automatic dismiss, so
        // dismiss is called here by hand.
        dialog.getButton(which).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onClick(v);
            }
        });
    }
}
