// Stand-in for Doodle (cn.hzw.doodle): a pen sets up the paint of the items it draws.
package cn.hzw.doodle.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface IDoodlePen {
    void config(IDoodleItem item, Paint paint);

    void drawHelpers(Canvas canvas, IDoodle doodle);

    IDoodlePen copy();
}
