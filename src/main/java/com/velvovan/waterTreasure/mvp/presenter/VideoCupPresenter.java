/*
 * Cuts a time range out of a video with EpEditor, then moves to the next page with either the cut
 * file or, when no cut is needed, the original file. Times arrive in milliseconds. When the range
 * is reversed, shorter than one second or covers almost the whole video, videoCup skips the cut.
 * Otherwise it shows a loading dialog, clips whole seconds into a new cache file, and has handler
 * message 1 close the dialog after either success or failure. skipPage picks the destination from
 * the "isJustCup" intent extra and finishes this activity.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dou361.dialogui.DialogUIUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.VideoCupContract;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 视频裁剪
 */
@ActivityScope
public class VideoCupPresenter extends BasePresenter<VideoCupContract.Model, VideoCupContract.View> {

    /**
     * Loading dialog for the cut, closed by handler message 1.
     */
    private Dialog mPopupWindow;

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public VideoCupPresenter(VideoCupContract.Model model, VideoCupContract.View rootView){
        super(model, rootView);
    }

    /**
     * Keeps the shown dialog so the handler can close it once the cut ends.
     */
    private void setLoadingDialog(String hint){

        mPopupWindow = DialogUIUtils.showLoadingVertical(mRootView.getActivity(),
                hint,
                false,
                false,
                true)
                .show();

    }

    /**
     * 视频剪切
     * @param videoPath 待剪切视频地址
     * @param videoSumTime 视频总时长
     * @param leftTime 视频剪切什么时候开始
     * @param rightTime 视频剪切什么时候结束
     */
    public void videoCup(String videoPath, int videoSumTime, int leftTime, int rightTime){

        LogUtils.i(TAG, "videoCup: videoSumTime=" + videoSumTime + ", startTime=" + leftTime + ", endTime=" + rightTime);

        //如果剪切后，视频时长不足1秒，就不剪切
        if(leftTime > rightTime || rightTime - leftTime < 1000){
            skipPage(videoPath);
            return;
        }

        //起止点都接近视频首尾，不剪切
        if(leftTime < 500 && videoSumTime - rightTime < 500){
            skipPage(videoPath);
            return;
        }

        setLoadingDialog(mApplication.getString(R.string.video_cuting));

        // EpVideo clips by whole seconds, so each end is rounded: 1499 becomes 1 and 6500 becomes
        // 7, giving a 6-second clip starting at second 1. Each end can move by up to half a
        // second.
        int leftSecond = (int) Math.round(leftTime / 1000.0);
        int rightSecond = (int) Math.round(rightTime / 1000.0);
        int duration = rightSecond - leftSecond;

        EpVideo epVideo = new EpVideo(videoPath);
        epVideo.clip(leftSecond, duration);

        // A timestamp name in the disk cache gives each cut its own output file.
        String destPath = GeneralUtils.getDiskCachePath(mRootView.getActivity()) + File.separator + GeneralUtils.getTimeStamp() + ".mp4";

        FileUtils.createFile(destPath);

        EpEditor.exec(epVideo, new EpEditor.OutputOption(destPath), new OnEditorListener() {
            @Override
            public void onSuccess() {

                // The page may be gone before the cut ends: then there is nothing to leave.
                if (GeneralUtils.isNull(mRootView)) {
                    return;
                }

                handler.sendEmptyMessage(1);

                skipPage(destPath);

            }

            @Override
            public void onFailure() {
                // On failure the dialog closes, a toast is posted, and the page stays open.
                handler.sendEmptyMessage(1);
                handler.post(() -> ToastUtils.show(R.string.video_decoding_failed));
            }

            @Override
            public void onProgress(float progress) {
                LogUtils.i(TAG, "onProgress: " + progress);
            }
        });

    }


    //页面跳转
    private void skipPage(String path){

        // When the extra is absent it defaults to false, which leads to the /video/outWater route.
        Boolean isJustCup = mRootView.getActivity().getIntent().getBooleanExtra("isJustCup", false);

        if(isJustCup){

            ARouter.getInstance().build("/main/videoSave")
                    .withString("videoPath", path)
                    .navigation();

        }else{

            ARouter.getInstance().build("/video/outWater")
                    .withString("videoPath", path)
                    .navigation();

        }

        // Both routes finish the cut page, so going back from the next page skips it.
        mRootView.killMyself();

    }


    /**
     * The no-argument Handler is bound to the looper of the thread that built the presenter, so
     * EpEditor callbacks close the dialog on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            // Only message 1 is handled. mPopupWindow is null again once the page is destroyed.
            if(msg.what == 1 && mPopupWindow != null){
                LogUtils.i(TAG, "handleMessage: PopupWindow->dismiss");
                mPopupWindow.dismiss();
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mPopupWindow = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
