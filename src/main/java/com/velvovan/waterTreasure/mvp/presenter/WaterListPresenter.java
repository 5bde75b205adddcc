/*
 * Loads the watermark catalogue for a list screen, groups it by type name, and requests location
 * permission before starting location. getWaterList runs the model request on an IO thread,
 * observes on the main thread and is bound to the view's lifecycle. A result goes through
 * handleWaterData to setWaterData and then hideLoading. An error sends an empty data set to the
 * view and then calls failLoading.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.app.map.MapUtil;
import com.velvovan.waterTreasure.app.shoot.PermissionUtils2;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.WaterListContract;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;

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

@ActivityScope
public class WaterListPresenter extends BasePresenter<WaterListContract.Model, WaterListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public WaterListPresenter(WaterListContract.Model model, WaterListContract.View rootView) {
        super(model, rootView);
    }

    public void getWaterList() {
        this.mModel.getWaterAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<WaterResp>(this.mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.i(TAG, "onError: 水印库加载失败");
                        // Sends an empty array and an empty map before failLoading so the view
                        // keeps no categories from an earlier load.
                        mRootView.setWaterData(new String[0], new TreeMap<>());
                        mRootView.failLoading();
                    }

                    @Override
                    public void onNext(WaterResp resInfoBean) {
                        List<WaterResp.ListBean> waterList = resInfoBean.getWaterList();
                        // Turns a null or empty list into an empty one, so handleWaterData still
                        // sends empty data and the loading indicator is hidden.
                        if (GeneralUtils.isNullOrZeroSize(waterList)) {
                            waterList = new ArrayList<>();
                            LogUtils.i(TAG, "网络水印为空");
                        }

                        handleWaterData(waterList);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Groups items by waterMarkTypeName into a TreeMap keyed by name and skips the "工作类" type. The
     * TreeSet sorts and removes duplicate names, so types B, A, B, 工作类 give names [A, B] and lists
     * A→1 item, B→2 items, each kept in the original order. A null type name throws
     * NullPointerException from the TreeSet. The whole list is rescanned once for each name.
     */
    private void handleWaterData(List<WaterResp.ListBean> waterList) {
        Set<String> set = new TreeSet<>();

        Map<String, List<WaterResp.ListBean>> waterMap = new TreeMap<>();

        for (WaterResp.ListBean listBean : waterList) {
            String waterMarkTypeName = listBean.getWaterMarkTypeName();
            if ("工作类".equals(waterMarkTypeName)) {
                continue;
            }
            set.add(waterMarkTypeName);
        }

        String[] waterTypeNames = set.toArray(new String[0]);

        for (String name : waterTypeNames) {
            List<WaterResp.ListBean> subList = new ArrayList<>();
            for (WaterResp.ListBean listBean : waterList) {
                String waterMarkTypeName = listBean.getWaterMarkTypeName();
                if (name.equals(waterMarkTypeName) && !"工作类".equals(waterMarkTypeName)) {
                    subList.add(listBean);
                }
            }
            waterMap.put(name, subList);
        }

        mRootView.setWaterData(waterTypeNames, waterMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * AMapLocationClient's privacy flags are set before MapUtil.initLocation, and all three calls
     * run only inside the permission callback. An exception from any of them is caught, shown as a
     * toast and logged.
     */
    public void openLocationPermissions() {
        PermissionUtils2.requestPermission(mRootView.getActivity(), PermissionUtils2.getLocalPermission(mRootView.getActivity()),
                "是否同意获取位置权限，水印含有位置相关数据需要位置权限去获取",
                () -> {
                    try {
                        AMapLocationClient.updatePrivacyShow(mRootView.getActivity(), true, true);
                        AMapLocationClient.updatePrivacyAgree(mRootView.getActivity(), true);
                        MapUtil.initLocation(mRootView.getActivity().getApplicationContext());
                    } catch (Exception e) {
                        ToastUtils.show("定位初始化失败");
                        Log.e(TAG, "openLocationPermissions: " + e);
                    }
                });
    }
}
