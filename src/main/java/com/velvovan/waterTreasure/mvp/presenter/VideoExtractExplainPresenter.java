/*
 * Loads the extraction course. It shows loading and fetches a WaterResp on an io thread. On the
 * main thread it shows the error state on failure and the empty state when the water list is
 * missing or empty. Otherwise it hides loading and passes the first entry's two URLs to the view;
 * later entries are ignored.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.mvp.contract.VideoExtractExplainContract;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The course video of the extraction: loading, then content, empty or error.
 */
@ActivityScope
public class VideoExtractExplainPresenter extends BasePresenter<VideoExtractExplainContract.Model, VideoExtractExplainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public VideoExtractExplainPresenter(VideoExtractExplainContract.Model model, VideoExtractExplainContract.View rootView) {
        super(model, rootView);
    }

    public void getExplain() {
        // Every path below ends this state through errorLoading, emptyLoading or hideLoading.
        mRootView.showLoading();
        mModel.getExplain().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WaterResp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // RxErrorHandler reports the failure before the view switches to its error
                        // state.
                        super.onError(t);
                        mRootView.errorLoading();
                    }

                    @Override
                    public void onNext(WaterResp resp) {
                        if (GeneralUtils.isNullOrZeroSize(resp.getWaterList())) {
                            mRootView.emptyLoading();
                            return;
                        }
                        // the first course: its cover and its video
                        WaterResp.ListBean course = resp.getWaterList().get(0);
                        // Loading ends before the view receives the URLs.
                        mRootView.hideLoading();
                        mRootView.setVideoInfo(course.getWaterMarkBgUrl(), course.getWaterMarkUrl());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is dropped only after the base teardown has run.
        this.mErrorHandler = null;
    }
}
