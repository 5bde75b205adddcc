/*
 * Plays back the audio file named by the audioPath extra and lets the user save it, with or
 * without sharing. Playback goes through the presenter. A Handler message with what 1 polls the
 * presenter's position every 500 ms to move the seek bar and the elapsed-time label, and releasing
 * the seek bar turns its progress into milliseconds for seekTo. Both save buttons set the
 * presenter's share flag first, then save directly on Android Q and above, or behind a storage
 * permission request below it. onPause stops the polling and releases the player.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.PermissionTool;
import com.velvovan.waterTreasure.app.utils.PermissionUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerSaveAudioComponent;
import com.velvovan.waterTreasure.di.module.SaveAudioModule;
import com.velvovan.waterTreasure.mvp.contract.SaveAudioContract;
import com.velvovan.waterTreasure.mvp.presenter.SaveAudioPresenter;

public class SaveAudioActivity extends BaseActivity<SaveAudioPresenter> implements SaveAudioContract.View {
    @BindView(R.id.seekBar)
    SeekBar mSbPlay;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.tv_endTime)
    TextView mTvEndTime;
    @BindView(R.id.tv_startTime)
    TextView mTvStartTime;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;

    /**
     * Set once from the Intent in initData and passed to playerMusic on every play.
     */
    private String audioPath;
    /**
     * Total length in milliseconds, from GeneralUtils.getMusicSumTime. It is the base for both the
     * progress percentage and the seek target; with a length of 0, every seek lands at 0 ms.
     */
    private int audioSumTime;

    /**
     * Message 1 drives the progress loop. Each update reposts itself after 500 ms until a pause or
     * onPause removes it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == 1) {
                updateAudioProgress();
            }
        }
    };

    @OnClick(R.id.tv_look_work)
    void onSaveToLocalClick() {
        // The share flag is set before saving, so this button's save runs with false and the other
        // button's save runs with true.
        if (mPresenter != null) {
            mPresenter.setShare(false);
        }
        // From Android Q the save runs at once. Below it, the save runs in the callback passed to
        // PermissionTool with the storage permission group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mPresenter != null) {
                mPresenter.saveAudioFile();
            }
        } else {
            PermissionTool.requestPermission(this, PermissionTool.cunchu,
                    "是否同意获取存储权限，需要存储权限保存音频，用于接下来的处理。", () -> {
                        if (mPresenter != null) {
                            mPresenter.saveAudioFile();
                        }
                    });
        }
    }

    @OnClick(R.id.tv_save_and_share)
    void onSaveAndShareClick() {
        if (mPresenter != null) {
            mPresenter.setShare(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mPresenter != null) {
                mPresenter.saveAudioFile();
            }
        } else {
            PermissionTool.requestPermission(this, PermissionTool.cunchu,
                    "是否同意获取存储权限，需要存储权限保存音频，用于接下来的处理。", () -> {
                        if (mPresenter != null) {
                            mPresenter.saveAudioFile();
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10 is handled here. If the grant succeeds the save runs; otherwise a
        // toast reports the missing permission.
        if (requestCode == 10) {
            if (PermissionUtils.checkResult(grantResults)) {
                if (mPresenter != null) {
                    mPresenter.saveAudioFile();
                }
            } else {
                ToastUtils.show(R.string.no_get_permission);
            }
        }
    }

    @OnClick(R.id.iv_play)
    public void onPlayClick() {
        playOrPause();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSaveAudioComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .saveAudioModule(new SaveAudioModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_save_audio; //视图t
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.save_audio);
        audioPath = getIntent().getStringExtra("audioPath");
        audioSumTime = GeneralUtils.getMusicSumTime(audioPath);
        // The total-time label is set once here; only the start-time label changes during
        // playback.
        mTvEndTime.setText(GeneralUtils.millisecondToStr(audioSumTime));

        initListening();
    }

    /**
     * 开启或暂停音频
     */
    private void playOrPause() {
        // Pausing fully releases the player and resets the bar to 0. The next tap calls
        // playerMusic again with the same path.
        if (mPresenter.isPlaying()) {
            // Removes message 1 before releasing, so the polling loop stops asking a released
            // player for its position.
            handler.removeMessages(1);
            mPresenter.releasePlayer();
            mSbPlay.setProgress(0);
            setPlayPauseViewIcon(false);
        } else {
            setPlayPauseViewIcon(true);
            mPresenter.playerMusic(audioPath);
            // The cover image is hidden when playback starts, and nothing in this class shows it
            // again.
            mIvVideo.setVisibility(View.GONE);
            // Starts the polling loop right away; updateAudioProgress keeps it going after that.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 根据音频的播放状态来更新各个控件的icon显示
     */
    private void setPlayPauseViewIcon(boolean isPlaying) {
        LogUtils.i(TAG, "setPlayPauseViewIcon: isPlaying=" + isPlaying);
        this.mIvPlay.setImageResource(isPlaying ? R.mipmap.pause1 : R.mipmap.play1);
    }

    /**
     * 拖动进度条播放监听
     */
    private void initListening() {
        //拖动进度条播放
        mSbPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.i(TAG, "停止滑动！");
                // Progress is read as a percentage. For example, progress 25 with a 200000 ms
                // total gives 0.25 × 200000 = 50000 ms.
                double percent = seekBar.getProgress() / 100d;
                //音频的时间毫秒
                int msec = (int) (audioSumTime * percent);
                mPresenter.seekTo(msec);
                LogUtils.i(TAG, "onProgressChanged: progress=" + seekBar.getProgress() + ", msec=" + msec + ", videoSumTime=" + audioSumTime);

            }
        });
    }

    /**
     * 更新音频播放进度
     */
    private void updateAudioProgress() {
        //得到当前的音频播放时间比例
        int currentPosition = mPresenter.getCurrentPosition();
        // The bar is given this percentage, the same 0 to 100 scale that onStopTrackingTouch reads
        // back.
        int percent = GeneralUtils.percent(currentPosition, audioSumTime);
        mSbPlay.setProgress(percent);
        mTvStartTime.setText(GeneralUtils.millisecondToStr(currentPosition));
        // Reposts itself, so updates keep coming every 500 ms until message 1 is removed by a
        // pause or by onPause.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling before releasing the player, in the same order as a pause. The icon and
        // the bar are not reset here.
        handler.removeMessages(1);
        mPresenter.releasePlayer();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
