// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): told when a header's finish animation ends.
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
