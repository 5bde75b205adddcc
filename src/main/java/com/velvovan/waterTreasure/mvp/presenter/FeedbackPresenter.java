/*
 * Sends the entered feedback together with the stored username, the app name and the platform
 * "Android". The outcome is reported as a toast: success when the response code is 0, failure for
 * any other code, and a network message when the request itself fails. Nothing else changes on
 * screen, so the user can send again.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.FeedbackContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/** Sends feedback. */
@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView) {
        super(model, rootView);
    }

    public void submitFeedback(String content) {
        // The stored username is sent exactly as getUsername returns it.
        String user = GeneralUtils.getUsername(mRootView.getActivity());
        mModel.submitFeedback(user, GeneralUtils.getAppName(), content, "Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp2>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(R.string.check_net);
                    }

                    @Override
                    public void onNext(Resp2 resp) {
                        // Only code 0 counts as success; codes such as 1 or -1 show the failure
                        // text.
                        ToastUtils.show(resp.getCode() == 0 ? R.string.feedback_success : R.string.feedback_fail);
                    }
                });
    }
}
