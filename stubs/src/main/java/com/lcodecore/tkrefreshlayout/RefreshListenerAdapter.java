// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): refresh callbacks, each empty by default.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onFinishRefresh() {
    }
}
