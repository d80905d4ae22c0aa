package com.melriza.lib_base.https.http.mode;

/**
 * Bytes of a download written so far, out of its total size. The total is known (greater than 0)
 * in every report.
 */
public class DownProgress {
    private final long downloadSize;
    private final long totalSize;

    public DownProgress(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /** True in the last report only, made once the whole file is written and closed. */
    public boolean isDownComplete() {
        return totalSize > 0 && downloadSize >= totalSize;
    }
}
