/*
 * Makes an overlay bitmap the size of the video, filled with one colour, with a shape in the
 * middle cleared to full transparency. Each public draw method builds the shape's Path and hands
 * it to save, which paints the colour, clears the shape, writes a PNG into the disk cache and
 * returns whatever FileUtils.saveBitmap returns. The colour string is parsed once, in the
 * constructor.
 */
package com.velvovan.waterTreasure.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;

/**
 * Draws a frame the size of the video: the colour everywhere but a clear shape in the middle.
 * Each draw saves a PNG and returns its path.
 */
public class DrawFactory {
    private final Context mContext;
    private final int mColor;
    private final int mWidth, mHeight;

    public DrawFactory(Context context, String color, int width, int height) {
        mContext = context;
        // parseColor throws IllegalArgumentException for a string it cannot read, so a bad colour
        // fails here rather than at draw time.
        mColor = Color.parseColor(color);
        mWidth = width;
        mHeight = height;
    }

    public String drawRect() {
        Path path = new Path();
        // Covers the middle 80% of the width and 60% of the height; for 1000x500 it spans x 100 to
        // 900 and y 100 to 400.
        path.addRect(mWidth * 0.1f, mHeight * 0.2f, mWidth * 0.9f, mHeight * 0.8f, Path.Direction.CW);
        return save(path);
    }

    public String drawSquare() {
        // For 1000x500, side is 400, so the square spans x 300 to 700 and y 50 to 450.
        float side = Math.min(mWidth, mHeight) * 0.8f;
        Path path = new Path();
        path.addRect((mWidth - side) / 2, (mHeight - side) / 2, (mWidth + side) / 2, (mHeight + side) / 2, Path.Direction.CW);
        return save(path);
    }

    public String drawCircle() {
        Path path = new Path();
        // The radius is 40% of the shorter side, so the diameter is 80% of it.
        path.addCircle(mWidth / 2f, mHeight / 2f, Math.min(mWidth, mHeight) * 0.4f, Path.Direction.CW);
        return save(path);
    }

    public String drawSixAngle() {
        float r = Math.min(mWidth, mHeight) * 0.4f;
        Path path = new Path();
        for (int i = 0; i < 6; i++) {
            // Six vertices 60 degrees apart on radius r, starting right of centre, give a hexagon
            // with points left and right and flat edges on top and bottom.
            double a = Math.PI / 3 * i;
            float x = (float) (mWidth / 2f + r * Math.cos(a));
            float y = (float) (mHeight / 2f + r * Math.sin(a));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return save(path);
    }

    private String save(Path hole) {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(mColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR makes every pixel the path covers fully transparent, so the shape becomes a
        // see-through hole; the ARGB_8888 bitmap keeps that alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(hole, paint);
        // The file name is the cache directory path followed by a time stamp and ".png".
        String path = GeneralUtils.getDiskCachePath(mContext) + GeneralUtils.getTimeStamp() + ".png";
        return FileUtils.saveBitmap(path, bitmap, Bitmap.CompressFormat.PNG);
    }
}
