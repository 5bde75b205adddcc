/*
 * Lets the user mark a time range on a K4LVideoTrimmer timeline, type subtitle text and submit
 * both. The video at the intent's "videoPath" extra plays in a preview with a cover frame, a
 * play/pause button, a seek bar and time labels. The presenter holds the shared state: the total
 * duration, set before any view reads it, and the start and end times reported by the trimmer's
 * getDuration callback. Submitting checks the range and then the text before calling
 * addSubtitleEdit. A Handler tick that re-posts itself every 500 ms updates progress until
 * playback completes.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerVideoSubtitleComponent;
import com.velvovan.waterTreasure.di.module.VideoSubtitleModule;
import com.velvovan.waterTreasure.mvp.contract.VideoSubtitleContract;
import com.velvovan.waterTreasure.mvp.model.entity.VideoEditBean;
import com.velvovan.waterTreasure.mvp.presenter.VideoSubtitlePresenter;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

/**
 * 添加字幕
 */
public class VideoSubtitleActivity extends BaseActivity<VideoSubtitlePresenter> implements VideoSubtitleContract.View {

    @BindView(R.id.timeLine)
    K4LVideoTrimmer mK4LVideoTrimmer;

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.videoView)
    VideoView mVideoView;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;

    @BindView(R.id.seekBar)
    SeekBar mSbVideoPlay;

    @BindView(R.id.tv_endTime)
    TextView mTvEndTime;
    @BindView(R.id.tv_startTime)
    TextView mTvStartTime;

    /**
     * Stays null if the intent lacks the extra; the preview, trimmer and listeners are then never
     * set up.
     */
    private String videoPath;
    /**
     * Bound to the activity's thread, so ticks run on the UI thread; what == 1 means refresh
     * progress.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                updateVideoProgress();
            }
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_subtitle;
    }

    @OnClick(R.id.iv_play)
    void onPlayClick() {
        playVideoOrPause();
    }

    @OnClick(R.id.back)
    void onBackClick() {
        killMyself();
    }

    @OnClick(R.id.btn_compSubtitle)
    void onCompSubtitleClick() {
        String subtitle = mEtContent.getText().toString();
        // The checks run in order: a zero-length range is rejected before the text is looked at.
        // For example, start 3000 and end 3000 shows the time-period prompt even when text has
        // been entered.
        if (mPresenter.getStartTime() == mPresenter.getEndTime()) {
            ToastUtils.show(R.string.select_subtitle_adding_time_period);
        } else if (GeneralUtils.isNullOrZeroLength(subtitle)) {
            ToastUtils.show(R.string.please_enter_subtitles);
        } else {
            // Hands the path and the typed text to the presenter, which already holds the chosen
            // range.
            mPresenter.addSubtitleEdit(videoPath, subtitle);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVideoSubtitleComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .videoSubtitleModule(new VideoSubtitleModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        videoPath = getIntent().getStringExtra("videoPath");

        if (videoPath != null) {
            // The duration goes into the presenter first because initKVideoTrimmer, initVideo and
            // the seek and tick code all read it back from there.
            mPresenter.setVideoSumTime(GeneralUtils.getVideoSumTime(videoPath));
            initKVideoTrimmer();
            initVideo();
            initListening();
        }

        // Runs whether or not a video path was given; the "videoEditBean" extra supplies the ttf
        // type passed to downloadTtf.
        VideoEditBean videoEditBean = getIntent().getParcelableExtra("videoEditBean");
        mPresenter.downloadTtf(videoEditBean.getTtfType());
    }

    private void initVideo() {
        mVideoView.setVideoPath(videoPath);
        LogUtils.i(TAG, "initData: " + videoPath + ", " + mPresenter.getVideoSumTime() + ", " + (mTvEndTime == null));
        mTvEndTime.setText(GeneralUtils.millisecondToStr(mPresenter.getVideoSumTime()));

        // Glide decodes a still from the video file for the cover, skipping both caches so an
        // older frame for the same path is not reused.
        RequestOptions options = new RequestOptions().
                skipMemoryCache(true).
                diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getActivity())
                .load(videoPath)
                .apply(options)
                .into(mIvVideo);
    }

    private void initListening() {
        mVideoView.setOnPreparedListener(mediaPlayer -> {
        });

        // On completion the tick loop is stopped, the bar goes back to 0 and the start label to
        // 00:00. The icon follows isPlaying(), so it matches the player's state.
        mVideoView.setOnCompletionListener(mediaPlayer -> {
            LogUtils.i(TAG, "initListening: 视频播放完成");
            setPlayPauseViewIcon(mVideoView.isPlaying());
            handler.removeMessages(1);
            mSbVideoPlay.setProgress(0);
            mTvStartTime.setText("00:00");
        });

        mSbVideoPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //当停止拖动进度条时
                LogUtils.i(TAG, "停止滑动！");
                // For example, with a duration of 90000 and progress 40, msec = 90000 × 0.40 =
                // 36000, so the preview jumps to 36 s.
                int msec = (int) (mPresenter.getVideoSumTime() * (seekBar.getProgress() / 100.0));
                mVideoView.seekTo(msec);
                LogUtils.i(TAG, "onProgressChanged: progress=" + seekBar.getProgress() + ", msec=" + msec + ", videoSumTime=" + mPresenter.getVideoSumTime());
            }
        });
    }

    private void initKVideoTrimmer() {
        // Skipped when the trimmer view is null.
        if (mK4LVideoTrimmer != null) {
            Uri uri = Uri.parse(videoPath);
            mVideoView.setVideoURI(uri);
            LogUtils.i(TAG, "initKVideoTrimmer: " + mPresenter.getVideoSumTime());
            // Caps the selectable range with the presenter's total-length value, so the range can
            // cover the whole video.
            mK4LVideoTrimmer.setMaxDuration(mPresenter.getVideoSumTime());
            mK4LVideoTrimmer.setOnTrimVideoListener(new OnTrimVideoListener() {
                @Override
                public void getResult(Uri uri) {
                }

                @Override
                public void getDuration(int startTime, int endTime, float startPosition, float endPosition) {
                    // Every range change is stored in the presenter, which onCompSubtitleClick
                    // later compares, and the preview seeks to the range start so it shows where
                    // the subtitle will begin.
                    mPresenter.setDuration(startTime, endTime);
                    mVideoView.seekTo(startTime);
                }

                @Override
                public void cancelAction() {
                }

                @Override
                public void onTrimStarted() {
                }

                @Override
                public void onError(final String message) {
                }
            });
            mK4LVideoTrimmer.setOnK4LVideoListener(() -> {
            });
            mK4LVideoTrimmer.setVideoURI(uri);
            mK4LVideoTrimmer.setVideoInformationVisibility(true);
        }
    }

    /**
     * 播放或暂停
     */
    private void playVideoOrPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            // Starting hides the cover and sends an immediate tick to begin the progress loop; the
            // icon is set from the player's state after either branch.
            mVideoView.start();
            mIvVideo.setVisibility(View.GONE);
            handler.sendEmptyMessage(1);
        }
        setPlayPauseViewIcon(mVideoView.isPlaying());
    }

    private void setPlayPauseViewIcon(boolean isPlaying) {
        mIvPlay.setImageResource(isPlaying ? R.mipmap.pause1 : R.mipmap.play1);
    }

    /**
     * 更新视频进度
     */
    private void updateVideoProgress() {
        // Once unbinding has cleared mVideoView, a queued tick returns here without re-posting,
        // which ends the loop.
        if (mVideoView == null) {
            return;
        }
        //当前时间
        int curPosition = mVideoView.getCurrentPosition();
        //进度 = 当前时间 * 100 / 总时长
        int percent = GeneralUtils.percent(curPosition, mPresenter.getVideoSumTime());
        mSbVideoPlay.setProgress(percent);
        mTvStartTime.setText(GeneralUtils.millisecondToStr(curPosition));

        // Re-posting gives a refresh about every 500 ms until removeMessages(1) clears the queue.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message, then shows it in a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before starting it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        // Used as the Context for Glide.
        return this;
    }
}
