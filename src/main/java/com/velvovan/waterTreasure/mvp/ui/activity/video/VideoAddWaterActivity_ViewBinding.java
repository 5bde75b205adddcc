/*
 * Connects a VideoAddWaterActivity to its layout: the constructor finds each view by ID under the
 * source root, casts it and stores it in the activity's fields, and routes clicks on eleven views
 * to the activity's handlers. Every view that has a handler is also kept in a private field, so
 * unbind can remove those listeners later. unbind reverses the work: it clears the fields and
 * listeners, and it may succeed only once per binding.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.ui.widget.WaterViewLayout;

public class VideoAddWaterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is the guard that makes a second
   * unbind fail.
   */
  private VideoAddWaterActivity target;

  /**
   * This field and the ten like it hold only the views that got a click listener, so unbind can
   * detach each one without searching the layout again.
   */
  private View view7f0901e9;

  private View view7f090323;

  private View view7f09048b;

  private View view7f0904e0;

  private View view7f0901f9;

  private View view7f090336;

  private View view7f09033b;

  private View view7f0904d2;

  private View view7f09033e;

  private View view7f09033d;

  private View view7f090335;

  public VideoAddWaterActivity_ViewBinding(VideoAddWaterActivity target) {
    // With only the activity given, the window's decor view is the search root, so every view in
    // the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public VideoAddWaterActivity_ViewBinding(final VideoAddWaterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the ID is missing or the view has the wrong type, and the
    // message includes the quoted description. A layout change that drops any of these IDs breaks
    // binding at once instead of leaving a null field.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    // The view is found once and used twice: it is cast into the mIvPlay field and it is also the
    // click target. The description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onPlayClick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    view7f0901e9 = view;
    // The debouncing listener drops a click that comes before the previous click's handling has
    // re-enabled it, so a fast double tap runs onPlayClick once.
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
    target.mLlWater = Utils.findRequiredViewAsType(source, R.id.ll_water, "field 'mLlWater'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_water, "field 'mRecyclerView'", RecyclerView.class);
    target.mWaterLayout = Utils.findRequiredViewAsType(source, R.id.sticker_layout, "field 'mWaterLayout'", WaterViewLayout.class);
    target.mRlSticker = Utils.findRequiredViewAsType(source, R.id.rl_sticker, "field 'mRlSticker'", RelativeLayout.class);
    target.mRvSticker = Utils.findRequiredViewAsType(source, R.id.rv_sticker, "field 'mRvSticker'", RecyclerView.class);
    target.mRvStickerType = Utils.findRequiredViewAsType(source, R.id.rv_stickerType, "field 'mRvStickerType'", RecyclerView.class);
    // Same pattern as iv_play: rb_defaultImg fills a field and also reports clicks, here to
    // onDefaultImgClick.
    view = Utils.findRequiredView(source, R.id.rb_defaultImg, "field 'mRbDefaultImg' and method 'onDefaultImgClick'");
    target.mRbDefaultImg = Utils.castView(view, R.id.rb_defaultImg, "field 'mRbDefaultImg'", RadioButton.class);
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultImgClick();
      }
    });
    target.mTvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'mTvDel'", TextView.class);
    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
    target.mLlStickerEdit = Utils.findRequiredViewAsType(source, R.id.ll_stickerEdit, "field 'mLlStickerEdit'", LinearLayout.class);
    // rb_start, rb_end and rb_still are bound only as fields, with no listener. The activity reads
    // their state itself, so they get no private view field here.
    target.mRbStart = Utils.findRequiredViewAsType(source, R.id.rb_start, "field 'mRbStart'", RadioButton.class);
    target.mRbEnd = Utils.findRequiredViewAsType(source, R.id.rb_end, "field 'mRbEnd'", RadioButton.class);
    target.mRbStill = Utils.findRequiredViewAsType(source, R.id.rb_still, "field 'mRbStill'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_delSticker, "field 'mTvDelSticker' and method 'onDelStickerClick'");
    target.mTvDelSticker = Utils.castView(view, R.id.tv_delSticker, "field 'mTvDelSticker'", TextView.class);
    view7f09048b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelStickerClick();
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // tv_stickerBack has no matching field in the activity. It is kept only here so its listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_stickerBack, "method 'onStickerBackClick'");
    view7f0904e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerBackClick();
      }
    });
    // A second, separate view, iv_stickerComp, also calls onStickerBackClick, so both views end in
    // the same handler.
    view = Utils.findRequiredView(source, R.id.iv_stickerComp, "method 'onStickerBackClick'");
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_stickerLib, "method 'onStickerLibClick'");
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerLibClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_uploadImg, "method 'onUpdateImgClick'");
    view7f09033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateImgClick();
      }
    });
    // tv_right calls onRightClick. Like the views after it, it is found only for its click and is
    // never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onRightClick'");
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_waterLib, "method 'onWaterLibClick'");
    view7f09033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaterLibClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_water, "method 'onWaterClick'");
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_stick, "method 'onStickClick'");
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoAddWaterActivity target = this.target;
    // A second call, or a call after the activity's own reset, throws instead of failing later on
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so even if a later step throws, the next
    // unbind still hits the guard.
    this.target = null;

    // Every field set in the constructor is set back to null. After this point any activity code
    // that uses these views gets a NullPointerException.
    target.mVideoView = null;
    target.mIvPlay = null;
    target.mIvVideo = null;
    target.mSbVideoPlay = null;
    target.mTvEndTime = null;
    target.mTvStartTime = null;
    target.mLlWater = null;
    target.mRecyclerView = null;
    target.mWaterLayout = null;
    target.mRlSticker = null;
    target.mRvSticker = null;
    target.mRvStickerType = null;
    target.mRbDefaultImg = null;
    target.mTvDel = null;
    target.mIvGif = null;
    target.mLlStickerEdit = null;
    target.mRbStart = null;
    target.mRbEnd = null;
    target.mRbStill = null;
    target.mTvDelSticker = null;
    target.mRadioGroup = null;

    // Each anonymous listener holds the final target, so removing the listeners also removes the
    // views' references back to the activity.
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f09048b.setOnClickListener(null);
    view7f09048b = null;
    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
  }
}
