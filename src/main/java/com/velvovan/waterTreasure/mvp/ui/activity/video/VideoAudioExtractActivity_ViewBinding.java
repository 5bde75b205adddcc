/*
 * Connects a VideoAudioExtractActivity to its layout: it finds the video, play icon, thumbnail,
 * seek bar and two time labels and stores them in the activity's fields. It routes clicks on
 * iv_play to onPlayClick and clicks on tv_extract to onExtractClick. The two clickable views are
 * kept in private fields so unbind can remove their listeners, and unbind may succeed only once.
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

public class VideoAudioExtractActivity_ViewBinding implements Unbinder {
  private VideoAudioExtractActivity target;

  private View view7f0901e9;

  private View view7f090495;

  public VideoAudioExtractActivity_ViewBinding(VideoAudioExtractActivity target) {
    // The decor view is the search root, so all views in the activity's window are reachable.
    this(target, target.getWindow().getDecorView());
  }

  public VideoAudioExtractActivity_ViewBinding(final VideoAudioExtractActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    // iv_play is both the mIvPlay field and the onPlayClick target. A missing or wrongly typed
    // view throws with this description.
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
    target.mSbVideoPlay = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSbVideoPlay'", SeekBar.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'mTvEndTime'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'mTvStartTime'", TextView.class);
    // tv_extract is routed to onExtractClick, which starts the audio extraction. Renaming that
    // method means updating the string and call here.
    view = Utils.findRequiredView(source, R.id.tv_extract, "method 'onExtractClick'");
    view7f090495 = view;
    // The debounce drops a repeated tap that comes before the first one's handling has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtractClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoAudioExtractActivity target = this.target;
    // Clearing target first makes any later unbind throw, even if a step below fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mIvPlay = null;
    target.mIvVideo = null;
    target.mSbVideoPlay = null;
    target.mTvEndTime = null;
    target.mTvStartTime = null;

    // Removing the listeners drops the views' references back to the activity through the captured
    // target.
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f090495.setOnClickListener(null);
    view7f090495 = null;
  }
}
