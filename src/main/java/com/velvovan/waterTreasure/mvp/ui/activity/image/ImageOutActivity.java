/*
 * A screen that loads the image named by the "imagePath" extra into a PhotoEditor view. The user
 * can layer other pictures on it, undo and redo edits, and save. Clicks go out in two ways: the
 * presenter saves or selects an image, and ARouter opens the mosaic screen or the watermark list
 * for a result under request code 100. onActivityResult turns each returned path into a bitmap.
 * Picked images (code 15) and watermarks are added as extra layers through addImage, while a
 * mosaic result replaces the base image. mPhotoEditor is built in initData, and every click
 * handler uses it.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.BitmapUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.di.component.DaggerImageOutComponent;
import com.velvovan.waterTreasure.di.module.ImageOutModule;
import com.velvovan.waterTreasure.mvp.contract.ImageOutContract;
import com.velvovan.waterTreasure.mvp.presenter.ImageOutPresenter;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * 给图片去水印
 */
public class ImageOutActivity extends BaseActivity<ImageOutPresenter> implements ImageOutContract.View {
    @BindView(R.id.photoEditorView)
    PhotoEditorView mPhotoEditorView;
    @BindView(R.id.iv_undo)
    ImageView mIvUndo;
    @BindView(R.id.iv_redo)
    ImageView mIvRedo;

    /**
     * Stays null until initData runs initPhotoEditor, and the undo, redo, save and addImage paths
     * all read it.
     */
    private PhotoEditor mPhotoEditor;
    /**
     * Holds the path from the launching intent and is forwarded to the mosaic screen. It is not
     * updated when a mosaic result replaces the shown bitmap.
     */
    private String imagePath;

    @OnClick(R.id.iv_undo)
    void onUndoClick() {
        // The boolean from undo is only logged. The undo and redo icons are not enabled or
        // disabled from it.
        boolean undo = mPhotoEditor.undo();
        LogUtils.i(TAG, "onUndoClick: " + undo);
    }

    @OnClick(R.id.iv_redo)
    void onRedoClick() {
        boolean redo = mPhotoEditor.redo();
        LogUtils.i(TAG, "onRedoClick: " + redo);
    }

    @OnClick(R.id.tv_right)
    void onRightClick() {
        // If the presenter has not been injected yet, the click does nothing.
        if (mPresenter != null) {
            mPresenter.saveImage(mPhotoEditor);
        }
    }

    /**
     * 模糊
     */
    @OnClick(R.id.rb_fuzzy)
    void onFuzzyClick() {
        // Opens the mosaic route for a result under request code 100. A result code of 102 brings
        // back the edited image path under "imagePath".
        ARouter.getInstance().build("/img/mosaic")
                .withString("imagePath", imagePath)
                .navigation(this, 100);
    }

    /**
     * 图片
     */
    @OnClick(R.id.rb_img)
    void onImgClick() {
        mPresenter.selectImage();
    }

    /**
     * 水印
     */
    @OnClick(R.id.rb_water)
    void onWaterClick() {
        // Opens the watermark list with isImgOutWater set, under request code 100. A result code
        // of 101 carries the chosen file under "waterPath".
        ARouter.getInstance().build("/mine/waterList")
                .withBoolean("isImgOutWater", true)
                .navigation(this, 100);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // ImageOutModule receives this activity as its view, and inject fills mPresenter before
        // the base class calls initView and initData.
        DaggerImageOutComponent
                .builder()
                .appComponent(appComponent)
                .imageOutModule(new ImageOutModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_image_out;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.img_out_water);

        // The title is set first. The editor is then built, and it must exist before any click or
        // result handler runs.
        initPhotoEditor();
    }

    /**
     * 初始化PhotoEditor
     */
    private void initPhotoEditor() {
        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build();

        imagePath = getIntent().getStringExtra("imagePath");
        // Removes any layers already on the editor before the base bitmap is set.
        mPhotoEditor.clearAllViews();
        // BitmapFactory.decodeFile returns null when the path is missing or cannot be decoded. In
        // that case the source view is given null and shows no image.
        Bitmap desiredBitmap = BitmapFactory.decodeFile(imagePath);
        mPhotoEditorView.getSource().setImageBitmap(desiredBitmap);
        // Set a listener which is listen events like adding,deleting or changing view.
        mPhotoEditor.setOnPhotoEditorListener(new OnPhotoEditorListener() {
            @Override
            public void onEditTextChangeListener(View rootView, String text, int colorCode) {
                LogUtils.i(TAG, "onEditTextChangeListener: ");
            }

            @Override
            public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
                LogUtils.i(TAG, "onAddViewListener: ");
            }

            @Override
            public void onTouchSourceImage(MotionEvent event) {
                LogUtils.i(TAG, "onTouchSourceImage: ");
            }

            @Override
            public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
                LogUtils.i(TAG, "onRemoveViewListener: ");
            }

            @Override
            public void onStartViewChangeListener(ViewType viewType) {
                LogUtils.i(TAG, "onStartViewChangeListener: ");
            }

            @Override
            public void onStopViewChangeListener(ViewType viewType) {
                LogUtils.i(TAG, "onStopViewChangeListener: ");
            }
        });
    }

    @Override
    public void addImage(Bitmap bitmap) {
        // Adds the bitmap as an extra view on top of the base image. This differs from a mosaic
        // result, which swaps the base bitmap itself.
        mPhotoEditor.addImage(bitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK guards only the code 15 branch. The code 100 branches below test their own
        // result codes 101 and 102 instead, so they sit outside this check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 15) {
                List<LocalMedia> selectList = new ArrayList<>();
                selectList.addAll(PictureSelector.obtainSelectorList(data));

                // Only the first selected item is used, even if the selector returned several.
                String path = selectList.get(0).getAvailablePath();
                LogUtils.i(TAG, "onActivityResult: " + path);

                addImage(BitmapUtils.imgToBitmap(path));
            }
        }
        // For request code 100, a result of 101 adds the watermark file as a new layer, and a
        // result of 102 replaces the base image. Any other result code under 100 is ignored.
        if (requestCode == 100 && resultCode == 101) {
            String waterPath = data.getStringExtra("waterPath");
            LogUtils.i(TAG, "onActivityResult: " + waterPath);

            addImage(BitmapUtils.imgToBitmap(waterPath));
        } else if (requestCode == 100 && resultCode == 102) {
            // 拿到图片再设置进View中
            String image = data.getStringExtra("imagePath");
            LogUtils.i(TAG, "onActivityResult: 102 " + image);
            Bitmap desiredBitmap = BitmapFactory.decodeFile(image);
            // Only the base bitmap is replaced. Layers added earlier stay in place, and the
            // imagePath field still holds the launch path.
            mPhotoEditorView.getSource().setImageBitmap(desiredBitmap);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closes this screen without setting a result.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
