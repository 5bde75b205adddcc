/*
 * Connects WaterListActivity's tabs, pager and MultiStateView to the layout and routes the retry
 * button to onAgainLoadClick. Views come from the given root, or from the window's decor view in
 * the one-argument form. unbind clears the fields and the listener, and it throws if called twice.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;
import com.velvovan.waterTreasure.R;

/**
 * Binds the tabs, the pages, the state view and the retry button (btn_ok, in the error view).
 */
public class WaterListActivity_ViewBinding implements Unbinder {
  private WaterListActivity target;

  private View btnOkView;

  public WaterListActivity_ViewBinding(WaterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaterListActivity_ViewBinding(final WaterListActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewpager'", ViewPager.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    // btn_ok is required, so it must be in the view hierarchy when binding runs, even though it
    // belongs to the error view.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onAgainLoadClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgainLoadClick();
      }
    });
  }

  @Override
  public void unbind() {
    WaterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
    target.mMultiStateView = null;

    // Removing the listener drops the anonymous class's hold on the old activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
