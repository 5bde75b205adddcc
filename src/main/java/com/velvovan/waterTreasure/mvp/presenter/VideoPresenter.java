/*
 * Drives the video tab's view. It loads the banner and the recommended sticker list on the io
 * scheduler, delivers each result on the main thread bound to the view's lifecycle, and opens the
 * video picker behind a storage permission prompt. Both requests hand failures to the shared
 * mErrorHandler, which onDestroy clears.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.PermissionTool;
import com.velvovan.waterTreasure.app.utils.PicUtil;
import com.velvovan.waterTreasure.mvp.contract.VideoContract;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.ui.adapter.DynamicStickerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * The video tab: banner, recommended dynamic stickers, and the video picker of each tool.
 */
@ActivityScope
public class VideoPresenter extends BasePresenter<VideoContract.Model, VideoContract.View> {
    /**
     * ErrorHandleSubscriber hands failed streams to this handler; it is injected after
     * construction and nulled in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public VideoPresenter(VideoContract.Model model, VideoContract.View rootView) {
        super(model, rootView);
    }

    public void getBanner() {
        // A failed request is retried at most twice, one second apart, before the error reaches
        // the subscriber. The lifecycle binding stops delivery once the view is gone.
        mModel.getBanner().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onNext(Resp resp) {
                        // A null or empty list leaves the banner as it was rather than clearing
                        // it.
                        if (GeneralUtils.isNullOrZeroSize(resp.getList())) {
                            return;
                        }
                        // Only the image of each entry is passed on, in the same order; three
                        // entries give three image strings.
                        List<String> images = new ArrayList<>();
                        for (Resp.ListBean bean : resp.getList()) {
                            images.add(bean.getImg());
                        }
                        mRootView.setBanner(images);
                    }
                });
    }

    /**
     * The recommended stickers; one opens its detail screen.
     */
    public void setDynamicStickerList() {
        mModel.setDynamicStickerList().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DynamicStickerResp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The error still reaches the shared handler through super before the
                        // local log line.
                        super.onError(t);
                        LogUtils.i(TAG, "onError: 动态贴纸推荐");
                    }

                    @Override
                    public void onNext(DynamicStickerResp resp) {
                        // A new adapter is built on each success, and only this path switches the
                        // view from loading to content.
                        DynamicStickerAdapter adapter = new DynamicStickerAdapter(resp.getList());
                        // Each item opens the sticker detail route with the clicked item as the
                        // parcelable extra stickerBean.
                        adapter.setOnItemClickListener((view, viewType, data, position) ->
                                ARouter.getInstance().build("/video/stickerDetail").withParcelable("stickerBean", data).navigation());
                        mRootView.setAdapter(adapter);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Opens the video picker once storage may be read; the pick comes back to
     * MainActivity.onActivityResult under requestCode.
     */
    public void selectVideo(int requestCode) {
        // The picker opens only from the permission callback, so a refusal opens nothing. The pick
        // arrives later under requestCode, not from this method.
        PermissionTool.requestPermission(mRootView.getActivity(), PermissionTool.cunchu, "是否同意获取存储权限，需要存储权限获取视频，用于接下来的处理。", () ->
                new PicUtil().select(mRootView.getActivity(), SelectMimeType.ofVideo(), 1, 1, requestCode));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
