/*
 * Wires a SaveAudioActivity to its layout with ButterKnife. The constructor looks up the play
 * image, the preview image, the seek bar and the two time labels by id and stores them in the
 * activity's fields. It also attaches debounced click listeners that call onPlayClick,
 * onSaveToLocalClick and onSaveAndShareClick. unbind reverses this by clearing the fields and the
 * three listeners, and it may run only once.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

public class SaveAudioActivity_ViewBinding implements Unbinder {
  private SaveAudioActivity target;

  /**
   * Holds the play view so unbind can detach its listener; the two fields below do the same for
   * the save buttons.
   */
  private View view7f0901e9;

  private View view7f0904d4;

  private View view7f0904d5;

  public SaveAudioActivity_ViewBinding(SaveAudioActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SaveAudioActivity_ViewBinding(final SaveAudioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onPlayClick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.mSbPlay = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSbPlay'", SeekBar.class);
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
    SaveAudioActivity target = this.target;
    // A second unbind fails here instead of dereferencing view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPlay = null;
    target.mIvVideo = null;
    target.mSbPlay = null;
    target.mTvEndTime = null;
    target.mTvStartTime = null;

    // Removing the listeners drops the anonymous classes that capture target.
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;
  }
}
