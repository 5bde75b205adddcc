/*
 * Records a voice track while the video from the "videoPath" extra plays, then mixes it in. The
 * record button toggles on the presenter's isRecording: stopping pauses the video, and starting
 * hands the presenter the video length. startPlay and setSoundWave are the view callbacks for the
 * start and end of a take. The finish button mixes only when nothing is recording, and leaving the
 * screen stops any recording.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerAddRecordComponent;
import com.velvovan.waterTreasure.di.module.AddRecordModule;
import com.velvovan.waterTreasure.mvp.contract.AddRecordContract;
import com.velvovan.waterTreasure.mvp.presenter.AddRecordPresenter;

import javax.inject.Inject;

/**
 * Records a voice over the video ("videoPath"); the finish button mixes it in.
 */
public class AddRecordActivity extends BaseActivity<AddRecordPresenter> implements AddRecordContract.View {
    /**
     * This is filled by the component built in setupActivityComponent. The presenter reaches it
     * through getRxPermissions.
     */
    @Inject
    RxPermissions mRxPermissions;
    private VideoView mVideoView;
    private TextView mTvRecord;
    private TextView mTvWave;
    private SeekBar mSbVideoVolume;
    private String videoPath;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddRecordComponent
                .builder()
                .appComponent(appComponent)
                .addRecordModule(new AddRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.add_record);
        // The path may be null. In that case initVideo leaves the player empty, and null is passed
        // on unchanged to the presenter calls.
        videoPath = getIntent().getStringExtra("videoPath");
        mVideoView = findViewById(R.id.videoView);
        mTvRecord = findViewById(R.id.tv_record);
        mTvWave = findViewById(R.id.tv_wave);
        mSbVideoVolume = findViewById(R.id.sb_videoVolume);
        initVideo();
        mTvRecord.setOnClickListener(v -> {
            if (mPresenter.isRecording()) {
                mPresenter.stopRecord();
                mVideoView.pause();
                mTvRecord.setText(R.string.start_record);
            } else {
                // The video's total length in milliseconds, taken from GeneralUtils, goes to the
                // presenter with the start request.
                mPresenter.startRecord(GeneralUtils.getVideoSumTime(videoPath));
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(v -> {
            if (mPresenter.isRecording()) {
                ToastUtils.show(R.string.recording_now);
            } else {
                // The bar's progress is divided by 100f, so 75 becomes 0.75. On a bar that runs to
                // 100, the factor lies between 0 and 1.
                mPresenter.mixRecord(videoPath, mSbVideoVolume.getProgress() / 100f);
            }
        });
    }

    @Override
    public void initVideo() {
        if (videoPath != null) {
            mVideoView.setVideoPath(videoPath);
        }
    }

    @Override
    public void startPlay() {
        mTvRecord.setText(R.string.stop_record);
        // Seeking to 0 first makes every take start against the beginning of the video.
        mVideoView.seekTo(0);
        mVideoView.start();
    }

    @Override
    public void setSoundWave(int millis, String recordPath) {
        // The record path is not kept here. Only the length is shown, formatted by
        // millisecondToStr.
        mTvRecord.setText(R.string.start_record);
        mTvWave.setText(getString(R.string.recorded_length, GeneralUtils.millisecondToStr(millis)));
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here means a recording never goes on while the screen is hidden. The call is
        // made even when nothing is recording, so the presenter must accept that case.
        mPresenter.stopRecord();
    }
}
