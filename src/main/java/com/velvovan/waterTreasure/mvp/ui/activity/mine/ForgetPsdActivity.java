/*
 * Runs the forgot-password screen. The get-code button sends the typed phone number to the
 * presenter, and the finish button passes phone, new password and code to validateCredentials.
 * When the presenter calls setBtnStatus, the get-code button locks, and a Handler on the main
 * looper counts down once per second by posting message 1 to itself. At zero it posts message 2,
 * which restores the button and resets the counter. onDestroy removes pending messages so the
 * countdown stops with the screen.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.di.component.DaggerForgetPsdComponent;
import com.velvovan.waterTreasure.di.module.ForgetPsdModule;
import com.velvovan.waterTreasure.mvp.contract.ForgetPsdContract;
import com.velvovan.waterTreasure.mvp.presenter.ForgetPsdPresenter;

public class ForgetPsdActivity extends BaseActivity<ForgetPsdPresenter> implements ForgetPsdContract.View {

    @BindView(R.id.et_tel)
    EditText mEtTel;
    @BindView(R.id.et_psd)
    EditText mEtPsd;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_getCode)
    TextView mBtnGetCode;

    /**
     * Seconds left in the countdown. It is shared between the handler ticks and reset to 60 when
     * the countdown ends.
     */
    private int tempSecond = 60;

    @OnClick(R.id.tv_getCode)
    void onGetCodeClick() {
        // Sends the raw text with no local check. Any validation, and the call to setBtnStatus, is
        // left to the presenter.
        mPresenter.sendCode(mEtTel.getText().toString());
    }

    @OnClick(R.id.tv_comp)
    void onCompClick() {
        String tel = mEtTel.getText().toString();
        String psd = mEtPsd.getText().toString();
        String code = mEtCode.getText().toString();
        // All three fields are read at tap time and passed in unchanged. Empty values are left for
        // the presenter to handle.
        mPresenter.validateCredentials(tel, psd, code);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_psd;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerForgetPsdComponent
                .builder()
                .appComponent(appComponent)
                .forgetPsdModule(new ForgetPsdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.find_psd);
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

    //按键倒计时效果
    public Handler handler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 1 is one countdown tick. Message 2 restores the button. Any other value is
            // ignored.
            switch (msg.what) {
                case 1:
                    // Shows the current value, then decrements it. Starting from 60, the text
                    // reads 60s, 59s and so on down to 1s. After the 1s tick the counter is 0, so
                    // no further tick is scheduled.
                    mBtnGetCode.setText("重新发送(" + (tempSecond--) + "s)");
                    if (tempSecond > 0) {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        // Ends the countdown right away rather than a second later, so the reset
                        // follows the 1s text directly.
                        handler.sendEmptyMessage(2);
                    }
                    break;
                case 2:
                    mBtnGetCode.setText(R.string.get_code);
                    mBtnGetCode.setTextColor(getResources().getColor(R.color.c_222));
                    mBtnGetCode.setClickable(true);
                    // The counter is reset last, so the next setBtnStatus starts again from 60.
                    tempSecond = 60;
                    break;
            }
        }
    };

    @Override
    public void setBtnStatus() {
        // The first tick is queued instead of run inline. The colour and clickable changes below
        // are applied before the 60s text appears.
        handler.sendEmptyMessage(1);
        mBtnGetCode.setTextColor(getResources().getColor(R.color.c_ff665e));
        mBtnGetCode.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes pending ticks before handler is nulled. A queued message therefore never
            // runs with a null handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
