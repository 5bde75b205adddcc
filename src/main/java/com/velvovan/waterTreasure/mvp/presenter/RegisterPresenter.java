/*
 * Registers a phone number in two steps. sendCode checks the number, asks the backend to send a
 * code, and keeps the returned code together with the number it was sent to. register accepts the
 * form only when the number is valid, the typed code equals the kept one, the number equals the
 * one the code went to, and the password has at least six characters. It then creates the account
 * and closes the screen on "SUCCESS".
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.RegisterContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/** Registers a phone with the code sent to it and a password. */
@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Both stay null until a sendCode reply arrives, and each new reply replaces them.
     */
    private String phoneNum, code;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }

    public void sendCode(String phone) {
        // An invalid number makes no request and leaves the button as it is.
        if (GeneralUtils.isNotTel(phone)) {
            ToastUtils.show(R.string.phone_input_error);
            return;
        }
        mModel.sendCode(phone, GeneralUtils.getAppName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(R.string.code_send_fail_try_again);
                    }

                    @Override
                    public void onNext(Resp resp) {
                        // The outer this is needed inside the anonymous subscriber. The number
                        // stored is the one this request was sent for.
                        RegisterPresenter.this.code = resp.getCode();
                        RegisterPresenter.this.phoneNum = phone;
                    }
                });
        // This runs right after the request starts and before any reply, so the button changes
        // even if sending later fails.
        mRootView.setBtnStatus();
    }

    public void register(String phone, String code, String password, String inviteCode) {
        if (GeneralUtils.isNotTel(phone)) {
            ToastUtils.show(R.string.phone_input_error);
        } else if (this.code == null || !this.code.equals(code) || !phone.equals(phoneNum)) {
            ToastUtils.show(R.string.please_input_code);
        } else if (password.length() < 6) {
            ToastUtils.show(R.string.please_enter_password_more_than);
        } else {
            mModel.registerAccount(phone, code, password, inviteCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            ToastUtils.show(R.string.check_net);
                        }

                        @Override
                        public void onNext(Resp resp) {
                            // The constant comes first, so a null createState counts as a failure.
                            // Only success closes the screen.
                            if ("SUCCESS".equals(resp.getCreateState())) {
                                ToastUtils.show(R.string.register_success);
                                mRootView.killMyself();
                            } else {
                                ToastUtils.show(R.string.register_fail);
                            }
                        }
                    });
        }
    }
}
