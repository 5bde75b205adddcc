/*
 * Builds a PopupWindow from a Builder. The content view, the wrap-or-match sizes, and the focus
 * and outside-touch flags go to the PopupWindow constructor, and an optional listener wires up the
 * content view before it is shown. show dims the host activity's window by lowering its alpha and
 * places the popup at the builder's gravity. The dismiss listener restores full alpha, so every
 * way of closing the popup undoes the dim.
 */
package com.velvovan.waterTreasure.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup over an activity, built from a content view; while it shows, the activity is dimmed.
 */
public class MyCustomPopupWindow extends PopupWindow {
    private final Activity mActivity;
    private final int mGravity;

    /**
     * Private, so instances come only from Builder.build().
     */
    private MyCustomPopupWindow(Builder builder) {
        // An unset wrap flag means MATCH_PARENT in that direction, so by default the popup fills
        // the window.
        super(builder.contentView,
                builder.isWrapWidth ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isWrapHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isFocus);
        setOutsideTouchable(builder.isOutsideTouch);
        mActivity = builder.activity;
        mGravity = builder.gravity;
        // ColorDrawable(0) is fully transparent, so only the content view is seen.
        setBackgroundDrawable(new ColorDrawable(0));
        // Restores full opacity whichever way the popup is closed.
        setOnDismissListener(() -> setWindowAlpha(1f));
        if (builder.listener != null) {
            // Called once, at build time and before any show, so the listener can find and wire
            // the views inside the content.
            builder.listener.initPopupView(builder.contentView);
        }
    }

    public static View inflateView(Context context, int layoutId) {
        // Inflating with a null parent means the root's layout_ attributes are not applied; the
        // popup's own width and height take their place.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Shows the popup at its gravity in the activity's window, dimming the activity to bgAlpha. */
    public void show(float bgAlpha) {
        // Alpha runs from 0 (transparent) to 1 (opaque); 0.5, for example, dims the activity to
        // half.
        setWindowAlpha(bgAlpha);
        // The decor view serves only as the anchor; both offsets are 0, so the gravity alone
        // places the popup.
        showAtLocation(mActivity.getWindow().getDecorView(), mGravity, 0, 0);
    }

    private void setWindowAlpha(float alpha) {
        // Changes the attributes of the activity's whole window, so everything in it dims, not
        // just one view.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    public static final class Builder {
        private View contentView;
        private CustomPopupWindowListener listener;
        private Activity activity;
        /**
         * 0 unless set, which equals Gravity.NO_GRAVITY.
         */
        private int gravity;
        private boolean isWrapHeight;
        private boolean isWrapWidth;
        private boolean isFocus = true;
        private boolean isOutsideTouch = true;

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder isWrapHeight(boolean isWrapHeight) {
            this.isWrapHeight = isWrapHeight;
            return this;
        }

        public Builder isWrapWidth(boolean isWrapWidth) {
            this.isWrapWidth = isWrapWidth;
            return this;
        }

        /** Whether the popup takes focus (true unless set). */
        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        /** Whether a touch outside closes the popup (true unless set). */
        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public MyCustomPopupWindow build() {
            // No field is checked here; the activity must be set before build, because show and
            // the dismiss listener both use its window.
            return new MyCustomPopupWindow(this);
        }
    }
}
