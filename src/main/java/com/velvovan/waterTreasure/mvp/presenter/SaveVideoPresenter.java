/*
 * Saves a video handed to the activity into the device album and can then share it, gating the
 * save behind free uses or a membership check. saveFile is the entry point. It reuses an earlier
 * save when sharing, spends a free use when one remains, or otherwise asks the model for the
 * remaining membership days and then either saves or offers a purchase dialog. A loading popup
 * covers that query. The isShare, isSaved and endPath fields carry state between calls, so a share
 * request after a successful save shares the stored file instead of saving again.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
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
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ShareUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.SaveVideoContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SaveVideoPresenter extends BasePresenter<SaveVideoContract.Model, SaveVideoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Set by the view through setShare; when it is true, a successful save is followed at once by
     * sharing.
     */
    private boolean isShare;
    /**
     * Becomes true only in the save success callback, together with endPath, and is never reset in
     * this class.
     */
    private boolean isSaved;
    private String endPath;
    /**
     * Created by setLoadingDialog and dismissed in both result callbacks of getVipTime, so it must
     * be built before that request is subscribed.
     */
    private MyCustomPopupWindow mLoadingPopupWindow;

    @Inject
    public SaveVideoPresenter(SaveVideoContract.Model model, SaveVideoContract.View rootView) {
        super(model, rootView);
    }

    //保存视频到本地相册：已保存且要分享时直接分享；有免费次数时直接保存；否则登录后查询会员时间
    public void saveFile() {
        if (isShare && isSaved) {
            shareVideo(endPath);
        } else {
            int surplusFreeUseTime = GeneralUtils.getSurplusFreeUseTime();
            // Zero still counts as a free use; only a negative count falls through to the
            // membership check. For example, 0 shows the free-count toast with "0" and then saves.
            if (surplusFreeUseTime >= 0) {
                ToastUtils.show(String.format(mApplication.getString(R.string.free_count), surplusFreeUseTime + ""));
                saveVideoToLocal();
            } else {
                // The VIP query runs only when checkToken returns true for this activity and route
                // string; otherwise nothing more happens here.
                if (GeneralUtils.checkToken(mRootView.getActivity(), "/main/videoSave")) {
                    getVipTime();
                }
            }
        }
    }

    private void saveVideoToLocal() {
        // The source path comes from the "videoPath" extra of the intent that launched the
        // activity.
        String videoPath = mRootView.getActivity().getIntent().getStringExtra("videoPath");
        // The file name is the app name, then a timestamp, then the .mp4 suffix, so repeated saves
        // get distinct names as long as the timestamps differ.
        String videoName = GeneralUtils.getAppName() + GeneralUtils.getTimeStamp() + ".mp4";
        DownUtils downUtils = new DownUtils(videoName, new DownUtils.ReturnDownListen() {
            @Override
            public void successful(String path) {
                ToastUtils.show(R.string.saved_photo_album);
                isSaved = true;
                endPath = path;
                // Sharing uses the path reported by the save rather than the original intent path.
                if (isShare) {
                    shareVideo(path);
                }
            }

            @Override
            public void fail(String message) {
                ToastUtils.show(message);
            }
        });
        // The listener above receives the outcome. Saved state changes only on success, and a
        // failure just shows the message.
        downUtils.save(mRootView.getActivity(), videoPath, DownUtils.DataType.TYPE_VIDEO, "video/mp4");
        LogUtils.i(TAG, "onClick:  " + videoPath);
    }

    //分享到其它app
    public void shareVideo(String path) {
        LogUtils.i(TAG, "shareVideo: " + path);
        ShareUtils.shareVideo(mRootView.getActivity(), path);
    }

    /**
     * 剩余使用时间获取
     */
    public void getVipTime() {
        String appName = GeneralUtils.getAppName();
        String phone = GeneralUtils.getUsername(mRootView.getActivity());
        LogUtils.i(TAG, "getVipTime: " + appName + ", " + phone);
        // The loading popup is created before the request so that both callbacks below can dismiss
        // it.
        setLoadingDialog();
        mModel.getVipTime(appName, phone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoadingPopupWindow.dismiss();
                        LogUtils.i(TAG, "onError: getVipTime");
                    }

                    @Override
                    public void onNext(Resp resp) {
                        mLoadingPopupWindow.dismiss();
                        LogUtils.i(TAG, "onNext:  " + resp.getDay() + ", " + resp.getUserPhone());
                        // The day count arrives as a string and is parsed as a decimal int. A
                        // value above zero saves the video, while zero or a negative value opens
                        // the purchase dialog.
                        if (Integer.parseInt(resp.getDay()) > 0) {
                            saveVideoToLocal();
                        } else {
                            showDialog();
                        }
                    }
                });
    }

    public void showDialog() {
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_vip);
        final TextView textView = view.findViewById(R.id.tv_hint);
        textView.setText(R.string.buy_vip_hint);
        MyCustomPopupWindow window = MyCustomPopupWindow.builder().contentView(view).customListener(contentView -> {
        })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER).isWrapHeight(true).isWrapWidth(true)
                .build();
        window.show(0.5f);
//pay: go2 pay page
        Button btnOpen = view.findViewById(R.id.btn_open);
        // The popup is dismissed after the click whether or not the token check passes.
        btnOpen.setOnClickListener(v -> {
            if (GeneralUtils.checkToken(mRootView.getActivity(), "/mine/pay")) {
                // Opens the pay route with isSave set to true and request code 10, so the result
                // is delivered back to this activity.
                ARouter.getInstance().build("/mine/pay")
                        .withBoolean("isSave", true)
                        .navigation(mRootView.getActivity(), 10);
            }

            window.dismiss();
        });
    }

    public void setLoadingDialog() {
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_loading);
        final ImageView img = view.findViewById(R.id.iv_loading);
        Glide.with(mRootView.getActivity()).load(R.mipmap.loading).into(img);
        mLoadingPopupWindow = MyCustomPopupWindow.builder().contentView(view).customListener(contentView -> {
        })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER).isWrapHeight(true).isWrapWidth(true)
                .isFocus(false).isOutsideTouch(false)
                .build();
        mLoadingPopupWindow.show(1);
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    @Override
    public void onDestroy() {
        // Cached files under the second disk cache path are deleted before the base teardown; the
        // existence check skips the delete helper when that path is missing.
        if (new File(GeneralUtils.getDiskCachePath2(mRootView.getActivity())).exists()) {
            FileUtils.delFiles(GeneralUtils.getDiskCachePath2(mRootView.getActivity()));
        }
        super.onDestroy();
        // The injected references are cleared after super.onDestroy so the presenter no longer
        // holds them once it has been torn down.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
