/*
 * Builds a watermark preview image and saves it for a watermark-editing screen. downloadBgImage
 * reads the watermark item from the activity intent, fetches or reuses a cached background image
 * and then runs initData to parse the text layout. editBitmap draws the background, an optional QR
 * bitmap and two text lines into destBitmap and shows the result. saveBitmap applies an alpha to
 * destBitmap, or to a freshly downloaded watermark image when no preview exists, writes it to a
 * file and hands the path on through turnPager. downloadBgImage must run before editBitmap,
 * because the state field gates drawing and initData fills the text settings that drawing uses.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.luck.picture.lib.config.SelectMimeType;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.OkhttpManager;
import com.velvovan.waterTreasure.app.ReqCallBack;
import com.velvovan.waterTreasure.app.utils.BitmapUtils;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.PermissionTool;
import com.velvovan.waterTreasure.app.utils.PicUtil;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.WaterEditContract;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WaterEditPresenter extends BasePresenter<WaterEditContract.Model, WaterEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Null until bitmapSetAlphaAndSave gets a non-null bitmap back; while it is null, turnPager
     * with an ordinary useType returns without sending a result.
     */
    private String waterPath;//水印中转图片
    private WaterResp.ListBean waterBean;


    /**
     * Layout of the first (title) and second text lines, filled by initData. They stay 0 or empty
     * when the matching text is absent, and editBitmap passes them to BitmapUtils.drawText
     * unchanged.
     */
    private int paddingLeft1 = 0;
    private int paddingTop1 = 0;
    private int paddingLeft2 = 0;
    private int paddingTop2 = 0;
    private int textSize1 = 0;
    private int textSize2 = 0;
    private String font1 = "";
    private String font2 = "";
    private String color1 = "";
    private String color2 = "";

    private String bgMaterial;//背景素材
    private Bitmap destBitmap;//当前位图
    private boolean isSaving = false;//是否正在保存
    /**
     * downloadBgImage sets this to 0 and then to 2 or 1 from the cache check or the download
     * callback; editBitmap draws nothing until it is 2.
     */
    private int state;// 0.加载中，1.加载失败，2.加载成功


    @Inject
    public WaterEditPresenter(WaterEditContract.Model model, WaterEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Parses each "x,y" spec string into offsets shifted by -5 and -7, so "40,60" gives
     * paddingLeft1 35 and paddingTop1 53. A line is skipped when its text is null or empty. A spec
     * with fewer than two comma parts, or with non-numeric parts, throws from the array index or
     * from Integer.parseInt.
     */
    private void initData() {
        String textSpecifications;

        textSpecifications = waterBean.getTitleSpecifications();
        if (GeneralUtils.isNotNullOrZeroLength(waterBean.getTitle())) {
            String[] temp1 = textSpecifications.split(",");
            paddingLeft1 = Integer.parseInt(temp1[0]) - 5;
            paddingTop1 = Integer.parseInt(temp1[1]) - 7;
            textSize1 = waterBean.getTitleSize();
            color1 = waterBean.getTitleColor();
            font1 = waterBean.getTitleFont();
        }

        if (GeneralUtils.isNotNullOrZeroLength(waterBean.getTextName())) {
            String[] temp = waterBean.getTextSpecifications().split(",");
            paddingLeft2 = Integer.parseInt(temp[0]) - 5;
            paddingTop2 = Integer.parseInt(temp[1]) - 7;
            textSize2 = waterBean.getTextSize();
            color2 = waterBean.getTextColor();
            font2 = waterBean.getTextFont();
        }

    }

    /**
     * The cache file name is the part of the URL after the last "/", so ".../img/bg01.png" becomes
     * dir + "bg01.png", with no separator added between them. A cached file skips the network.
     * Otherwise the ReqCallBack sets state to 2 and runs initData on success, or sets state to 1
     * and shows a toast on failure.
     */
    public void downloadBgImage() {
        Intent intent = mRootView.getActivity().getIntent();
        waterBean = intent.getParcelableExtra("waterBean");
        String waterMarkBgUrl = waterBean.getWaterMarkBgUrl();
        String dir = GeneralUtils.getCacheFilePath(mRootView.getContext(), 104);
        String fileName = waterMarkBgUrl.substring(waterMarkBgUrl.lastIndexOf("/") + 1);
        bgMaterial = dir + fileName;
        state = 0;
        if (FileUtils.fileIsExists(bgMaterial)) {
            state = 2;
            initData();
        } else {
            OkhttpManager.getInstance(mRootView.getActivity()).downLoadFile(waterMarkBgUrl, bgMaterial, new ReqCallBack<Object>() {
                @Override
                public void onReqSuccess(Object result) {
                    state = 2;
                    initData();
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    state = 1;
                    ToastUtils.show(R.string.network_error2);
                }
            });
        }

    }

    /**
     * Decodes the background from the file on every call, so text from an earlier call is not
     * drawn again. For the "二维码" type it draws qrCode, or the bundled R.mipmap.qr_code when qrCode
     * is null, at positions from two "a,b" specs; for example "120,80" yields w1 120 and h1 80.
     * Any other type draws both texts straight onto the background.
     */
    public void editBitmap(Bitmap qrCode, String name, String position) {
        if (state == 0) {
            ToastUtils.show(R.string.watermark_loading);
            return;
        } else if (state == 1) {
            ToastUtils.show(R.string.network_error2);
            return;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(bgMaterial);
        if ("二维码".equals(waterBean.getWaterMarkTypeName())) {
            if (GeneralUtils.isNull(qrCode)) {
                qrCode = BitmapFactory.decodeResource(mRootView.getActivity().getResources(), R.mipmap.qr_code);
            }

            String[] codeSpecifications = waterBean.getCodeSpecifications().split(",");
            int w1 = Integer.parseInt(codeSpecifications[0]);
            int h1 = Integer.parseInt(codeSpecifications[1]);
            String[] imgCodeSpecifications = waterBean.getImgCodeSpecifications().split(",");
            int w2 = Integer.parseInt(imgCodeSpecifications[0]);
            int h2 = Integer.parseInt(imgCodeSpecifications[1]);
            Bitmap mergeBitmap = BitmapUtils.drawBitmap(bitmap, qrCode, w1, h1, w2, h2);
            // With both name and position empty, the merged bitmap is shown without calling
            // drawText.
            if (GeneralUtils.isNotNullOrZeroLength(name) || GeneralUtils.isNotNullOrZeroLength(position)) {
                destBitmap = BitmapUtils.drawText(mRootView.getContext(), mergeBitmap, color1, color2, font1, font2, name, position, textSize1, textSize2, paddingLeft1, paddingLeft2, paddingTop1, paddingTop2);
                mRootView.setImageView(destBitmap);
            } else {
                destBitmap = mergeBitmap;
                mRootView.setImageView(destBitmap);
            }
        } else {
            LogUtils.i(TAG, "bitmapAddText: " + waterBean.toString());
            destBitmap = BitmapUtils.drawText(mRootView.getContext(), bitmap, color1, color2, font1, font2, name, position, textSize1, textSize2, paddingLeft1, paddingLeft2, paddingTop1, paddingTop2);
            mRootView.setImageView(destBitmap);
        }
    }

    /**
     * The picker opens only inside the storage-permission callback, with compression and cropping
     * on, the image mime type and useType passed through. A null view makes this a no-op.
     */
    public void selectImage(int useType) {
        if (mRootView == null) {
            return;
        }

        PermissionTool.requestPermission(mRootView.getActivity(), PermissionTool.cunchu,
                "是否同意获取存储权限，需要存储权限获取图片，用于接下来的处理。", () -> {
                    PicUtil picUtil = new PicUtil();
                    picUtil.setCompress(true);
                    picUtil.setCrop(true);
                    picUtil.select(mRootView.getActivity(), SelectMimeType.ofImage(), 1, 1, useType);
                });
    }

    /**
     * isSaving blocks a second save while one is running. Only turnPager or the download failure
     * callback clears it. Without a drawn preview, the downloaded watermark image is saved instead
     * of destBitmap.
     */
    public void saveBitmap(int useType, int alpha) {
        if (isSaving) {
            ToastUtils.show(R.string.watermark_handle);
            return;
        }

        isSaving = true;
        if (GeneralUtils.isNull(destBitmap)) {
            downloadWaterImage(useType, alpha);
        } else {
            bitmapSetAlphaAndSave(destBitmap, alpha);
            turnPager(useType);
        }
    }

    /**
     * Replaces the bitmap with the copy returned by setBitmapAlpha and stores the saved file path
     * in waterPath. A null view or a null result leaves waterPath as it was, possibly holding the
     * path from an earlier save.
     */
    private void bitmapSetAlphaAndSave(Bitmap bitmap, int alpha) {
        if (mRootView == null) {
            return;
        }
        bitmap = BitmapUtils.setBitmapAlpha(bitmap, alpha);
        if (bitmap != null) {
            waterPath = BitmapUtils.saveBitmap(mRootView.getContext(), bitmap);
        }
    }

    /**
     * Clears isSaving first, so every successful save unlocks saveBitmap. useType 501 reopens the
     * image picker and 502 the video picker. Any other value returns waterPath in the "waterPath"
     * extra with result code 100 and closes the screen.
     */
    private void turnPager(int useType) {
        isSaving = false;
        if (useType == 501) {
            selectImage(501);
        } else if (useType == 502) {
            selectVideo(502);
        } else {
            if (waterPath == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("waterPath", waterPath);
            if (mRootView != null) {
                //返回结果给上一个页面
                mRootView.getActivity().setResult(100, intent);
                //关闭当前页面
                mRootView.killMyself();
            }

        }
    }

    public String getWaterPath() {
        return waterPath;
    }

    /**
     * Same permission and picker flow as selectImage, but with the video mime type.
     */
    public void selectVideo(int useType) {
        if (mRootView == null) {
            return;
        }

        PermissionTool.requestPermission(mRootView.getActivity(), PermissionTool.cunchu,
                "是否同意获取存储权限，需要存储权限获取视频，用于接下来的处理。", () -> {
                    PicUtil picUtil = new PicUtil();
                    picUtil.setCompress(true);
                    picUtil.setCrop(true);
                    picUtil.select(mRootView.getActivity(), SelectMimeType.ofVideo(), 1, 1, useType);
                });
    }

    /**
     * 下载水印图
     */
    public void downloadWaterImage(int useType, int alpha) {
        // Reads waterBean from the intent again, so this path works even when downloadBgImage has
        // not run.
        Intent intent = mRootView.getActivity().getIntent();
        waterBean = intent.getParcelableExtra("waterBean");
        String waterMarkUrl = waterBean.getWaterMarkUrl();

        String cacheDir = GeneralUtils.getDiskCachePath(mRootView.getContext());
        String fileName = waterMarkUrl.substring(waterMarkUrl.lastIndexOf("/") + 1);
        String srcPath = cacheDir + File.separator + fileName;
        OkhttpManager okhttpManager = OkhttpManager.getInstance(mRootView.getActivity());
        // Unlike the background, this file is downloaded on every call, to cacheDir +
        // File.separator + the URL's last segment. On success it decodes the file, applies alpha,
        // saves and calls turnPager; on failure it only unlocks isSaving and shows a toast.
        okhttpManager.downLoadFile(waterMarkUrl, srcPath, new ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                Bitmap bitmap = BitmapUtils.imgToBitmap(srcPath);
                bitmapSetAlphaAndSave(bitmap, alpha);
                turnPager(useType);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                isSaving = false;
                if (mRootView != null) {
                    ToastUtils.show(R.string.network_error);
                }
            }
        });
    }

    /**
     * Focuses the field first so showSoftInput has a focused view to attach the keyboard to.
     */
    public void showSoftKeyBoard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mRootView.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Uses the field's window token and hides the keyboard only when the input method reports
     * itself active.
     */
    public void hideSoftKeyBoard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mRootView.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            //隐藏软键盘
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Drops the four injected references after the base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
