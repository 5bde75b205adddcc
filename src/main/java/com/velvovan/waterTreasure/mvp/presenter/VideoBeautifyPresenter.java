/*
 * Drives the screen that adds subtitles and background music to a video: it builds the subtitle
 * style list, previews a music track with a MediaPlayer, mixes that track into the video with
 * EpEditor and then routes to the save page. Three path fields hold the video state:
 * setSourceVideoPath seeds all three, the delete dialog resets the two working paths to the
 * source, and the subtitle route and the music mix both read destVideoPath. prepareMusic has to
 * run first, since play, pause, volume, stop and seek each do nothing while the player is null.
 * setLoadingDialog comes before addMusic and showImgLoading before the save thread, because the
 * handler closes whichever dialog its message number names.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.luck.picture.lib.config.SelectMimeType;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.PermissionTool;
import com.velvovan.waterTreasure.app.utils.PicUtil;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.VideoBeautifyContract;
import com.velvovan.waterTreasure.mvp.model.entity.VideoEditBean;
import com.velvovan.waterTreasure.mvp.ui.adapter.VideoSubtitleAdapter;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 视频编辑（字幕，配乐）
 */
@ActivityScope
public class VideoBeautifyPresenter extends BasePresenter<VideoBeautifyContract.Model, VideoBeautifyContract.View> {

    //视频路径(添加字幕)
    private String addSubtitleVideoPath;
    //视频路径(添加配乐操作，所使用的视频地址)
    private String destVideoPath;
    //视频源路径
    private String sourceVideoPath;
    /**
     * The subtitle styles shown by the adapter; after initSubtitleAdapter exactly one entry is
     * chosen, and each click keeps it at one.
     */
    private List<VideoEditBean> videoEditList;
    /**
     * The one preview player: replaced on each prepareMusic, and null before the first one or
     * after a failed prepare.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Loading dialog for the music mix, stored so handler message 1 can close it.
     */
    private Dialog mPopupWindow;
    /**
     * Image-processing popup, stored so handler message 2 can close it.
     */
    private MyCustomPopupWindow mImgPopupWindow;

    //音乐地址
    private String musicPath;

    /**
     * These four fields are filled by the members injector after the constructor runs, so none of
     * them is usable inside the constructor; onDestroy sets them back to null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    private VideoSubtitleAdapter mVideoSubtitleAdapter;

    @Inject
    public VideoBeautifyPresenter(VideoBeautifyContract.Model model, VideoBeautifyContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Builds the six subtitle styles, with the first marked as chosen, and hands the adapter to
     * the view.
     */
    public void initSubtitleAdapter() {
        videoEditList = new ArrayList<>();

        videoEditList.add(new VideoEditBean(true, null, "#ffffff", "zcoolwenyiti.ttf"));
        videoEditList.add(new VideoEditBean(false, null, "#ffffff", "AlibabaPuHuiTIR.otf"));
        videoEditList.add(new VideoEditBean(false, "#e4c729", "#010101", "AlibabaPuHuiTIR.otf"));
        videoEditList.add(new VideoEditBean(false, "#ff4180", "#ffffff", "SourceHanSansCN-Medium.otf"));
        videoEditList.add(new VideoEditBean(false, null, "#ffffff", "SourceHanSansCN-Medium.otf"));
        videoEditList.add(new VideoEditBean(false, null, "#ffffff", "zcoolwenyiti.ttf"));

        mVideoSubtitleAdapter = new VideoSubtitleAdapter(videoEditList);

        // A tap on the style that is already chosen opens the subtitle editor for destVideoPath
        // with that style, using request code 100 so the result comes back to the activity; a tap
        // on any other style only moves the choice to it.
        mVideoSubtitleAdapter.setOnItemClickListener((view, viewType, data, position) -> {

            VideoEditBean videoEditBean = (VideoEditBean) data;

            if (videoEditBean.isChoice()) {
                ARouter.getInstance().build("/video/subtitle")
                        .withString("videoPath", destVideoPath)
                        .withParcelable("videoEditBean", videoEditBean)
                        .navigation(mRootView.getActivity(), 100);
            } else {
                // Clearing every entry before marking the tapped one keeps a single chosen style.
                for (int i = 0; i < videoEditList.size(); i++) {
                    videoEditList.get(i).setChoice(false);
                }

                videoEditList.get(position).setChoice(true);

                // A full refresh redraws both the old and the new selection.
                mVideoSubtitleAdapter.notifyDataSetChanged();
            }

        });

        mRootView.setSubtitleAdapter(mVideoSubtitleAdapter);

    }

