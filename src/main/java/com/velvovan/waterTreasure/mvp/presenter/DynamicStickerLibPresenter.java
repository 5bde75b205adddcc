/*
 * Fetches the list of sticker classes and shows it in a DynamicStickerAdapter. A tap opens the
 * detail route, with the tapped item passed as the "stickerBean" parcelable, and starts it for a
 * result with request code 100. An empty or missing list shows the empty state, and a failed
 * request shows the error state.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.mvp.contract.DynamicStickerLibContract;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;
import com.velvovan.waterTreasure.mvp.ui.adapter.DynamicStickerAdapter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The sticker classes (recommended first); a class opens its detail screen, whose result 111
 * (class added) this screen passes on.
 */
@ActivityScope
public class DynamicStickerLibPresenter extends BasePresenter<DynamicStickerLibContract.Model, DynamicStickerLibContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public DynamicStickerLibPresenter(DynamicStickerLibContract.Model model, DynamicStickerLibContract.View rootView) {
        super(model, rootView);
    }

    public void setDynamicStickerList() {
        mModel.setDynamicStickerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DynamicStickerResp>(mErrorHandler) {
                    @Override
                    public void onNext(DynamicStickerResp resp) {
                        // Null and empty lists are treated alike; neither builds an adapter.
                        if (resp.getList() == null || resp.getList().isEmpty()) {
                            mRootView.emptyLoading();
                            return;
                        }
                        // The adapter wraps the response's own list.
                        DynamicStickerAdapter adapter = new DynamicStickerAdapter(resp.getList());
                        // The tapped item itself is handed to the detail screen, which reads its
                        // class from it.
                        adapter.setOnItemClickListener((view, viewType, data, position) -> ARouter.getInstance()
                                .build("/video/stickerDetail").withParcelable("stickerBean", data)
                                .navigation(mRootView.getActivity(), 100));
                        mRootView.setAdapter(adapter);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.errorLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
