/*
 * Handles the login screen. validateCredentials sends an empty user name or password back to the
 * view, and otherwise login shows a loading window and passes the credentials with the app name to
 * the model. The request runs on the IO thread with retries, reports on the main thread, is tied
 * to the view's lifecycle, and closes its window in doFinally. A SUCCESS create state leads to
 * onLoggedIn, which stores the login flag and user name, forwards to the page named in the intent,
 * and closes the login screens; any other state shows a failure toast.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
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
import com.velvovan.waterTreasure.app.utils.BaseSharedPreference;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.LoginContract;
import com.velvovan.waterTreasure.mvp.model.entity.User;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.OtherLoginActivity;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * setLoadingDialog creates a new window on every login attempt; each attempt dismisses its own
     * window when its request ends, also when the screen's lifecycle ends it first.
     */
    private MyCustomPopupWindow mLoadingPopupWindow;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 验证登录信息
     *
     * @param username 账户名
     * @param password 密码
     */
    public void validateCredentials(String username, String password) {
        // TextUtils.isEmpty treats null and "" alike, so an empty value in either field gives
        // resetError and no request.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            mRootView.resetError();
            return;
        }
        login(username, password);
    }

    /**
     * 操作：登录
     *
     * @param username 账户名
     * @param password 密码
     */
    private void login(String username, String password) {
        // The loading window is shown before the request starts; doFinally dismisses this
        // attempt's window on every way out of the request.
        setLoadingDialog();
        // The app name is sent with the credentials in the model's login call.
        String appName = GeneralUtils.getAppName();

        // RetryWithDelay(3, 2) allows up to three more tries after a failure, with a delay between
        // them; showLoading runs when the chain is subscribed.
        mModel.login(username, password, appName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//重试机制
                .doOnSubscribe(disposable -> mRootView.showLoading())//订阅时显示加载
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//请求与View周期同步
                .doFinally(mLoadingPopupWindow::dismiss)
                .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Runs only after the retries are used up; the handler processes the
                        // error, then a network-check toast is shown.
                        super.onError(t);
                        ToastUtils.show(R.string.check_net);
                    }

                    @Override
                    public void onNext(User user) {
                        Log.i(TAG, "onNext:  " + user.toString());
                        try {
                            // Only the exact string SUCCESS counts, and any other state, null
                            // included, shows the wrong name-or-password toast. The surrounding
                            // catch keeps an exception from onLoggedIn or the view calls from
                            // reaching onError.
                            if ("SUCCESS".equals(user.getCreateState())) {
                                onLoggedIn(username);
                            } else {
                                ToastUtils.show(R.string.user_name_or_pwd_fail);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 登陆成功后操作
     *
     * @param username 账户名
     */
    private void onLoggedIn(String username) {
        // The login flag is saved in a preference file named isLogin under the key isLogin.
        BaseSharedPreference preference = new BaseSharedPreference(mRootView.getActivity(), "isLogin");
        preference.saveBoolean("isLogin", true);
        // 保存用户名
        GeneralUtils.saveUsername(mRootView.getActivity(),username);

        //获取跳转path
        String nextPath = mRootView.getActivity().getIntent().getStringExtra("pagePath");
        // Forwards to the page that asked for login. Empty paths and the three pages openPagePath
        // lists are skipped.
        GeneralUtils.openPagePath(nextPath);
        // The login activity is closed through AppManager before the current view closes itself,
        // and loginSuccess is called after both.
        mAppManager.killActivity(OtherLoginActivity.class);
        mRootView.killMyself();
        mRootView.loginSuccess();
    }

    /*加载弹窗*/

    /**
     * 设置Loading弹窗
     */
    public void setLoadingDialog() {
        // Each call inflates a new dialog_loading view and builds a new window into the field; the
        // earlier window is left to be closed by its own request's doFinally.
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_loading);
        ImageView iv_loading = view.findViewById(R.id.iv_loading);
        Glide.with(mRootView.getActivity()).load(R.mipmap.loading).into(iv_loading);
        mLoadingPopupWindow = MyCustomPopupWindow.builder()
                .contentView(view)
                .customListener(contentView -> {

                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(true)
                .isWrapWidth(true)
                .isFocus(false)
                .isOutsideTouch(false).build();
        mLoadingPopupWindow.show(1.0f);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after base cleanup; the loading window field is not
        // touched.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
