/*
 * Drives the screen that plays, saves and shares a generated audio file. Saving passes a gate.
 * saveAudioFile reuses an earlier save when sharing is on; otherwise it spends a free use if the
 * counter is not negative; otherwise it checks the login token and calls getVipTime. getVipTime
 * asks the server for the user's remaining VIP days, then saves or opens a buy-VIP popup.
 * DownUtils does the copy in saveAudioToLocal, and its success callback records isSaved and
 * endPath for later shares. One reusable MediaPlayer handles playback; the seek, position and
 * playing queries fall back to defaults while it is null.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.DownUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ShareUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.SaveAudioContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SaveAudioPresenter extends BasePresenter<SaveAudioContract.Model, SaveAudioContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * A new popup is made on every setLoadingDialog call; getVipTime's callbacks dismiss it, so it
     * must exist before the request is subscribed.
     */
    private MyCustomPopupWindow mLoadingPopupWindow;
    //是否需要暂停
    private boolean isPause = false;
    //播放语音的MediaPlayer
    private MediaPlayer mMediaPlayer;

    /**
     * The view sets this; when true, a successful save is followed by a share, and later saves go
     * straight to sharing.
     */
    private boolean isShare;

    /**
     * Only the DownUtils success callback sets this, paired with endPath; a failed save leaves it
     * false, so the next saveAudioFile runs the quota check again.
     */
    private boolean isSaved;
    private String endPath;

    @Inject
    public SaveAudioPresenter(SaveAudioContract.Model model, SaveAudioContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取用户vip 时间存储语音
     */
    public void getVipTime() {
        String appKey = GeneralUtils.getAppName();
        String phone = GeneralUtils.getUsername(mRootView.getActivity());

        LogUtils.i(TAG, "getVipTime: " + appKey + ", " + phone);

        // The loading popup is shown before the request because both callbacks dismiss it without
        // checking.
        setLoadingDialog();
        // Network work runs on the io scheduler and results arrive on the main thread;
        // RetryWithDelay(2, 1) resubscribes up to twice, one second apart, before onError runs;
        // the lifecycle binding disposes the stream along with the view.
        mModel.getVipTime(appKey, phone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber passes the error to the injected RxErrorHandler;
                        // closing the popup afterwards keeps the screen from staying blocked.
                        super.onError(t);
                        mLoadingPopupWindow.dismiss();
                        LogUtils.i(TAG, "onError: getVipTime");
                    }

                    @Override
                    public void onNext(Resp resp) {
                        mLoadingPopupWindow.dismiss();
                        LogUtils.i(TAG, "onNext:  " + resp.getDay() + ", " + resp.getUserPhone());
                        // day comes back as a string that must parse as an int: "30" leads to a
                        // save, and "0" or "-5" opens the buy-VIP popup.
                        int day = Integer.parseInt(resp.getDay());
                        if (day > 0) {
                            //保存音频
                            saveAudioToLocal();
                        } else {
                            showDialog();
                        }
                    }
                });
    }

    public void setLoadingDialog() {
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_loading);
        ImageView ivLoading = view.findViewById(R.id.iv_loading);
        Glide.with(mRootView.getActivity()).load(R.mipmap.loading).into(ivLoading);
        // With focus off and outside touches ignored, the user cannot close this popup; only the
        // callbacks in getVipTime close it.
        mLoadingPopupWindow = MyCustomPopupWindow.builder()
                .contentView(view)
                .customListener(contentView -> {
                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(true)
                .isWrapWidth(true)
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        mLoadingPopupWindow.show(1.0f);
    }

    public void showDialog() {
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_vip);

        TextView tvHint = view.findViewById(R.id.tv_hint);
        // The layout's hint is replaced with the audio-save message before the popup is shown.
        tvHint.setText(R.string.buy_vip_hint5);

        MyCustomPopupWindow window = MyCustomPopupWindow.builder()
                .contentView(view)
                .customListener(contentView -> {

                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(true)
                .isWrapWidth(true)
                .build();
        window.show(0.5f);

        Button btn_open = view.findViewById(R.id.btn_open);
        btn_open.setOnClickListener(view1 -> {
            // The pay route opens only when checkToken passes, and request code 10 returns its
            // result to the activity; the popup is dismissed in both cases.
            if (GeneralUtils.checkToken(mRootView.getActivity(), "/mine/pay")) {
                //跳转开通vip界面
                ARouter.getInstance().build("/mine/pay")
                        .withBoolean("isSave", true)
                        .navigation(mRootView.getActivity(), 10);
            }
            window.dismiss();
        });
    }


    /**
     * 保存文件到本地
     */
    public void saveAudioFile() {
        // After a successful save with sharing on, further calls only share the file at endPath
        // and do not spend a free use again.
        if (isShare && isSaved) {
            shareAudioFile(endPath);
            return;
        }

        //如果剩余次数大于等于0,可以保存到本地，否则检测用户 vip时间
        int surplusCount = GeneralUtils.getSurplusFreeUseTime();
        // Zero still counts as allowed: a count of 0 shows "0" in the toast and saves, while -1
        // goes to the token check, and getVipTime runs only if that check returns true.
        if (surplusCount >= 0) {
            ToastUtils.show(String.format(mApplication.getString(R.string.free_count), "" + surplusCount));
            saveAudioToLocal();
        } else {
            //先检测token
            if (GeneralUtils.checkToken(mRootView.getActivity(), "/main/audioSave")) {
                //先检测用户 vip时间, 做进一步处理
                getVipTime();
            }
        }
    }

    private void saveAudioToLocal() {
        // The source comes from the launching intent's "audioPath" extra; the saved name is app
        // name plus timestamp with a fixed ".mp3" suffix.
        String audioPath = mRootView.getActivity().getIntent().getStringExtra("audioPath");
        String fileName = GeneralUtils.getAppName() + GeneralUtils.getTimeStamp() + ".mp3";
        DownUtils downUtils = new DownUtils(fileName, new DownUtils.ReturnDownListen() {
            @Override
            public void successful(String endPath) {
                ToastUtils.show(R.string.saved_photo_album);

                //保存成功记录
                isSaved = true;
                // The saved location is stored for the early share in saveAudioFile; the share
                // just below uses the source path from the intent.
                SaveAudioPresenter.this.endPath = endPath;

                //保存后直接分享
                if (isShare) {
                    shareAudioFile(audioPath);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtils.show(error);
            }
        });
        // DownUtils gets the audio data type and the MIME string audio/mpeg; success or failure
        // comes back through the listener above.
        downUtils.save(mRootView.getActivity(), audioPath, DownUtils.DataType.TYPE_AUDIO, "audio/mpeg");
    }

    private void shareAudioFile(String audioPath) {
        LogUtils.i(TAG, "shareAudioFile: " + audioPath);
        ShareUtils.shareAudio(mRootView.getActivity(), audioPath);
    }

    /**
     * 播放生成的音乐
     */
    public void playerMusic(String audioFilePath) {
        // The player is created on first use and reset on later calls, which brings it back to the
        // idle state that setDataSource needs.
        if (GeneralUtils.isNull(mMediaPlayer))
            mMediaPlayer = new MediaPlayer();
        else
            mMediaPlayer.reset();
        try {
            LogUtils.i(TAG, "playerMusic:  播放音乐 " + audioFilePath);
            mMediaPlayer.setDataSource(audioFilePath);
            // Preparation is asynchronous, so playback starts in the prepared listener rather than
            // right after this call.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(mediaPlayer -> {
                LogUtils.i(TAG, "onPrepared:  开始播放");
                mMediaPlayer.start();
            });
            // Resetting on completion returns the player to idle, so the next playerMusic call can
            // set a new source.
            mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                //当音乐播放完以后,回到初始
                mMediaPlayer.reset();
            });
        } catch (IOException e) {
            // An IOException from setDataSource is only printed; nothing plays and the caller is
            // not told.
            e.printStackTrace();
        }
    }

    public void seekTo(int msec) {
        // The null check lets the view call this before any playback or after releasePlayer; in
        // that case nothing happens.
        if (GeneralUtils.isNull(mMediaPlayer))
            return;
        mMediaPlayer.seekTo(msec);
    }

    public boolean isPlaying() {
        // Returns false when no player exists, so a view polling this before playback or after
        // release sees "not playing".
        if (GeneralUtils.isNull(mMediaPlayer))
            return false;
        return mMediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // Returns 0 when no player exists, so a progress display reads as the start.
        if (GeneralUtils.isNull(mMediaPlayer))
            return 0;
        return mMediaPlayer.getCurrentPosition();
    }

    /**
     * 暂停播放音频
     */
    public void pause() {
        // Does nothing when no player has been created yet.
        if (GeneralUtils.isNull(mMediaPlayer))
            return;

        isPause = true;
        mMediaPlayer.pause();
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        // The reference is cleared after release, so later queries fall back to their defaults and
        // playerMusic builds a new player.
        if (GeneralUtils.isNotNull(mMediaPlayer)) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the collaborators and player reference are dropped;
        // anything that reads mApplication or mErrorHandler after this gets null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mMediaPlayer = null;
    }

    public boolean isShare() {
        return isShare;
    }

    /**
     * This should be set before saveAudioFile runs, since the early share and the post-save share
     * both read it.
     */
    public void setShare(boolean share) {
        isShare = share;
    }
}
