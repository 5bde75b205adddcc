/*
 * Screen where the user types feedback text and submits it. setupActivityComponent has Dagger
 * inject the presenter, initView supplies the layout, and initData sets the title and attaches a
 * watcher that keeps a length counter current. A submit click reads the text and passes it to
 * FeedbackPresenter.submitFeedback when it is not empty. The remaining methods are the
 * FeedbackContract.View callbacks open to the presenter this screen is bound to.
 */
package com.velvovan.waterTreasure.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerFeedbackComponent;
import com.velvovan.waterTreasure.mvp.contract.FeedbackContract;
import com.velvovan.waterTreasure.mvp.presenter.FeedbackPresenter;

/**
 * 功能描述：意见反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.tv_numHint)
    TextView mTvNumHint;
    @BindView(R.id.editText)
    EditText mEditText;

    /**
     * Wired by ButterKnife through FeedbackActivity_ViewBinding, which attaches a debouncing
     * listener to tv_submit.
     */
    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        String content = mEditText.getText().toString();
        // Empty text only gets the please_input_content toast and sends nothing; only text that
        // passes GeneralUtils.isNotNullOrZeroLength reaches the presenter.
        if (GeneralUtils.isNotNullOrZeroLength(content)) {
            mPresenter.submitFeedback(content);
        } else {
            ToastUtils.show(R.string.please_input_content);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passing this as the view lets the generated component build a FeedbackPresenter bound to
        // this screen and inject it into mPresenter.
        DaggerFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.feedback);
        // initListening uses mEditText and mTvNumHint, so those views must already be bound when
        // it runs.
        initListening();
    }

    /**
     * 初始化监听器
     */
    private void initListening() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the whole current text, not only the change: 15 characters shows
                // "15/200". The 200 is only displayed, and this watcher does not stop longer
                // input.
                int length = mEditText.getText().toString().length();
                mTvNumHint.setText(length + "/200");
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
        // A null message throws here before any snackbar is shown.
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
    public Activity getActivity() {
        return this;
    }
}