    /**
     * Asks for confirmation before dropping the added subtitles and recording; cancel only closes
     * the popup.
     */
    public void showDialog() {

        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_login_out);

        TextView tvHint = view.findViewById(R.id.tv_hint);

        tvHint.setText("确定删除已添加的字幕和录音?");

        MyCustomPopupWindow myCustomPopupWindow = MyCustomPopupWindow.builder()
                .contentView(view)
                .customListener(view1 -> {

                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(true)
                .isWrapWidth(true)
                .build();

        myCustomPopupWindow.show(0.5f);


        //取消
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> myCustomPopupWindow.dismiss());


        //删除
        Button btnDelete = view.findViewById(R.id.btn_logOut);
        btnDelete.setOnClickListener(v -> {

            // Dropping the edits means pointing both working paths back at the source and
            // reloading it in the view, so the next subtitle or music step starts from the
            // unedited video.
            destVideoPath = sourceVideoPath;
            addSubtitleVideoPath = sourceVideoPath;
            mRootView.setVideoPath(sourceVideoPath);

            myCustomPopupWindow.dismiss();

        });
    }

    /**
     * Once storage permission is granted, opens the image picker with compression on and cropping
     * off; the picked image is delivered to the activity, not to this presenter.
     */
    public void selectImage() {

        PermissionTool.requestPermission(mRootView.getActivity(), PermissionTool.cunchu, "获取图片需要打开存储权限", () -> {

            PicUtil picUtil = new PicUtil();
            picUtil.setCompress(true);
            picUtil.setCrop(false);

            picUtil.select(mRootView.getActivity(), SelectMimeType.ofImage(), 1, 1, 18);
        });
    }

