/*
 * Loads one sticker class's stickers and shows the first one's background and animation; a tap on
 * any sticker shows that sticker's animation. Adding the class first asks the backend for the
 * remaining VIP days. A positive count downloads every sticker into cache directory 102. When the
 * last download succeeds, the class name is appended to the comma-separated "dynamicSticker"
 * preference, result 111 is set and the screen closes. Otherwise a dialog offers the pay screen.
 * setDynamicStickerDetail must have filled mList and mClassName before getVipTime leads to
 * addSticker.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.OkhttpManager;
import com.velvovan.waterTreasure.app.ReqCallBack;
import com.velvovan.waterTreasure.app.utils.BaseSharedPreference;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.PicUtil;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.DynamicStickerDetailContract;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.ui.adapter.DynamicStickerAdapter;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One sticker class: its stickers shown one at a time. A VIP adds the class to "my stickers"
 * (its stickers downloaded where the add-watermark screen looks for them), then result 111.
 */
@ActivityScope
public class DynamicStickerDetailPresenter extends BasePresenter<DynamicStickerDetailContract.Model, DynamicStickerDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Stickers of the class; while this is empty, adding does nothing.
     */
    private final List<DynamicStickerResp.ListBean> mList = new ArrayList<>();
    /**
     * The class name as it is stored in, and checked against, the preference list.
     */
    private String mClassName;
    /**
     * Downloads still outstanding. Any failure sets it to -1, so later successes count below zero
     * and the class is never saved.
     */
    private int mDownloading;

    @Inject
    public DynamicStickerDetailPresenter(DynamicStickerDetailContract.Model model, DynamicStickerDetailContract.View rootView) {
        super(model, rootView);
    }

    public void setDynamicStickerDetail(String className) {
        mClassName = className;
        mModel.setDynamicStickerDetail(className)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DynamicStickerResp>(mErrorHandler) {
                    @Override
                    public void onNext(DynamicStickerResp resp) {
                        // An empty class leaves the screen without a background, an animation or
                        // an adapter.
                        if (GeneralUtils.isNullOrZeroSize(resp.getList())) {
                            return;
                        }
                        mList.addAll(resp.getList());
                        // The first sticker is shown before any tap.
                        mRootView.setBgImgView(mList.get(0).getBackground());
                        mRootView.setGifView(mList.get(0).getImgUrl());
                        DynamicStickerAdapter adapter = new DynamicStickerAdapter(mList);
                        adapter.setOnItemClickListener((view, viewType, data, position) -> mRootView.setGifView(data.getImgUrl()));
                        mRootView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(R.string.network_error);
                    }
                });
    }

    public void getVipTime() {
        mModel.getVipTime(GeneralUtils.getAppName(), GeneralUtils.getUsername(mRootView.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onNext(Resp resp) {
                        // Any positive day count counts as VIP; zero or less opens the purchase
                        // dialog.
                        if (Integer.parseInt(resp.getDay()) > 0) {
                            addSticker();
                        } else {
                            showVipDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(R.string.network_error);
                    }
                });
    }

    /** Downloads the class's stickers, then adds the class (once) to "my stickers". */
    private void addSticker() {
        BaseSharedPreference preference = new BaseSharedPreference(mRootView.getActivity(), "dynamicSticker");
        // A comma-separated list of class names, read once here and reused by every download
        // callback.
        String mine = preference.getString("dynamicSticker", "");
        // The match is exact on the split parts: with "a,bc" stored, "b" is not found while "bc"
        // is.
        if (Arrays.asList(mine.split(",")).contains(mClassName)) {
            ToastUtils.show(R.string.sticker_already_added);
            return;
        }
        if (mList.isEmpty()) {
            return;
        }
        // Three stickers set the counter to 3; the third success brings it to 0 and saves.
        mDownloading = mList.size();
        for (DynamicStickerResp.ListBean bean : mList) {
            String url = bean.getImgUrl();
            // Each sticker is written into cache directory 102 under its URL's last path segment.
            String destPath = GeneralUtils.getCacheFilePath(mRootView.getActivity(), 102) + url.substring(url.lastIndexOf("/") + 1);
            OkhttpManager.getInstance(mRootView.getActivity()).downLoadFile(url, destPath, new ReqCallBack<Object>() {
                @Override
                public void onReqSuccess(Object result) {
                    // The view check keeps a late callback from touching a destroyed screen.
                    if (--mDownloading == 0 && mRootView != null) {
                        // Appends to the value read before the downloads: "" becomes "x", and "a"
                        // becomes "a,x".
                        preference.saveString("dynamicSticker", mine.isEmpty() ? mClassName : mine + "," + mClassName);
                        ToastUtils.show(R.string.sticker_added);
                        // Result 111 tells the opener that the class was added.
                        mRootView.getActivity().setResult(111);
                        mRootView.killMyself();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // After -1, each later success decrements further and never reaches zero, so
                    // nothing is saved; every failure shows its own toast.
                    mDownloading = -1;
                    ToastUtils.show(R.string.failed_load_stickers);
                }
            });
        }
    }

    private void showVipDialog() {
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_vip);
        ((TextView) view.findViewById(R.id.tv_hint)).setText(R.string.buy_vip_sticker);
        // The custom listener does nothing; the only action is the open button wired below.
        MyCustomPopupWindow window = MyCustomPopupWindow.builder().contentView(view).customListener(contentView -> {
        })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER).isWrapHeight(true).isWrapWidth(true)
                .build();
        window.show(0.5f);
        Button btnOpen = view.findViewById(R.id.btn_open);
        btnOpen.setOnClickListener(v -> {
            // Opens the pay screen for a result with request code 10, then closes the dialog.
            ARouter.getInstance().build("/mine/pay").navigation(mRootView.getActivity(), 10);
            window.dismiss();
        });
    }

    public void showLoginDialog() {
        // Hands this screen's own route to the token check.
        GeneralUtils.checkToken(mRootView.getActivity(), "/video/stickerDetail");
    }

    public void selectVideo(int requestCode) {
        // Picks a video without compression or cropping; the result comes back to the activity
        // under requestCode.
        PicUtil picUtil = new PicUtil();
        picUtil.setCompress(false);
        picUtil.setCrop(false);
        picUtil.select(mRootView.getActivity(), SelectMimeType.ofVideo(), 1, 1, requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
