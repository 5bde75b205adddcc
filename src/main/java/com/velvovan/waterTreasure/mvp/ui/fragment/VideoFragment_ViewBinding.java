/*
 * Binds a VideoFragment to the views of its inflated layout and routes their clicks to the
 * fragment. The constructor finds three views and stores them in the fragment's fields. It also
 * attaches a click listener to eleven more views, each of which calls one no-argument handler on
 * the fragment. It keeps each clicked view in a field of its own so that unbind can detach those
 * listeners later. Unbind may run only once per instance, after construction.
 */
package com.velvovan.waterTreasure.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;
import com.velvovan.waterTreasure.R;

public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a null value marks the bindings as
   * already cleared.
   */
  private VideoFragment target;

  /**
   * Each view field holds a view that got a click listener, kept only so unbind can remove that
   * listener.
   */
  private View view2131230979;

  private View view2131230876;

  private View view2131231063;

  private View view2131231061;

  private View view2131231060;

  private View view2131231046;

  private View view2131230733;

  private View view2131230734;

  private View view2131230732;

  private View view2131230731;

  private View view2131230827;

  /**
   * The source is the root view that all ids are looked up under. A missing id, or a view of the
   * wrong type, makes the lookup throw, so the layout must contain every id used here.
   */
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // The text argument names the field in the error message raised when the lookup fails.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_stickerMore, "method 'onStickerMoreClick'");
    // The view is saved before the listener is set, so unbind can reach it even though the local
    // variable is reused.
    view2131230979 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself on a
    // later main-thread pass. This keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored, because each handler on the fragment takes no arguments.
        target.onStickerMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_extract, "method 'onExtractClick'");
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtractClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_videoCup, "method 'onVideoCupClick'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoCupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_videoUpend, "method 'onVideoUpendClick'");
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoUpendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_videoCupSize, "method 'onVideoCupSizeClick'");
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoCupSizeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audioExtract, "method 'onAudioExtractClick'");
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioExtractClick();
      }
    });
    // The ll_ views follow the same pattern as the text views above.
    view = Utils.findRequiredView(source, R.id.ll_videoSpeedChange, "method 'onSpeedChangeClick'");
    view2131230733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedChangeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_videoOutWater, "method 'onVideoOutWaterClick'");
    view2131230734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoOutWaterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_videoAddWater, "method 'onVideoAddWaterClick'");
    view2131230732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoAddWaterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_videoBeatify, "method 'onVideoBeatifyClick'");
    view2131230731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoBeatifyClick();
      }
    });
    // This is the last click binding, and its view field is the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.iv_imgEdit, "method 'onImgEditClick'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and checked before it is cleared, so the fragment's fields
    // can still be reset through it.
    VideoFragment target = this.target;
    // A second call to unbind finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The bound fields are set to null so the fragment holds no views once its view hierarchy is
    // gone.
    target.mRefreshLayout = null;
    target.mBanner = null;
    target.mRecyclerView = null;

    // Each listener is removed because the anonymous listener captures target, so a view that
    // lives on would otherwise keep the fragment reachable.
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131230733.setOnClickListener(null);
    view2131230733 = null;
    view2131230734.setOnClickListener(null);
    view2131230734 = null;
    view2131230732.setOnClickListener(null);
    view2131230732 = null;
    view2131230731.setOnClickListener(null);
    view2131230731 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
  }
}
