/*
 * Builds a POST from parallel key and value arrays, adds the global parameters plus a timestamp
 * and an MD5 signature, sends it on a shared thread pool and hands the raw answer text to the
 * callback through a main-looper Handler. Every public entry point funnels into request, which
 * fixes the fields on the caller's thread, and post, which does the network work on a pool thread.
 * address is also used by the download and image code, so all three follow the same gateway
 * property.
 */
package com.melriza.lib_base.https;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melriza.lib_base.UtilsClass.EncryptionByMD5;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's HTTP client for the fund centre's gateway. Each call posts its fields, with the global
 * parameters and a signed timestamp, off the main thread, and hands the answer's JSON to the
 * callback on the main thread; a failed call answers {"recode":"2222",...} (Error_Tip.Net_error).
 * The system property "jyfund.gateway" (scheme, host and port), when set, takes the place of each
 * URL's own scheme and host.
 */
public class HttpDataRequest {
    public static final String GATEWAY = "jyfund.gateway";
    private static final String NET_ERROR = "{\"recode\":\"2222\",\"msg\":\"网络错误\"}";
    /**
     * Default keys for the three-argument RequestAll: values[0] is sent as buztype, and so enters
     * the signature, and values[1] as ybmapMessage.
     */
    private static final String[] KEYS = {"buztype", "ybmapMessage"};
    /**
     * Cached pool: a call that finds no idle thread starts a new one, so simultaneous calls run in
     * parallel instead of queueing.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public interface CallBackJson {
        void CallBack(String json);
    }

    public static void RequestAll(Context context, String url, String[] values, CallBackJson callBack) {
        // Takes as many default keys as there are values, at most two: {"5501"} sends buztype
        // alone, a third value is dropped, and a null array sends no caller fields.
        String[] keys = new String[values == null ? 0 : Math.min(values.length, KEYS.length)];
        System.arraycopy(KEYS, 0, keys, 0, keys.length);
        request(context, url, keys, values, null, null, callBack);
    }

    public static void RequestAll(Context context, String url, String[] keys, String[] values, CallBackJson callBack) {
        request(context, url, keys, values, null, null, callBack);
    }

    public static void RequestAll_List(Context context, String url, String[] keys, String[] values, CallBackJson callBack) {
        request(context, url, keys, values, null, null, callBack);
    }

    public static void RequestYWZN(Context context, String url, String[] keys, String[] values, CallBackJson callBack) {
        request(context, url, keys, values, null, null, callBack);
    }

    public static void RequestAllDownApk(Context context, String url, String[] values, CallBackJson callBack) {
        // Same posting path as RequestAll with the default keys; the answer reaches the callback
        // as a String and is not written to a file.
        RequestAll(context, url, values, callBack);
    }

    /**
     * file must be a File or null: any other type throws ClassCastException here, on the caller's
     * thread, and null sends an ordinary form post with fileKey unused.
     */
    public static <T> void RequestAllUPLOAD(Context context, String url, String[] keys, String[] values, String fileKey, T file, CallBackJson callBack) {
        request(context, url, keys, values, fileKey, (File) file, callBack);
    }

    /** The URL a call goes to: the code's URL, or its path on the gateway address when one is set. */
    public static String address(String url) {
        String gateway = System.getProperty(GATEWAY);
        // No gateway, an empty one, or a null url leaves the url unchanged.
        if (gateway == null || gateway.length() == 0 || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        int path = url.indexOf('/', start < 0 ? 0 : start + 3);
        return gateway + (path < 0 ? "/" : url.substring(path));
    }

    private static void request(Context context, final String url, String[] keys, String[] values,
                                final String fileKey, final File file, final CallBackJson callBack) {
        final Map<String, String> fields = new LinkedHashMap<>();
        // One timestamp serves both the __timestamp field and the signature input, so the two
        // always match.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String buztype = "";
        // Pairs keys and values by index and stops at the shorter array; a null value is sent as
        // "", while the buztype used for signing keeps the value exactly as given.
        for (int i = 0; keys != null && values != null && i < keys.length && i < values.length; i++) {
            fields.put(keys[i], values[i] == null ? "" : values[i]);
            if ("buztype".equals(keys[i])) {
                buztype = values[i];
            }
        }
        // Global parameters go in after the caller's fields, so a global key replaces a caller
        // value of the same name; the LinkedHashMap keeps such a key at its first position.
        fields.putAll(App_Method.GlobalParams(context));
        fields.put("__timestamp", timestamp);
        // __timestamp and __sign go in last so they override any field of the same name; the sign
        // is the MD5 of GetMd5's text encoded in the platform default charset.
        fields.put("__sign", EncryptionByMD5.getMD5(App_Method.GetMd5(context, timestamp, buztype).toString().getBytes()));
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                final String json = post(address(url), fields, fileKey, file);
                // The callback runs on the main thread whether post returned the server's answer
                // or NET_ERROR.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.CallBack(json);
                    }
                });
            }
        });
    }

    private static String post(String url, Map<String, String> fields, String fileKey, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting gives up after 15 s and each read after 30 s; either timeout throws and
            // so ends in NET_ERROR.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            byte[] body;
            if (file == null) {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    // URLEncoder writes a space as '+' and escapes '&' and '=', so no value can
                    // split a pair; a null key or value throws and ends in NET_ERROR.
                    form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(field.getValue(), "UTF-8"));
                }
                body = form.toString().getBytes("UTF-8");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            } else {
                // The nanoTime suffix varies the boundary between calls; field values are written
                // into the parts without escaping.
                String boundary = "----jyfund" + System.nanoTime();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bytes);
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                            + "\"\r\n\r\n" + field.getValue() + "\r\n").getBytes("UTF-8"));
                }
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey + "\"; filename=\""
                        + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                // The whole file is read into memory before sending, so the body length is known,
                // but a large file costs that much heap.
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
                body = bytes.toByteArray();
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // HttpURLConnection's getInputStream throws for a 4xx or 5xx status, so those answers
            // also come back as NET_ERROR.
            try (InputStream in = connection.getInputStream()) {
                copy(in, answer);
            }
            return answer.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, such as a malformed url, an I/O error or a timeout, reaches the caller
            // as the fixed network-error JSON, never as an exception.
            return NET_ERROR;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream, which ends the loop; with a non-empty buffer it does
        // not return 0 before that.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
