/*
 * Binds ImageFragment to its layout. Five views go straight into the fragment's fields by type,
 * and seven clickable views get listeners that forward to the fragment's click methods. The seven
 * are kept here for unbind. unbind clears the fragment's fields and detaches each listener, and it
 * can run once; a second call throws.
 */
package com.velvovan.waterTreasure.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;
import com.velvovan.waterTreasure.R;

public class ImageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to refuse a second release.
   */
  private ImageFragment target;

  private View againLoadView;
  private View cardView;
  private View puzzleView;
  private View imgOutWaterView;
  private View imgAddWaterView;
  private View imgBeautifyView;
  private View shootAddWaterView;

  @UiThread
  public ImageFragment_ViewBinding(final ImageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and type-checks in one call, throwing with the quoted
    // description if the id is missing or the view is of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewpager'", ViewPager.class);
    target.mTvHintWater = Utils.findRequiredViewAsType(source, R.id.tv_hintWater, "field 'mTvHintWater'", TextView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    // again_load only gets a listener; no fragment field refers to it, so this binding's field is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.again_load, "method 'onAgainLoadClick'");
    againLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgainLoadClick();
      }
    });
    // Each listener below forwards to one tool method; ButterKnife's debouncing listener drops a
    // repeat tap that comes before it has re-enabled.
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onCardClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle, "method 'onPuzzleClick'");
    puzzleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPuzzleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_imgOutWater, "method 'onImgOutWaterClick'");
    imgOutWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgOutWaterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_imgAddWater, "method 'onImgAddWaterClick'");
    imgAddWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgAddWaterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_imgBeautify, "method 'onImgBeautifyClick'");
    imgBeautifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBeautifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shootAddWater, "method 'onShootAddWaterClick'");
    shootAddWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShootAddWaterClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released first, so any later unbind fails at the check above.
    this.target = null;

    // The five field views are only nulled, because none of them was given a listener.
    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mTvHintWater = null;
    target.mMultiStateView = null;

    // Each of the seven clickable views loses its listener, which holds the fragment, before its
    // reference is dropped.
    againLoadView.setOnClickListener(null);
    againLoadView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    puzzleView.setOnClickListener(null);
    puzzleView = null;
    imgOutWaterView.setOnClickListener(null);
    imgOutWaterView = null;
    imgAddWaterView.setOnClickListener(null);
    imgAddWaterView = null;
    imgBeautifyView.setOnClickListener(null);
    imgBeautifyView = null;
    shootAddWaterView.setOnClickListener(null);
    shootAddWaterView = null;
  }
}
