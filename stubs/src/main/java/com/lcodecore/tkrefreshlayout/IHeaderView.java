// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): the header a refresh layout shows above its content.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** The user pulls down; fraction is the pulled distance over headHeight. */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** The user let go before the refresh threshold. */
    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** The refresh has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** The refresh is done; call animEndListener.onAnimEnd() when the header may hide. */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
