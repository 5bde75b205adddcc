/*
 * Copies assets and files to paths, writes bitmaps to files, and creates, lists and deletes files
 * and folders. Every write first creates the destination's parent folders. Failures are logged
 * through LogUtils.i and returned as null or false instead of being thrown. assetToSD and copyFile
 * each open their own source stream and share one private copy, which opens the target and runs
 * the buffered copy loop; the callers' try-with-resources blocks close the streams.
 */
package com.velvovan.waterTreasure.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * File helpers: copies, bitmaps to files, listing and deleting folders.
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    /** Copies the asset to savePath; returns savePath, or null on failure. */
    public static String assetToSD(Context context, String assetName, String savePath) {
        try (InputStream in = context.getAssets().open(assetName)) {
            // copy either returns true or throws, so the null result is reached only through the
            // catch below.
            return copy(in, savePath) ? savePath : null;
        } catch (IOException e) {
            LogUtils.i(TAG, "assetToSD: " + e);
            return null;
        }
    }

    public static boolean copyFile(String srcPath, String destPath) {
        try (InputStream in = new FileInputStream(srcPath)) {
            return copy(in, destPath);
        } catch (IOException e) {
            LogUtils.i(TAG, "copyFile: " + e);
            return false;
        }
    }

    /**
     * Opens destPath for writing, so an existing file is truncated. Returns true whenever it does
     * not throw, which means the IOException is how callers learn of a failure.
     */
    private static boolean copy(InputStream in, String destPath) throws IOException {
        File dest = new File(destPath);
        // mkdirs returns false when the folders already exist, so its result is ignored. If a
        // folder really could not be made, FileOutputStream throws instead.
        dest.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
        }
        return true;
    }

    /** Copies the stream to its end. */
    static void copy(InputStream in, OutputStream out) throws IOException {
        // Each pass reads up to 8192 bytes and writes only the len bytes actually read, since the
        // last read is usually short. read returns -1 only at the end of the stream. Neither
        // stream is closed here; the callers own them.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    /** Creates the file, empty, with its folders, unless it exists. */
    public static boolean createFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            // An existing file counts as success and is left untouched, even when it is not empty.
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            LogUtils.i(TAG, "createFile: " + e);
            return false;
        }
    }

    /** Deletes the file, or the folder with everything in it. */
    public static void delFiles(String path) {
        delete(new File(path));
    }

    /**
     * Works depth first: children go before their folder, because File.delete fails on a folder
     * that is not empty. listFiles returns null for a plain file or a missing path, which ends the
     * recursion. Every delete result is ignored, so anything that cannot be removed is skipped
     * silently.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    /** The paths of the files in a folder, oldest first; empty when there is no such folder. */
    public static List<String> getFiles(String dirPath) {
        List<String> paths = new ArrayList<>();
        // The filter keeps plain files only, so subfolders are neither listed nor entered.
        // listFiles returns null when dirPath is no readable folder.
        File[] files = new File(dirPath).listFiles(File::isFile);
        if (files != null) {
            // Ties on lastModified fall back to the name, so the order is stable. For example,
            // a.jpg and b.jpg saved in the same millisecond come out in that order.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /** Writes the bitmap to path in the format; returns path, or null on failure. */
    public static String saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100; lossless formats such as PNG ignore the quality. When compress returns
            // false, the file opened above is still left on disk.
            return bitmap.compress(format, 100, out) ? path : null;
        } catch (IOException e) {
            LogUtils.i(TAG, "saveBitmap: " + e);
            return null;
        }
    }
}
