/*
 * Crop screen: the video from the "videoPath" extra plays under a CutView that is given the
 * video's width and height, and the radio group sets the box's aspect ratio. A seek bar running 0
 * to 100 moves the player when it is released, and play toggles playback. The right-hand action
 * sends the path and the CutView's getCut result to the presenter. The views live in fields marked
 * for Butterknife binding.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.di.component.DaggerVideoCutSizeComponent;
import com.velvovan.waterTreasure.di.module.VideoCutSizeModule;
import com.velvovan.waterTreasure.mvp.contract.VideoCutSizeContract;
import com.velvovan.waterTreasure.mvp.presenter.VideoCutSizePresenter;
import com.velvovan.waterTreasure.mvp.ui.widget.CutView;

/**
 * Crop: a ratio from the radio group sizes the box over the video, a drag moves it.
 */
public class VideoCutSizeActivity extends BaseActivity<VideoCutSizePresenter> implements VideoCutSizeContract.View {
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
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.view_cut)
    CutView mCutView;

    private String videoPath;
    private int videoSumTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVideoCutSizeComponent
                .builder()
                .appComponent(appComponent)
                .videoCutSizeModule(new VideoCutSizeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_cut_size;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.video_cut_size);
        videoPath = getIntent().getStringExtra("videoPath");
        if (videoPath != null) {
            mVideoView.setVideoPath(videoPath);
            videoSumTime = GeneralUtils.getVideoSumTime(videoPath);
            // Index 0 is passed as the width and index 1 as the height.
            int[] size = GeneralUtils.getVideoWidthAndHeight(videoPath);
            mCutView.setVideoSize(size[0], size[1]);
        }
        // With no path the length is 0, and the end label shows 0 formatted.
        mTvEndTime.setText(GeneralUtils.millisecondToStr(videoSumTime));
        // Each ratio is width over height: 1:1 gives 1, 4:3 about 1.333, 16:9 about 1.778 and 9:16
        // 0.5625. Any other checked id gives 0.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> mCutView.setRatio(
                checkedId == R.id.rb_1_1 ? 1f : checkedId == R.id.rb_4_3 ? 4f / 3 : checkedId == R.id.rb_16_9 ? 16f / 9 : checkedId == R.id.rb_9_16 ? 9f / 16 : 0));
        mSbVideoPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar runs 0 to 100.
                int msec = (int) (videoSumTime * (seekBar.getProgress() / 100.0));
                // Seeking happens only on release, not while dragging. For a 60000 ms video,
                // progress 25 gives 60000 × 0.25 = 15000 ms; the product is worked out in double
                // and then truncated to an int.
                mVideoView.seekTo(msec);
                // The start label shows the position that was sought. It does not follow the video
                // as it plays.
                mTvStartTime.setText(GeneralUtils.millisecondToStr(msec));
            }
        });
    }

    void onPlayClick() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
            // The cover image is hidden on the first start and is never shown again, even when
            // playback is paused.
            mIvVideo.setVisibility(View.GONE);
        }
        // isPlaying is read after the toggle, so the icon matches the new state: the pause icon
        // while playing, the play icon otherwise.
        mIvPlay.setImageResource(mVideoView.isPlaying() ? R.mipmap.pause1 : R.mipmap.play1);
    }

    void onRightClick() {
        // The request is skipped when no presenter has been injected.
        if (mPresenter != null) {
            mPresenter.videoCutSize(videoPath, mCutView.getCut());
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
