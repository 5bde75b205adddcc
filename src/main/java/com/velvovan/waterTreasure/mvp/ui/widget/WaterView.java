/*
 * Shows a picture placed over the video that the user drags with one finger and scales and turns
 * with two. A drag uses raw screen coordinates and adds each step's change to the translation.
 * When a second finger lands, the start distance, angle, scale and rotation are saved, and each
 * later move sets scale and rotation relative to that saved state. The getters report the image
 * path, the current scale and rotation, and the centre point, so callers can read back where the
 * picture ended up.
 */
package com.velvovan.waterTreasure.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture laid over the video: one finger moves it, two fingers scale and turn it.
 */
@SuppressLint("ViewConstructor")
public class WaterView extends AppCompatImageView {
    private final String mImgPath;
    private float mLastX, mLastY, mStartDistance, mStartAngle, mStartScale, mStartDegree;

    public WaterView(Context context, String imgPath) {
        super(context);
        mImgPath = imgPath;
        // decodeFile gives null for a file it cannot decode, and the view then shows nothing.
        setImageBitmap(BitmapFactory.decodeFile(imgPath));
    }

    public String getImgPath() {
        return mImgPath;
    }

    public float getScaleValue() {
        return getScaleX();
    }

    public float getDegree() {
        return getRotation();
    }

    /** The picture's centre in its parent's coordinates. */
    public float[] getCenterPoint() {
        // Layout position plus translation, because dragging only changes translation. Scale and
        // rotation act about the pivot, which is the view's centre by default, so they leave this
        // point where it is.
        return new float[]{getLeft() + getWidth() / 2f + getTranslationX(), getTop() + getHeight() / 2f + getTranslationY()};
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the translation moves the view's own coordinate
                // space; a drag measured in local coordinates would feed back on itself.
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mStartDistance = distance(event);
                mStartAngle = angle(event);
                // The state when the pinch begins; each move below is measured from here, not
                // added up step by step.
                mStartScale = getScaleX();
                mStartDegree = getRotation();
                break;
            case MotionEvent.ACTION_MOVE:
                // An mStartDistance of 0 means no pinch is active, and it also keeps the division
                // below from being by zero.
                if (event.getPointerCount() > 1 && mStartDistance > 0) {
                    // Fingers that start 100 px apart at scale 1.0 and are now 150 px apart give a
                    // scale of 1.5. Rotation likewise adds the change in angle since the pinch
                    // began.
                    float scale = mStartScale * distance(event) / mStartDistance;
                    setScaleX(scale);
                    setScaleY(scale);
                    setRotation(mStartDegree + angle(event) - mStartAngle);
                } else {
                    setTranslationX(getTranslationX() + event.getRawX() - mLastX);
                    setTranslationY(getTranslationY() + event.getRawY() - mLastY);
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Ends the pinch, so the remaining finger takes the drag branch on its next move.
                mStartDistance = 0;
                break;
        }
        // Returning true claims the whole gesture, so the later move and up events come to this
        // view.
        return true;
    }

    private static float distance(MotionEvent e) {
        // Only pointers 0 and 1 are measured; a third finger has no effect.
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        // The angle in degrees, from -180 to 180, of the line from pointer 0 to pointer 1.
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
