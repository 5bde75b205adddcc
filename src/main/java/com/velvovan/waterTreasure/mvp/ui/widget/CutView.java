/*
 * Keeps a crop rectangle in video pixel coordinates and draws it scaled to fit the view.
 * setVideoSize must come first: it fixes the frame size and resets the box to the whole frame.
 * setRatio then resizes and centres the box, and drags move it without letting it leave the frame.
 * getCut reports the box in video pixels, whatever the view's own size.
 */
package com.velvovan.waterTreasure.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop box over a video, kept in video pixels: a width:height ratio sets its size, a drag moves it.
 */
public class CutView extends View {
    private final Paint mPaint = new Paint();
    private final Rect mCut = new Rect();
    /**
     * Both are zero until setVideoSize is called; scale() then returns 0 and drags are ignored.
     */
    private int mVideoWidth, mVideoHeight;
    /**
     * The last touch point in view pixels, used to turn each move into a delta.
     */
    private float mLastX, mLastY;

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    /** Starts with the whole frame. */
    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        setRatio(0);
    }

    /** The largest centred box of that width:height ratio (0: the whole frame), in even sizes. */
    public void setRatio(float ratio) {
        int w = mVideoWidth, h = mVideoHeight;
        // When the frame is too wide for the ratio, the height is kept and the width narrowed;
        // otherwise the width is kept and the height shortened. For example, 1920x1080 with ratio
        // 1 gives 1080x1080 at x 420, y 0.
        if (ratio > 0 && w > h * ratio) {
            w = Math.round(h * ratio);
        } else if (ratio > 0) {
            h = Math.round(w / ratio);
        }
        // An odd size drops by one; for example, 1081 becomes 1080.
        w -= w % 2;
        h -= h % 2;
        // Centres the box; when the leftover space is odd, integer division puts the extra pixel
        // on the right or bottom.
        int x = (mVideoWidth - w) / 2, y = (mVideoHeight - h) / 2;
        mCut.set(x, y, x + w, y + h);
        invalidate();
    }

    /** {x, y, width, height} in video pixels. */
    public int[] getCut() {
        return new int[]{mCut.left, mCut.top, mCut.width(), mCut.height()};
    }

    private float scale() {
        // Fits the whole frame inside the view by taking the smaller of the two ratios. For
        // example, a 1080x1080 view showing 1920x1080 video gives min(0.5625, 1.0) = 0.5625.
        return mVideoWidth == 0 ? 0 : Math.min(getWidth() / (float) mVideoWidth, getHeight() / (float) mVideoHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float scale = scale();
        // Only moves shift the box; a down event just records the start point below, so the box
        // does not jump on touch.
        if (event.getAction() == MotionEvent.ACTION_MOVE && scale > 0) {
            int dx = Math.round((event.getX() - mLastX) / scale), dy = Math.round((event.getY() - mLastY) / scale);
            // Clamps the delta so that left never goes below 0 and right never passes mVideoWidth,
            // and likewise vertically.
            dx = Math.max(-mCut.left, Math.min(dx, mVideoWidth - mCut.right));
            dy = Math.max(-mCut.top, Math.min(dy, mVideoHeight - mCut.bottom));
            mCut.offset(dx, dy);
            invalidate();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        // Returning true for every event, including the down event, is what makes the view receive
        // the move events that follow.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale = scale();
        // Offsets that centre the scaled frame in the view, matching the fit computed by scale().
        float left = (getWidth() - mVideoWidth * scale) / 2, top = (getHeight() - mVideoHeight * scale) / 2;
        canvas.drawRect(left + mCut.left * scale, top + mCut.top * scale, left + mCut.right * scale, top + mCut.bottom * scale, mPaint);
    }
}
