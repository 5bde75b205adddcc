// Stand-in for Doodle (cn.hzw.doodle): one finger draws a stroke on the board (no selection here).
package cn.hzw.doodle;

import android.view.MotionEvent;

/**
 * Ignores the selection listener; the library's listener also zooms, pans and selects items.
 */
public class DoodleOnTouchGestureListener {
    private final DoodleView mDoodle;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener selectionListener) {
        mDoodle = doodle;
    }

    boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDoodle.startStroke(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                mDoodle.lineTo(event.getX(), event.getY());
                return true;
            default:
                return false;
        }
    }

    public interface ISelectionListener {
    }
}
