/*
 * Shows a finished video with play/pause, a seek bar and elapsed and total time labels, and lets
 * the user save it, or save and share it, through SaveVideoPresenter. initData reads the
 * "videoPath" extra, prepares the VideoView, the duration and the preview image, then wires the
 * listeners. Starting playback begins a Handler loop in which message 1 runs updateVideoProgress
 * every 500 ms. The save buttons set the presenter's share flag before saveFile, and below Android
 * Q they ask for storage permission first. onDestroy deletes two cache locations.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.PermissionTool;
import com.velvovan.waterTreasure.app.utils.PermissionUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerSaveVideoComponent;
import com.velvovan.waterTreasure.di.module.SaveVideoModule;
import com.velvovan.waterTreasure.mvp.contract.SaveVideoContract;
import com.velvovan.waterTreasure.mvp.presenter.SaveVideoPresenter;

import javax.inject.Inject;

public class SaveVideoActivity extends BaseActivity<SaveVideoPresenter> implements SaveVideoContract.View {
    /**
     * Comes from the launching intent; when it is null, initData skips all player setup and
     * listener wiring.
     */
    private String videoPath;
    /**
     * Total duration in milliseconds from GeneralUtils.getVideoSumTime; both the seek mapping and
     * the progress updates scale against it.
     */
    private int videoSumTime;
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

    @Inject
    AppManager mAppManager;

    @OnClick(R.id.tv_saveToLocal)
    void onSaveToLocalClick() {
        if (null != mPresenter) {
            // Set before saveFile, and before any permission prompt, so the flag is already in
            // place when the deferred callback saves.
            mPresenter.setShare(false);
        }
        // From Android Q on, saveFile runs without a runtime permission request; earlier versions
        // go through PermissionTool with a rationale message and save in its callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (null != mPresenter) {
                mPresenter.saveFile();
            }
        } else {
            PermissionTool.requestPermission(this, PermissionTool.cunchu, "是否同意获取存储权限，需要存储权限保存视频，用于接下来的处理。", () -> {
                if (null != mPresenter) {
                    mPresenter.saveFile();
                }
            });
        }
    }

    @OnClick(R.id.tv_saveAndShare)
    void onSaveAndShareClick() {
        if (null != mPresenter) {
            // Same flow as onSaveToLocalClick, except that the share flag is true.
            mPresenter.setShare(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (null != mPresenter) {
                mPresenter.saveFile();
            }
        } else {
            PermissionTool.requestPermission(this, PermissionTool.cunchu, "是否同意获取存储权限，需要存储权限保存视频，用于接下来的处理。", () -> {
                if (null != mPresenter) {
                    mPresenter.saveFile();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10 is handled: if PermissionUtils.checkResult passes, the file is
        // saved; anything else shows the no-permission toast.
        if (requestCode == 10) {
            if (PermissionUtils.checkResult(grantResults)) {
                if (null != mPresenter) {
                    mPresenter.saveFile();
                }
            } else {
                ToastUtils.show(R.string.no_get_permission);
            }
        }
    }

    @OnClick(R.id.iv_play)
    public void onPlayClick() {
        playVideoOrPause();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // SaveVideoModule receives this activity as the contract view; inject then fills
        // mPresenter and mAppManager.
        DaggerSaveVideoComponent
                .builder()
                .appComponent(appComponent)
                .saveVideoModule(new SaveVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_save_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.video_produce_succ);
        videoPath = getIntent().getStringExtra("videoPath");
        LogUtils.i(TAG, "initData: " + videoPath);
        // Without a path nothing is prepared: no duration, no preview and no listeners, so the
        // seek bar never seeks.
        if (videoPath != null) {
            mVideoView.setVideoPath(videoPath);
            videoSumTime = GeneralUtils.getVideoSumTime(videoPath);
            mTvEndTime.setText(GeneralUtils.millisecondToStr(videoSumTime));
            // Both Glide caches are skipped, so the preview is read from the file at videoPath
            // each time instead of reusing an earlier image.
            RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(getActivity()).load(videoPath).apply(options).into(mIvVideo);
            initListening();
        }
    }

    private void initListening() {
        //准备好的监听
        mVideoView.setOnPreparedListener(mp -> {
        });
        //播放完成了的监听
        mVideoView.setOnCompletionListener(mp -> {
            LogUtils.i(TAG, "initListening: 视频播放完成");
            // After completion isPlaying is false, so this restores the play icon; removing
            // message 1 stops the progress loop, and the bar and label go back to the start.
            setPlayPauseViewIcon(mVideoView.isPlaying());
            handler.removeMessages(1);
            mSbVideoPlay.setProgress(0);
            mTvStartTime.setText("00:00");
        });
        mSbVideoPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //开始拖动
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //拖动中
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            //停止拖动
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.i(TAG, "停止滑动！");
                int progress = seekBar.getProgress();
                // Treats progress as a percentage of videoSumTime and scales in double before
                // truncating, so integer division cannot zero it: with 40000 ms and progress 30,
                // 40000 * 0.3 = 12000 ms.
                int msec = (int) (videoSumTime * (progress / 100.0));
                mVideoView.seekTo(msec);
                LogUtils.i(TAG, "onProgressChanged: progress=" + progress + ", msec=" + msec + ", videoSumTime=" + videoSumTime);
            }
        });
    }

    private void updateVideoProgress() {
        VideoView videoView = mVideoView;
        // A null view, as after unbind, returns without reposting, which ends the loop.
        if (videoView == null) {
            return;
        }
        int msec = videoView.getCurrentPosition();
        // This is the inverse mapping: 15000 ms of 60000 gives progress 25.
        int progress = GeneralUtils.percent(msec, videoSumTime);
        mSbVideoPlay.setProgress(progress);
        mTvStartTime.setText(GeneralUtils.millisecondToStr(msec));
        // Reposting message 1 makes this run about twice a second; only the completion listener
        // removes pending messages.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    private void setPlayPauseViewIcon(boolean isPlay) {
        mIvPlay.setImageResource(isPlay ? R.mipmap.pause1 : R.mipmap.play1);
    }

    private void playVideoOrPause() {
        // Toggles playback; starting also hides the preview image over the video and runs the
        // progress loop at once.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
            mIvVideo.setVisibility(View.GONE);
            handler.sendEmptyMessage(1);
        }
        setPlayPauseViewIcon(mVideoView.isPlaying());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the preview image again on each resume; playVideoOrPause hides it when playback
        // starts.
        mIvVideo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(TAG, "requestCode=" + requestCode + " resultCode=" + resultCode);
        // Request code 120 shows the shared toast whatever resultCode is.
        if (requestCode == 120) {
            ToastUtils.show(R.string.shared);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes files under the cache path GeneralUtils builds for 107, and under the disk cache
        // path, once the screen is destroyed.
        FileUtils.delFiles(GeneralUtils.getCacheFilePath(getActivity(), 107));
        FileUtils.delFiles(GeneralUtils.getDiskCachePath(getActivity()));
    }

    /**
     * Bound to the Looper of the thread that constructs the activity, which is the main thread for
     * activities, so updateVideoProgress touches views there; only message 1 is handled.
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
    public Activity getActivity() {
        return this;
    }
}
