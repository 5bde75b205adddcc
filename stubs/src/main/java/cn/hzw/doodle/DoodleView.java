// Stand-in for Doodle (cn.hzw.doodle): a board showing a bitmap on which a finger draws strokes
// in the current colour and size; save() paints the strokes into the bitmap pixel by pixel (a
// mosaic colour gives blocks of its size) and hands the result to the listener.
package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;

/**
 * setShape does nothing, so every stroke is freehand, whereas the library also draws lines,
 * arrows, circles and rectangles; this board also has no zoom, pan or item selection. When save
 * paints the strokes into the bitmap, only each stroke's colour and size count. A pen's config
 * shapes the stroke on screen but not the saved pixels, unlike the library, which renders items
 * with their pen when saving.
 */
@SuppressLint("ViewConstructor")
public class DoodleView extends View implements IDoodle {
    private final Bitmap mBitmap;
    private final Bitmap mDoodleBitmap;
    private final IDoodleListener mListener;
    private final List<Stroke> mStrokes = new ArrayList<>();
    private DoodleTouchDetector mDetector;
    private IDoodlePen mPen;
    private DoodleColor mColor;
    private float mSize = 1;
    // bitmap to view: view = bitmap * mFit + offset
    private float mFit = 1, mOffsetX, mOffsetY;
    private boolean mReady;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        mBitmap = bitmap;
        mDoodleBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        mListener = listener;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public Bitmap getDoodleBitmap() {
        return mDoodleBitmap;
    }

    public void setDefaultTouchDetector(DoodleTouchDetector detector) {
        mDetector = detector;
    }

    public void setPen(IDoodlePen pen) {
        mPen = pen;
    }

    /** Every stroke here is hand-written. */
    public void setShape(DoodleShape shape) {
    }

    public void setColor(DoodleColor color) {
        mColor = color;
    }

    @Override
    public void setSize(float size) {
        mSize = size;
    }

    @Override
    public float getUnitSize() {
        return 1 / mFit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mFit = Math.min(w / (float) mBitmap.getWidth(), h / (float) mBitmap.getHeight());
        mOffsetX = (w - mBitmap.getWidth() * mFit) / 2;
        mOffsetY = (h - mBitmap.getHeight() * mFit) / 2;
        if (!mReady && w > 0 && h > 0) {
            mReady = true;
            mListener.onReady(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mDetector != null && mDetector.onTouchEvent(event);
    }

    synchronized void startStroke(float x, float y) {
        if (mColor == null) {
            return;
        }
        Stroke stroke = new Stroke(mColor, mSize, mPen == null ? null : mPen.copy());
        mStrokes.add(stroke);
        lineTo(x, y);
    }

    synchronized void lineTo(float x, float y) {
        if (!mStrokes.isEmpty()) {
            mStrokes.get(mStrokes.size() - 1).add((x - mOffsetX) / mFit, (y - mOffsetY) / mFit);
            invalidate();
        }
    }

    /** Paints the strokes into the doodle bitmap and tells the listener. */
    public void save() {
        synchronized (this) {
            int w = mDoodleBitmap.getWidth(), h = mDoodleBitmap.getHeight();
            int[] pixels = new int[w * h];
            mDoodleBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            for (Stroke stroke : mStrokes) {
                stroke.paint(pixels, w, h);
            }
            mDoodleBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            mStrokes.clear();
        }
        postInvalidate();
        mListener.onSaved(this, mDoodleBitmap, this::postInvalidate);
    }

    /** Drops the strokes not yet saved. */
    public synchronized void clear() {
        mStrokes.clear();
        postInvalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(mOffsetX, mOffsetY);
        canvas.scale(mFit, mFit);
        canvas.drawBitmap(mDoodleBitmap, 0, 0, null);
        for (Stroke stroke : mStrokes) {
            stroke.draw(canvas);
        }
        if (mPen != null) {
            mPen.drawHelpers(canvas, this);
        }
        canvas.restore();
    }

    private static final class Stroke implements IDoodleItem {
        final DoodleColor color;
        final float size;
        final IDoodlePen pen;
        final List<float[]> points = new ArrayList<>();

        Stroke(DoodleColor color, float size, IDoodlePen pen) {
            this.color = color;
            this.size = size;
            this.pen = pen;
        }

        void add(float x, float y) {
            points.add(new float[]{x, y});
        }

        void draw(Canvas canvas) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size);
            paint.setStrokeCap(Paint.Cap.ROUND);
            BitmapShader shader = new BitmapShader(color.mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(color.mMatrix);
            paint.setShader(shader);
            if (pen != null) {
                pen.config(this, paint);
            }
            Path path = new Path();
            path.moveTo(points.get(0)[0], points.get(0)[1]);
            for (float[] p : points) {
                path.lineTo(p[0], p[1]);
            }
            canvas.drawPath(path, paint);
        }

        /** Sets every pixel within size/2 of the stroke's line to the colour's pixel there. */
        void paint(int[] pixels, int w, int h) {
            Matrix inverse = new Matrix();
            color.mMatrix.invert(inverse);
            float[] point = new float[2];
            float r = Math.max(size / 2, 0.5f);
            float[] last = points.get(0);
            for (float[] p : points) {
                float dx = p[0] - last[0], dy = p[1] - last[1];
                int steps = Math.max(1, (int) Math.ceil(Math.hypot(dx, dy) / Math.max(1, r / 2)));
                for (int s = 0; s <= steps; s++) {
                    float cx = last[0] + dx * s / steps, cy = last[1] + dy * s / steps;
                    for (int y = Math.max(0, (int) (cy - r)); y <= Math.min(h - 1, (int) (cy + r)); y++) {
                        for (int x = Math.max(0, (int) (cx - r)); x <= Math.min(w - 1, (int) (cx + r)); x++) {
                            if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r) {
                                pixels[y * w + x] = color.colorAt(inverse, point, x, y);
                            }
                        }
                    }
                }
                last = p;
            }
        }
    }
}
