/*
 * Connects VideoBeautifyActivity's layout views to its fields and its click handlers, and later
 * undoes this. The constructor finds each view by id in the given source, or in the activity's
 * decor view, and casts it to the field type. For eight clickable views it installs a
 * DebouncingOnClickListener that calls the matching handler method, and keeps each of these views
 * in a field. unbind clears the target, nulls every bound field and removes those listeners;
 * calling it a second time throws IllegalStateException.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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

public class VideoBeautifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that the bindings were
   * already cleared.
   */
  private VideoBeautifyActivity target;

  /**
   * Each of these fields holds a clickable view so that unbind can remove its listener.
   */
  private View view2131296745;

  private View view2131297074;

  private View view2131297080;

  private View view2131296718;

  private View view2131297490;

  private View view2131297420;

  private View view2131296818;

  private View view2131297067;

  @UiThread
  public VideoBeautifyActivity_ViewBinding(VideoBeautifyActivity target) {
    // With no source given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoBeautifyActivity_ViewBinding(final VideoBeautifyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails with an exception naming the field, instead
    // of leaving the field null.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    // The view is found once and then cast, so the same instance serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onPlayClick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    view2131296745 = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself after the
    // current one, so a fast double tap does not toggle playback twice.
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
    target.mRvSubtitle = Utils.findRequiredViewAsType(source, R.id.rv_subtitle, "field 'mRvSubtitle'", RecyclerView.class);
    target.mLlSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    target.mRlMusic = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'mRlMusic'", RelativeLayout.class);
    target.mSbMusicVolume = Utils.findRequiredViewAsType(source, R.id.sb_musicVolume, "field 'mSbMusicVolume'", SeekBar.class);
    target.mSbVideoVolume = Utils.findRequiredViewAsType(source, R.id.sb_videoVolume, "field 'mSbVideoVolume'", SeekBar.class);
    target.mTvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_musicName, "field 'mTvMusicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_record, "field 'mRbRecord' and method 'onRecordClick'");
    target.mRbRecord = Utils.castView(view, R.id.rb_record, "field 'mRbRecord'", RadioButton.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_subtitle, "field 'mRbSubtitle' and method 'onSubtitleClick'");
    target.mRbSubtitle = Utils.castView(view, R.id.rb_subtitle, "field 'mRbSubtitle'", RadioButton.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubtitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delMusic, "field 'mIvDelMusic' and method 'onDelMusicClick'");
    target.mIvDelMusic = Utils.castView(view, R.id.iv_delMusic, "field 'mIvDelMusic'", ImageView.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelMusicClick();
      }
    });
    target.mIvMusicMore = Utils.findRequiredViewAsType(source, R.id.iv_MusicMore, "field 'mIvMusicMore'", ImageView.class);
    // Views bound only for clicks get no field on the activity, only a held reference here.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onIvRightClick'");
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delSubtitle, "method 'onDelSubtitle'");
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelSubtitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choiceMusic, "method 'onChoiceMusicClick'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoiceMusicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_music, "method 'onMusicClick'");
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMusicClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBeautifyActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to views after unbinding.
    target.mVideoView = null;
    target.mIvPlay = null;
    target.mIvVideo = null;
    target.mSbVideoPlay = null;
    target.mTvEndTime = null;
    target.mTvStartTime = null;
    target.mRvSubtitle = null;
    target.mLlSubtitle = null;
    target.mRlMusic = null;
    target.mSbMusicVolume = null;
    target.mSbVideoVolume = null;
    target.mTvMusicName = null;
    target.mRbRecord = null;
    target.mRbSubtitle = null;
    target.mIvDelMusic = null;
    target.mIvMusicMore = null;

    // The listeners reference the activity, so each is detached before its view reference is
    // dropped.
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
  }
}
