/*
 * Keeps one shared Gson instance; Gson objects are thread-safe, so every caller can reuse it.
 */
package com.melriza.lib_base.https.common;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
