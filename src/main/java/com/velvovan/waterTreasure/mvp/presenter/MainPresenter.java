/*
 * Drives the main screen. It sends analytics reports and an ad-switch query through the model's
 * RxJava calls, swaps three tab fragments inside one container, and asks for location permission
 * before starting AMap location. Every request runs on the io scheduler, delivers on the main
 * thread, and is bound to the view's lifecycle so it is disposed when the view ends.
 * setFragmentManager must be called before setTabSelection. The fragments are cached in fields and
 * reused on later switches. The ad-switch result is kept in the "isAdv" shared preference, not in
 * the presenter.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocationClient;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.map.MapUtil;
import com.velvovan.waterTreasure.app.shoot.PermissionUtils2;
import com.velvovan.waterTreasure.app.utils.BaseSharedPreference;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.MainContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.ui.fragment.HMineFragment;
import com.velvovan.waterTreasure.mvp.ui.fragment.ImageFragment;
import com.velvovan.waterTreasure.mvp.ui.fragment.VideoFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * These fields are filled by field injection after the constructor runs, and onDestroy clears
     * them again.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * This stays null until setFragmentManager is called, and setTabSelection dereferences it
     * without a check.
     */
    private FragmentManager fragmentManager;

    /**
     * Each fragment is created on first selection of its tab and the same instance is reused
     * afterwards.
     */
    private VideoFragment mVideoFragment;
    private ImageFragment mImageFragment;
    private HMineFragment mMineFragment;


    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after super.onDestroy so the presenter stops holding them. Any call
        // made after destruction would pass a null error handler to its subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sends one activation report with the device brand, the app name and an empty third argument,
     * and keeps no flag of its own.
     */
    public void setStatics() {
        String model = GeneralUtils.getBrand(mRootView.getActivity());
        String appName = GeneralUtils.getAppName();
        LogUtils.i(TAG, "setStatics: " + model);
        // RetryWithDelay(2, 1) resubscribes up to 2 more times, one second apart, so a failing
        // request is tried 3 times before onError.
        mModel.setStatics(appName, model, "").subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The super call hands the throwable to the global RxErrorHandler; this
                        // override only adds a log line.
                        super.onError(t);
                        LogUtils.i(TAG, "onError: App激活量统计");
                    }

                    @Override
                    public void onNext(Resp publicResult) {
                        LogUtils.i(TAG, "onNext: App激活量统计");
                    }
                });
    }

    /**
     * When noAdv is true, ads are switched off locally with no request. Otherwise the server's
     * switch decides the flag.
     */
    public void getAdvStatus(boolean noAdv) {
        if (noAdv) {
            new BaseSharedPreference(mRootView.getActivity(), "isAdv").saveBoolean("isAdv", false);
        } else {
            String appName = GeneralUtils.getAppName();
            mModel.adSwitch(appName).subscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            LogUtils.i(TAG, "onError: 广告开关");
                        }

                        @Override
                        public void onNext(Resp advSwitch) {
                            LogUtils.i(TAG, "onNext: 广告开关");
                            // Only the exact status "1" turns ads on. "0", any other text or a
                            // null status all give false, because "1".equals(null) is false.
                            boolean isAdv = "1".equals(advSwitch.getStatus());
                            Log.i(TAG, "onNext: " + isAdv);
                            // This writes the same file and key as the noAdv branch, so whichever
                            // runs last wins. There is no retry here, so on failure the previously
                            // stored flag is left unchanged.
                            new BaseSharedPreference(mRootView.getActivity(), "isAdv").saveBoolean("isAdv", isAdv);
                        }
                    });
        }
    }

    /**
     * Reports a daily-active event at most once per date string for this device, and only while an
     * account name is present.
     */
    public void setTodayFirstOpen() {
        String account = GeneralUtils.getUsername(mRootView.getActivity());
        // With no logged-in user (a null or empty username), nothing is reported and the day's
        // flag is not consumed.
        if (GeneralUtils.isNullOrZeroLength(account)) return;
        // Both the preference file and its key embed the current date. A new date gives a key
        // never written before, so the default true below marks the first open of that day.
        String tag = "isFalseOpen" + GeneralUtils.getDate();
        boolean isFirstOpenToday = new BaseSharedPreference(mRootView.getActivity(), tag).getBoolean(tag, true);
        if (!isFirstOpenToday) return;
        // The flag is set to false before the request is sent, so a request that fails after its
        // retries is not sent again on the same date.
        new BaseSharedPreference(mRootView.getActivity(), tag).saveBoolean(tag, false);
        String appName = GeneralUtils.getAppName();
        mModel.todayFirstOpenStatics(appName, account).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.i(TAG, "onError: 日活统计");
                    }

                    @Override
                    public void onNext(Resp publicResult) {
                        LogUtils.i(TAG, "onNext: 日活统计");
                    }
                });
    }

    /**
     * Sends a first-launch report with brand, app name and a fixed version label. Nothing here
     * limits it to one call, so each call sends a report.
     */
    public void setFirstOpen() {
        String model = GeneralUtils.getBrand(mRootView.getActivity());
        String appName = GeneralUtils.getAppName();
        LogUtils.i(TAG, "setFirstOpen: " + model);
        mModel.firstOpenStatics(appName, model, "v1.1.0").subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.i(TAG, "onError: 首次启动App");
                    }

                    @Override
                    public void onNext(Resp publicResult) {
                        LogUtils.i(TAG, "onNext: 首次启动App");
                    }
                });
    }

    public void setFragmentManager(FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
    }

    /**
     * Index 0 shows the video tab, 1 the image tab and 2 the mine tab. Any other index commits an
     * empty transaction.
     */
    public void setTabSelection(int index){
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0:
                if (null == mVideoFragment) {
                    // 如果VideoFragment为空，则创建一个并添加到界面上
                    mVideoFragment = VideoFragment.newInstance();
                }
                // replace removes whatever fragment currently occupies frame_layout and adds this
                // one, so only one tab is attached at a time.
                transaction.replace(R.id.frame_layout, mVideoFragment);
                break;
            case 1:
                if (null == mImageFragment) {
                    // 如果ImageFragment为空，则创建一个并添加到界面上
                    mImageFragment = ImageFragment.newInstance();
                }
                transaction.replace(R.id.frame_layout, mImageFragment);
                break;

            case 2:
                if (null == mMineFragment) {
                    // 如果HMineFragment为空，则创建一个并添加到界面上
                    mMineFragment = HMineFragment.newInstance();
                }
                transaction.replace(R.id.frame_layout, mMineFragment);
                break;
        }
        // commit() schedules the transaction rather than running it at once. It throws
        // IllegalStateException if called after the activity has saved its state.
        transaction.commit();
    }


    /**
     * 位置权限
     */
    public void openLocationPermissions(Runnable run){
        // The lambda records AMap privacy consent (shown and agreed) before initLocation, because
        // the AMap location client requires those calls before it is created.
        PermissionUtils2.requestPermission(mRootView.getActivity(), PermissionUtils2.getLocalPermission(mRootView.getActivity()), "是否同意获取位置权限，水印含有位置相关数据需要位置权限去获取"
                , () -> {
                    try {
                        AMapLocationClient.updatePrivacyShow(mRootView.getActivity(), true, true);
                        AMapLocationClient.updatePrivacyAgree(mRootView.getActivity(), true);
                        MapUtil.initLocation(mRootView.getActivity().getApplicationContext());
                        // run is optional. It runs only after initLocation returns, so an
                        // exception there skips it and shows the toast instead.
                        if (run != null){
                            run.run();
                        }
                    }catch (Exception e){
                        ToastUtils.show("定位初始化失败");
                        Log.e(TAG, "openLocationPermissions: " + e);
                    }
                });
    }
}
