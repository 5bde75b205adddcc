/*
 * Wires VideoSubtitleActivity's views and clicks to a layout, and removes them again. The
 * constructor finds each required view by id under the given root and casts it into the activity's
 * fields. It also sets debounced listeners that call onPlayClick, onBackClick and
 * onCompSubtitleClick, and keeps those views so unbind can clear them. unbind nulls every field
 * and listener and may run only once.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

/**
 * Binds the time line, the text field, the player and its controls, and the play, back and add
 * buttons.
 */
public class VideoSubtitleActivity_ViewBinding implements Unbinder {
  private VideoSubtitleActivity target;

  private View ivPlayView;

  private View backView;

  private View btnCompSubtitleView;

  @UiThread
  public VideoSubtitleActivity_ViewBinding(VideoSubtitleActivity target) {
    // This form uses the window's decor view as the root, so the activity's content must already
    // be set when the binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSubtitleActivity_ViewBinding(final VideoSubtitleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or has another type.
    // A layout change therefore shows up at bind time rather than as a later null.
    target.mK4LVideoTrimmer = Utils.findRequiredViewAsType(source, R.id.timeLine, "field 'mK4LVideoTrimmer'", K4LVideoTrimmer.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    // The same view is both the mIvPlay field and a click target, so it is found once and then
    // cast. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onPlayClick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    ivPlayView = view;
    // A debounced listener ignores a second click posted before the first has been handled, so a
    // fast double tap runs onPlayClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayClick();
      }
    });
    target.mSbVideoPlay = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSbVideoPlay'", SeekBar.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'mTvEndTime'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'mTvStartTime'", TextView.class);
    // The back view and the compose view have no field in the activity. They are kept only here,
    // so unbind can clear them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_compSubtitle, "method 'onCompSubtitleClick'");
    btnCompSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCompSubtitleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSubtitleActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mK4LVideoTrimmer = null;
    target.mEtContent = null;
    target.mVideoView = null;
    target.mIvVideo = null;
    target.mIvPlay = null;
    target.mSbVideoPlay = null;
    target.mTvEndTime = null;
    target.mTvStartTime = null;

    // Clearing the listeners stops the views from holding the old activity through the anonymous
    // listener classes.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnCompSubtitleView.setOnClickListener(null);
    btnCompSubtitleView = null;
  }
}
