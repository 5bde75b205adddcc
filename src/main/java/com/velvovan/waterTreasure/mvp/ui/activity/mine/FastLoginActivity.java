/*
 * Runs a one-tap login screen. initData asks the presenter for the device phone number, which the
 * presenter can write into the view returned by getPhoneTextView. It also ties the login button's
 * enabled state to the agreement checkbox. A login tap with a usable number calls registerAccount.
 * Otherwise a toast appears. The code-login link opens the code-login route with this screen's
 * pagePath extra and then closes this screen. RxPermissions is injected and handed to the
 * presenter through getRxPermissions.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerFastLoginComponent;
import com.velvovan.waterTreasure.di.module.FastLoginModule;
import com.velvovan.waterTreasure.mvp.contract.FastLoginContract;
import com.velvovan.waterTreasure.mvp.presenter.FastLoginPresenter;

import javax.inject.Inject;

public class FastLoginActivity extends BaseActivity<FastLoginPresenter> implements FastLoginContract.View {

    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.checkBox)
    CheckBox mCheckBox;
    @BindView(R.id.tv_login)
    TextView mTvLogin;

    /**
     * Set by FastLoginActivity_MembersInjector right after mPresenter. It stays null until
     * setupActivityComponent has run.
     */
    @Inject
    RxPermissions mRxPermissions;

    @OnClick(R.id.tv_login)
    void onLoginClick() {
        String phone = mTvPhone.getText().toString();
        // The phone text is unusable when it is empty or equals the fixed literal compared here.
        // In either case registration is skipped and only a toast is shown.
        if (GeneralUtils.isNullOrZeroLength(phone) || "获取本机号码失败".equals(phone)) {
            ToastUtils.show("请通过短信验证码登录");
        } else {
            // The number shown on screen is not passed in. The call gets an empty first argument
            // and the result of GeneralUtils.getRandom(5).
            mPresenter.registerAccount("", GeneralUtils.getRandom(5));
        }
    }

    @OnClick(R.id.tv_codeLogin)
    void onCodeLoginClick() {
        // Forwards the pagePath extra this screen was started with, so the code-login screen gets
        // the same value. If the extra is missing, null is forwarded.
        ARouter.getInstance().build("/mine/login")
                .withString("pagePath", getIntent().getStringExtra("pagePath"))
                .navigation();
        // Finishing after navigation takes this screen out of the back stack, so going back from
        // code login does not return here.
        killMyself();
    }

    @OnClick(R.id.tv_userPolicy)
    void onUserPolicyClick() {
        ARouter.getInstance().build("/mine/policy")
                .withBoolean("isUserPolicy", true)
                .navigation();
    }

    @OnClick(R.id.tv_privacyProtocol)
    void onPrivacyProtocolClick() {
        ARouter.getInstance().build("/mine/policy")
                .withBoolean("isUserPolicy", false)
                .navigation();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_fast_login;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFastLoginComponent
                .builder()
                .appComponent(appComponent)
                .fastLoginModule(new FastLoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.one_key_login);
        mPresenter.getPhoneNumber();
        // The listener only runs on changes, so the button's state before the first toggle comes
        // from the layout. After that, enabled state and background always switch together.
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogUtils.i("Home", "onCheckedChanged: " + isChecked);
            if (isChecked) {
                mTvLogin.setEnabled(true);
                mTvLogin.setBackgroundResource(R.drawable.rect_fe315f_5);
            } else {
                mTvLogin.setEnabled(false);
                mTvLogin.setBackgroundResource(R.drawable.rect_3c3c3c_4);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public TextView getPhoneTextView() {
        return mTvPhone;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

}
