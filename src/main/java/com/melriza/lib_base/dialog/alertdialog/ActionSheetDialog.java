package com.melriza.lib_base.dialog.alertdialog;

/**
 * Action sheets are shown by DialogUIUtils; this class holds the listener of their items.
 */
public class ActionSheetDialog {

    /** Called with the chosen item, numbered from 1 in the order shown. */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
