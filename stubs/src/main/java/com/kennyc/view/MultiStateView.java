// Stand-in for MultiStateView (com.kennyc.view): shows its content child or an error, empty or loading view.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The content view is the child given in the layout. The other state views are inflated at once
 * from the layouts named by msv_errorView, msv_emptyView and msv_loadingView, so ids inside them
 * can be found as soon as the layout is set.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    // Indexed by state.
    private final View[] mViews = new View[4];
    private int mViewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        int[] layouts = {0,
                a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0),
                a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0),
                a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0)};
        mViewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int state = VIEW_STATE_ERROR; state <= VIEW_STATE_LOADING; state++) {
            if (layouts[state] != 0) {
                mViews[state] = inflater.inflate(layouts[state], this, false);
                addView(mViews[state]);
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        boolean stateView = false;
        for (View view : mViews) {
            stateView |= view == child;
        }
        if (!stateView) {
            mViews[VIEW_STATE_CONTENT] = child;
        }
        super.addView(child, index, params);
        child.setVisibility(child == mViews[mViewState] ? VISIBLE : GONE);
    }

    public void setViewState(int state) {
        mViewState = state;
        for (View view : mViews) {
            if (view != null) {
                // Where the chosen state has no view, this stub hides every child; the library
                // throws NullPointerException for a missing state view.
                view.setVisibility(view == mViews[state] ? VISIBLE : GONE);
            }
        }
    }
}