    /**
     * 准备音乐
     */
    public void prepareMusic(String musicPath) {

        if (GeneralUtils.isNullOrZeroLength(musicPath)) {
            return;
        }

        // The player of an earlier track is released before the new one takes its place.
        if (GeneralUtils.isNotNull(mMediaPlayer)) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();


        //设置MediaPlayer播放完音乐之后的监听
        mMediaPlayer.setOnCompletionListener(mp -> {
            //从头开始播放音乐
            mMediaPlayer.start();
            //设置单曲循环播放音乐
            mMediaPlayer.setLooping(true);
        });


        // reset leaves the player idle, so it cannot play again until prepareMusic builds a new
        // one.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {

            //重置MediaPlayer
            mp.reset();
            return false;

        });


        // prepare is synchronous and blocks this thread until the source is ready. If it throws,
        // the player is released and dropped, so the play, pause and seek methods do nothing.
        try {
            //设置需要播放的资源
            mMediaPlayer.setDataSource(musicPath);
            //准备播放(同步准备)
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }


    }

    /**
     * 播放音乐
     */
    public void playMusic(String musicPath, float volume) {
        // The track that plays is the one last given to prepareMusic; the argument only gates the
        // call and is stored in the field. The volume is applied to both channels before start.
        if (GeneralUtils.isNotNull(mMediaPlayer) && GeneralUtils.isNotNullOrZeroLength(musicPath)) {

            this.musicPath = musicPath;

            mMediaPlayer.setVolume(volume, volume);
            mMediaPlayer.start();
        }
    }

    /**
     * 暂停音乐
     */
    public void pauseMusic() {
        if (GeneralUtils.isNotNull(mMediaPlayer)) {
            mMediaPlayer.pause();
        }
    }


    /**
     * 设置音量
     */
    public void setMusicVolume(float volume) {
        if (GeneralUtils.isNotNull(mMediaPlayer)) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * 停止音乐
     */
    public void stopMusic(String musicPath) {

        // stop puts the player in the stopped state, from which it can only start again after
        // prepare; the seek to 0 then makes the next play begin at the start. Any failure is
        // printed and swallowed.
        if (GeneralUtils.isNotNull(mMediaPlayer) && GeneralUtils.isNotNullOrZeroLength(musicPath)) {

            mMediaPlayer.stop();
            //准备播放(同步准备)
            try {
                mMediaPlayer.prepare();
                //把音乐指向头
                mMediaPlayer.seekTo(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放时 seekBar进度改变时，设置当前播放位置
     */
    public void setMusicSeekTo(int position) {

        // The modulo wraps a seek-bar position past the track's end: on a 60000 ms track, a
        // position of 70000 seeks to 10000.
        if (GeneralUtils.isNotNull(mMediaPlayer)) {
            //设置当前音乐指向的位置（毫秒）
            mMediaPlayer.seekTo(position % mMediaPlayer.getDuration());
        }
    }


    /**
     * 视频添加音乐
     */
    public void musicConnect(int time, String musicPath, float musicVolume, float videoVolume) {
        // Mixes into destVideoPath, so a video that already has subtitles keeps them.
        addMusic(destVideoPath, musicPath, musicVolume, videoVolume);
    }

    /**
     * 调用FFmpeg添加音乐
     *
     * @param videoPath
     * @param musicPath
     * @param musicVolume
     * @param videoVolume
     */
    public void addMusic(String videoPath, String musicPath, float musicVolume, float videoVolume) {

        // A timestamp file name in the disk cache gives each mix its own output file.
        String dstPath = GeneralUtils.getDiskCachePath(mRootView.getActivity()) + GeneralUtils.getTimeStamp() + ".mp4";

        FileUtils.createFile(dstPath);

        // The original video track and the music each take the volume set on their slider.
        EpEditor.music(videoPath, musicPath, dstPath, videoVolume, musicVolume, new OnEditorListener() {
            @Override
            public void onSuccess() {

                // The view is null once the page is destroyed, and then there is no page to leave.
                if (GeneralUtils.isNull(mRootView)) {
                    Log.i(TAG, "onSuccess: Destroy");
                    return;
                }

                LogUtils.i(TAG, "onSuccess: ffmpeg视频添加音乐" + dstPath);

                // Message 1 closes the loading dialog on the handler's thread rather than on this
                // callback's thread.
                handler.sendEmptyMessage(1);

                // The save page receives the mixed file, and this page then finishes.
                ARouter.getInstance().build("/main/videoSave")
                        .withString("videoPath", dstPath)
                        .navigation();

                mRootView.killMyself();

            }

            @Override
            public void onFailure() {

                if (GeneralUtils.isNull(mRootView)) {
                    Log.i(TAG, "onSuccess: Destroy");
                    return;
                }

                // On failure the page stays open, so the user can try again.
                handler.sendEmptyMessage(1);
                // The toast is posted to the handler's thread, so this callback thread ends.
                handler.post(() -> ToastUtils.show(R.string.video_decoding_failed));
            }

            @Override
            public void onProgress(float progress) {

            }
        });

    }

    /**
     * Message 1 dismisses mPopupWindow, message 2 (from saveBitmap) mImgPopupWindow. Any other what
     * value is ignored.
     */
    private Handler handler = new Handler() {
        // The no-argument Handler is bound to the looper of the thread that built the presenter,
        // so dismissals sent from EpEditor callbacks and from the save thread run on that thread.
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                LogUtils.i(TAG, "handleMessage: dismiss");
                mPopupWindow.dismiss();
            } else if (msg.what == 2) {
                mImgPopupWindow.dismiss();
            }

        }
    };


    /**
     * Shows the processing dialog and keeps it in mPopupWindow for message 1 to close.
     */
    public void setLoadingDialog() {

        mPopupWindow = DialogUIUtils.showLoadingVertical(mRootView.getActivity(),
                mApplication.getString(R.string.hint_video_processing),
                false,
                false,
                true)
                .show();

    }


    /**
     * Renames the file so that every ".png" in its path becomes ".jpg": /a/b.png becomes /a/b.jpg.
     * Only the name changes; the bytes are not re-encoded. Returns null when the rename fails.
     */
    public String renameImg(String path) {

        File file = new File(path);

        String newPath = path.replaceAll("\\.png", "\\.jpg");

        File newFile = new File(newPath);

        //修改文件名
        boolean result = file.renameTo(newFile);

        if (result) {
            return newPath;
        }

        return null;
    }

    /**
     * Shows the animated loading image in a centred popup and keeps it in mImgPopupWindow for
     * message 2 to close.
     */
    public void showImgLoading() {

        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_loading);

        ImageView ivLoading = view.findViewById(R.id.iv_loading);
        Glide.with(mRootView.getActivity())
                .load(R.mipmap.loading)
                .into(ivLoading);

        TextView tvHint = view.findViewById(R.id.tv_hint);
        tvHint.setText(R.string.hint_image_processing);

        mImgPopupWindow = MyCustomPopupWindow.builder()
                .contentView(view)
                .customListener(customView -> {

                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(true)
                .isWrapWidth(true)
                .build();

        mImgPopupWindow.show(0.5f);

    }

    /**
     * 保存图片
     *
     * @param path
     */
    public void saveBitmap(String path) {

        showImgLoading();

        new Thread(() -> {

            Bitmap bm = BitmapFactory.decodeFile(path);
            // A file that is no image is not saved; the popup still closes.
            if (bm == null) {
                handler.sendEmptyMessage(2);
                return;
            }

            String destPath = GeneralUtils.getCacheFilePath(mRootView.getActivity(),
                    105) + File.separator + path.substring(path.lastIndexOf("/") + 1);

            // Scaling keeps the aspect ratio: 1200x800 becomes 300x200 and 600x900 becomes
            // 200x300. A square such as 400x400 takes the else branch and becomes 300x300.
            if (bm.getWidth() > 300 || bm.getHeight() > 300) {

                int width;
                int height;

                if (bm.getWidth() > bm.getHeight()) {

                    width = 300;

                    height = (int) ((double) width / bm.getWidth() * bm.getHeight());

                } else {

                    height = 300;

                    width = (int) ((double) height / bm.getHeight() * bm.getWidth());
                }

                Bitmap newBitmap = Bitmap.createScaledBitmap(bm, width, height, true);
                // The scaled image is written as JPEG even when the source name ends in .png.
                FileUtils.saveBitmap(destPath, newBitmap, Bitmap.CompressFormat.JPEG);

            } else {

                // A small image is copied byte for byte, keeping its original format.
                FileUtils.copyFile(path, destPath);

            }

            // The saved path travels in obj.
            Message msg = new Message();
            msg.what = 2;
            msg.obj = destPath;
            handler.sendMessage(msg);
        }).start();

    }

    public String getDestVideoPath() {
        return destVideoPath;
    }

    public String getAddSubtitleVideoPath() {
        return addSubtitleVideoPath;
    }

    /**
     * Later music mixes and subtitle edits start from this path.
     */
    public void setDestVideoPath(String destVideoPath) {
        this.destVideoPath = destVideoPath;
    }


    public void setAddSubtitleVideoPath(String addSubtitleVideoPath) {
        this.addSubtitleVideoPath = addSubtitleVideoPath;
    }

    /**
     * A new source resets both working paths, so no edit made to an earlier video carries over.
     */
    public void setSourceVideoPath(String sourceVideoPath) {
        this.sourceVideoPath = sourceVideoPath;
        this.destVideoPath = sourceVideoPath;
        this.addSubtitleVideoPath = sourceVideoPath;
    }

    /**
     * Releases the music player and drops the injected references once the activity's presenter
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        // The player is released so its native resources are freed.
        super.onDestroy();
        if (GeneralUtils.isNotNull(mMediaPlayer)) {
            mMediaPlayer.release();
        }
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
