/*
 * Drives a pull-to-refresh header through the refresh layout's IHeaderView callbacks. While the
 * user pulls, or the header springs back, the hint text and arrow angle follow whether the pull
 * has reached the full header height. When a refresh starts, the arrow is swapped for the progress
 * view, and reset puts the pulling state back. The constructor binds the three child views from
 * the inflated layout, so those ids must exist in it.
 */
package com.velvovan.waterTreasure.mvp.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.velvovan.waterTreasure.R;

/**
 * Pull-down header: an arrow and a hint while pulling, a spinner while refreshing.
 */
public class SinaRefreshHeader extends FrameLayout implements IHeaderView {
    private final ImageView mIvArrow;
    private final View mPbRefresh;
    private final TextView mTvRefresh;

    public SinaRefreshHeader(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout as children, which is why
        // findViewById on this view finds the arrow, spinner and label right after.
        inflate(context, R.layout.view_sina_header, this);
        mIvArrow = findViewById(R.id.iv_arrow);
        mPbRefresh = findViewById(R.id.pb_refresh);
        mTvRefresh = findViewById(R.id.tv_refresh);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // Past the full header height a release starts the refresh; the arrow turns up to say so.
        boolean release = fraction >= 1f;
        // A fraction of 0.5 shows the pull hint with the arrow at 0 degrees; 1.2 shows the release
        // hint with the arrow turned 180.
        mTvRefresh.setText(release ? "释放刷新" : "下拉刷新");
        mIvArrow.setRotation(release ? 180f : 0f);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // Springing back runs the same check, so the text and arrow flip back as the fraction
        // drops below 1.
        onPullingDown(fraction, maxHeadHeight, headHeight);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        mTvRefresh.setText("正在刷新");
        mIvArrow.setVisibility(GONE);
        mPbRefresh.setVisibility(VISIBLE);
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // There is no closing animation: the listener is called at once, so the layout goes on to
        // hide the header without waiting.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        // Undoes each change startAnim makes, so the next pull starts from the arrow and pull
        // hint.
        mTvRefresh.setText("下拉刷新");
        mIvArrow.setRotation(0f);
        mIvArrow.setVisibility(VISIBLE);
        mPbRefresh.setVisibility(GONE);
    }
}
