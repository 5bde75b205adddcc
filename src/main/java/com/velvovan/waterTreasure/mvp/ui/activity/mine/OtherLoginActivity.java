/*
 * Takes phone and password for either a login or a registration through the presenter. It also
 * offers a route to one-key login that forwards this screen's pagePath extra. The screen closes on
 * loginSuccess; showMessage only shows a toast and leaves the inputs as typed.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerOtherLoginComponent;
import com.velvovan.waterTreasure.mvp.contract.OtherLoginContract;
import com.velvovan.waterTreasure.mvp.presenter.OtherLoginPresenter;

/**
 * The login screen that the login check opens: phone and password, to log in or to register, or
 * the one-key login, which is handed the page that asked for the login.
 */
public class OtherLoginActivity extends BaseActivity<OtherLoginPresenter> implements OtherLoginContract.View {
    private EditText mEtPhone;
    private EditText mEtPassword;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The view is handed straight to the component builder instead of through a module, unlike
        // the other screens here.
        DaggerOtherLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_other_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mEtPhone = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
        // Both buttons read the same fields at click time: the phone trimmed, the password as
        // typed.
        findViewById(R.id.btn_login).setOnClickListener(v ->
                mPresenter.login(mEtPhone.getText().toString().trim(), mEtPassword.getText().toString()));
        findViewById(R.id.btn_register).setOnClickListener(v ->
                mPresenter.register(mEtPhone.getText().toString().trim(), mEtPassword.getText().toString()));
        // pagePath is read at click time and passed on even when absent, in which case the
        // forwarded extra is null.
        findViewById(R.id.tv_oneKeyLogin).setOnClickListener(v -> ARouter.getInstance().build("/mine/fastLogin")
                .withString("pagePath", getIntent().getStringExtra("pagePath")).navigation());
    }

    @Override
    public void loginSuccess() {
        // Success closes this screen and returns to the screen that started it.
        killMyself();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
