// Stand-in for the camera view library (cjt2325 CameraView): the camera is a device, so a tap
// "takes" a picture this view draws (a scene with the time) and hands it to the listener.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class JCameraView extends FrameLayout {
    private JCameraListener mListener;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Any tap on the view captures at once, whereas the library's view shows a live camera
        // preview and captures only from its own capture button.
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.captureSuccess(picture());
            }
        });
    }

    public void setJCameraLisenter(JCameraListener listener) {
        mListener = listener;
    }

    /** Sky over ground with the time written in. */
    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(120, 180, 240));
        canvas.drawRect(0, 0, 640, 300, paint);
        paint.setColor(Color.rgb(90, 160, 80));
        canvas.drawRect(0, 300, 640, 480, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(32);
        canvas.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()), 20, 50, paint);
        return bitmap;
    }
}
