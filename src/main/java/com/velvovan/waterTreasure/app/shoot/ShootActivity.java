/*
 * Waits for JCameraView's capture callback, saves the bitmap as a JPEG in the disk cache, and
 * opens the /camera/photoWater route with that file's path as the imagePath extra.
 */
package com.velvovan.waterTreasure.app.shoot;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.JCameraView;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;

/**
 * The camera: a picture taken goes on to the photo watermark screen.
 */
public class ShootActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoot);
        JCameraView cameraView = findViewById(R.id.jCameraView);
        cameraView.setJCameraLisenter((Bitmap bitmap) -> {
            // The timestamp in the name gives each shot its own file.
            String path = FileUtils.saveBitmap(GeneralUtils.getDiskCachePath(this) + "shoot" + GeneralUtils.genTimeStamp() + ".jpg",
                    bitmap, Bitmap.CompressFormat.JPEG);
            ARouter.getInstance().build("/camera/photoWater").withString("imagePath", path).navigation(this);
            // finish removes the camera from the back stack, so pressing back on the watermark
            // screen does not return here.
            finish();
        });
    }
}
