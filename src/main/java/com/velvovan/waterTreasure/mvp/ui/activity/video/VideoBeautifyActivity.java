/*
 * Runs a video editing screen: it previews a video in a VideoView and plays optional background
 * music in step with it through the presenter. It also opens the music choice, recording and save
 * screens. Clicking play goes through playVideoOrPause, which starts the video, the music and a
 * handler loop that moves the progress bar and time label every 500 ms; video completion stops the
 * loop and the music and resets the display to zero. Edited videos and chosen music come back
 * through onActivityResult, which either swaps the presenter's destination video via setVideoPath
 * or updates bgmPath. The activity keeps the music path, the video length in ms and two volumes
 * from 0.0 to 1.0, and onIvRightClick reads them when mixing.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerVideoBeautifyComponent;
import com.velvovan.waterTreasure.di.module.VideoBeautifyModule;
import com.velvovan.waterTreasure.mvp.contract.VideoBeautifyContract;
import com.velvovan.waterTreasure.mvp.presenter.VideoBeautifyPresenter;
import com.velvovan.waterTreasure.mvp.ui.widget.SpacingItemDecorationRight;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频美化界面
 */
public class VideoBeautifyActivity extends BaseActivity<VideoBeautifyPresenter> implements VideoBeautifyContract.View {
    /**
     * Previews the presenter's destination video; initVideo and setVideoPath load files into it.
     */
    @BindView(R.id.videoView)
    VideoView mVideoView;
    //播放、暂停
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    //当没有添加任何操作时的视频界面显示
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    //进度条
    @BindView(R.id.seekBar)
    SeekBar mSbVideoPlay;
    /**
     * Shows videoSumTime as text, refreshed whenever a new destination video is loaded.
     */
    @BindView(R.id.tv_endTime)
    TextView mTvEndTime;
    /**
     * Shows the current position, refreshed by the handler loop and set back to "00:00" on
     * completion.
     */
    @BindView(R.id.tv_startTime)
    TextView mTvStartTime;
    //字幕列表
    @BindView(R.id.rv_subtitle)
    RecyclerView mRvSubtitle;
    //字幕按钮栏
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    //音乐栏
    @BindView(R.id.rl_music)
    RelativeLayout mRlMusic;
    //背景音乐调节
    @BindView(R.id.sb_musicVolume)
    SeekBar mSbMusicVolume;
    //视频原声调节
    @BindView(R.id.sb_videoVolume)
    SeekBar mSbVideoVolume;
    //音乐名称
    @BindView(R.id.tv_musicName)
    TextView mTvMusicName;
    //录音
    @BindView(R.id.rb_record)
    RadioButton mRbRecord;
    /**
     * Subtitle tab, made visible after a crop result (result code 11).
     */
    @BindView(R.id.rb_subtitle)
    RadioButton mRbSubtitle;
    /**
     * Shown while music is chosen, with mIvMusicMore hidden; the two are always switched in
     * opposite directions.
     */
    @BindView(R.id.iv_delMusic)
    ImageView mIvDelMusic;
    @BindView(R.id.iv_MusicMore)
    ImageView mIvMusicMore;


    //当前的背景音乐
    private String bgmPath;

    //当前视频的总时长
    private int videoSumTime;

    //音乐音量
    private float bgmVolume = 1.0f;
    //视频音量
    private float videoVolume = 1.0f;

    /**
     * 刷新进度条和视频播放时间
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 drives the refresh loop: updateVideoProgress reposts it after 500 ms, and
            // the completion listener ends it with removeMessages(1).
            if (msg.what == 1) {
                updateVideoProgress();
            }
        }
    };

    /**
     * With a music path set, the presenter shows a loading dialog and mixes the music into the
     * video using the length in ms and both volumes. Without one, the destination video goes
     * straight to the save screen and this screen closes.
     */
    @OnClick(R.id.tv_right)
    void onIvRightClick() {
        // Clicks before a presenter is injected do nothing.
        if (mPresenter == null) {
            return;
        }

        if (GeneralUtils.isNotNullOrZeroLength(bgmPath)) {
            mPresenter.setLoadingDialog();
            mPresenter.musicConnect(videoSumTime, bgmPath, bgmVolume, videoVolume);
        } else {
            //直接跳转到保存界面
            ARouter.getInstance().build("/main/videoSave").withString("videoPath", mPresenter.getDestVideoPath()).navigation();
            killMyself();
        }
    }

    /**
     * 删除音乐
     */
    @OnClick(R.id.iv_delMusic)
    void onDelMusicClick() {
        // Clearing the path and pausing the music returns the music bar to its no-music look:
        // delete icon hidden, more icon shown, name reset.
        bgmPath = "";
        mPresenter.pauseMusic();
        mIvDelMusic.setVisibility(View.GONE);
        mIvMusicMore.setVisibility(View.VISIBLE);
        mTvMusicName.setText(R.string.hint_no);
    }

