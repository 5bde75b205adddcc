/*
 * Shows a video whose path comes from the intent's "videoPath" extra, with a cover frame, a
 * play/pause button, a seek bar, elapsed and total time labels, and a horizontal list whose
 * adapter arrives through setAdapter. Tapping the right title text asks the presenter to change
 * the video speed. A UI-thread Handler drives progress: starting playback posts message 1, and
 * updateVideoProgress refreshes the bar and label and re-posts itself every 500 ms until the
 * completion listener removes pending messages. Dragging the seek bar turns its position into
 * milliseconds of videoSumTime and seeks the VideoView.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.DensityUtil;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.di.component.DaggerVideoSpeedChangeComponent;
import com.velvovan.waterTreasure.di.module.VideoSpeedChangeModule;
import com.velvovan.waterTreasure.mvp.contract.VideoSpeedChangeContract;
import com.velvovan.waterTreasure.mvp.presenter.VideoSpeedChangePresenter;
import com.velvovan.waterTreasure.mvp.ui.widget.SpacingItemDecorationRight;

/**
 * 视频加速/减速
 */
public class VideoSpeedChangeActivity extends BaseActivity<VideoSpeedChangePresenter> implements VideoSpeedChangeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_right)
    TextView mTvRight;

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
     * videoPath stays null when the launching intent lacks the "videoPath" extra, and videoRawPath
     * gets the same value in initVideo. videoSumTime is the total length in milliseconds; it is
     * read once and used for the end label, the seek maths and the progress ticks.
     */
    private String videoPath, videoRawPath;
    private int videoSumTime;

    /**
     * Created with the activity, so handleMessage runs on the UI thread and may touch views; what
     * == 1 is the progress-refresh tick.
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
        return R.layout.activity_video_speed_change;
    }

    @OnClick(R.id.tv_right)
    void onRightClick() {
        // Does nothing if injection has not set mPresenter yet.
        if (mPresenter != null) {
            mPresenter.videoSpeed();
        }
    }

    @OnClick(R.id.iv_play)
    public void onPlayClick() {
        playVideoOrPause();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVideoSpeedChangeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .videoSpeedChangeModule(new VideoSpeedChangeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.video_speed_change);
        initRecyclerView();
        initVideo();
        initListening();
        // mPresenter is used here without a null check, so setupActivityComponent must already
        // have injected it.
        mPresenter.setData();
    }


    private void initVideo() {
        videoPath = getIntent().getStringExtra("videoPath");

        // With no extra, nothing below runs: no video source, no cover image, and videoSumTime
        // stays 0.
        if (videoPath != null) {
            videoRawPath = videoPath;
            mVideoView.setVideoPath(videoPath);

            videoSumTime = GeneralUtils.getVideoSumTime(videoPath);
            LogUtils.i(TAG, "initData: " + videoPath + ", " + videoSumTime + ", " + (mTvEndTime == null));
            mTvEndTime.setText(GeneralUtils.millisecondToStr(videoSumTime));

            // Glide decodes a still from the video file for the cover. Skipping both caches makes
            // it read the file each time instead of reusing an older frame for the same path.
            RequestOptions options = new RequestOptions().
                    skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(getActivity())
                    .load(videoPath)
                    .apply(options)
                    .into(mIvVideo);
        }
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Each item gets 15 dp of right spacing, converted to pixels for the screen density.
        mRecyclerView.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(getActivity(), 15f)));

        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
    }

    /**
     * 设置适配器
     */
    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }


    private void initListening() {
        mVideoView.setOnPreparedListener(mediaPlayer -> {
        });

        // On completion the tick loop is stopped, the bar goes back to 0 and the start label to
        // 00:00. The icon is set from isPlaying() so it matches the player's state.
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
                // Treats the bar position as a fraction of 100; for example, with videoSumTime
                // 60000 and progress 25, msec = 60000 × 0.25 = 15000.
                int msec = (int) (videoSumTime * (seekBar.getProgress() / 100.0));
                mVideoView.seekTo(msec);
                LogUtils.i(TAG, "onProgressChanged: progress=" + seekBar.getProgress() + ", msec=" + msec + ", videoSumTime=" + videoSumTime);
            }
        });
    }

    /**
     * 更新视频进度
     */
    private void updateVideoProgress() {
        // unbind in the view binding sets mVideoView to null, so a tick still queued after that
        // returns here without re-posting, which ends the loop.
        if (mVideoView == null) {
            return;
        }
        //当前时间
        int curPosition = mVideoView.getCurrentPosition();
        //进度 = 当前时间 * 100 / 总时长
        int percent = GeneralUtils.percent(curPosition, videoSumTime);
        mSbVideoPlay.setProgress(percent);
        mTvStartTime.setText(GeneralUtils.millisecondToStr(curPosition));

        // Re-posting gives a refresh about every 500 ms until removeMessages(1) clears the queue.
        handler.sendEmptyMessageDelayed(1, 500);
    }


    /**
     * 播放或暂停
     */
    private void playVideoOrPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            // Starting hides the cover image and sends an immediate tick to begin the progress
            // loop; the icon is set from the player's state after either branch.
            mVideoView.start();
            mIvVideo.setVisibility(View.GONE);
            handler.sendEmptyMessage(1);
        }
        setPlayPauseViewIcon(mVideoView.isPlaying());
    }

    private void setPlayPauseViewIcon(boolean isPlaying) {
        mIvPlay.setImageResource(isPlaying ? R.mipmap.pause1 : R.mipmap.play1);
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
        // Used as the Context for Glide and the layout manager.
        return this;
    }
}
