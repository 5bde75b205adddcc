// Stand-in for Doodle (cn.hzw.doodle): a colour taken from a bitmap laid over the image by a
// matrix; a shrunken copy scaled back up paints blocks (a mosaic).
package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class DoodleColor {
    final Bitmap mBitmap;
    final Matrix mMatrix;

    public DoodleColor(Bitmap bitmap, Matrix matrix) {
        mBitmap = bitmap;
        mMatrix = new Matrix(matrix);
    }

    /** The colour at an image pixel: the bitmap pixel the matrix lays over it. */
    int colorAt(Matrix inverse, float[] point, int x, int y) {
        point[0] = x + 0.5f;
        point[1] = y + 0.5f;
        inverse.mapPoints(point);
        int px = Math.min(Math.max((int) point[0], 0), mBitmap.getWidth() - 1);
        int py = Math.min(Math.max((int) point[1], 0), mBitmap.getHeight() - 1);
        return mBitmap.getPixel(px, py);
    }
}
