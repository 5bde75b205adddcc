/*
 * Edits one watermark template. initData loads the template image and two editable title rows from
 * the intent's bean, hides the rows the bean does not use, and wires up the opacity seek bar and a
 * keyboard-following input popup. Tapping a title copies it into the shared edit field, and OK
 * writes the text back. Each text change or newly picked picture goes to the presenter's
 * editBitmap, which returns the redrawn image through setImageView. codeBitmap holds the picked
 * picture and is null until one is chosen. The use buttons send a type code and an alpha value to
 * saveBitmap.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.DensityUtil;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerWaterEditComponent;
import com.velvovan.waterTreasure.di.module.WaterEditModule;
import com.velvovan.waterTreasure.mvp.contract.WaterEditContract;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;
import com.velvovan.waterTreasure.mvp.presenter.WaterEditPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 功能描述: 水印编辑 </p>
 */
public class WaterEditActivity extends BaseActivity<WaterEditPresenter> implements WaterEditContract.View {

    @BindView(R.id.imageView)
    ImageView mIv;
    @BindView(R.id.tv_title1)
    TextView mTvTitle1;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.ll_popup)
    LinearLayout mLlPopup;
    @BindView(R.id.ll_title2)
    LinearLayout mLlTitle2;
    @BindView(R.id.ll_title1)
    LinearLayout mLlTitle1;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.ll_use)
    LinearLayout mLlUse;
    @BindView(R.id.btn_use)
    Button mBtnUse;
    @BindView(R.id.v_line1)
    View mViewLine;
    @BindView(R.id.sb_waterTrans)
    SeekBar mSbWaterTrans;

    /**
     * These are the maximum lengths for the edit field, one per title. Each is set to the length
     * of the title as shown, so an edit can shorten a title but cannot lengthen it. titleLength2
     * starts from the bean's text length and keeps that value only when the bean has no text name.
     */
    private int titleLength1;
    private int titleLength2;

    // 图片地址
    String materialPath;
    // 无文字的水印背景图地址
    String materialNoTextPath;
    // 二维码
    private Bitmap codeBitmap;
    // 标题 or 水印名称
    boolean isTitle1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter; every presenter call in this class depends on that field.
        DaggerWaterEditComponent
                .builder()
                .appComponent(appComponent)
                .waterEditModule(new WaterEditModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_water_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        setTitle(R.string.water_edit);

        // Without a "waterBean" extra nothing is loaded, and neither the seek bar listener nor the
        // layout listener is attached. Only the use-button switch below still runs.
        WaterResp.ListBean waterBean = getIntent().getParcelableExtra("waterBean");
        if (waterBean != null) {
            LogUtils.i(TAG, "initData: " + waterBean.toString());
            titleLength2 = waterBean.getTextLenght();
            materialPath = waterBean.getWaterMarkUrl();
            materialNoTextPath = waterBean.getWaterMarkBgUrl();
            Glide.with(getActivity()).load(materialPath).into(mIv);

            // An empty or missing title hides its whole row, and that title's length stays 0.
            if (GeneralUtils.isNotNullOrZeroLength(waterBean.getTitle())) {
                mTvTitle1.setText(waterBean.getTitle());
                titleLength1 = mTvTitle1.getText().toString().length();
            } else {
                mLlTitle1.setVisibility(View.GONE);
            }
            if (GeneralUtils.isNotNullOrZeroLength(waterBean.getTextName())) {
                mTvTitle2.setText(waterBean.getTextName());
                titleLength2 = mTvTitle2.getText().toString().length();
            } else {
                mLlTitle2.setVisibility(View.GONE);
            }
            // The picture row and its divider stay visible only for the QR-code type name. Every
            // other type hides them.
            if(!"二维码".equals(waterBean.getWaterMarkTypeName())){
                mLlImage.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
            }
            // 获取去文字水印
            mPresenter.downloadBgImage();

            initListening();
        }

        // When isWaterLib is set, the ll_use group with separate image and video actions replaces
        // the single btn_use. Both paths end in onUseWaterImgClick.
        boolean isWaterLib = getIntent().getBooleanExtra("isWaterLib", false);
        if(isWaterLib){
            mLlUse.setVisibility(View.VISIBLE);
            mBtnUse.setVisibility(View.GONE);
        }else {
            mLlUse.setVisibility(View.GONE);
            mBtnUse.setVisibility(View.VISIBLE);
        }
        
    }

    private void initListening() {

        // 水印透明度改变
        mSbWaterTrans.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Maps progress to an alpha value where progress 0 gives fully opaque 255. For
                // example, progress 40 gives 255 - (int)100.0 = 155. The value is applied only
                // when the drag ends, not on each progress change.
                int transParent = 255 - (int)(seekBar.getProgress() * 2.5);
                mIv.setAlpha(transParent);
            }
        });

        // 键盘弹出，实现 popWindow 效果
        getWindow().getDecorView().addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    // Runs on every layout of the decor view. Any exception is printed and
                    // swallowed, so an error here does not propagate out of the layout pass.
                    try {
                        Rect r = new Rect();
                        //获取当前界面可视部分
                        this.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                        // If the layout bottom is within 300 px of the visible frame's bottom, the
                        // keyboard is treated as closed and the popup is hidden. On the first
                        // pass, when either bottom is 0, the else branch runs instead.
                        if (bottom != 0 && oldBottom != 0 && bottom - r.bottom <= 300) {
                            mLlPopup.setVisibility(View.GONE);
                        } else {
                            LogUtils.i(TAG, "onLayoutChange: "+r.bottom+", "+r.top);

                            // Puts the popup's top 43dp above the visible frame's bottom so it
                            // sits on the keyboard. For example, a visible frame from 0 to 1200
                            // px, where dip2px gives 129 px for 43dp, yields a top margin of 1071.
                            int popHeight = r.bottom - r.top - DensityUtil.dip2px(getActivity(), 43.0F);
                            // 动态设置popWindow的位置
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Only the top margin is set; width fills the parent and height wraps
                            // the content.
                            params.setMargins(0, popHeight, 0, 0);
                            mLlPopup.setLayoutParams(params);
                            mLlPopup.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before it reaches the snackbar.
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
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 17 comes from the picker opened by onImageClick. The first selected picture is
        // decoded into codeBitmap, and the image is redrawn with the current titles. Results other
        // than RESULT_OK, and unknown request codes, are ignored.
        if (resultCode == RESULT_OK && requestCode == 17) {     // 照片

            // 图片选择结果回调
            List<LocalMedia> selectList = new ArrayList<>();
            selectList.addAll(PictureSelector.obtainSelectorList(data));

            // Only the first selected item is used; an empty selection throws
            // IndexOutOfBoundsException.
            LocalMedia media = selectList.get(0);
            String picturePath = media.getAvailablePath();

            LogUtils.i(TAG, "onActivityResult: "+picturePath);
            // decodeFile returns null for a file it cannot decode, and in that case a null
            // codeBitmap goes to editBitmap.
            codeBitmap = BitmapFactory.decodeFile(picturePath);
            mPresenter.editBitmap(codeBitmap, mTvTitle1.getText().toString(), mTvTitle2.getText().toString());

        }else if(resultCode == RESULT_OK
                && requestCode == 501){
            // 图片选择结果回调
            List<LocalMedia> selectList = new ArrayList<>();
            selectList.addAll(PictureSelector.obtainSelectorList(data));

            LocalMedia media = selectList.get(0);
            String picturePath = media.getAvailablePath();
            // Codes 501 and 502 are the same type codes onUseWaterImgClick passes to saveBitmap.
            // Here the picked image path and the presenter's watermark path go to the
            // image-watermark route.
            ARouter.getInstance().build("/water/waterAdd")
                    .withString("imagePath", picturePath)
                    .withString("waterPath", mPresenter.getWaterPath())
                    .navigation();

        }else if(resultCode == RESULT_OK
                && requestCode == 502){
            // 视频选择结果回调
            List<LocalMedia> selectList = new ArrayList<>();
            selectList.addAll(PictureSelector.obtainSelectorList(data));

            LocalMedia media = selectList.get(0);
            String videoPath = media.getAvailablePath();
            // The same hand-off for a picked video, sent to the video-watermark route with the
            // same watermark path.
            ARouter.getInstance().build("/video/addWater")
                    .withString("videoPath", videoPath)
                    .withString("waterPath", mPresenter.getWaterPath())
                    .navigation();
        }
    }

    @Override
    public void setImageView(Bitmap bmp) {
        // Presenter callback that replaces the Glide-loaded template with the redrawn bitmap.
        mIv.setImageBitmap(bmp);
    }

    @OnClick(R.id.iv_del)
    public void onDelClick() {
        // Clears only the edit field; the titles keep their text until OK is tapped.
        mEtText.setText(null);
    }

    @OnClick(R.id.tv_title1)
    void onTitle1Click(){

        Log.e(TAG, "onTitle1Click: 点击");

        // Setting this flag makes onOkClick write the edited text back to title 1.
        isTitle1 = true;

        // 输入框最大输入长度
        mEtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(titleLength1)});
        // The length filter has to be in place before this setText. Otherwise the filter left over
        // from the other title could cut this text to that title's length.
        mEtText.setText(mTvTitle1.getText().toString());
        // 光标移至末尾
        mEtText.setSelection(mTvTitle1.getText().toString().length());

        // 唤起键盘
        mPresenter.showSoftKeyBoard(mEtText);
    }

    @OnClick(R.id.tv_title2)
    void onTitle2Click(){
        // Clearing the flag makes OK write to title 2. Because isTitle1 starts false, pressing OK
        // before tapping any title also writes to title 2.
        isTitle1 = false;

        mEtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(titleLength2)});
        mEtText.setText(mTvTitle2.getText().toString());
        // 光标移至末尾
        mEtText.setSelection(mTvTitle2.getText().toString().length());
        // 唤起键盘
        mPresenter.showSoftKeyBoard(mEtText);
    }

    @OnClick(R.id.tv_ok)
    public void onOkClick() {
        Log.e(TAG, "onOkClick: 触发");

        // Empty input shows a toast and leaves the keyboard and both titles unchanged.
        if(GeneralUtils.isNullOrZeroLength(mEtText.getText().toString())){
            ToastUtils.show(R.string.input_title);
            return;
        }
        // 隐藏键盘
        mPresenter.hideSoftKeyBoard(mEtText);
        if(isTitle1){
            mTvTitle1.setText(mEtText.getText().toString());
        }else {
            mTvTitle2.setText(mEtText.getText().toString());
        }
        // Redraws with both current titles and codeBitmap, which is still null if no picture has
        // been picked.
        mPresenter.editBitmap(codeBitmap, mTvTitle1.getText().toString(), mTvTitle2.getText().toString());
    }

    /**
     * The code image and its choose icon both open the picker with request code 17, whose result
     * onActivityResult decodes into codeBitmap.
     */
    @OnClick({R.id.iv_code, R.id.iv_choiceCode})
    void onImageClick(){
        // 隐藏软键盘
        mPresenter.hideSoftKeyBoard(mEtText);
        // 打开相册
        mPresenter.selectImage(17);
    }

    @OnClick({R.id.btn_use, R.id.tv_useImg, R.id.tv_useVideo})
    void onUseWaterImgClick(View view){
        // 透明度
        int transParent = 255 - (int)(mSbWaterTrans.getProgress() * 2.5);

        // btn_use keeps the default 503, tv_useImg gives 501 and tv_useVideo gives 502; these
        // match the codes onActivityResult routes on. The alpha uses the seek bar formula, so
        // progress 0 gives 255.
        int type = 503;
        switch (view.getId()){
            case R.id.tv_useImg:
                type = 501;
                break;
            case R.id.tv_useVideo:
                type = 502;
                break;
        }
        // saveBitmap receives the type code and the alpha value computed above.
        mPresenter.saveBitmap(type, transParent);
    }

}
