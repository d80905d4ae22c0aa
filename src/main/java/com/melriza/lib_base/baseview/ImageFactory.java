package com.melriza.lib_base.baseview;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap and file helpers for picking, scaling and uploading photos.
 */
public class ImageFactory {

    /** Longest side of the thumbnail kept in the upload list. */
    private static final int THUMB_SIZE = 320;

    /**
     * The picked image's uri. A file:// uri is turned into its MediaStore content:// uri when the
     * media store knows the file; otherwise the uri is returned as it came.
     */
    public static Uri getUri(Context context, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return uri;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=?", new String[]{uri.getPath()}, null);
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            }
        } catch (RuntimeException ignored) {
            // no media store entry: keep the file uri
        } finally {
            if (cursor != null) cursor.close();
        }
        return uri;
    }

    /**
     * A readable file path for the uri: the path of a file:// uri, the DATA column of a content://
     * uri, or else a copy of the content in the cache dir. null when nothing can be read.
     */
    public static String getFilePathByFileUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int col = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = col >= 0 ? cursor.getString(col) : null;
                if (path != null && new File(path).canRead()) return path;
            }
        } catch (RuntimeException ignored) {
            // fall back to copying the stream
        } finally {
            if (cursor != null) cursor.close();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) return null;
            File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(copy);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /** Decodes the image file, subsampled so that it is not much larger than pixelW x pixelH. */
    public static Bitmap ratio(String imgPath, float pixelW, float pixelH) {
        if (imgPath == null) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, opts);
        int w = opts.outWidth;
        int h = opts.outHeight;
        int sample = 1;
        if (w > 0 && h > 0) {
            while (w / (sample * 2) >= pixelW || h / (sample * 2) >= pixelH) {
                sample *= 2;
            }
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(imgPath, opts);
    }

    /** A thumbnail: the bitmap scaled down so its longest side is at most THUMB_SIZE pixels. */
    public static Bitmap compressScale(Bitmap image) {
        if (image == null) return null;
        int w = image.getWidth();
        int h = image.getHeight();
        int longest = Math.max(w, h);
        if (longest <= THUMB_SIZE) return image;
        float scale = (float) THUMB_SIZE / longest;
        int nw = Math.max(1, Math.round(w * scale));
        int nh = Math.max(1, Math.round(h * scale));
        return Bitmap.createScaledBitmap(image, nw, nh, true);
    }

    public static Bitmap byte2Bitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return null;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** JPEG bytes of the bitmap; empty for null. */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        if (bm == null) return new byte[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /** Writes the bitmap as a JPEG temp file (in the app's cache dir on a device) for upload. */
    public static File BipOrFile(Bitmap bitmap) {
        if (bitmap == null) return null;
        FileOutputStream out = null;
        try {
            File file = File.createTempFile("upload_", ".jpg");
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            file.deleteOnExit();
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }
}
