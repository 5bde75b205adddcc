/*
 * Watermark drawing helpers. The drawing methods copy or create their output instead of changing
 * their input, and all text shares one Paint set-up of size, parsed colour and asset font. Colour
 * and font strings that cannot be used fall back to a default instead of throwing.
 */
package com.velvovan.waterTreasure.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Bitmap drawing for watermarks: scale and turn, merge, text, tint and transparency.
 */
public class BitmapUtils {

    /** The bitmap scaled by scale and turned by degree (clockwise). */
    public static Bitmap createBitmap(Bitmap src, float scale, float degree) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Rotation is added after scaling, around the origin, and createBitmap shifts the result
        // into view, e.g. a 100x50 bitmap at scale 2 and degree 90 comes out 100x200.
        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /** A copy of bg with code drawn on it at width x height, its top-left corner at (left, top). */
    public static Bitmap drawBitmap(Bitmap bg, Bitmap code, int width, int height, int left, int top) {
        Bitmap result = bg.copy(Bitmap.Config.ARGB_8888, true);
        // A null source rect draws all of code stretched into the target rect, and
        // FILTER_BITMAP_FLAG smooths that scaling.
        new Canvas(result).drawBitmap(code, null, new Rect(left, top, left + width, top + height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * A copy of bitmap with text1 and text2 drawn on it, each in its colour ("#rrggbb"), asset font
     * (fonts/ in the assets) and size in pixels, its top-left corner at (left, top). Empty text is skipped.
     */
    public static Bitmap drawText(Context context, Bitmap bitmap, String color1, String color2, String font1, String font2,
                                  String text1, String text2, int size1, int size2, int left1, int left2, int top1, int top2) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        drawLine(context, canvas, text1, color1, font1, size1, left1, top1);
        drawLine(context, canvas, text2, color2, font2, size2, left2, top2);
        return result;
    }

    private static void drawLine(Context context, Canvas canvas, String text, String color, String font, int size, int left, int top) {
        if (GeneralUtils.isNullOrZeroLength(text)) {
            return;
        }
        Paint paint = textPaint(context, size, color, font);
        // drawText takes a baseline, and ascent is negative, so subtracting it puts the text's top
        // at top, e.g. top 10 with ascent -37 gives baseline 47.
        canvas.drawText(text, left, top - paint.ascent(), paint);
    }

    private static Paint textPaint(Context context, float size, String color, String font) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        paint.setColor(parseColor(color, Color.BLACK));
        paint.setTypeface(typeface(context, font));
        return paint;
    }

    private static int parseColor(String color, int defColor) {
        try {
            // Color.parseColor throws IllegalArgumentException on an unknown string and
            // NullPointerException on null; the catch below takes both.
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return defColor;
        }
    }

    /** The font from assets/fonts, or the default one when it is not there. */
    public static Typeface typeface(Context context, String font) {
        try {
            // Null or empty font means the default; a missing asset makes createFromAsset throw,
            // which is caught below.
            return GeneralUtils.isNullOrZeroLength(font) ? Typeface.DEFAULT : Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    public static Bitmap idToBitmap(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    public static Bitmap imgToBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Saves a PNG among the user's watermarks (kept folder 106); returns its path, or null. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        String path = GeneralUtils.getCacheFilePath(context, 106) + GeneralUtils.genTimeStamp() + ".png";
        return FileUtils.saveBitmap(path, bitmap, Bitmap.CompressFormat.PNG);
    }

    /** A copy at alpha (0 clear to 255 opaque). */
    public static Bitmap setBitmapAlpha(Bitmap bitmap, int alpha) {
        // Drawing onto a fresh transparent bitmap through a Paint with that alpha scales every
        // pixel's alpha, e.g. 128 roughly halves an opaque pixel.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAlpha(alpha);
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /** One line of text on its background colour (none when bgColor is null), with a small margin. */
    public static Bitmap textAsBitmap(Context context, int textSize, String textColor, String bgColor, String text, String font) {
        Paint paint = textPaint(context, textSize, textColor, font);
        // The margin is a fifth of the text size, e.g. size 40 gives 8 px on every side.
        int margin = textSize / 5;
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // At least 1 px wide because Bitmap.createBitmap rejects a zero width, which empty text
        // with a size under 5 would give.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)) + 2 * margin);
        // Ascent is negative, so descent minus ascent is the full line height, plus a margin above
        // and below.
        int height = metrics.descent - metrics.ascent + 2 * margin;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (bgColor != null) {
            canvas.drawColor(parseColor(bgColor, Color.TRANSPARENT));
        }
        // The baseline sits at the margin plus the ascent's depth, so the tallest glyphs start
        // right inside the top margin.
        canvas.drawText(text, margin, margin - metrics.ascent, paint);
        return bitmap;
    }

    /** The shape of bitmap filled with color ("#rrggbb"), stretched to width x height. */
    public static Bitmap tintBitmap(Bitmap bitmap, String color, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // SRC_IN keeps only the source's shape (alpha) and paints it in the tint, so a logo
        // becomes a one-colour silhouette; a bad colour gives white.
        paint.setColorFilter(new PorterDuffColorFilter(parseColor(color, Color.WHITE), PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(bitmap, null, new Rect(0, 0, width, height), paint);
        return result;
    }
}
