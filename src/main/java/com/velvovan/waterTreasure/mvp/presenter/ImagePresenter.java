/*
 * Drives an image screen: it loads the watermark catalog, groups it by type name for the view, and
 * opens the image picker or the camera route once the needed permissions are granted. getWaterList
 * fetches on the IO thread, retries a failed fetch, and delivers results on the main thread. The
 * request is bound to the view's lifecycle, so a closed screen gets no callbacks. selectImage
 * checks for a login token before asking for storage permission, and the camera path asks for
 * camera and then audio permission in nested callbacks. onDestroy drops the injected references.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.velvovan.waterTreasure.app.shoot.PermissionUtils2;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.PermissionTool;
import com.velvovan.waterTreasure.app.utils.PicUtil;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.ImageContract;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.OtherLoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * One instance per activity scope; the four field-injected members are set only after the
 * constructor returns, so they are still null inside it.
 */
@ActivityScope
public class ImagePresenter extends BasePresenter<ImageContract.Model, ImageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ImagePresenter(ImageContract.Model model, ImageContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 需要获取水印库
     */
    public void getWaterList() {
        // RetryWithDelay(2, 1) resubscribes up to two more times after an error, with a delay
        // between tries; onError is reached only when the last try also fails.
        mModel.getWaterAll()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//重试机制
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WaterResp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The error goes to the RxErrorHandler first, and then the view is
                        // switched to its failed-loading state.
                        super.onError(t);
                        mRootView.failLoading();
                        LogUtils.i(TAG, "onError: 水印库");
                    }

                    @Override
                    public void onNext(WaterResp waterResp) {


                        // A null or empty list ends in the empty state, and neither setWaterData
                        // nor hideLoading is called.
                        List<WaterResp.ListBean> listBeans = waterResp.getWaterList();
                        if (GeneralUtils.isNullOrZeroSize(listBeans)) {
                            mRootView.emptyLoading();
                            return;
                        }
                        /*
                         * 按水印类型名称对水印分组
                         * 先收集所有类型名称
                         * 再获取每个类型相关的水印
                         * */

                        Set<String> set = new TreeSet<>();
                        // Both collections sort by natural string order and the TreeSet drops
                        // duplicate names, so data and the map keys come out in the same order.
                        // Example: items typed B, A, B give data = [A, B], with A mapped to one
                        // item and B to two, each list in server order. Type names must be
                        // non-null, because TreeSet rejects null under natural ordering.
                        Map<String, List<WaterResp.ListBean>> map = new TreeMap<>();
                        for (int i = 0; i < listBeans.size(); i++) {
                            set.add(listBeans.get(i).getWaterMarkTypeName());

                        }
                        String[] data = set.toArray(new String[]{});
                        for (String datum : data) {
                            List<WaterResp.ListBean> listBeans1 = new ArrayList<>();
                            // For each name the whole list is scanned again, so the work grows
                            // with the number of names times the number of items.
                            for (int i = 0; i < listBeans.size(); i++) {
                                if (datum.equals(listBeans.get(i).getWaterMarkTypeName())) {
                                    listBeans1.add(listBeans.get(i));
                                }
                            }
                            map.put(datum,listBeans1);
                        }
                        // Loading is hidden only after the grouped data has been handed to the
                        // view.
                        mRootView.setWaterData(data, map);
                        mRootView.hideLoading();
                        LogUtils.i(TAG, "onNext: "+ data.toString());

                    }
                });
    }

    /**
     * 选择图片
     */
    public void selectImage(int requestCode, int minSelectNum, int maxSelectNum, boolean compress) {
        // Without a token the login screen is opened and no picker is shown; the caller has to
        // start the selection again after login.
        if (!GeneralUtils.getToken(mRootView.getActivity())) {
            ToastUtils.show("请先登录");
            ArmsUtils.startActivity(new Intent(mRootView.getActivity(), OtherLoginActivity.class));
            return;
        }
        /*判断是否授权存储权限*/
        PermissionTool.requestPermission(mRootView.getActivity(), PermissionTool.cunchu, "是否同意获取存储权限，需要存储权限获取图片，用于接下来的处理。", () -> {
            // Runs only after storage permission is granted. Cropping is always on, compression
            // follows the argument, and the min and max counts and requestCode are passed to the
            // picker to identify its result.
            PicUtil picUtil = new PicUtil();
            picUtil.setCompress(compress);
            picUtil.setCrop(true);
            picUtil.select(mRootView.getActivity(), SelectMimeType.ofImage(), maxSelectNum, minSelectNum, requestCode);
        });
    }

    /*拍摄动态视频*/
    public void openTakePhotoPermissions2() {
        /*判断是否授权了拍摄权限*/
        PermissionUtils2.requestPermission(mRootView.getActivity(), new String[]{Manifest.permission.CAMERA},
                "是否同意获取相机权限，需要相机权限进行拍摄",
                new Runnable() {
                    // Runs only after camera permission is granted and then asks for audio
                    // permission, so the shoot route opens only when both are granted.
                    @Override
                    public void run() {
                        /*判断是否授权了录音权限*/
                        PermissionUtils2.requestPermission(mRootView.getActivity(), new String[]{Manifest.permission.RECORD_AUDIO},
                                "是否同意获取录音权限，需要录音权限进行拍摄视频",
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // Opens the /camera/shoot route through ARouter; nothing
                                        // flows back to this presenter.
                                        ARouter.getInstance().build("/camera/shoot").navigation();
                                    }
                                });
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are cleared, so any method that
        // uses them after destruction would meet null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
