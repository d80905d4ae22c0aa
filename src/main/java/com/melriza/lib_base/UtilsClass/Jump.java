/*
 * Builds intents and starts activities through one helper, start. That helper adds
 * FLAG_ACTIVITY_NEW_TASK when the caller's context is not an Activity, because Android requires a
 * new task for a start from an application or service context.
 */
package com.melriza.lib_base.UtilsClass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts activities.
 */
public class Jump {

    public static void SkipFragment(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    /** The int is set as the intent's flags; YWZNActivity reads it back with getIntent().getFlags(). */
    public static void SkipFragment(Context context, Class<?> cls, int flags) {
        Intent intent = new Intent(context, cls);
        // setFlags replaces every flag; start may still add NEW_TASK afterwards, so the target can
        // see that bit as well.
        intent.setFlags(flags);
        start(context, intent);
    }

    /**
     * The title and the two item ids go in as extras under the keys TITLE, parentViewItemId and
     * curChildViewItemId; the target must read the same keys.
     */
    public static void SkipFragmentNewActivity(Context context, Class<?> cls, String title, String parentViewItemId, String curChildViewItemId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("TITLE", title);
        intent.putExtra("parentViewItemId", parentViewItemId);
        intent.putExtra("curChildViewItemId", curChildViewItemId);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
