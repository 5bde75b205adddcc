/*
 * Hosts a video editing screen. It plays the file named by the "videoPath" extra, lets the user
 * scrub through it with a seek bar, and lets them place one kind of overlay at a time: a movable
 * box built in onClearClick, an image picked from the gallery, or a box picture shown in mIvBox.
 * The presenter owns the mode flags (hasBox, isHasClearBox, isHasImgWater) and the adapters. This
 * view sets those flags whenever it swaps overlays, and reads them back when the produce button is
 * pressed to decide which presenter call receives the overlays and the path. While the video
 * plays, handler message 1 polls its position every 500 ms, and mPresenter must be injected in
 * setupActivityComponent before initData calls into it.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.DensityUtil;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.di.component.DaggerVideoOutWaterComponent;
import com.velvovan.waterTreasure.di.module.VideoOutWaterModule;
import com.velvovan.waterTreasure.mvp.contract.VideoOutWaterContract;
import com.velvovan.waterTreasure.mvp.presenter.VideoOutWaterPresenter;
import com.velvovan.waterTreasure.mvp.ui.widget.SpacingItemDecorationRight;
import com.velvovan.waterTreasure.mvp.ui.widget.WaterView;
import com.velvovan.waterTreasure.mvp.ui.widget.WaterViewLayout;

import java.util.List;

public class VideoOutWaterActivity extends BaseActivity<VideoOutWaterPresenter> implements VideoOutWaterContract.View {

    @BindView(R.id.iv_box)
    ImageView mIvBox;
    @BindView(R.id.videoView)
    VideoView mVideoView;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_endTime)
    TextView mTvEndTime;
    @BindView(R.id.tv_startTime)
    TextView mTvStartTime;
    @BindView(R.id.view_outWater)
    WaterViewLayout mViewOutWater;
    @BindView(R.id.view_addImg)
    WaterViewLayout mViewAddImg;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_boxColor)
    RecyclerView mRvBoxColor;
    @BindView(R.id.ll_boxColor)
    LinearLayout mLlBoxColor;
    @BindView(R.id.ll_outWater)
    LinearLayout mLlOutWater;
    @BindView(R.id.tv_delBox)
    TextView mTvDelBox;

    /**
     * Stays 0 when no path was given; it labels the end time and also turns seek-bar percentages
     * back into milliseconds.
     */
    private int videoSumTime;//视频总时长，单位：毫秒
    /**
     * Image overlay built in addImgWater; null until an image has been picked.
     */
    private WaterView mAddWaterView;
    /**
     * Movable overlay built in onClearClick and handed to the presenter on produce; null until
     * that mode has been chosen once.
     */
    private WaterView mOutWaterView;
    /**
     * Starts as the intent extra and is overwritten by setVideoPath just before the screen
     * finishes.
     */
    private String videoPath;

    /**
     * The no-argument Handler binds to the thread that builds the activity, so message 1 runs
     * updateVideoProgress on the UI thread. Each run posts the next one, so the chain continues
     * until the completion listener removes message 1 or the video view is unbound.
     */
    @SuppressLint("HandlerLeak")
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
        return R.layout.activity_out_water;
    }

    /**
     * Leaves the colour panel and shows the overlay options again without notifying the presenter.
     */
    @OnClick(R.id.tv_boxColorBack)
    void onColorBackClick() {
        mLlBoxColor.setVisibility(View.GONE);
        mLlOutWater.setVisibility(View.VISIBLE);
    }

    /**
     * Does the same panel switch as onColorBackClick, and also asks the presenter to apply the
     * chosen box.
     */
    @OnClick(R.id.iv_choice)
    void onChoiceClick() {
        mLlBoxColor.setVisibility(View.GONE);
        mLlOutWater.setVisibility(View.VISIBLE);
        mPresenter.setVideoBox();
    }

    /**
     * Chooses the export call by checking the presenter's flags in a fixed order: a box first,
     * then clear box plus image, then clear box alone, then image alone. The boolean passed to
     * videoAddWater tells the presenter whether its second overlay argument is present. While the
     * presenter is null, the tap does nothing.
     */
    @OnClick(R.id.tv_right)
    void onRightClick() {
        if (mPresenter != null) {
            if (mPresenter.hasBox()) {
                mPresenter.setLoadingDialog();
                mPresenter.videoAddBox(videoPath);
            } else if (mPresenter.isHasClearBox() && mPresenter.isHasImgWater()) {
                mPresenter.setLoadingDialog();
                mPresenter.videoAddWater(mAddWaterView, mOutWaterView, videoPath, true);
            } else if (mPresenter.isHasClearBox()) {
                mPresenter.setLoadingDialog();
                mPresenter.videoOutWater(mOutWaterView, videoPath);
            } else if (mPresenter.isHasImgWater()) {
                mPresenter.setLoadingDialog();
                mPresenter.videoAddWater(mAddWaterView, null, videoPath, false);
            } else {
                // There is nothing to render, so the original file goes straight to the save route
                // and this screen closes.
                ARouter.getInstance().build("/main/videoSave").withString("videoPath", videoPath).navigation();
                killMyself();
            }
        }

    }

    /**
     * 删除当前盒子
     */
    @OnClick(R.id.tv_delBox)
    void onDelClick() {
        // INVISIBLE rather than GONE keeps the delete button's space in the layout; the
        // presenter's box list is then refreshed.
        mTvDelBox.setVisibility(View.INVISIBLE);
        mIvBox.setVisibility(View.GONE);
        mPresenter.notifyBoxChoiceAdapter();
    }

    @OnClick(R.id.rb_boxClear)
    void onClearClick() {
        // Returns early so that repeated taps do not stack a second overlay on the existing one.
        if (mPresenter.isHasClearBox()) return;
        // Empties both overlay layers and sets the flags so that clear box is the only active
        // mode, just as addImgWater and addBoxView do for their own modes.
        mViewAddImg.removeAllViews();
        mViewOutWater.removeAllViews();
        mPresenter.setHasClearBox(true);
        mPresenter.setHasImgWater(false);
        mPresenter.notifyBoxChoiceAdapter();
        mIvBox.setVisibility(View.GONE);
        LogUtils.i(TAG, "onClearClick: " + mViewOutWater.getWaterViewList().size());
        // The presenter supplies a local image path for the box graphic, which the new WaterView
        // draws.
        String boxImgPath = mPresenter.downloadBoxImg(this);
        mOutWaterView = new WaterView(getActivity(), boxImgPath);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The overlay starts centred in its layer.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mOutWaterView.setLayoutParams(params);
        mViewOutWater.addView(mOutWaterView);
    }

    @OnClick(R.id.rb_addImg)
    void onAddImgClick() {
        // Hides any box picture first; a gallery result with request code 16 is handled later in
        // onActivityResult.
        mPresenter.notifyBoxChoiceAdapter();
        mIvBox.setVisibility(View.GONE);
        mPresenter.selectImage();
    }

    @OnClick(R.id.iv_play)
    public void onPlayClick() {
        playVideoOrPause();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this view in its module and fills mPresenter. This must
        // happen before initData, which dereferences the presenter.
        DaggerVideoOutWaterComponent
                .builder()
                .appComponent(appComponent)
                .videoOutWaterModule(new VideoOutWaterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.video_out_water);
        mTvRight.setText(R.string.produce);
        initRecyclerView();
        // Both lists already have their layout managers and spacing when the presenter builds its
        // adapters.
        mPresenter.initAdapter();
        videoPath = this.getIntent().getStringExtra("videoPath");
        LogUtils.i(TAG, "initData: " + videoPath);
        // Without a path nothing is loaded: no listeners are installed, videoSumTime stays 0 and
        // the end label keeps its layout text.
        if (videoPath != null) {
            mVideoView.setVideoPath(videoPath);
            videoSumTime = GeneralUtils.getVideoSumTime(videoPath);
            mTvEndTime.setText(GeneralUtils.millisecondToStr(videoSumTime));
            initListening();
            // Glide decodes a frame of the video as the cover image. Memory and disk caching are
            // off, so each load reads the file itself.
            RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(getActivity()).load(videoPath).apply(options).into(mIvVideo);
        }
    }

    private void initListening() {
        mVideoView.setOnPreparedListener(mediaPlayer -> {//准备播放

        });

        // After the last frame isPlaying is false, so the icon flips back to play. Polling stops,
        // and the bar and start label reset to the beginning.
        mVideoView.setOnCompletionListener(mediaPlayer -> {//播放完成
            LogUtils.i(TAG, "initListening: VideoView  setOnCompletionListener");
            setPlayPauseViewIcon(mVideoView.isPlaying());
            handler.removeMessages(1);
            seekBar.setProgress(0);
            mTvStartTime.setText("00:00");
        });

        // 根据拖动来更新视频播放
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.i(TAG, "停止滑动！");
                // Treats progress as a percentage of the video. Dividing by 100.0 keeps the
                // fraction, so 25 on a 120000 ms video seeks to 30000 ms, where integer division
                // would give 0.
                int msec = (int) (videoSumTime * (seekBar.getProgress() / 100.0));
                mVideoView.seekTo(msec);
                LogUtils.i(TAG, "onProgressChanged: progress=" + seekBar.getProgress() + ", msec=" + msec + ", videoSumTime=" + videoSumTime);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Left empty, so dragging seeks only once the finger is lifted.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }
        });
    }

    /**
     * Both lists scroll horizontally. The first gets 6 dp item spacing and the box colour list 10
     * dp, each converted to pixels for the screen density.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(getActivity(), 6)));
        ArmsUtils.configRecyclerView(mRecyclerView, manager);
        LinearLayoutManager boxColorManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvBoxColor.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(getActivity(), 10)));
        ArmsUtils.configRecyclerView(mRvBoxColor, boxColorManager);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16:
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    // Only the first selected item is used, and the list is assumed to hold at
                    // least one entry.
                    String imgPath = selectList.get(0).getAvailablePath();
                    // png 图片先重命名再保存
                    if (imgPath.endsWith("png")) {
                        imgPath = mPresenter.renameImg(imgPath);
                    }
                    LogUtils.i(TAG, "onActivityResult:  " + imgPath);
                    mPresenter.saveBitmap(imgPath);
                    LogUtils.i(TAG, "onActivityResult: CompressPath=" + selectList.get(0).getCompressPath() + ", Path=" + selectList.get(0).getPath());
                    break;
            }
        }
    }

    /**
     * Switches to image mode: clears both layers, makes the image flag the only one set, and
     * centres a new WaterView for the picked file in mViewAddImg.
     */
    @Override
    public void addImgWater(String imgPath) {
        //选择了图片水印，就直接添加到主布局
        LogUtils.i(TAG, "onActivityResult: imgPath=" + imgPath);
        mViewAddImg.removeAllViews();
        mViewOutWater.removeAllViews();
        mPresenter.setHasClearBox(false);
        mPresenter.setHasImgWater(true);
        mAddWaterView = new WaterView(getActivity(), imgPath);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mAddWaterView.setLayoutParams(params);
        mViewAddImg.addView(mAddWaterView);
    }

    /**
     * Switches to box mode: shows the box picture and its delete button, and clears both layers
     * and both flags, so onRightClick then depends on the presenter's hasBox.
     */
    @Override
    public void addBoxView(String boxImgPath) {
        mTvDelBox.setVisibility(View.VISIBLE);
        mIvBox.setVisibility(View.VISIBLE);
        mViewAddImg.removeAllViews();
        mViewOutWater.removeAllViews();
        mPresenter.setHasClearBox(false);
        mPresenter.setHasImgWater(false);
        Glide.with(getActivity()).load(boxImgPath).into(mIvBox);
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setBoxColorAdapter(DefaultAdapter adapter) {
        mRvBoxColor.setAdapter(adapter);
    }

    @Override
    public void showColorView() {
        mLlBoxColor.setVisibility(View.VISIBLE);
        mLlOutWater.setVisibility(View.GONE);
    }

    /**
     * Returns without reposting once the views have been unbound, which ends the polling chain.
     */
    private void updateVideoProgress() {
        if (mVideoView == null) {
            return;
        }
        int currentPosition = mVideoView.getCurrentPosition();
        // Position as a percent of the total. For example, 30000 of 120000 ms gives 25; a
        // duration of 0 gives 0.
        int progress = GeneralUtils.percent(currentPosition, videoSumTime);
        seekBar.setProgress(progress);
        mTvStartTime.setText(GeneralUtils.millisecondToStr(currentPosition));
        // Schedules the next refresh half a second later.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Toggles playback. Starting also hides the cover image and triggers an immediate progress
     * update, and the icon is set from the player's state after the toggle.
     */
    private void playVideoOrPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
            mIvVideo.setVisibility(View.GONE);
            handler.sendEmptyMessage(1);
        }
        setPlayPauseViewIcon(mVideoView.isPlaying());
    }

    // 根据播放状态，切换播放/暂停图标
    private void setPlayPauseViewIcon(boolean isPlay) {
        mIvPlay.setImageResource(isPlay ? R.mipmap.pause1 : R.mipmap.play1);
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

    /**
     * Takes the path of a produced file and closes the screen.
     */
    @Override
    public void setVideoPath(String path) {
        videoPath = path;
        killMyself();
    }

    /**
     * Pauses only when the video is playing, so the icon is refreshed only on a real change.
     */
    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            setPlayPauseViewIcon(mVideoView.isPlaying());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cover image returns on every resume and hides the paused frame until play is pressed
        // again.
        mIvVideo.setVisibility(View.VISIBLE);

    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
