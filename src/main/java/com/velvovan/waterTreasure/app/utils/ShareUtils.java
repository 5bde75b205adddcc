/*
 * Sets the MIME type, either guessed from the file name or fixed as video or audio. Then turns the
 * path into a content Uri and wraps an ACTION_SEND intent in the system chooser.
 */
package com.velvovan.waterTreasure.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.velvovan.waterTreasure.R;

import java.io.File;
import java.net.URLConnection;

/**
 * Hands a file to other apps through the system share sheet. A path may also be a content://
 * Uri (what DownUtils.save returns from Android 10 on); files go out through the FileProvider
 * "<package>.utilsFileProvider" (res/xml/utils_file_paths.xml).
 */
public class ShareUtils {

    public static void shareFile(Activity activity, String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        share(activity, path, type != null ? type : "*/*");
    }

    public static void shareVideo(Activity activity, String path) {
        share(activity, path, "video/*");
    }

    public static void shareAudio(Activity activity, String path) {
        share(activity, path, "audio/*");
    }

    private static void share(Activity activity, String path, String type) {
        Uri uri = path.startsWith("content://") ? Uri.parse(path)
                : FileProvider.getUriForFile(activity, activity.getPackageName() + ".utilsFileProvider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.utils_share)));
    }
}
