/*
 * Builds the list of the user's own dynamic stickers. It reads the saved comma-separated class
 * names, fetches the full sticker list from the backend on an io thread, and on the main thread
 * keeps only the entries whose class name is in the saved set. The view moves to its empty state
 * when nothing matches and to its error state when the request fails. Otherwise it gets an adapter
 * whose taps open the sticker detail page, marked as the user's own.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.mvp.contract.MyDynamicStickerContract;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;
import com.velvovan.waterTreasure.mvp.ui.adapter.DynamicStickerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The sticker classes the user added, as the backend lists them; classes it no longer has are
 * left out.
 */
@ActivityScope
public class MyDynamicStickerPresenter extends BasePresenter<MyDynamicStickerContract.Model, MyDynamicStickerContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;

    @Inject
    public MyDynamicStickerPresenter(MyDynamicStickerContract.Model model, MyDynamicStickerContract.View rootView) {
        super(model, rootView);
    }

    public void setDynamicStickerList() {
        // The saved string is read once per call, so a change to it shows only after calling
        // again. Names must match exactly because split does not trim: "a, b" yields "a" and " b".
        List<String> mine = Arrays.asList(GeneralUtils.getDynamicSticker(mApplication).split(","));
        mModel.setDynamicStickerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DynamicStickerResp>(mErrorHandler) {
                    @Override
                    public void onNext(DynamicStickerResp resp) {
                        // Kept entries follow the backend's order, not the saved order: with saved
                        // "b,a" and a backend list of a, b, c, the list shows a then b.
                        List<DynamicStickerResp.ListBean> list = new ArrayList<>();
                        for (DynamicStickerResp.ListBean bean : resp.getList()) {
                            if (mine.contains(bean.getClassName2())) {
                                list.add(bean);
                            }
                        }
                        // When no backend entry matches a saved name, the view gets its empty
                        // state and no adapter is built.
                        if (list.isEmpty()) {
                            mRootView.emptyLoading();
                            return;
                        }
                        DynamicStickerAdapter adapter = new DynamicStickerAdapter(list);
                        // The tapped ListBean travels as a Parcelable under "stickerBean".
                        // isMySticker true tells the detail page it was opened from this list.
                        adapter.setOnItemClickListener((view, viewType, data, position) -> ARouter.getInstance()
                                .build("/video/stickerDetail").withParcelable("stickerBean", data)
                                .withBoolean("isMySticker", true).navigation(mRootView.getActivity()));
                        mRootView.setAdapter(adapter);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the injected RxErrorHandler report the failure first;
                        // only then does the view switch to its error state.
                        super.onError(t);
                        mRootView.errorLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped only after the base teardown has run.
        this.mErrorHandler = null;
        this.mApplication = null;
    }
}
