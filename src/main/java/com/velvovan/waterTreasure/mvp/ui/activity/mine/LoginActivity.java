/*
 * Collects phone and password and hands them to the presenter for checking. It also routes to
 * registration or to the reset screen; the reset screen is opened for a result, so its answer can
 * fill the form. The presenter reports back through loginSuccess and resetError; neither of them
 * closes the screen, only killMyself does.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerLoginComponent;
import com.velvovan.waterTreasure.di.module.LoginModule;
import com.velvovan.waterTreasure.mvp.contract.LoginContract;
import com.velvovan.waterTreasure.mvp.presenter.LoginPresenter;

/**
 * Login by phone and password, with links to register and to reset the password.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Request code for the reset screen, matched in onActivityResult.
     */
    private static final int FIND_PSD = 1;
    private EditText mEtPhone;
    private EditText mEtPsd;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.login);
        mEtPhone = findViewById(R.id.et_phone);
        mEtPsd = findViewById(R.id.et_psd);
        // The phone number is trimmed but the password is sent as typed, so spaces in it count.
        findViewById(R.id.tv_login).setOnClickListener(v ->
                mPresenter.validateCredentials(mEtPhone.getText().toString().trim(), mEtPsd.getText().toString()));
        findViewById(R.id.tv_register).setOnClickListener(v -> ARouter.getInstance().build("/mine/register").navigation());
        // Opened for a result with FIND_PSD, unlike the register route, which returns nothing
        // here.
        findViewById(R.id.tv_forgetPsd).setOnClickListener(v -> ARouter.getInstance().build("/mine/findPsd").navigation(this, FIND_PSD));
    }

    /** The reset screen hands back the phone and the new password. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any returned intent fills both fields. A missing extra
        // sets its field to null, which shows as empty.
        if (requestCode == FIND_PSD && data != null) {
            mEtPhone.setText(data.getStringExtra("username"));
            mEtPsd.setText(data.getStringExtra("psd"));
        }
    }

    @Override
    public void loginSuccess() {
        ToastUtils.show(R.string.login_success);
    }

    @Override
    public void resetError() {
        // The password is cleared before the toast, so the user must type it again.
        mEtPsd.setText("");
        ToastUtils.show(R.string.login_input_empty);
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
