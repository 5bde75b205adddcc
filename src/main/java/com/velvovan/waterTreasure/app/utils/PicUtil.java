/*
 * Builds a PictureSelector gallery request from settings made earlier on the same instance.
 * setCompress and setCrop must come before select, because select reads them while building the
 * model. The compression engine decodes each picked item and writes it again as a JPEG at quality
 * 80 into the app's internal cache. The crop engine starts the system crop intent. Gallery
 * thumbnails load through one shared static Glide ImageEngine.
 */
package com.velvovan.waterTreasure.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens PictureSelector's gallery; the picked items come back to the activity's onActivityResult
 * under the request code. Compression writes each pick as a JPEG in the cache folder; cropping
 * hands each pick to the system's crop screen.
 */
public class PicUtil {
    /**
     * Both flags are false by default, so a fresh PicUtil opens the gallery with no compression
     * and no crop.
     */
    private boolean compress;
    private boolean crop;

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /**
     * @param chooseMode  SelectMimeType.ofImage() or ofVideo()
     * @param maxSelectNum at most this many items; 1 picks a single item
     * @param minSelectNum at least this many items
     * @param requestCode  the code onActivityResult receives
     */
    public void select(Activity activity, int chooseMode, int maxSelectNum, int minSelectNum, int requestCode) {
        // A maxSelectNum of 1 chooses SINGLE mode; anything else chooses MULTIPLE, so 9 lets up to
        // nine items be ticked.
        PictureSelectionModel model = PictureSelector.create(activity).openGallery(chooseMode)
                .setImageEngine(GLIDE)
                .setSelectionMode(maxSelectNum == 1 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .setMinSelectNum(minSelectNum);
        if (compress) {
            // The cast tells the lambda which engine interface it implements. Items are compressed
            // one after another on the thread that calls the engine. Each result is reported under
            // the source Uri's own string.
            model.setCompressEngine((CompressFileEngine) (context, source, call) -> {
                for (Uri uri : source) {
                    call.onCallback(uri.toString(), compress(context, uri));
                }
            });
        }
        if (crop) {
            // The pick goes to the crop app as data, and destUri goes as "output". Read and write
            // grants let that app open the pick and write the result. The library's own code is
            // used as the request code, so the result returns to the library's fragment.
            model.setCropEngine((CropFileEngine) (fragment, srcUri, destUri, dataSource, code) -> fragment.startActivityForResult(
                    new Intent("com.android.camera.action.CROP").setDataAndType(srcUri, "image/*")
                            .putExtra("crop", "true").putExtra("output", destUri)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION), code));
        }
        model.forResult(requestCode);
    }

    /**
     * @return the JPEG's path, or null where the item cannot be read as an image (it is then used as it is)
     */
    private static String compress(Context context, Uri uri) {
        // The JPEGs land in the internal cache folder and are not deleted here.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        // Both streams close through try-with-resources. The output file already exists before
        // decoding starts, so it stays on disk, empty, when the item cannot be decoded.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            // Decodes at full size; returns null when the stream is not a decodable image.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os) ? out.getAbsolutePath() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Static and stateless, so every PicUtil shares it. override caps the decoded size at maxWidth
     * by maxHeight, and centerCrop fills each grid cell.
     */
    private static final ImageEngine GLIDE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Pauses and later resumes the Glide loads tied to this context.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };
}
