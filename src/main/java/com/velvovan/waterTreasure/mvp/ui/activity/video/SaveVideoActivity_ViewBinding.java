/*
 * Binds SaveVideoActivity's views with ButterKnife. The constructor finds the VideoView, the
 * preview image, the play button, the seek bar and the two time labels by id and assigns them to
 * the activity's fields. It then attaches debounced click listeners for play, save to local, and
 * save and share. Unlike the audio screen's binding, it also binds mVideoView, and unbind clears
 * all six fields and three listeners exactly once.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

public class SaveVideoActivity_ViewBinding implements Unbinder {
  private SaveVideoActivity target;

  /**
   * Keeps each clickable view so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View view7f0901e9;

  private View view7f0904d5;

  private View view7f0904d4;

  public SaveVideoActivity_ViewBinding(SaveVideoActivity target) {
    // Searches from the window's decor view, so binding must run after the content view is set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SaveVideoActivity_ViewBinding(final SaveVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field from the quoted text.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onPlayClick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    view7f0901e9 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap runs onPlayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    target.mSbVideoPlay = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSbVideoPlay'", SeekBar.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'mTvEndTime'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'mTvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_saveToLocal, "method 'onSaveToLocalClick'");
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveToLocalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saveAndShare, "method 'onSaveAndShareClick'");
    view7f0904d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAndShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    SaveVideoActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mIvVideo = null;
    target.mIvPlay = null;
    target.mSbVideoPlay = null;
    target.mTvEndTime = null;
    target.mTvStartTime = null;

    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;
  }
}
