/*
 * Shows the image from the "imagePath" extra in a DoodleView, where finger strokes paint a
 * pixelated copy of the picture, and passes that view to the presenter to save. The paint is the
 * bitmap shrunk by a factor and stretched back, so each stroke reveals coarse blocks. A radio
 * group changes that factor and with it the block size. If the file cannot be decoded, neither the
 * view nor the listener is created.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.di.component.DaggerImageMosaicComponent;
import com.velvovan.waterTreasure.di.module.ImageMosaicModule;
import com.velvovan.waterTreasure.mvp.contract.ImageMosaicContract;
import com.velvovan.waterTreasure.mvp.presenter.ImageMosaicPresenter;

/**
 * 马赛克
 */
public class ImageMosaicActivity extends BaseActivity<ImageMosaicPresenter> implements ImageMosaicContract.View {

    @BindView(R.id.rg_brush)
    RadioGroup mRadioGroup;
    /**
     * Created only when the image decodes; otherwise it stays null.
     */
    private DoodleView doodleView;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerImageMosaicComponent.builder()
                .appComponent(appComponent)
                .imageMosaicModule(new ImageMosaicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_image_mosaic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setTitle(R.string.fuzzy);
        String imagePath = getIntent().getStringExtra("imagePath");
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

        // Without a bitmap the screen stays empty and the radio group has no listener.
        if (bitmap != null) {

            initMosaicView(bitmap);
            initListening();
        }
    }

    private void initMosaicView(Bitmap bitmap) {
        // Once the doodle reports ready, the pen width is set to 30 times its unit size; onSaved
        // does nothing.
        doodleView = new DoodleView(getActivity(), bitmap, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, Runnable runnable) {
            }

            @Override
            public void onReady(IDoodle doodle) {
                //初始化完毕之后设置画笔大小
                doodle.setSize(doodle.getUnitSize() * 30);
            }
        });

        // The detector built from this listener becomes the view's default touch handler.
        DoodleOnTouchGestureListener listener = new DoodleOnTouchGestureListener(doodleView, null);
        DoodleTouchDetector detector = new DoodleTouchDetector(this, listener);
        doodleView.setDefaultTouchDetector(detector);

        // MosaicPen adds no paint settings, so the strokes take their look entirely from the
        // DoodleColor.
        doodleView.setPen(new MosaicPen());
        doodleView.setShape(DoodleShape.HAND_WRITE);
        // Initial factor 0.01: a 1000x800 image shrinks to 10x8 pixels, so each pixel comes back
        // as a block of about 100x100.
        doodleView.setColor(getMosaicColor(0.01f));
        ViewGroup container = findViewById(R.id.doodle_container);
        container.addView(doodleView);
    }

    @OnClick(R.id.tv_right)
    void onRightClick() {
        // If decoding failed, doodleView is null here and is passed to the presenter as null.
        mPresenter.saveImage(doodleView);
    }

    private void initListening() {
        // Each radio button's tag holds a scale factor as text. A tag of 0.05 would give blocks of
        // about 20 pixels, and a tag that is not a number makes parseFloat throw.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = getActivity().findViewById(group.getCheckedRadioButtonId());
            float brushSize = Float.parseFloat(rb.getTag().toString());
            doodleView.setColor(getMosaicColor(brushSize));
        });
    }

    /**
     * 缩小后再放大原图，得到马赛克效果的颜色
     */
    private DoodleColor getMosaicColor(float scale) {

        Matrix mMatrix = new Matrix();

        // Shrinking with filtering on averages neighbouring pixels, which gives each block a
        // single blended colour.
        mMatrix.setScale(scale, scale);
        Bitmap tmp = Bitmap.createBitmap(doodleView.getBitmap(), 0, 0, doodleView.getBitmap().getWidth(), doodleView.getBitmap().getHeight(), mMatrix, true);

        mMatrix.reset();
        // The inverse matrix stretches the small bitmap back by 1/scale, which is 100 for 0.01, so
        // it lines up with the full-size image under the strokes.
        mMatrix.setScale(1 / scale, 1 / scale);
        return new DoodleColor(tmp, mMatrix);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Holds no state, and copy returns the same instance, so one pen can serve every stroke.
     */
    private static class MosaicPen implements IDoodlePen {
        public MosaicPen() {
        }

        @Override
        public void config(IDoodleItem item, Paint paint) {
        }

        @Override
        public void drawHelpers(Canvas canvas, IDoodle doodle) {
        }

        @Override
        public IDoodlePen copy() {
            return this;
        }
    }
}
