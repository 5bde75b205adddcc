/*
 * Hosts a screen that plays a picked video and lets the user put one image watermark or one
 * animated GIF sticker over it before saving. The video path comes from the launching intent. A
 * Handler loop keeps the seek bar and time label in step with playback. Panel switching and the
 * save decision happen here, while list data, image handling and video encoding go through the
 * injected presenter. Results from the image picker and the library screens come back through
 * onActivityResult and end up in addImgWater or a presenter refresh.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.velvovan.waterTreasure.di.component.DaggerVideoAddWaterComponent;
import com.velvovan.waterTreasure.di.module.VideoAddWaterModule;
import com.velvovan.waterTreasure.mvp.contract.VideoAddWaterContract;
import com.velvovan.waterTreasure.mvp.presenter.VideoAddWaterPresenter;
import com.velvovan.waterTreasure.mvp.ui.widget.SpacingItemDecorationRight;
import com.velvovan.waterTreasure.mvp.ui.widget.WaterView;
import com.velvovan.waterTreasure.mvp.ui.widget.WaterViewLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoAddWaterActivity extends BaseActivity<VideoAddWaterPresenter> implements VideoAddWaterContract.View {

    @BindView(R.id.videoView)
    VideoView mVideoView;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.seekBar)
    SeekBar mSbVideoPlay;
    @BindView(R.id.tv_startTime)
    TextView mTvStartTime;
    @BindView(R.id.tv_endTime)
    TextView mTvEndTime;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.rv_water)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_water)
    LinearLayout mLlWater;
    @BindView(R.id.sticker_layout)
    WaterViewLayout mWaterLayout;
    @BindView(R.id.rl_sticker)
    RelativeLayout mRlSticker;
    @BindView(R.id.iv_gif)
    ImageView mIvGif;
    @BindView(R.id.rb_defaultImg)
    RadioButton mRbDefaultImg;
    @BindView(R.id.rv_sticker)
    RecyclerView mRvSticker;
    @BindView(R.id.rv_stickerType)
    RecyclerView mRvStickerType;
    @BindView(R.id.ll_stickerEdit)
    LinearLayout mLlStickerEdit;
    @BindView(R.id.tv_del)
    TextView mTvDel;
    @BindView(R.id.rb_start)
    RadioButton mRbStart;
    @BindView(R.id.rb_end)
    RadioButton mRbEnd;
    @BindView(R.id.rb_still)
    RadioButton mRbStill;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_delSticker)
    TextView mTvDelSticker;
    /**
     * Taken from the "videoPath" intent extra; it is null when the extra is missing, and every
     * save branch then passes it on unchanged.
     */
    private String videoPath;
    /**
     * Total video length in milliseconds, read once in initVideo; both progress updates and
     * seeking scale against it.
     */
    private int videoSumTime;
    /**
     * A message with what == 1 runs one progress update, and each update posts the next one, so
     * the loop keeps going until the completion listener removes pending messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateVideoProgress();
                    break;
            }
        }
    };
    /**
     * The most recent WaterView built by addImgWater; it is the view handed to videoAddWater when
     * saving.
     */
    private WaterView mWaterView;

    /**
     * Bound to both the sticker delete text and the back icon: it swaps the edit panel for the
     * radio group and sticker panel, then sends the presenter 301 for the start button, 302 for
     * the end button, and 303 for anything else.
     */
    @OnClick({R.id.tv_delSticker, R.id.iv_back})
    void onStickerBackClick() {
        mRadioGroup.setVisibility(View.VISIBLE);
        mLlStickerEdit.setVisibility(View.GONE);
        mRlSticker.setVisibility(View.VISIBLE);
        if (mRbStart.isChecked()) {
            mPresenter.setDyStickerShowStatus(301);
        } else if (mRbEnd.isChecked()) {
            mPresenter.setDyStickerShowStatus(302);
        } else {
            mPresenter.setDyStickerShowStatus(303);
        }
    }

    @OnClick(R.id.tv_del)
    void onDelStickerClick() {
        mIvGif.setVisibility(View.GONE);
        mPresenter.notifyStickerEditData();
    }

    /**
     * Marks the default image as chosen before asking the presenter to refresh the sticker data.
     */
    @OnClick(R.id.rb_defaultImg)
    void onDefaultImgClick() {
        setDefaultStickerView(true);
        mPresenter.notifyStickerData();
    }

    /**
     * Uses request code 100, the same code as the watermark library, so onActivityResult tells the
     * two apart by result code.
     */
    @OnClick(R.id.tv_stickerLib)
    void onStickerLibClick() {
        ARouter.getInstance().build("/video/stickerLib")
                .withBoolean("isUse", true)
                .navigation(this,100);
    }

    @OnClick(R.id.tv_updateImg)
    void onUpdateImgClick() {
        mPresenter.selectImage();
    }

    /**
     * Picks what to save by priority: a visible GIF goes to videoAddGif, otherwise any watermark
     * view in the layout goes to videoAddWater, and with neither the untouched path is opened on
     * the save screen and this screen closes.
     */
    @OnClick(R.id.iv_right)
    void onRightClick() {
        if (mPresenter != null) {
            LogUtils.i(TAG, "onIvRightClick: " + mWaterLayout.getWaterViewList().size());
            if (mIvGif.getVisibility() == View.VISIBLE) {
                mPresenter.setLoadingDialog();
                mPresenter.videoAddGif(videoPath);
            } else if (mWaterLayout.getWaterViewList().size() > 0) {
                mPresenter.setLoadingDialog();
                mPresenter.videoAddWater(mWaterView, videoPath);
            } else {
                ARouter.getInstance().build("/main/videoSave")
                        .withString("videoPath", videoPath)
                        .navigation();
                killMyself();
            }
        }
    }

    @OnClick(R.id.tv_waterLib)
    public void onWaterLibClick() {
        ARouter.getInstance().build("/mine/waterList")
                .navigation(this, 100);
    }

    @OnClick(R.id.iv_play)
    public void onPlayClick() {
        playVideoOrPause();
    }

    @OnClick(R.id.tv_water)
    void onWaterClick() {
        mRlSticker.setVisibility(View.GONE);
        mLlWater.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_stick)
    void onStickClick() {
        mRlSticker.setVisibility(View.VISIBLE);
        mLlWater.setVisibility(View.GONE);
    }

    /**
     * Called by the presenter to open sticker editing, hiding the sticker panel and radio group
     * that onStickerBackClick later restores.
     */
    @Override
    public void setStickerEdit() {
        mLlStickerEdit.setVisibility(View.VISIBLE);
        mRlSticker.setVisibility(View.GONE);
        mRadioGroup.setVisibility(View.GONE);
    }

    /**
     * Builds the component with a module holding this view and injects it, which sets mPresenter
     * before initData runs.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVideoAddWaterComponent
                .builder()
                .appComponent(appComponent)
                .videoAddWaterModule(new VideoAddWaterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_add_water;
    }

    /**
     * initVideo runs before initListening so videoSumTime is set before any seek is computed. A
     * non-empty "waterPath" extra preloads a watermark once the presenter has built its adapters.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.video_add_water);
        initVideo();
        initRecyclerView();
        initListening();
        mPresenter.initAdapter();
        mPresenter.getStickerList();
        mPresenter.getDynamicStickerList();
        String waterPath = getIntent().getStringExtra("waterPath");
        if (GeneralUtils.isNotNullOrZeroLength(waterPath)) {
            addImgWater(waterPath);
        }
    }

    /**
     * The thumbnail loads with memory and disk caching turned off, so Glide fetches the frame from
     * the file every time instead of showing an old cached image.
     */
    private void initVideo() {
        videoPath = getIntent().getStringExtra("videoPath");
        if (videoPath != null) {
            mVideoView.setVideoPath(videoPath);
            videoSumTime = GeneralUtils.getVideoSumTime(videoPath);
            LogUtils.i(TAG, "initData: " + videoPath + ", " + videoSumTime + ", " + (mTvEndTime == null));
            mTvEndTime.setText(GeneralUtils.millisecondToStr(videoSumTime));

            RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(getActivity()).load(videoPath).apply(options).into(mIvVideo);
        }
    }

    /**
     * The completion listener stops the progress loop and resets the bar and the start label to
     * zero.
     */
    private void initListening() {
        mVideoView.setOnPreparedListener(mp -> {
        });
        mVideoView.setOnCompletionListener(mp -> {
            LogUtils.i(TAG, "initListening: 视频播放完成");
            setPlayPauseViewIcon(mVideoView.isPlaying());
            handler.removeMessages(1);
            mSbVideoPlay.setProgress(0);
            mTvStartTime.setText("00:00");
        });

        mSbVideoPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the drag ends and reads progress as a percent: with videoSumTime
            // 60000 and progress 25, msec = 60000 * 0.25 = 15000.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.i(TAG, "停止滑动！");
                int msec = (int) (videoSumTime * (seekBar.getProgress() / 100.0));
                mVideoView.seekTo(msec);
                LogUtils.i(TAG, "onProgressChanged: progress=" + seekBar.getProgress() + ", msec=" + msec + ", videoSumTime=" + videoSumTime);
            }
        });
    }

    /**
     * Returns early once the video view is gone, which also stops the loop from scheduling itself
     * again.
     */
    private void updateVideoProgress() {
        if (mVideoView == null) {
            return;
        }
        int currentPosition = mVideoView.getCurrentPosition();
        // A whole percent, e.g. 15000 ms of 60000 ms gives 25.
        int progress = GeneralUtils.percent(currentPosition, videoSumTime);
        mSbVideoPlay.setProgress(progress);

        mTvStartTime.setText(GeneralUtils.millisecondToStr(currentPosition));
        // Schedules the next tick in 500 ms, so the bar and label update about twice a second.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Sets up three horizontal lists, watermarks, sticker types and stickers, spaced 10, 7 and 8
     * dp on the right.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(getActivity(), 10)));
        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvStickerType.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(getActivity(), 7)));
        ArmsUtils.configRecyclerView(mRvStickerType, layoutManager2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSticker.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(getActivity(), 8)));
        ArmsUtils.configRecyclerView(mRvSticker, layoutManager3);
    }

    /**
     * Starting playback hides the still thumbnail and kicks off the progress loop. The icon is set
     * from isPlaying() after the call, so it shows the state the player actually ended in.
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

    private void setPlayPauseViewIcon(boolean isPlaying) {
        mIvPlay.setImageResource(isPlaying ? R.mipmap.pause1 : R.mipmap.play1);
    }

    @Override
    public void setAdapter(DefaultAdapter defaultAdapter) {
        mRecyclerView.setAdapter(defaultAdapter);
    }

    /**
     * Request code 18 with RESULT_OK is the image picker: its first item is used, png files are
     * renamed by the presenter, and the path goes to saveBitmap. Request code 100 comes from
     * either library screen: result 101 carries a "waterPath" to add, and 111 means a dynamic
     * sticker was chosen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult: " + requestCode + ", " + resultCode);
        if (resultCode == RESULT_OK && requestCode == 18) {
            List<LocalMedia> mSelectList = new ArrayList<>();
            mSelectList.addAll(PictureSelector.obtainSelectorList(data));
            String img = mSelectList.get(0).getAvailablePath();
            if (img.endsWith("png")) {
                img = mPresenter.renameImg(img);
            }
            LogUtils.i(TAG, "onActivityResult:  " + img);
            mPresenter.saveBitmap(img);
        } else if (requestCode == 100) {
            if (resultCode == 101) {
                addImgWater(data.getStringExtra("waterPath"));
            } else if (resultCode == 111) {
                Log.i(TAG, "onActivityResult: 添加动态贴纸");
                mPresenter.notifyDynamicStickerData();
            }
        }
    }

    /**
     * Both branches empty the watermark layout first, so only one overlay remains at a time. A
     * dynamic sticker plays as a GIF in mIvGif; otherwise a new centered WaterView replaces any
     * earlier one and becomes mWaterView.
     */
    @Override
    public void addImgWater(String imgPath) {
        if (mPresenter.isDynamicSticker()) {
            mWaterLayout.removeAllViews();
            mIvGif.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).asGif().load(imgPath).into(mIvGif);
        } else {
            mIvGif.setVisibility(View.GONE);
            mPresenter.setDataRefresh();
            LogUtils.i(TAG, "1saveBitmap:  " + imgPath);
            mWaterLayout.removeAllViews();
            mWaterView = new WaterView(getActivity(), imgPath);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mWaterView.setLayoutParams(layoutParams);
            mWaterLayout.addView(mWaterView);
        }
    }

    @Override
    public void setStickerTypeAdapter(DefaultAdapter defaultAdapter) {
        mRvStickerType.setAdapter(defaultAdapter);
    }

    /**
     * true hides the sticker delete text while keeping its space and gives the default button its
     * selected colors; false shows the text and restores the other style.
     */
    @Override
    public void setDefaultStickerView(boolean isChoice) {
        Log.i(TAG, "setDefaultStickerView: isChoice=" + isChoice);
        if (isChoice) {
            mTvDelSticker.setVisibility(View.INVISIBLE);
            mRbDefaultImg.setTextColor(getActivity().getResources().getColor(R.color.c_14162c));
            mRbDefaultImg.setBackground(getActivity().getDrawable(R.drawable.rect_7091cc_0));
        } else {
            mTvDelSticker.setVisibility(View.VISIBLE);
            mRbDefaultImg.setTextColor(getActivity().getResources().getColor(R.color.c_7091cc));
            mRbDefaultImg.setBackground(getActivity().getDrawable(R.drawable.rect_7091cc_0_2));
        }
    }

    @Override
    public void setStickerAdapter(DefaultAdapter defaultAdapter) {
        mRvSticker.setAdapter(defaultAdapter);
    }

    /**
     * Preconditions.checkNotNull throws on a null message instead of showing an empty snackbar.
     */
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        onVideoPause();
    }

    /**
     * Shows the thumbnail again on each resume, because onPause has paused the video and the frame
     * shown may no longer be current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mIvVideo.setVisibility(View.VISIBLE);
    }

    /**
     * Pauses only when the video is playing, so calling it on a stopped player changes nothing.
     */
    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            setPlayPauseViewIcon(mVideoView.isPlaying());
        }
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
