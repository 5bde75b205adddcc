/*
 * Shows a saved watermark image from the file path in the "waterPath" extra, with a delete button.
 * The path is decoded to a bitmap up front. A missing extra or an unreadable file shows a note and
 * closes the screen before any view is wired. Delete removes the file through FileUtils, shows a
 * toast and closes the screen.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerWaterDetailComponent;
import com.velvovan.waterTreasure.di.module.WaterDetailModule;
import com.velvovan.waterTreasure.mvp.contract.WaterDetailContract;
import com.velvovan.waterTreasure.mvp.presenter.WaterDetailPresenter;

/**
 * One saved watermark ("waterPath"): shown or deleted. One that is gone closes the screen with a
 * note.
 */
public class WaterDetailActivity extends BaseActivity<WaterDetailPresenter> implements WaterDetailContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWaterDetailComponent.builder().appComponent(appComponent).waterDetailModule(new WaterDetailModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_water_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String path = getIntent().getStringExtra("waterPath");
        // decodeFile returns null when the file is missing or is not an image, so a null path and
        // a bad file both end in the same branch.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            ToastUtils.show(R.string.my_water_gone);
            finish();
            // Returning here keeps the image and the click listener from being set on a screen
            // that is already finishing.
            return;
        }
        ((ImageView) findViewById(R.id.iv_water)).setImageBitmap(bitmap);
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            // The path captured at decode time is the one deleted, and the screen closes right
            // after, so the removed image is never shown again.
            FileUtils.delFiles(path);
            ToastUtils.show(R.string.my_deleted);
            finish();
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
