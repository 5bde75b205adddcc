/*
 * Drives an image editing screen with two actions. selectImage asks for storage permission and
 * then opens an image picker. saveImage writes the PhotoEditor content to a PNG in the disk cache
 * and, on success, opens the save screen with that path and closes this one. A loading popup from
 * showLoading covers the save and is dismissed in both the success and failure callbacks, so it
 * must be shown before saveAsFile starts.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.luck.picture.lib.config.SelectMimeType;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.PermissionTool;
import com.velvovan.waterTreasure.app.utils.PicUtil;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.ImageOutContract;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.SaveSettings;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ImageOutPresenter extends BasePresenter<ImageOutContract.Model, ImageOutContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Holds the popup from the latest showLoading call, which the save callbacks dismiss.
     */
    private MyCustomPopupWindow mPopupWindow;

    @Inject
    public ImageOutPresenter(ImageOutContract.Model model, ImageOutContract.View rootView) {
        super(model, rootView);
    }

    public void selectImage() {
        // The picker opens inside the callback handed to requestPermission rather than directly,
        // so it waits on that permission step.
        PermissionTool.requestPermission(mRootView.getActivity(), PermissionTool.cunchu, "是否同意获取存储权限，需要存储权限获取图片，用于接下来的处理。", () -> {
            PicUtil picUtil = new PicUtil();
            picUtil.setCompress(false);
            picUtil.setCrop(true);
            picUtil.select(
                    mRootView.getActivity(),
                    SelectMimeType.ofImage(),
                    1,
                    1,
                    15
            );
        });
    }

    public void saveImage(PhotoEditor mPhotoEditor) {
        // The path is the disk cache directory plus the current millisecond clock and .png, so a
        // clock of 12345 gives <cache>/12345.png.
        final File file = new File(GeneralUtils.getDiskCachePath(mRootView.getActivity()) + File.separator + System.currentTimeMillis() + ".png");
        try {
            // The catch covers only exceptions raised while building settings, showing the popup
            // or starting the save, because the outcome arrives later through the listener.
            SaveSettings saveSettings = new SaveSettings.Builder()
                    .setClearViewsEnabled(true)
                    .setTransparencyEnabled(true)
                    .build();
            // Shown before saveAsFile so that both callbacks find a popup to dismiss.
            showLoading();
            mPhotoEditor.saveAsFile(file.getAbsolutePath(), saveSettings, new PhotoEditor.OnSaveListener() {
                @Override
                public void onSuccess(String imagePath) {
                    // Closes the popup, routes to /main/imageSave with the reported path under
                    // imagePath, then finishes this view. The path comes from the editor callback,
                    // not the local file object.
                    ImageOutPresenter.this.mPopupWindow.dismiss();
                    LogUtils.i(ImageOutPresenter.this.TAG, "onSuccess: 图片保存成功");
                    ARouter.getInstance().build("/main/imageSave").withString("imagePath", imagePath).navigation();
                    mRootView.killMyself();
                }

                @Override
                public void onFailure(Exception exception) {
                    Log.e(ImageOutPresenter.this.TAG, "onFailure: " + exception.getMessage());
                    // On failure the screen stays open and only a toast asks the user to retry,
                    // after the message is logged.
                    ImageOutPresenter.this.mPopupWindow.dismiss();
                    ToastUtils.show(R.string.pic_save_fail_try_again);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载过程
     */
    private void showLoading() {
        View moreView = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_loading);
        ImageView iv_loading = moreView.findViewById(R.id.iv_loading);
        Glide.with(mRootView.getActivity()).load(R.mipmap.loading).into(iv_loading);
        TextView tv_hint = moreView.findViewById(R.id.tv_hint);
        tv_hint.setText(R.string.hint_image_processing);

        // The popup fills the screen at the centre, and its custom listener does nothing.
        mPopupWindow = MyCustomPopupWindow.builder()
                .contentView(moreView)
                .customListener(contentView -> {
                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(false)
                .isWrapWidth(false)
                .build();
        mPopupWindow.show(0.5f);

    }

    @Override
    public void onDestroy() {
        // Clears the injected references after base teardown, and the popup field is left as it
        // is.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
