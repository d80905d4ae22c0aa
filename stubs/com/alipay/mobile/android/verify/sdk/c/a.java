/*
 * Plain stand-in for the Alipay face-verification SDK, which can't be had (a vendor AAR served by no
 * registry). It opens nothing and reports a result to the callback as the face check service would.
 */
package com.alipay.mobile.android.verify.sdk.c;

import java.util.Map;

/** Callback of a face check; the map holds "resultStatus" (and "certifyId"). */
public interface a {
    void a(Map<String, String> result);
}
