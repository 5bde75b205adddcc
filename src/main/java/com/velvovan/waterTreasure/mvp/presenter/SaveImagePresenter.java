/*
 * Saves and shares an image handed over through the launching intent, using the same gate as the
 * audio screen. The gate reuses a finished save when sharing, spends a free use when the counter
 * is not negative, or else checks the login token and asks the server for remaining VIP days.
 * getVipTime shows a loading popup the user cannot close, then saves or opens a buy-VIP popup.
 * saveImageToLocal hands the copy to DownUtils, and its success callback stores isSaved and
 * endPath, which saveFile reads on the next call.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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
import com.velvovan.waterTreasure.mvp.contract.SaveImageContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SaveImagePresenter extends BasePresenter<SaveImageContract.Model, SaveImageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Replaced on every setLoadingDialog call and dismissed from getVipTime's callbacks.
     */
    private MyCustomPopupWindow mLoadingPopupWindow;

    private boolean isShare;

    /**
     * Only the DownUtils success callback sets isSaved and endPath; until a save succeeds they
     * stay false and null.
     */
    private boolean isSaved;
    private String endPath;

    @Inject
    public SaveImagePresenter(SaveImageContract.Model model, SaveImageContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 保存图片到本地
     */
    public void saveFile() {
        //保存成功后直接分享
        if (isShare && isSaved) {
            // With a finished save and sharing on, the stored endPath is shared and no free use or
            // VIP check happens.
            shareImg(endPath);
            return;
        }

        //如果剩余次数大于等于0,可以保存到本地，否则检测用户 vip时间
        int surplusCount = GeneralUtils.getSurplusFreeUseTime();
        // A count of 0 still saves, with "0" shown in the toast; only a negative count goes on to
        // the token check and then getVipTime.
        if (surplusCount >= 0) {
            ToastUtils.show(String.format(mApplication.getString(R.string.free_count), "" + surplusCount));
            saveImageToLocal();
        } else {
            //先检测token
            if (GeneralUtils.checkToken(mRootView.getActivity(), "/main/imageSave")) {
                //先检测用户 vip时间, 做进一步处理
                getVipTime();
            }
        }
    }

    /**
     * 保存图片到本地
     */
    private void saveImageToLocal() {
        // The source comes from the intent's "imagePath" extra; it must contain a '.', because
        // otherwise lastIndexOf gives -1 and substring(-1) throws.
        String imagePath = mRootView.getActivity().getIntent().getStringExtra("imagePath");

        // The source extension is kept: for "/sdcard/a/pic.jpg" the suffix is ".jpg", so the saved
        // name is app name + timestamp + ".jpg".
        String fileName = GeneralUtils.getAppName() + GeneralUtils.getTimeStamp()
                + imagePath.substring(imagePath.lastIndexOf("."));
        DownUtils downUtils = new DownUtils(fileName, new DownUtils.ReturnDownListen() {
            @Override
            public void successful(String endPath) {
                ToastUtils.show(R.string.saved_photo_album);

                //保存成功记录
                isSaved = true;
                // endPath is kept for the early-return share in saveFile; the share just below
                // uses the original imagePath.
                SaveImagePresenter.this.endPath = endPath;

                //保存后直接分享
                if (isShare) {
                    shareImg(imagePath);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtils.show(error);
            }
        });
        // DownUtils gets the image data type and the MIME string image/png; the outcome comes back
        // through the listener above.
        downUtils.save(mRootView.getActivity(), imagePath, DownUtils.DataType.TYPE_IMAGE, "image/png");
    }

    /**
     * 获取用户vip 时间存储图片
     */
    public void getVipTime() {
        String appKey = GeneralUtils.getAppName();
        String phone = GeneralUtils.getUsername(mRootView.getActivity());

        LogUtils.i(TAG, "getVipTime: " + appKey + ", " + phone);

        // The popup is created before subscribing, since both callbacks dismiss it
        // unconditionally.
        setLoadingDialog();
        // The request runs on io and results arrive on the main thread; RetryWithDelay(2, 1)
        // retries up to twice, one second apart, and the lifecycle binding disposes the stream
        // along with the view.
        mModel.getVipTime(appKey, phone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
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
                        // day is a numeric string: "7" saves the image, while "0" or a negative
                        // value opens the buy-VIP popup.
                        int day = Integer.parseInt(resp.getDay());
                        if (day > 0) {
                            //保存图片
                            saveImageToLocal();
                        } else {
                            showDialog();
                        }
                    }
                });
    }

    public void setLoadingDialog() {
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_loading);
        ImageView imageView = view.findViewById(R.id.iv_loading);
        Glide.with(mRootView.getActivity()).load(R.mipmap.loading).into(imageView);
        // Without focus and outside touches, the user cannot close this popup; only code does.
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
        // The layout's default hint text is shown as it is; only the open button gets a listener.
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_vip);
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
            // The pay route opens for result with request code 10 only when checkToken passes; the
            // popup is dismissed either way.
            if (GeneralUtils.checkToken(mRootView.getActivity(), "/mine/pay")) {
                //跳转开通vip界面
                ARouter.getInstance().build("/mine/pay")
                        .withBoolean("isSave", true)
                        .navigation(mRootView.getActivity(), 10);
            }
            window.dismiss();
        });
    }

    private void shareImg(String imagePath) {
        // Shares whatever path it is given: the saved copy from saveFile or the source image from
        // the save callback.
        ShareUtils.shareFile(mRootView.getActivity(), imagePath);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected collaborators are dropped; code that reads
        // mApplication or mErrorHandler afterwards gets null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public boolean isShare() {
        return isShare;
    }

    /**
     * Read by saveFile and by the save callback, so this should be set before saving starts.
     */
    public void setShare(boolean share) {
        isShare = share;
    }
}
