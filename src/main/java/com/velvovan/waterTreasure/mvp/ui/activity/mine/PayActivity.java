/*
 * Lists the VIP prices, starts a payment in the chosen way and asks for the current VIP time. A
 * multi-state container wraps the price list. initData sends both requests at once, and every
 * message also becomes the on-screen pay state.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kennyc.view.MultiStateView;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerPayComponent;
import com.velvovan.waterTreasure.di.module.PayModule;
import com.velvovan.waterTreasure.mvp.contract.PayContract;
import com.velvovan.waterTreasure.mvp.presenter.PayPresenter;
import com.velvovan.waterTreasure.mvp.ui.adapter.PayAdapter;

/**
 * Open VIP: the prices, a pay way (Alipay or WeChat) and the VIP time. Opened with "isSave" by a
 * save screen, it returns RESULT_OK once the account is VIP.
 */
public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.View {
    private MultiStateView mMultiStateView;
    private RecyclerView mRecyclerView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayComponent.builder().appComponent(appComponent).payModule(new PayModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.pay_title);
        mMultiStateView = findViewById(R.id.multiStateView);
        mRecyclerView = findViewById(R.id.recyclerView);
        // One price per row, in a vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Retry repeats only the price request; the VIP time is not asked for again.
        findViewById(R.id.again_load).setOnClickListener(v -> mPresenter.getVipPrice());
        // The pay way is read when the button is tapped: true when rb_wxPay is checked, and false
        // for any other choice, including none.
        findViewById(R.id.btn_pay).setOnClickListener(v -> mPresenter.pay(((RadioButton) findViewById(R.id.rb_wxPay)).isChecked()));
        // Both requests start together, and this code does not fix the order in which they arrive.
        mPresenter.getVipPrice();
        mPresenter.getVipTime();
    }

    @Override
    public void setAdapter(PayAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /** Also kept on screen as the pay state. */
    @Override
    public void showMessage(@NonNull String message) {
        ((TextView) findViewById(R.id.tv_payState)).setText(message);
        // The text stays in tv_payState after the toast fades, so the latest message is the one
        // left on screen.
        ToastUtils.show(message);
    }

    @Override
    public void showLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void hideLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void emptyLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void errorLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void killMyself() {
        // Closing the screen delivers any result already set to the screen that opened it.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
