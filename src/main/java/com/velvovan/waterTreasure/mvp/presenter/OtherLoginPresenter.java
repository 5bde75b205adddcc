/*
 * Handles phone-and-password login and a bare registration. Both first check that neither field is
 * empty, then send the request on an io thread and handle the reply on the main thread, bound to
 * the view's lifecycle. Login accepts only a createState of "SUCCESS". On success it records the
 * logged-in flag and the username, opens the page path from the starting intent and tells the
 * view. Registration only reports whether it worked and does not log in.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.BaseSharedPreference;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.OtherLoginContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.User;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Logs in with a phone and password, or registers them. A login stores the account and opens the
 * page that asked for it as LoginPresenter does, then closes the login screen.
 */
@ActivityScope
public class OtherLoginPresenter extends BasePresenter<OtherLoginContract.Model, OtherLoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public OtherLoginPresenter(OtherLoginContract.Model model, OtherLoginContract.View rootView) {
        super(model, rootView);
    }

    public void login(String phone, String password) {
        // TextUtils.isEmpty covers both null and an empty string; no request is made in either
        // case.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.login_input_empty);
            return;
        }
        mModel.login(phone, password, GeneralUtils.getAppName()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // After RxErrorHandler has reported the failure, a network hint is shown
                        // as well.
                        super.onError(t);
                        ToastUtils.show(R.string.check_net);
                    }

                    @Override
                    public void onNext(User user) {
                        // The constant is compared first, so a null createState counts as a
                        // failure rather than throwing.
                        if (!"SUCCESS".equals(user.getCreateState())) {
                            ToastUtils.show(R.string.user_name_or_pwd_fail);
                            return;
                        }
                        // The flag and the username are stored before the page path is opened, so
                        // that page already sees the user as logged in.
                        new BaseSharedPreference(mRootView.getActivity(), "isLogin").saveBoolean("isLogin", true);
                        GeneralUtils.saveUsername(mRootView.getActivity(), phone);
                        // pagePath is read from the intent that started this screen.
                        GeneralUtils.openPagePath(mRootView.getActivity().getIntent().getStringExtra("pagePath"));
                        mRootView.loginSuccess();
                    }
                });
    }

    public void register(String phone, String password) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.login_input_empty);
            return;
        }
        // Registration from this screen sends empty strings for both the code and the invite code.
        mModel.registerAccount(phone, "", password, "").subscribeOn(Schedulers.io())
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
                        // Any createState other than "SUCCESS", null included, shows the failure
                        // message.
                        ToastUtils.show("SUCCESS".equals(resp.getCreateState()) ? R.string.register_success : R.string.register_fail);
                    }
                });
    }
}
