/*
 * onCreate decodes and shows the photo and asks the backend for watermarks through the MVPArms
 * Retrofit service, and each answer becomes a text entry. A tap downloads that watermark into the
 * disk cache, draws it on a fresh copy of the photo and keeps the copy in mResult, so the latest
 * choice replaces earlier ones. Save writes mResult as a JPEG to the cache and has DownUtils copy
 * it into the Pictures album under a timestamped name.
 */
package com.velvovan.waterTreasure.app.shoot;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.base.App;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.OkhttpManager;
import com.velvovan.waterTreasure.app.ReqCallBack;
import com.velvovan.waterTreasure.app.utils.DownUtils;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The picture taken ("imagePath") with a photo watermark from the backend drawn on its lower
 * left; saving puts the result into the album.
 */
public class PhotoWaterActivity extends AppCompatActivity {
    private Bitmap mPhoto;
    /**
     * Null until a watermark has been drawn; save refuses to run while it is null.
     */
    private Bitmap mResult;
    private Disposable mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_water);
        mPhoto = BitmapFactory.decodeFile(getIntent().getStringExtra("imagePath"));
        ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(mPhoto);
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        // The request runs on an io thread and its result is handled on the main thread, where
        // showWaters adds views; any error only shows the network toast.
        mRequest = ((App) getApplication()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class)
                .getPhotoWater()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showWaters, e -> ToastUtils.show(R.string.check_net));
    }

    /** One entry per watermark; a tap draws it on the picture. */
    private void showWaters(PhotoWaterResp resp) {
        LinearLayout waters = findViewById(R.id.ll_waters);
        for (PhotoWaterResp.ListBean water : resp.getList()) {
            TextView item = new TextView(this);
            item.setText(water.getName());
            item.setPadding(24, 12, 24, 12);
            item.setOnClickListener(v -> choose(water));
            waters.addView(item);
        }
    }

    private void choose(PhotoWaterResp.ListBean water) {
        // The cache file is named after the img address's last segment, e.g. one ending in
        // /w/red.png is saved as red.png.
        String path = GeneralUtils.getDiskCachePath(this) + water.getImg().substring(water.getImg().lastIndexOf('/') + 1);
        OkhttpManager.getInstance(this).downLoadFile(water.getImg(), path, new ReqCallBack<File>() {
            @Override
            public void onReqSuccess(File result) {
                Bitmap mark = BitmapFactory.decodeFile(result.getAbsolutePath());
                // Copying from mPhoto each time means a second choice replaces the first watermark
                // instead of stacking on it.
                mResult = mPhoto.copy(Bitmap.Config.ARGB_8888, true);
                // a third of the picture's width, at its lower left
                int width = mResult.getWidth() / 3, height = width * mark.getHeight() / mark.getWidth();
                // Example: a 1200x900 photo and a 300x100 mark give width 400 and height 133, so
                // the mark fills the rectangle from (16, 751) to (416, 884), keeping its aspect
                // ratio.
                new Canvas(mResult).drawBitmap(mark, null, new Rect(16, mResult.getHeight() - 16 - height, 16 + width, mResult.getHeight() - 16), null);
                ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(mResult);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtils.show(R.string.check_net);
            }
        });
    }

    private void save() {
        if (mResult == null) {
            ToastUtils.show(R.string.photo_water_choose);
            return;
        }
        // The composite goes to the same cache path on every save before DownUtils copies it into
        // the album.
        String path = FileUtils.saveBitmap(GeneralUtils.getDiskCachePath(this) + "photoWater.jpg", mResult, Bitmap.CompressFormat.JPEG);
        new DownUtils(GeneralUtils.getAppName() + GeneralUtils.getTimeStamp() + ".jpg", new DownUtils.ReturnDownListen() {
            @Override
            public void successful(String savedPath) {
                ToastUtils.show(R.string.photo_water_saved);
            }

            @Override
            public void fail(String error) {
                ToastUtils.show(error);
            }
        }).save(this, path, DownUtils.DataType.TYPE_IMAGE, "image/jpeg");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a watermark list that arrives after the screen is gone from touching its
        // views.
        mRequest.dispose();
    }
}
