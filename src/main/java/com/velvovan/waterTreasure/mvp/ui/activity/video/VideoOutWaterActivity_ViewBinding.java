/*
 * Connects VideoOutWaterActivity to its layout. The constructor finds each annotated view by id,
 * stores it in the matching activity field and attaches a click listener for each click method,
 * and unbind later reverses all of this. Views that carry listeners are also kept in seven private
 * fields so their listeners can be removed again. A binding is cleared once; a second unbind
 * fails.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.ui.widget.WaterViewLayout;

public class VideoOutWaterActivity_ViewBinding implements Unbinder {
  private VideoOutWaterActivity target;

  /**
   * These seven fields each hold a view that gets a click listener below, so unbind can detach it
   * without looking it up again.
   */
  private View viewf9d;

  private View viewf40;

  private View view898;

  private View view814;

  private View viewd9e;

  private View viewc3e;

  private View view8eb;

  @UiThread
  public VideoOutWaterActivity_ViewBinding(VideoOutWaterActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoOutWaterActivity_ViewBinding(final VideoOutWaterActivity target, View source) {
    this.target = target;

    View view;
    // The Utils lookups throw when the id is absent or the view has a different type, so a layout
    // missing any of these views fails at bind time rather than later with a null field.
    target.mIvBox = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'mIvBox'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    // The description string is used only in error messages, and it names both the field and the
    // click method tied to this view.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onPlayClick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    viewf9d = view;
    // DebouncingOnClickListener drops clicks on any debounced view that arrive before the previous
    // click's re-enable has run on the main thread, so a fast double tap calls onPlayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'mTvEndTime'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'mTvStartTime'", TextView.class);
    target.mViewOutWater = Utils.findRequiredViewAsType(source, R.id.view_outWater, "field 'mViewOutWater'", WaterViewLayout.class);
    target.mViewAddImg = Utils.findRequiredViewAsType(source, R.id.view_addImg, "field 'mViewAddImg'", WaterViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onRightClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewf40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRvBoxColor = Utils.findRequiredViewAsType(source, R.id.rv_boxColor, "field 'mRvBoxColor'", RecyclerView.class);
    target.mLlBoxColor = Utils.findRequiredViewAsType(source, R.id.ll_boxColor, "field 'mLlBoxColor'", LinearLayout.class);
    target.mLlOutWater = Utils.findRequiredViewAsType(source, R.id.ll_outWater, "field 'mLlOutWater'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delBox, "field 'mTvDelBox' and method 'onDelClick'");
    target.mTvDelBox = Utils.castView(view, R.id.tv_delBox, "field 'mTvDelBox'", TextView.class);
    view898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    // This view and the three after it are looked up only to attach a listener; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.tv_boxColorBack, "method 'onColorBackClick'");
    view814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choice, "method 'onChoiceClick'");
    viewd9e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_boxClear, "method 'onClearClick'");
    viewc3e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_addImg, "method 'onAddImgClick'");
    view8eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoOutWaterActivity target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, which is the case updateVideoProgress checks for with
    // mVideoView.
    target.mIvBox = null;
    target.mVideoView = null;
    target.mIvVideo = null;
    target.mIvPlay = null;
    target.seekBar = null;
    target.mTvEndTime = null;
    target.mTvStartTime = null;
    target.mViewOutWater = null;
    target.mViewAddImg = null;
    target.mTvRight = null;
    target.mRecyclerView = null;
    target.mRvBoxColor = null;
    target.mLlBoxColor = null;
    target.mLlOutWater = null;
    target.mTvDelBox = null;

    // Removing the listeners drops their references to the activity, and nulling the holders lets
    // the views themselves be released.
    viewf9d.setOnClickListener(null);
    viewf9d = null;
    viewf40.setOnClickListener(null);
    viewf40 = null;
    view898.setOnClickListener(null);
    view898 = null;
    view814.setOnClickListener(null);
    view814 = null;
    viewd9e.setOnClickListener(null);
    viewd9e = null;
    viewc3e.setOnClickListener(null);
    viewc3e = null;
    view8eb.setOnClickListener(null);
    view8eb = null;
  }
}
