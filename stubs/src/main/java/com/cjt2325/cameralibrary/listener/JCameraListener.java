// Stand-in for the camera view library (cjt2325 CameraView): what the camera hands back.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);
}
