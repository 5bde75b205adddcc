/*
 * Drives a password-reset screen. sendCode asks the model to text a verification code to a phone
 * number and remembers the code and number the server returns. validateCredentials checks user
 * input against those values before findPsd submits the new password. While the reset request
 * runs, a loading popup from setLoadingDialog covers the screen and is dismissed when the stream
 * ends, whatever the outcome. Calls must come in order: validateCredentials only passes after a
 * sendCode response has arrived for the same number.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.ForgetPsdContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.LoginActivity;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ForgetPsdPresenter extends BasePresenter<ForgetPsdContract.Model, ForgetPsdContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Each setLoadingDialog call replaces this popup, and findPsd's doFinally dismisses whichever
     * popup the field holds at that moment.
     */
    private MyCustomPopupWindow mLoadingPopupWindow;

    /**
     * Set only from a sendCode response. Both stay null until one arrives, so validation fails
     * until then. code is also what findPsd sends to the server.
     */
    private String phoneNum, code;

    @Inject
    public ForgetPsdPresenter(ForgetPsdContract.Model model, ForgetPsdContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Checks run in a fixed order and only the first failure is shown as a toast. Example: tel
     * "123" with code "9999" while the stored code is "1234" stops at the code match and shows
     * please_input_code, even if psd is too short. A password passes with six or more characters.
     */
    public void validateCredentials(String tel, String psd, String code) {
        if (GeneralUtils.isNullOrZeroLength(tel)) {
            ToastUtils.show(R.string.please_input_phone_number);
        } else if (GeneralUtils.isNullOrZeroLength(code)) {
            ToastUtils.show(R.string.please_input_code);
        } else if (this.code == null || !this.code.equals(code) || !tel.equals(this.phoneNum)) {
            ToastUtils.show(R.string.please_input_code);
        } else if (GeneralUtils.isNullOrZeroLength(psd) || psd.length() < 6) {
            ToastUtils.show(R.string.please_enter_password_more_than);
        } else {
            findPsd(tel, psd);
        }
    }

    private void findPsd(String tel, String psd) {
        setLoadingDialog();
        // Sends the stored code field, which validateCredentials has already checked equals the
        // typed one. RetryWithDelay(1, 3) retries a failed request once, after a 3 second wait,
        // before onError runs.
        mModel.findPsd(tel, code, psd).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 3))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(mLoadingPopupWindow::dismiss)
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(R.string.check_net);
                    }

                    @Override
                    public void onNext(Resp resp) {
                        LogUtils.i(TAG, "onNext: " + resp.getCreateState() + "," + resp.toString());
                        // createState is matched as exact text. Any other value, including null,
                        // falls to the generic failure toast.
                        if ("SUCCESS".equals(resp.getCreateState())) {
                            Intent intent = new Intent(mRootView.getActivity(), LoginActivity.class);
                            intent.putExtra("username", tel);
                            intent.putExtra("psd", psd);
                            // Hands the phone number and the new password back to the calling
                            // activity as the extras username and psd, then finishes this screen.
                            mRootView.getActivity().setResult(Activity.RESULT_CANCELED, intent);
                            mRootView.killMyself();
                        } else if ("Account does not exist".equals(resp.getCreateState())) {
                            ToastUtils.show(R.string.phone_number_not_registered);
                        } else {
                            ToastUtils.show(R.string.edit_pwd_fail_try_again);
                        }
                    }
                });
    }

    /**
     * Builds a centered, non-focusable popup that ignores outside touches, so the user cannot
     * close it while the request runs. The empty listener adds no behaviour, and show is passed 1f
     * here where the logout dialog passes 0.5f.
     */
    public void setLoadingDialog() {
        View contentView = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_loading);
        ImageView view = contentView.findViewById(R.id.iv_loading);
        Glide.with(mRootView.getActivity()).load(R.mipmap.loading).into(view);
        mLoadingPopupWindow = MyCustomPopupWindow.builder()
                .contentView(contentView)
                .customListener(contentView1 -> {

                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(true)
                .isWrapWidth(true)
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        mLoadingPopupWindow.show(1f);
    }

    /**
     * An invalid number stops here with a toast and leaves any earlier code and number in place.
     */
    public void sendCode(String phoneNum) {
        if (GeneralUtils.isNotTel(phoneNum)) {
            ToastUtils.show(R.string.phone_input_error);
            return;
        }
        String appName = GeneralUtils.getAppName();
        // Unlike findPsd, this stream is not bound to the view lifecycle, so a response can still
        // arrive and set the fields after the screen closes. A failed request is retried once
        // after one second.
        mModel.sendCode(phoneNum, appName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(R.string.code_send_fail_try_again);
                    }

                    @Override
                    public void onNext(Resp resp) {
                        LogUtils.i(TAG, "onNext: " + resp.getStatus() + ", " + resp.getCreateState());
                        // Both fields are replaced together, so the code is always checked against
                        // the number it was sent to.
                        ForgetPsdPresenter.this.code = resp.getCode();
                        ForgetPsdPresenter.this.phoneNum = phoneNum;
                    }
                });
        // Runs right after subscribing, not after the response, so the view's button changes even
        // if sending fails later.
        mRootView.setBtnStatus();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base cleanup. Code that uses them must not run
        // after onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
