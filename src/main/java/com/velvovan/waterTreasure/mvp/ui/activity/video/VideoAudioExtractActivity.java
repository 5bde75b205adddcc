/*
 * Plays a video whose path comes in the intent, lets the user play, pause and seek it, and asks
 * the presenter to extract its audio. Dagger supplies the presenter in setupActivityComponent.
 * initData then reads the path, shows the total length, loads a thumbnail and installs the
 * listeners. Progress runs on a Handler loop: starting playback posts message 1, and each handling
 * of it updates the seek bar and time text and posts again 500 ms later. Completion removes the
 * pending message, which ends the loop. The seek bar is read as a percentage of videoSumTime.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.di.component.DaggerVideoAudioExtractComponent;
import com.velvovan.waterTreasure.di.module.VideoAudioExtractModule;
import com.velvovan.waterTreasure.mvp.contract.VideoAudioExtractContract;
import com.velvovan.waterTreasure.mvp.presenter.VideoAudioExtractPresenter;

public class VideoAudioExtractActivity extends BaseActivity<VideoAudioExtractPresenter> implements VideoAudioExtractContract.View {

  @BindView(R.id.videoView)
  VideoView mVideoView;
  @BindView(R.id.iv_play)
  ImageView mIvPlay;
  @BindView(R.id.iv_video)
  ImageView mIvVideo;
  @BindView(R.id.seekBar)
  SeekBar mSbVideoPlay;
  @BindView(R.id.tv_endTime)
  TextView mTvEndTime;
  @BindView(R.id.tv_startTime)
  TextView mTvStartTime;

  private String videoPath; //视频路径
  /**
   * Stays 0 when the intent has no path, and that 0 is what the seek and progress math use.
   */
  private int videoSumTime; //视频总时长 毫秒

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerVideoAudioExtractComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .videoAudioExtractModule(new VideoAudioExtractModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_video_audio_extract;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    setTitle(R.string.aduio_extract);
    initVideo();
  }

  private void initVideo() {
    // With no "videoPath" extra, nothing is set up: no end time, no thumbnail, no listeners.
    // videoPath stays null, and onExtractClick passes that null to the presenter.
    videoPath = getIntent().getStringExtra("videoPath");
    if (videoPath != null) {
      mVideoView.setVideoPath(videoPath);
      videoSumTime = GeneralUtils.getVideoSumTime(videoPath);
      LogUtils.i(TAG, "initData: " + videoPath + ", " + videoSumTime + ", " + (mTvEndTime == null));
      mTvEndTime.setText(GeneralUtils.millisecondToStr(videoSumTime));
      // Both Glide caches are skipped, so the thumbnail is decoded from the file on every load and
      // is never stored.
      RequestOptions options = new RequestOptions()
          .skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.NONE);
      Glide.with(this.getActivity())
          .load(videoPath)
          .apply(options)
          .into(mIvVideo);
      initListening();
    }
  }

  private void initListening() {
    mVideoView.setOnPreparedListener(mp -> {
      //准备完毕
    });

    // After completion isPlaying is false, so the play icon comes back. Removing message 1 stops
    // the progress loop, and the bar and start time go back to zero.
    mVideoView.setOnCompletionListener(mp -> {
      LogUtils.i(TAG, "initListening: 视频播放完成");
      setPlayPauseViewIcon(mVideoView.isPlaying());
      handler.removeMessages(1);
      mSbVideoPlay.setProgress(0);
      mTvStartTime.setText("00:00");
    });

    //视频播放进度 seekBar监听
    mSbVideoPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      }

      //开始滑动
      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      //停止滑动 跳转到 progress/100*总时长
      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtils.i(TAG, "停止滑动！");
        // Dividing by 100.0 keeps the fraction; integer division would give 0 for any progress
        // below 100. Example: videoSumTime 60000 and progress 25 give 60000 * 0.25 = 15000 ms.
        int msec = (int) (videoSumTime * (seekBar.getProgress() / 100.0));
        mVideoView.seekTo(msec);
        LogUtils.i(TAG, "onProgressChanged: progress=" + seekBar.getProgress() + ", msec=" + msec + ", videoSumTime=" + videoSumTime);
      }
    });
  }

  //设置播放/暂停图标
  private void setPlayPauseViewIcon(boolean isPlay) {
    mIvPlay.setImageResource(isPlay ? R.mipmap.pause1 : R.mipmap.play1);
  }

  //播放或停止视频
  @OnClick(R.id.iv_play)
  public void onPlayClick() {
    playVideoOrPause();
  }

  //计算视频进度消息
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Message 1 is the only one handled. Both posting and removing the progress loop use this
      // code.
      if (msg.what == 1) {
        updateVideoProgress();
      }
    }
  };

  //暂停或播放视频
  private void playVideoOrPause() {
    if (mVideoView.isPlaying()) {
      mVideoView.pause();
    } else {
      // Starting playback also starts the progress loop. The thumbnail is hidden so the video
      // surface shows.
      mVideoView.start();
      mIvVideo.setVisibility(View.GONE);
      handler.sendEmptyMessage(1);
    }
    // The icon follows the state read back from the VideoView after the call, not the branch that
    // was taken.
    setPlayPauseViewIcon(mVideoView.isPlaying());
  }

  //更新视频进度
  private void updateVideoProgress() {
    if (mVideoView == null) {
      return;
    }
    int currentTime = mVideoView.getCurrentPosition();
    // A whole percent: 15000 of 60000 gives 25; an unknown length (0) stays at 0.
    int current = GeneralUtils.percent(currentTime, videoSumTime);
    mSbVideoPlay.setProgress(current);
    mTvStartTime.setText(GeneralUtils.millisecondToStr(currentTime));
    // The progress loop reschedules itself. In the code shown, only the completion listener's
    // removeMessages(1) stops it.
    handler.sendEmptyMessageDelayed(1, 500);
  }

  //视频提取按钮
  @OnClick(R.id.tv_extract)
  void onExtractClick() {
    // mPresenter is null until Dagger injection has run, so the call is skipped in that case.
    if (mPresenter != null) {
      //调用视频提取接口
      mPresenter.audioExtract(videoPath);
    }
  }

  @Override
  public void showMessage(String message) {
    // A null message throws here instead of being shown as a snackbar.
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void launchActivity(Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Playback pauses whenever the activity leaves the foreground. The position is kept for the
    // next start.
    onVideoPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The thumbnail covers the video again on return, until the next start hides it.
    mIvVideo.setVisibility(View.VISIBLE);
  }

  public void onVideoPause() {
    // The icon is changed only when a pause really happened.
    if (mVideoView.isPlaying()) {
      mVideoView.pause();
      setPlayPauseViewIcon(mVideoView.isPlaying());
    }
  }

  @Override
  public Activity getActivity() {
    // Glide.with in initVideo uses this to tie the thumbnail load to the activity.
    return this;
  }
}
