package com.velvovan.waterTreasure.app.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies content:// items to files.
 */
public class DownUtils {

    public enum DataType {
        TYPE_IMAGE, TYPE_VIDEO
    }

    /** Copies the item into the cache directory; returns the file's path, or null on failure. */
    public String getUriToPath(Context context, Uri uri, DataType type) {
        String suffix = type == DataType.TYPE_VIDEO ? ".mp4" : ".jpg";
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + suffix);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.i("DownUtils", "getUriToPath: " + e);
            return null;
        }
    }
}
