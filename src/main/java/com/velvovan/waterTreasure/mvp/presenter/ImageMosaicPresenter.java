/*
 * Saves the image drawn in a doodle view and returns its file path to the calling screen.
 * saveImage shows a loading popup, then renders and writes a PNG on a new thread. The handler
 * receives the path back on the looper captured at construction, sets it as the activity result,
 * closes the popup and finishes the view. The popup field links showLoading to that handler, so
 * the popup has to exist before a message arrives.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hzw.doodle.DoodleView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.mvp.contract.ImageMosaicContract;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ImageMosaicPresenter extends BasePresenter<ImageMosaicContract.Model, ImageMosaicContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Set by showLoading and dismissed by the handler once the file has been written.
     */
    private MyCustomPopupWindow mPopupWindow;

    @Inject
    public ImageMosaicPresenter(ImageMosaicContract.Model model, ImageMosaicContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Bound to the looper of the thread that constructs the presenter, so message handling and its
     * UI calls run there rather than on the save thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only what equal to 1 is acted on, and other messages go straight to the base
            // handler.
            if (msg.what == 1) {
                String imagePath = (String) msg.obj;
                Intent mIntent = new Intent();
                mIntent.putExtra("imagePath", imagePath);
                // The path travels under the extra key imagePath with result code 102 before the
                // activity is closed.
                mRootView.getActivity().setResult(102, mIntent);
                mPopupWindow.dismiss();
                ImageMosaicPresenter.this.mRootView.killMyself();
                LogUtils.i(TAG, "saveImage: 2");
            }
            super.handleMessage(msg);
        }
    };

    public void saveImage(DoodleView mDoodleView) {
        LogUtils.i(TAG, "saveImage: 1");
        showLoading();
        // Rendering and disk writing run off the calling thread, and the result comes back only as
        // a message, so this thread makes no UI call.
        new Thread(() -> {
            mDoodleView.save();
            Bitmap bitmap = mDoodleView.getDoodleBitmap();
            mDoodleView.clear();
            // The name is the current millisecond clock plus .png, so a clock value of 12345 gives
            // <disk cache dir>/12345.png.
            final String path = GeneralUtils.getDiskCachePath(this.mRootView.getActivity()) + File.separator + System.currentTimeMillis() + ".png";
            FileUtils.saveBitmap(path, bitmap, Bitmap.CompressFormat.PNG);
            final Message message = new Message();
            message.what = 1;
            // The saved path rides in obj and is read back as a String by the handler.
            message.obj = path;
            this.handler.sendMessage(message);
        }).start();
    }

    /**
     * 加载过程
     */
    public void showLoading() {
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
        super.onDestroy();
        // Clears the injected references after base teardown, and the popup and handler fields are
        // left as they are.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
