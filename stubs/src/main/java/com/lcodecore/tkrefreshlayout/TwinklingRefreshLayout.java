// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a small pull-down-to-refresh container around one child.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private final float mHeadHeight;
    private final float mMaxHeadHeight;
    private final int mTouchSlop;
    private IHeaderView mHeader;
    private RefreshListenerAdapter mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private float mLastY;
    private float mOffset;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // This stub fixes the head heights at 60 and 150 dp and passes attrs only to FrameLayout;
        // the library reads these sizes from its layout attributes.
        mHeadHeight = 60 * density;
        mMaxHeadHeight = 150 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The header sits just above the content and moves down with it. */
    public void setHeaderView(IHeaderView header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeadHeight, Gravity.TOP));
        setOffset(mOffset);
    }

    /** This stand-in has no load-more; the app only turns it off. */
    public void setEnableLoadmore(boolean enable) {
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    /** Shows the header at full height and calls onRefresh. */
    public void startRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        setOffset(mHeadHeight);
        if (mHeader != null) {
            mHeader.startAnim(mMaxHeadHeight, mHeadHeight);
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    /** Lets the header play its finish animation, then hides it. */
    public void finishRefreshing() {
        if (!mRefreshing) {
            return;
        }
        if (mHeader != null) {
            mHeader.onFinish(this::onFinishRefresh);
        } else {
            onFinishRefresh();
        }
    }

    /** Hides the header at once and tells the listener. */
    public void onFinishRefresh() {
        mRefreshing = false;
        setOffset(0);
        if (mHeader != null) {
            mHeader.reset();
        }
        if (mListener != null) {
            mListener.onFinishRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDrag(ev);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && checkDrag(ev)) {
            // The content follows the finger at half speed, up to mMaxHeadHeight.
            setOffset(Math.max(0, Math.min(mMaxHeadHeight, mOffset + (ev.getY() - mLastY) / 2)));
            mLastY = ev.getY();
            if (mHeader != null) {
                mHeader.onPullingDown(mOffset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mDragging) {
            mDragging = false;
            if (mOffset >= mHeadHeight) {
                startRefresh();
            } else {
                if (mHeader != null) {
                    mHeader.onPullReleasing(mOffset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
                    mHeader.reset();
                }
                setOffset(0);
            }
        }
        return true;
    }

    /** A drag starts when the finger moves down past the slop and the content is at its top. */
    private boolean checkDrag(MotionEvent ev) {
        View content = getContent();
        if (!mDragging && !mRefreshing && ev.getY() - mDownY > mTouchSlop
                && (content == null || !content.canScrollVertically(-1))) {
            mDragging = true;
            mLastY = ev.getY();
        }
        return mDragging;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader == null || child != mHeader.getView()) {
                return child;
            }
        }
        return null;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (mHeader != null) {
            mHeader.getView().setTranslationY(offset - mHeadHeight);
        }
    }
}
