/*
 * Reads the device's own line number into the phone text view. It then registers an account with
 * that number, a password and a code, and a successful registration is followed at once by a
 * password login. After the login succeeds, the login flag and username are stored and the screen
 * closes. The text view is the only place the number is kept, so getPhoneNumber must run before
 * registerAccount. Network errors and non-success states each end in a toast.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.BaseSharedPreference;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.FastLoginContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One-key login with this phone's own number: a code is sent to it and checked by registering the
 * number, then the new account logs in.
 */
@ActivityScope
public class FastLoginPresenter extends BasePresenter<FastLoginContract.Model, FastLoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public FastLoginPresenter(FastLoginContract.Model model, FastLoginContract.View rootView) {
        super(model, rootView);
    }

    /** Shows this phone's number once reading it is allowed. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public void getPhoneNumber() {
        // Both phone permissions are requested together; granted is true only when all of them are
        // granted.
        mRootView.getRxPermissions().request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
                .subscribe(granted -> {
                    String number = null;
                    if (granted) {
                        // getLine1Number may return null or empty; both fall through to the
                        // failure text below.
                        number = ((TelephonyManager) mRootView.getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
                    }
                    // The +86 country prefix is removed, so "+86" followed by eleven digits shows
                    // just the eleven digits.
                    mRootView.getPhoneTextView().setText(GeneralUtils.isNullOrZeroLength(number) ? "获取本机号码失败" : number.replace("+86", ""));
                });
    }

    /**
     * @param code     the verification code, empty to have one sent
     * @param password the new account's password
     */
    public void registerAccount(String code, String password) {
        // The number is read back from the view that getPhoneNumber filled.
        String phone = mRootView.getPhoneTextView().getText().toString();
        // The arguments go in the order phone, password, code, then the app name.
        mModel.registerAccount(phone, password, code, GeneralUtils.getAppName())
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
                        // Only the exact "SUCCESS" state logs in; any other state, or null, shows
                        // the failure toast.
                        if ("SUCCESS".equals(resp.getCreateState())) {
                            login(phone, password);
                        } else {
                            // the number has an account already (or the code failed): log in by password
                            ToastUtils.show(R.string.fast_login_fail);
                        }
                    }
                });
    }

    private void login(String phone, String password) {
        // The first argument is passed empty, and the phone number goes last.
        mModel.login("", password, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(R.string.check_net);
                    }

                    @Override
                    public void onNext(User user) {
                        // Success is again the exact "SUCCESS" string, this time taken from the
                        // returned user.
                        if (!"SUCCESS".equals(user.getCreateState())) {
                            ToastUtils.show(R.string.fast_login_fail);
                            return;
                        }
                        // The login flag goes into the "isLogin" preference file, and the phone
                        // number is saved as the username before the screen closes.
                        new BaseSharedPreference(mRootView.getActivity(), "isLogin").saveBoolean("isLogin", true);
                        GeneralUtils.saveUsername(mRootView.getActivity(), phone);
                        ToastUtils.show(R.string.login_success);
                        mRootView.killMyself();
                    }
                });
    }
}
