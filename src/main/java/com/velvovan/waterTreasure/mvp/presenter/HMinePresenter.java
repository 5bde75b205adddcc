/*
 * Backs a profile screen. getVipTime looks up the logged-in user's VIP time and passes a display
 * string to the view. setLoginOutDialog shows a confirm dialog that clears the stored login state.
 * The remote call runs on an IO thread, delivers on the main thread and is tied to the view's
 * lifecycle. Logging out writes to two shared-preference files and then asks the view to refresh
 * its login display.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.BaseSharedPreference;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.HMineContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class HMinePresenter extends BasePresenter<HMineContract.Model, HMineContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HMinePresenter(HMineContract.Model model, HMineContract.View rootView) {
        super(model, rootView);

    }

    /**
     * Does nothing when no username is stored, so it can be called before login. A failed request
     * is retried twice with a one-second delay, and onError only logs.
     */
    public void getVipTime() {
        String appName = GeneralUtils.getAppName();
        String username = GeneralUtils.getUsername(mRootView.getActivity());
        if (GeneralUtils.isNullOrZeroLength(username)) return;
        LogUtils.i(TAG, "getVipTime: " + appName + ", " + username);
        mModel.getVipTime(appName, username)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.i(TAG, "onError: getVipTime");
                    }

                    @Override
                    public void onNext(Resp resp) {
                        LogUtils.i(TAG, "onNext:  " + resp.getDay() + ", " + resp.getUserPhone());
                        // Only a positive day count updates the view. Zero or a negative count
                        // leaves the current display as it is. Example: day "30" with any other
                        // mark shows vip_day formatted with "30".
                        int day = Integer.parseInt(resp.getDay());
                        //Mark 标记等于终身VIP若是0，是普通会员
                        if (day > 0) {
                            String time;
                            // Lifetime members are recognised by this exact mark text and shown
                            // vip_forever instead of a day count.
                            if ("终身VIP".equals(resp.getMark())) {
                                time = mApplication.getString(R.string.vip_forever);
                            } else {
                                // The count is turned into text before formatting, so vip_day
                                // receives a string argument.
                                time = String.format(mApplication.getString(R.string.vip_day), day + "");
                            }
                            mRootView.setVipStatus(time, true);
                        }
                    }
                });
    }

    /**
     * The dialog is shown before the button listeners are attached. Both buttons close it, and
     * only logout changes stored state.
     */
    public void setLoginOutDialog() {
        View contentView = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_login_out);
        MyCustomPopupWindow popupWindow = MyCustomPopupWindow.builder()
                .contentView(contentView)
                .customListener(contentView1 -> {

                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(true)
                .isWrapWidth(true)
                .build();
        popupWindow.show(0.5f);
        Button btnLater = contentView.findViewById(R.id.btn_cancel);
        btnLater.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        Button btn_logout = contentView.findViewById(R.id.btn_logOut);
        btn_logout.setOnClickListener(v -> {
            // isLogin and username are kept in separate preference files, each named after its
            // key. The username is cleared by saving null.
            BaseSharedPreference preference = new BaseSharedPreference(mRootView.getActivity(), "isLogin");
            preference.saveBoolean("isLogin", false);
            BaseSharedPreference preLoginAccount = new BaseSharedPreference(mRootView.getActivity(), "username");
            preLoginAccount.saveString("username", null);
            ToastUtils.show(R.string.mine_log_out);
            // Runs after both writes, so the view is told to update only once the stored state is
            // cleared.
            mRootView.setLoginStatus();
            popupWindow.dismiss();
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references. getVipTime's onNext reads mApplication, so it depends on
        // the lifecycle binding having ended the stream before this runs.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