    /**
     * 删除字幕
     */
    @OnClick(R.id.tv_delSubtitle)
    void onDelSubtitle() {
        mPresenter.showDialog();
    }

    /**
     * 播放、暂停
     */
    @OnClick(R.id.iv_play)
    void onPlayClick() {
        playVideoOrPause();
    }

    /**
     * 选择音乐
     */
    @OnClick(R.id.ll_choiceMusic)
    void onChoiceMusicClick() {
        // Request code 100 is shared with the record screen; onActivityResult tells the results
        // apart by result code.
        ARouter.getInstance().build("/main/videoBgm").navigation(this, 100);
    }

    /**
     * 音乐
     */
    @OnClick(R.id.rb_music)
    void onMusicClick() {
        // The music and subtitle panels are exclusive: showing one hides the other.
        mRlMusic.setVisibility(View.VISIBLE);
        mLlSubtitle.setVisibility(View.GONE);
    }

    /**
     * 录音，跳转到录音
     */
    @OnClick(R.id.rb_record)
    void onRecordClick() {
        // The record screen receives the subtitled video path from the presenter, not the
        // destination path.
        ARouter.getInstance().build("/main/record")
                .withString("videoPath", mPresenter.getAddSubtitleVideoPath())
                .navigation(this, 100);
        mRbRecord.setChecked(true);
        mRlMusic.setVisibility(View.GONE);
    }

