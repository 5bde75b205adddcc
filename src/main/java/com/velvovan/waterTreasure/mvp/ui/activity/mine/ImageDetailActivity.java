/*
 * Shows one image, read through the content resolver from the imagePath extra, and offers share
 * and delete for it. The decode happens once in initData. If it fails, the screen finishes at
 * once; otherwise both buttons act on the same path string.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.ShareUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerImageDetailComponent;
import com.velvovan.waterTreasure.di.module.ImageDetailModule;
import com.velvovan.waterTreasure.mvp.contract.ImageDetailContract;
import com.velvovan.waterTreasure.mvp.presenter.ImageDetailPresenter;

import java.io.InputStream;

/**
 * One saved image ("imagePath": a content:// Uri): shown, shared or deleted. An image that is gone
 * closes the screen with a note.
 */
public class ImageDetailActivity extends BaseActivity<ImageDetailPresenter> implements ImageDetailContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerImageDetailComponent.builder().appComponent(appComponent).imageDetailModule(new ImageDetailModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_image_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String path = getIntent().getStringExtra("imagePath");
        Bitmap bitmap = null;
        // Any failure here, including a missing extra or a Uri that cannot be opened, lands in the
        // catch and leaves bitmap null.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(path))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // gone: bitmap stays null
        }
        // A stream that opens but does not decode also gives null, so both cases take this path.
        if (bitmap == null) {
            ToastUtils.show(R.string.my_image_gone);
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_image)).setImageBitmap(bitmap);
        findViewById(R.id.btn_share).setOnClickListener(v -> ShareUtils.shareFile(this, path));
        // The entry is removed through the resolver and the screen closes. The image grid lists
        // again in onResume, so the image is gone when the user returns there.
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            getContentResolver().delete(Uri.parse(path), null, null);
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
