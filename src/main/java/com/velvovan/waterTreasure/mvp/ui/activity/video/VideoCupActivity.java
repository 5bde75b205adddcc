/*
 * Trim screen: two bars, both running from 0 to the video length in milliseconds, pick the start
 * and end of the part that is kept. One listener on both bars rewrites the two time labels on
 * every change. The right-hand button sends the path, the total length and both positions to the
 * presenter. With no extra the length stays 0, so both bars have a range of 0.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.di.component.DaggerVideoCupComponent;
import com.velvovan.waterTreasure.di.module.VideoCupModule;
import com.velvovan.waterTreasure.mvp.contract.VideoCupContract;
import com.velvovan.waterTreasure.mvp.presenter.VideoCupPresenter;

/**
 * Cut: two bars choose where the kept part of the video starts and ends (milliseconds).
 */
public class VideoCupActivity extends BaseActivity<VideoCupPresenter> implements VideoCupContract.View {
    private SeekBar mSbStart, mSbEnd;
    private TextView mTvStartTime, mTvEndTime;
    private String videoPath;
    /**
     * This stays 0 unless a path is given. It serves as both bar maxima and as the total sent to
     * the presenter.
     */
    private int videoSumTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVideoCupComponent
                .builder()
                .appComponent(appComponent)
                .videoCupModule(new VideoCupModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_cup;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.video_cup);
        mSbStart = findViewById(R.id.sb_start);
        mSbEnd = findViewById(R.id.sb_end);
        mTvStartTime = findViewById(R.id.tv_startTime);
        mTvEndTime = findViewById(R.id.tv_endTime);
        videoPath = getIntent().getStringExtra("videoPath");
        if (videoPath != null) {
            ((VideoView) findViewById(R.id.videoView)).setVideoPath(videoPath);
            videoSumTime = GeneralUtils.getVideoSumTime(videoPath);
        }
        mSbStart.setMax(videoSumTime);
        mSbEnd.setMax(videoSumTime);
        // The end bar starts at the far end, so by default the whole video is kept. For a 90000 ms
        // video the bars read 0 and 90000.
        mSbEnd.setProgress(videoSumTime);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Either bar fires this, and both labels are redrawn, so the handler need not know
                // which bar moved. It also fires for changes made in code.
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mSbStart.setOnSeekBarChangeListener(listener);
        mSbEnd.setOnSeekBarChangeListener(listener);
        // This direct call is needed because setProgress above ran before the listener was
        // attached, so nothing had filled the labels yet.
        showRange();
        // Both bars are read at click time and sent as they stand, together with the total length.
        findViewById(R.id.tv_right).setOnClickListener(v -> mPresenter.videoCup(videoPath, videoSumTime, mSbStart.getProgress(), mSbEnd.getProgress()));
    }

    private void showRange() {
        mTvStartTime.setText(GeneralUtils.millisecondToStr(mSbStart.getProgress()));
        mTvEndTime.setText(GeneralUtils.millisecondToStr(mSbEnd.getProgress()));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages appear as a snackbar, not as the toast used on the other screens.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