    /**
     * 字幕  toggle
     */
    @OnClick(R.id.rb_subtitle)
    void onSubtitleClick() {
        mLlSubtitle.setVisibility(View.VISIBLE);
        mRlMusic.setVisibility(View.GONE);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module bound to this view; inject
        // fills mPresenter, which almost every handler here dereferences.
        DaggerVideoBeautifyComponent.builder()
                .appComponent(appComponent)
                .videoBeautifyModule(new VideoBeautifyModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_beautify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initVideo must run first because it hands the source path to the presenter before
        // anything asks for the destination path. The recycler view is configured before the
        // presenter builds its subtitle adapter.
        setTitle(R.string.video_beatify);
        initVideo();
        initListening();
        initRecyclerView();
        mPresenter.initSubtitleAdapter();
    }

    private void initRecyclerView() {
        // Horizontal subtitle list, with 12 dp converted to pixels as the right-hand spacing
        // between items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSubtitle.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(getActivity(), 12)));
        ArmsUtils.configRecyclerView(mRvSubtitle, layoutManager);
    }

    private void initVideo() {
        //获取视频的路径
        mPresenter.setSourceVideoPath(getIntent().getStringExtra("videoPath"));
        String path = mPresenter.getDestVideoPath();
        if (path != null) {
            mVideoView.setVideoPath(path);
            //设置视频初始化时间和进度条
            videoSumTime = GeneralUtils.getVideoSumTime(path);

            LogUtils.i(TAG, "initData: " + path + ", " + videoSumTime + ", " + (mTvEndTime == null));

            mTvEndTime.setText(GeneralUtils.millisecondToStr(videoSumTime));
            //获取视频文件截图
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            Glide.with(getActivity()).load(path).apply(options).into(mIvVideo);
        }
    }

    /**
     * 初始化视频的监听事件
     */
    private void initListening() {
        mVideoView.setOnPreparedListener(mp -> {
        });
        mVideoView.setOnCompletionListener(mp -> {
            LogUtils.i(TAG, "initListening: 视频播放完成");
            // After completion isPlaying is false, so this shows the play icon.
            setPlayPauseViewIcon(mVideoView.isPlaying());
            //视频播放完成后停止音乐播放
            handler.removeMessages(1);
            mPresenter.stopMusic(bgmPath);
            // Resets the bar and the start label so the next play starts visually from zero.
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

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.i(TAG, "停止滑动！");
                // Progress is read as a percent of the total length: 40 on a 90 000 ms video gives
                // 36 000 ms. The same position is sent to the music so that both stay aligned.
                int msec = (int) (videoSumTime * (seekBar.getProgress() / 100.0));
                mVideoView.seekTo(msec);
                mPresenter.setMusicSeekTo(msec);
                LogUtils.i(TAG, "onProgressChanged: progress=" + seekBar.getProgress() + ", msec=" + msec + ", videoSumTime=" + videoSumTime);
            }
        });

        mSbMusicVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Applied live: progress 50 gives 0.5, which is set on the music and kept for the
                // final mix.
                bgmVolume = (float) (progress / 100.0);
                mPresenter.setMusicVolume(bgmVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mSbVideoVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only stored; it affects the mix in onIvRightClick, not the preview.
                videoVolume = (float) (progress / 100.0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * 设置视频进度和播放时间
     */
    private void updateVideoProgress() {
        // Guards loop messages that arrive after the views were unbound.
        if (mVideoView == null) {
            return;
        }
        int currentPosition = mVideoView.getCurrentPosition();
        // Integer percent of the total length: 36 000 ms of 90 000 ms gives 40; an unknown length
        // (0) stays at 0.
        int progress = GeneralUtils.percent(currentPosition, videoSumTime);
        mSbVideoPlay.setProgress(progress);
        mTvStartTime.setText(GeneralUtils.millisecondToStr(currentPosition));
        // Reposts itself, so one started loop keeps refreshing twice a second.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * 播放视频或暂停
     */
    private void playVideoOrPause() {
        // Pausing stops the video and the music together.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mPresenter.pauseMusic();
        } else {
            // Starting hides the still cover image, plays music from the current path at the
            // current volume, and starts the refresh loop.
            mVideoView.start();
            mIvVideo.setVisibility(View.GONE);
            mPresenter.playMusic(bgmPath, bgmVolume);
            handler.sendEmptyMessage(1);
        }
        // The icon is taken from the player's state after the call rather than assumed.
        setPlayPauseViewIcon(mVideoView.isPlaying());
    }

    /**
     * 设置暂停和播放图标
     */
    private void setPlayPauseViewIcon(boolean isPlaying) {
        mIvPlay.setImageResource(isPlaying ? R.mipmap.pause1 : R.mipmap.play1);
    }

    @Override
    public void setSubtitleAdapter(DefaultAdapter adapter) {
        mRvSubtitle.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult: " + requestCode + ", " + resultCode);
        // Request 18 returns a picture selection; the first item's path is used, and paths ending
        // in "png" are first renamed by the presenter before saveBitmap.
        if (resultCode == RESULT_OK && requestCode == 18) {
            final List<LocalMedia> selectList = new ArrayList<>(PictureSelector.obtainSelectorList(data));
            String imgPath = selectList.get(0).getAvailablePath();
            if (imgPath.endsWith("png")) {
                imgPath = mPresenter.renameImg(imgPath);
            }
            LogUtils.i(TAG, "onActivityResult:  " + imgPath);
            mPresenter.saveBitmap(imgPath);
        } else if (requestCode == 100) {
            switch (resultCode) {
                case 10://选择音乐
                    // An absent or empty path puts the music bar back into its no-music state.
                    bgmPath = data.getStringExtra("bgmPath");
                    if (GeneralUtils.isNotNullOrZeroLength(bgmPath)) {
                        mTvMusicName.setText(data.getStringExtra("bgmName"));
                        LogUtils.i(TAG, "onActivityResult: prepareMusic " + bgmPath);
                        mPresenter.prepareMusic(bgmPath);

                        mIvDelMusic.setVisibility(View.VISIBLE);
                        mIvMusicMore.setVisibility(View.GONE);
                    } else {
                        mIvDelMusic.setVisibility(View.GONE);
                        mIvMusicMore.setVisibility(View.VISIBLE);
                        mTvMusicName.setText(R.string.hint_no);
                    }
                    break;
                case 12://保存了水印或字幕
                    String videoPath = data.getStringExtra("videoPath");
                    // The video is recorded as the subtitled video for the record screen and is
                    // also loaded as the new destination.
                    mPresenter.setAddSubtitleVideoPath(videoPath);
                    setVideoPath(videoPath);
                    break;
                case 11://保存了裁剪
                    videoPath = data.getStringExtra("videoPath");
                    setVideoPath(videoPath);
                    LogUtils.i(TAG, "onActivityResult: " + videoPath);
                    // After a crop, the subtitle tab and panel become visible.
                    mRbSubtitle.setVisibility(View.VISIBLE);
                    mLlSubtitle.setVisibility(View.VISIBLE);
                    break;
                case 404://非法文件路径
                    ToastUtils.show(R.string.file_path_invalid);
                    killMyself();
                    break;
            }
        }
    }

    @Override
    public void setVideoPath(String path) {
        // The presenter's destination is updated first so saving or mixing uses the new file; the
        // length and end time follow it, and the player then restarts from the beginning.
        mPresenter.setDestVideoPath(path);
        videoSumTime = GeneralUtils.getVideoSumTime(path);
        mTvEndTime.setText(GeneralUtils.millisecondToStr(videoSumTime));
        mVideoView.seekTo(0);
        mVideoView.setVideoPath(path);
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
        // Closes the screen; used after navigating to save and on an invalid file path.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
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
        // Leaving the screen pauses video and music through onVideoPause.
        onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cover image is shown again on each resume, and the next start hides it.
        mIvVideo.setVisibility(View.VISIBLE);
    }

    /**
     * 暂停视频
     */
    public void onVideoPause() {
        // Does nothing when already paused, so the music is never paused twice.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mPresenter.pauseMusic();
            setPlayPauseViewIcon(mVideoView.isPlaying());
        }
    }
}
