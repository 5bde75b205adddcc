/*
 * Registration form. The get-code button sends the trimmed phone number to the presenter, and the
 * register button passes phone, code, password and invite code to it. The activity passes the
 * fields as typed and makes no checks of its own. Once the presenter reports a sent code,
 * setBtnStatus locks the get-code button for sixty seconds.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerRegisterComponent;
import com.velvovan.waterTreasure.di.module.RegisterModule;
import com.velvovan.waterTreasure.mvp.contract.RegisterContract;
import com.velvovan.waterTreasure.mvp.presenter.RegisterPresenter;

/**
 * Register a phone: a code sent to it, a password and an optional invite code.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    private EditText mEtPhone;
    private EditText mEtCode;
    private EditText mEtPsd;
    private EditText mEtInvite;
    private TextView mTvGetCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterComponent.builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.register);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mEtPsd = findViewById(R.id.et_psd);
        mEtInvite = findViewById(R.id.et_invite);
        mTvGetCode = findViewById(R.id.tv_getCode);
        mTvGetCode.setOnClickListener(v -> mPresenter.sendCode(mEtPhone.getText().toString().trim()));
        // Phone, code and invite code are trimmed, but the password is passed exactly as typed, so
        // leading or trailing spaces stay part of it.
        findViewById(R.id.tv_register).setOnClickListener(v -> mPresenter.register(mEtPhone.getText().toString().trim(),
                mEtCode.getText().toString().trim(), mEtPsd.getText().toString(), mEtInvite.getText().toString().trim()));
    }

    /** A code is on its way: the button waits a minute before it sends another. */
    @Override
    public void setBtnStatus() {
        // Disabling the button first stops repeat taps while a code is on its way.
        mTvGetCode.setEnabled(false);
        mTvGetCode.setText(R.string.code_sent);
        // The restore runs on the button's own handler after 60000 ms, which is 60 seconds. Each
        // call posts a fresh restore, and earlier ones are not removed.
        mTvGetCode.postDelayed(() -> {
            mTvGetCode.setEnabled(true);
            mTvGetCode.setText(R.string.get_code);
        }, 60000);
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
