/*
 * getUriToPath copies a content item into a cache file named by the current time, and save copies
 * a local file into the public album for its type. downloadUrl fetches a video into the disk cache
 * through OkhttpManager and then calls save. From Android 10 on, save goes through MediaStore;
 * before that it writes into the public folder directly and asks the media scanner to index the
 * file. save and downloadUrl need the name and listener from the two-argument constructor.
 */
package com.velvovan.waterTreasure.app.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.velvovan.waterTreasure.app.OkhttpManager;
import com.velvovan.waterTreasure.app.ReqCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies content:// items to files, saves files into the phone's albums (Pictures, Movies,
 * Music) under the name given, and downloads videos there.
 */
public class DownUtils {
    private static final String TAG = "DownUtils";
    private String mFileName;
    private ReturnDownListen mListen;

    public enum DataType {
        TYPE_IMAGE, TYPE_VIDEO, TYPE_AUDIO
    }

    public interface ReturnDownListen {
        /** path: the saved file's path, or its content:// Uri from Android 10 on. */
        void successful(String path);

        void fail(String error);
    }

    public DownUtils() {
    }

    public DownUtils(String fileName, ReturnDownListen listen) {
        mFileName = fileName;
        mListen = listen;
    }

    /** Copies the item into the cache directory; returns the file's path, or null on failure. */
    public String getUriToPath(Context context, Uri uri, DataType type) {
        // Only the suffix follows the type: video gives .mp4, audio .mp3 and anything else .jpg.
        String suffix = type == DataType.TYPE_VIDEO ? ".mp4" : type == DataType.TYPE_AUDIO ? ".mp3" : ".jpg";
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + suffix);
        // openInputStream throws FileNotFoundException, an IOException, when the item cannot be
        // opened, so that case also returns null.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            FileUtils.copy(in, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.i("DownUtils", "getUriToPath: " + e);
            return null;
        }
    }

    /** Saves the file at srcPath into the album for its type; the listener hears how it went. */
    public void save(Context context, String srcPath, DataType type, String mimeType) {
        String dir = type == DataType.TYPE_VIDEO ? Environment.DIRECTORY_MOVIES
                : type == DataType.TYPE_AUDIO ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_PICTURES;
        try (InputStream in = new FileInputStream(srcPath)) {
            String saved;
            // From Android 10 the entry is inserted through MediaStore with a RELATIVE_PATH, so
            // the file lands in that album folder without direct file access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, mFileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(type == DataType.TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : type == DataType.TYPE_AUDIO ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // insert returns null instead of throwing when no entry can be made; turning that
                // into an IOException sends it to fail.
                if (uri == null) {
                    throw new IOException("no album entry for " + mFileName);
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    FileUtils.copy(in, out);
                }
                saved = uri.toString();
            } else {
                File file = new File(Environment.getExternalStoragePublicDirectory(dir), mFileName);
                // The public folder is created if absent before writing into it.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    FileUtils.copy(in, out);
                }
                saved = file.getAbsolutePath();
                // The scan lets the gallery show the new file without waiting for the system to
                // find it.
                MediaScannerConnection.scanFile(context, new String[]{saved}, new String[]{mimeType}, null);
            }
            mListen.successful(saved);
        } catch (IOException | RuntimeException e) {
            // Both IOException and RuntimeException land here, so errors such as denied access are
            // logged and reach fail instead of escaping.
            LogUtils.i(TAG, "save: " + e);
            mListen.fail(e.toString());
        }
    }

    /** Downloads a video into the working folder, then saves it into the album as save does. */
    public void downloadUrl(Context context, String url) {
        // The cache file takes the album name, so the same name is used for both copies.
        String path = GeneralUtils.getDiskCachePath(context) + mFileName;
        OkhttpManager.getInstance(context).downLoadFile(url, path, new ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                // The file is read back from path, not from result, and the MIME type is fixed as
                // video/mp4.
                save(context, path, DataType.TYPE_VIDEO, "video/mp4");
            }

            @Override
            public void onReqFailed(String errorMsg) {
                mListen.fail(errorMsg);
            }
        });
    }
}
