/*
 * Opens Android dialogs for picking a date, a year-month, a year or one entry of a string list,
 * and writes the picked text straight into the given TextView. The two date pickers first read the
 * view's current text through parse, so the dialog opens at that date. Their listeners write back
 * in the same dash-separated form, so picking again starts where the last pick left off. The six
 * list methods on an instance all forward to one static helper, which strips the code prefix
 * before showing and writing. No state is kept between calls, and each dialog's listener holds its
 * own label array.
 */
package com.melriza.lib_base.pickerView;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and list pickers that write the picked value into a TextView.
 * Dates: yyyy-MM-dd, year-month: yyyy-MM, year: yyyy年 (callers strip the last character).
 * List items of the form "code_name" are shown and written as the name part only.
 */
public class DatePickerUtil {

    public static void showDatePicker(Activity activity, final TextView target) {
        Calendar c = parse(target);
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months run 0..11, so month + 1 turns March (2) into 3, and the
                // padding gives "2019-03-05" for 2019, 2, 5. The fixed locale keeps the digits
                // independent of the device locale.
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void showYearMonthPicker(Activity activity, final TextView target) {
        Calendar c = parse(target);
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picked day is dropped, so 2019, 4, 17 writes "2019-05". The dialog opens on
                // day 1 of the month.
                target.setText(String.format(Locale.CHINA, "%04d-%02d", year, month + 1));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1).show();
    }

    /** The last 10 years, newest first; writes e.g. "2019年". */
    public static void showYearPicker(Activity activity, final TextView target) {
        int now = Calendar.getInstance().get(Calendar.YEAR);
        final String[] years = new String[10];
        for (int i = 0; i < years.length; i++) {
            years[i] = (now - i) + "年";
        }
        new AlertDialog.Builder(activity)
                .setItems(years, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row index, and it matches years because the same
                        // array was passed to setItems.
                        target.setText(years[which]);
                    }
                })
                .show();
    }

    /**
     * show, showPicker, showListPicker, showOptionPicker, showOptionsPicker and showOptions differ
     * only in name and all forward unchanged to showItems.
     */
    public void show(Activity activity, ArrayList<String> items, TextView target, String title) {
        showItems(activity, items, target, title);
    }

    public void showPicker(Activity activity, ArrayList<String> items, TextView target, String title) {
        showItems(activity, items, target, title);
    }

    public void showListPicker(Activity activity, ArrayList<String> items, TextView target, String title) {
        showItems(activity, items, target, title);
    }

    public void showOptionPicker(Activity activity, ArrayList<String> items, TextView target, String title) {
        showItems(activity, items, target, title);
    }

    public void showOptionsPicker(Activity activity, ArrayList<String> items, TextView target, String title) {
        showItems(activity, items, target, title);
    }

    public void showOptions(Activity activity, ArrayList<String> items, TextView target, String title) {
        showItems(activity, items, target, title);
    }

    private static void showItems(Activity activity, ArrayList<String> items, final TextView target, String title) {
        // A null or empty list opens no dialog and leaves the view's text unchanged.
        if (items == null || items.isEmpty()) return;
        final String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            String item = items.get(i);
            // Only the first underscore splits: "01_A_B" shows "A_B", "01_" shows an empty label,
            // and an item without one shows unchanged.
            int cut = item.indexOf('_');
            labels[i] = cut >= 0 ? item.substring(cut + 1) : item;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The label is written, not the original item, so the code part never
                        // reaches the view.
                        target.setText(labels[which]);
                    }
                })
                .show();
    }

    /** Starts the picker at the date already in the view (yyyy-MM-dd or yyyy-MM), else today. */
    private static Calendar parse(TextView target) {
        // Starts at the current date, so an empty or unparsable view opens at today.
        Calendar c = Calendar.getInstance();
        String text = target.getText() == null ? "" : target.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            // "2019-03" gives two parts, so month index 2 and day 1 are set, while "2019-03-05"
            // sets day 5. A single part such as "2019年" from the year picker leaves today.
            String[] p = text.split("-");
            try {
                if (p.length >= 2) {
                    // All three parseInt calls run before set, so a non-numeric part throws and
                    // leaves the calendar at today rather than half-set. Calendar is lenient by
                    // default, so month 13 rolls into the next year instead of failing.
                    c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1,
                            p.length >= 3 ? Integer.parseInt(p[2]) : 1);
                }
            } catch (NumberFormatException ignored) {
                // not a date: start at today
            }
        }
        return c;
    }
}
