/*
 * Plain stand-in for the Alipay face-verification SDK, which can't be had (a vendor AAR served by no
 * registry). It opens nothing: no camera, no Alipay app, no web page. It reports a result to the
 * callback the way the face check service would after the user finished the check.
 */
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.c.a;

import java.util.HashMap;
import java.util.Map;

public class a_2 {

    /**
     * The resultStatus the next check reports: "9000" = passed (the default, as a real check of the
     * right person would end), "6002" = network error, "4000" = system error, anything else =
     * failed. null reports a map without resultStatus (the SDK could not start). Tests set it.
     */
    public static volatile String resultStatus = "9000";

    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    /** Device description the service asks for before it starts a check (metaInfo). */
    public String a(Context context) {
        JSONObject meta = new JSONObject();
        meta.put("deviceType", "android");
        meta.put("appName", context.getPackageName());
        return meta.toJSONString();
    }

    /**
     * Runs the check for data.certifyId and reports to the callback on the activity's main thread:
     * {resultStatus, certifyId}. The check runs on the page data.url; a url that doesn't carry the
     * certify id can't start it (a map without resultStatus, as for null).
     */
    public void a(Activity activity, JSONObject data, final a callback) {
        final Map<String, String> result = new HashMap<>();
        String id = data == null ? null : data.getString("certifyId");
        String url = data == null ? null : data.getString("url");
        String status = id != null && url != null && url.contains(id) ? resultStatus : null;
        if (status != null) {
            result.put("resultStatus", status);
            result.put("certifyId", id);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.a(result);
            }
        });
    }
}
