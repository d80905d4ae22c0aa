/*
 * Measures and empties the app's internal and external cache directories. Both public methods walk
 * the pair from cacheDirs. The size is the recursive sum of file lengths, turned into text by
 * format. Clearing deletes each directory's contents depth first and keeps the directories
 * themselves.
 */
package com.melriza.lib_base.UtilsClass;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class DataCleanManager {

    /** Size of the cache directories, e.g. "0.0B", "12.3KB", "1.2MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = 0;
        for (File dir : cacheDirs(context)) size += sizeOf(dir);
        return format(size);
    }

    /** Deletes everything inside the cache directories. */
    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            // getExternalCacheDir returns null when shared storage is not available, so a null
            // directory is skipped.
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) for (File f : files) delete(f);
        }
    }

    private static File[] cacheDirs(Context context) {
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    private static long sizeOf(File file) {
        // A null or missing entry counts as zero bytes.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) for (File f : files) size += sizeOf(f);
        return size;
    }

    private static void delete(File file) {
        // Children go first because File.delete removes a directory only once it is empty; for a
        // plain file listFiles returns null and only the file itself is deleted. A failed delete
        // is ignored.
        File[] files = file.listFiles();
        if (files != null) for (File f : files) delete(f);
        file.delete();
    }

    /**
     * Divides by 1024 until the value is below 1024 or the unit is TB. For 1,290,000 bytes: 1259.8
     * KB, then 1.2 MB, shown as "1.2MB". Locale.US keeps the dot as the decimal mark.
     */
    private static String format(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
