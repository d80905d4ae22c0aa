/*
 * Fetches one URL to a file on a fresh background thread, with the path settled by target() before
 * any network work. download streams the body to disk, reports progress through post, and checks
 * the byte count against Content-Length. Any exception from target or download is turned into one
 * onFail call, with the HTTP status code or -1. The setters return this so a request can be
 * chained from ViseHttp.DOWNLOAD(url).
 */
package com.melriza.lib_base.https.http.request;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.http.ViseHttp;
import com.melriza.lib_base.https.http.callback.ACallback;
import com.melriza.lib_base.https.http.mode.DownProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET of one file into rootName/dirName/fileName, on a background thread. An empty rootName means
 * the app's cache directory: the external one when storage is mounted (or not removable) and it
 * exists, else the internal one. The callback gets the progress on the main thread each time the
 * whole percentage changes, then one report with isDownComplete() once the file is closed, or
 * onFail(HTTP status or -1, message); a failed download leaves no file.
 */
public class DownloadRequest {
    private final String url;
    /**
     * The three path parts start as "" and never become null, because each setter maps null to "".
     */
    private String dirName = "";
    private String fileName = "";
    private String rootName = "";

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest setDirName(String dirName) {
        this.dirName = dirName == null ? "" : dirName;
        return this;
    }

    public DownloadRequest setFileName(String fileName) {
        this.fileName = fileName == null ? "" : fileName;
        return this;
    }

    public DownloadRequest setRootName(String rootName) {
        this.rootName = rootName == null ? "" : rootName;
        return this;
    }

    /**
     * Each call starts its own thread; nothing stops two calls on the same request from writing
     * the same file at the same time.
     */
    public void request(final ACallback<DownProgress> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(main, callback);
                } catch (final HttpStatus e) {
                    fail(main, callback, e.code, e.getMessage());
                } catch (Exception e) {
                    fail(main, callback, -1, e.getMessage() != null ? e.getMessage() : e.toString());
                }
            }
        }, "download").start();
    }

    private void download(Handler main, final ACallback<DownProgress> callback) throws IOException {
        // The file path is worked out before connecting, so a missing Context or a bad url fails
        // without any network traffic.
        File file = target();
        // The gateway rewrite applies to the fetch only; target() still takes the default file
        // name from the url as given.
        HttpURLConnection connection = (HttpURLConnection) new URL(HttpDataRequest.address(url)).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                // Any status outside 200 to 299, for example 404, becomes onFail(404, the server's
                // reason or "HTTP 404").
                throw new HttpStatus(status, connection.getResponseMessage());
            }
            // Stays -1 when Content-Length is missing or not a number; then no progress is
            // reported and no length check is made.
            long total = -1;
            String length = connection.getHeaderField("Content-Length");
            if (length != null) {
                try {
                    total = Long.parseLong(length.trim());
                } catch (NumberFormatException ignored) {
                }
            }
            File dir = file.getParentFile();
            // mkdirs can return false when another thread has just made the directory, so
            // isDirectory is checked first.
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long done = 0;
            boolean ok = false;
            // Any failure from here on, including one from getInputStream before the file is
            // opened, deletes the file at the target path, even one left by an earlier download.
            try {
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int percent = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Reports only when the whole percent rises and the end has not been
                        // reached: for total 1000, byte 15 posts 1%, byte 18 posts nothing, and
                        // byte 1000 is left to the final report.
                        if (total > 0 && done < total && done * 100 / total > percent) {
                            percent = (int) (done * 100 / total);
                            post(main, callback, new DownProgress(done, total));
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                // A body shorter than Content-Length, or longer than it, is an error.
                if (total > 0 && done != total) {
                    throw new IOException("incomplete download: " + done + " of " + total + " bytes");
                }
                // A zero-byte body fails even when no length was given, so the final report always
                // has a total above 0.
                if (done == 0) {
                    throw new IOException("empty file");
                }
                ok = true;
            } finally {
                if (!ok) {
                    file.delete();
                }
            }
            // Sent only after both streams are closed; total equals done here, so isDownComplete()
            // is true on exactly this report.
            post(main, callback, new DownProgress(done, done));
        } finally {
            connection.disconnect();
        }
    }

    private File target() throws IOException {
        File root;
        if (rootName.length() > 0) {
            root = new File(rootName);
        } else {
            Context context = ViseHttp.getContext();
            if (context == null) {
                throw new IOException("no context for the cache directory");
            }
            root = context.getCacheDir();
            // The external cache is used when storage is mounted or not removable, and only when
            // getExternalCacheDir() is not null; otherwise the internal cache stays.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    || !Environment.isExternalStorageRemovable()) {
                if (context.getExternalCacheDir() != null) {
                    root = context.getExternalCacheDir();
                }
            }
        }
        File dir = dirName.length() > 0 ? new File(root, dirName) : root;
        String name = fileName;
        if (name.length() == 0) {
            String path = new URL(url).getPath();
            name = path.substring(path.lastIndexOf('/') + 1);
            if (name.length() == 0) {
                name = "download";
            }
        }
        return new File(dir, name);
    }

    /**
     * Each report is its own message on the main looper, so reports arrive in the order they were
     * posted.
     */
    private static void post(Handler main, final ACallback<DownProgress> callback, final DownProgress progress) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(progress);
            }
        });
    }

    private static void fail(Handler main, final ACallback<DownProgress> callback, final int code, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(code, msg);
            }
        });
    }

    private static class HttpStatus extends IOException {
        final int code;

        HttpStatus(int code, String message) {
            // Falls back to "HTTP " plus the code when the server sends no reason phrase.
            super(message != null ? message : "HTTP " + code);
            this.code = code;
        }
    }
}
