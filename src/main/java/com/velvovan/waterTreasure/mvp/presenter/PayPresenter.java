/*
 * Drives the VIP purchase in steps that must run in order. getVipPrice loads the prices into
 * mAdapter. pay reads the chosen price from that adapter and requests a WeChat or Alipay order. A
 * status of "1" then leads to getVipTime, which reports the remaining VIP days. All requests run
 * on an io thread, reply on the main thread and are bound to the view's lifecycle. Failures of pay
 * and getVipTime go only to RxErrorHandler.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.mvp.contract.PayContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.VipPriceResp;
import com.velvovan.waterTreasure.mvp.ui.adapter.PayAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * VIP prices, the order for the chosen one, and the VIP time. Only the backend's VIP time makes
 * a VIP: an unpaid order grants nothing.
 */
@ActivityScope
public class PayPresenter extends BasePresenter<PayContract.Model, PayContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    /**
     * Set only by a non-empty price reply. pay reads the selection from it, so it stays null until
     * prices have loaded.
     */
    private PayAdapter mAdapter;

    @Inject
    public PayPresenter(PayContract.Model model, PayContract.View rootView) {
        super(model, rootView);
    }

    public void getVipPrice() {
        // This loading state ends through hideLoading, emptyLoading or errorLoading below.
        mRootView.showLoading();
        mModel.vipPrice(GeneralUtils.getAppName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VipPriceResp>(mErrorHandler) {
                    @Override
                    public void onNext(VipPriceResp resp) {
                        // A null list counts as empty. No adapter is built then, and mAdapter
                        // keeps whatever value it had before.
                        if (resp.getList() == null || resp.getList().isEmpty()) {
                            mRootView.emptyLoading();
                            return;
                        }
                        mAdapter = new PayAdapter(resp.getList());
                        mRootView.setAdapter(mAdapter);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.errorLoading();
                    }
                });
    }

    /** Sends the order for the chosen price, by WeChat or else Alipay. */
    public void pay(boolean weChat) {
        // The null result covers both a missing adapter and no selected price. Either way a prompt
        // is shown and nothing is sent.
        VipPriceResp.ListBean price = mAdapter == null ? null : mAdapter.getSelected();
        if (price == null) {
            mRootView.showMessage(mApplication.getString(R.string.pay_choose_price));
            return;
        }
        // The order id is a timestamp joined to GeneralUtils.getRandom(4). Only this id goes to
        // the request; the chosen price is used just for the unpaid message.
        String orderId = GeneralUtils.genTimeStamp() + GeneralUtils.getRandom(4);
        (weChat ? mModel.getWXPayParam(orderId) : mModel.getAliPayParam(orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onNext(Resp resp) {
                        // The billing service says whether the order was paid.
                        if ("1".equals(resp.getStatus())) {
                            // The VIP state is never set here; getVipTime asks the backend for it.
                            // Any other status, null included, takes the else branch.
                            getVipTime();
                        } else {
                            // The message names the price the user chose.
                            mRootView.showMessage(mApplication.getString(R.string.pay_unpaid, price.getName()));
                        }
                    }
                });
    }

    /** Shows the VIP days left; with some, a save screen that asked gets RESULT_OK. */
    public void getVipTime() {
        mModel.getVipTime(GeneralUtils.getAppName(), GeneralUtils.getUsername(mApplication))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onNext(Resp resp) {
                        // A missing day counts as 0, while a value such as "30" becomes 30 and is
                        // shown in the days message.
                        int day = resp.getDay() == null ? 0 : Integer.parseInt(resp.getDay());
                        // Zero or negative days mean no VIP, and the calling screen gets no
                        // result.
                        if (day <= 0) {
                            mRootView.showMessage(mApplication.getString(R.string.pay_not_vip));
                            return;
                        }
                        mRootView.showMessage(mApplication.getString(R.string.pay_vip_days, day));
                        // isSave comes from the intent that opened this screen. Only when it is
                        // set does this screen return RESULT_OK and close, so the screen that
                        // asked can go on.
                        if (mRootView.getActivity().getIntent().getBooleanExtra("isSave", false)) {
                            mRootView.getActivity().setResult(Activity.RESULT_OK);
                            mRootView.killMyself();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
    }
}
