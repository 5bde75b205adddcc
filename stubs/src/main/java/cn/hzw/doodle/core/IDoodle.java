// Stand-in for Doodle (cn.hzw.doodle): the doodle board as the listener and pens see it.
package cn.hzw.doodle.core;

public interface IDoodle {
    /** Bitmap pixels per view pixel. */
    float getUnitSize();

    /** Stroke width in bitmap pixels. */
    void setSize(float size);
}
