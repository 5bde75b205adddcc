/*
 * Drives an image-watermark editing screen. It fills a list of saved watermark images from two
 * cache folders and offers six text styles that turn typed text into a bitmap. It imports a picked
 * picture by shrinking it into the first cache folder, and it saves the edited result through
 * PhotoEditor before routing to a save screen. Slow imports run on a plain thread and report back
 * through a Handler, which closes the loading popup and hands the bitmap to the view. initAdapter
 * must run before setDataRefresh, and initSubtitleAdapter before addTextWater, because those calls
 * read the lists they create. In work-watermark mode it waits for a location result, success or
 * failure, and then stores default text for seventeen templates.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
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
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.map.MapUtil;
import com.velvovan.waterTreasure.app.utils.BitmapUtils;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.PermissionTool;
import com.velvovan.waterTreasure.app.utils.PicUtil;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.app.work_wm.WaterValueUtil;
import com.velvovan.waterTreasure.app.work_wm.WatermarkData;
import com.velvovan.waterTreasure.app.work_wm.WatermarkDataManager;
import com.velvovan.waterTreasure.mvp.contract.ImageAddWaterContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.VideoEditBean;
import com.velvovan.waterTreasure.mvp.ui.adapter.ChoiceWaterAdapter;
import com.velvovan.waterTreasure.mvp.ui.adapter.VideoSubtitleAdapter;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.SaveSettings;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * One instance lives per activity scope; the view is reached through mRootView and the network
 * model through mModel, both supplied by BasePresenter.
 */
@ActivityScope
public class ImageAddWaterPresenter extends BasePresenter<ImageAddWaterContract.Model, ImageAddWaterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Adapter over mWaterList; its item clicks load the tapped file into the view through addImg.
     */
    private ChoiceWaterAdapter mWaterAdapter;
    private VideoSubtitleAdapter mVideoSubtitleAdapter;
    /**
     * Paths of saved watermark images, refilled in place by setDataRefresh; null until initAdapter
     * runs.
     */
    private List<String> mWaterList;
    /**
     * The six text styles built in initSubtitleAdapter; the entry at choiceTextIndex styles the
     * bitmap made by addTextWater.
     */
    private List<VideoEditBean> videoEditList;
    /**
     * Index of the style tapped a second time; stays 0, the first style, until then.
     */
    private int choiceTextIndex = 0;
    /**
     * Full-size loading popup built by showLoading and closed by the save listeners or handler
     * message 1; each showLoading call replaces it.
     */
    private MyCustomPopupWindow mPopupWindow;
    /**
     * Wrap-size loading popup built by showImgLoading for saveBitmap, closed by handler message 2
     * or by the non-image path.
     */
    private MyCustomPopupWindow mImgPopupWindow;
    /**
     * Example popup from showImgExample, kept in a field so its back button can dismiss it.
     */
    private MyCustomPopupWindow mImgExamplePopupWindow;
    
    @Inject
    public ImageAddWaterPresenter(ImageAddWaterContract.Model model, ImageAddWaterContract.View rootView) {
        super(model, rootView);
    }
    
    /**
     * 初始化适配器
     *
     * @param type
     */
    public void initAdapter(int type) {
        mWaterList = new ArrayList<>();
        mWaterAdapter = new ChoiceWaterAdapter(mWaterList);
        mRootView.setWaterAdapter(mWaterAdapter);
        // Needs mWaterList and mWaterAdapter to exist, so it must follow the two lines above.
        setDataRefresh();
        // The data is cast to String, so each listed entry must be a file path; the tapped file is
        // decoded and added to the image.
        mWaterAdapter.setOnItemClickListener((v1, viewType, data, position) -> {
            addImg((String) data);
        });
        
        // Only type 2 starts the location-backed default data for work watermarks; other types
        // just show the saved image list.
        if (type == 2) {
            initWorkWatermarkData();
        }
        
        
    }
    
    /**
     * 刷新水印数据
     */
    public void setDataRefresh() {
        List<Object> texts = new ArrayList<Object>();
        // Folder 105 holds the images imported by saveBitmap; folder 106 is read the same way, and
        // FileUtils.getFiles returns an untyped list.
        List filesWork = FileUtils.getFiles(GeneralUtils.getCacheFilePath(mRootView.getActivity(), 105));
        List filesAll = FileUtils.getFiles(GeneralUtils.getCacheFilePath(mRootView.getActivity(), 106));
        for (int i = 0; i < filesWork.size(); i++) {
            texts.add(filesWork.get(i));
        }
        for (int i = 0; i < filesAll.size(); i++) {
            texts.add(filesAll.get(i));
        }
        // Folder 105 entries come first, then folder 106 entries, and reversing puts the last 106
        // entry at the top, e.g. [w1, w2, a1] becomes [a1, w2, w1].
        Collections.reverse(texts);
        // The list is refilled in place, so the adapter built on it in initAdapter sees the new
        // entries after the notify call.
        mWaterList.clear();
        mWaterList.addAll((List) texts);
        mWaterAdapter.notifyDataSetChanged();
    }
    
    /**
     * 初始化字幕adapter
     */
    public void initSubtitleAdapter() {
        videoEditList = new ArrayList<>();
        // All six styles share the same sample text; they differ only in background colour (null
        // for none), text colour and font file.
        videoEditList.add(new VideoEditBean(mApplication.getString(R.string.common_bean_text), false, null, "#ffffff", "zcoolwenyiti.ttf"));
        videoEditList.add(new VideoEditBean(mApplication.getString(R.string.common_bean_text), false, null, "#ffffff", "AlibabaPuHuiTIR.otf"));
        videoEditList.add(new VideoEditBean(mApplication.getString(R.string.common_bean_text), false, "#e4c729", "#010101", "AlibabaPuHuiTIR.otf"));
        videoEditList.add(new VideoEditBean(mApplication.getString(R.string.common_bean_text), false, "#ff4180", "#ffffff", "SourceHanSansCN-Medium.otf"));
        videoEditList.add(new VideoEditBean(mApplication.getString(R.string.common_bean_text), false, null, "#ffffff", "SourceHanSansCN-Medium.otf"));
        videoEditList.add(new VideoEditBean(mApplication.getString(R.string.common_bean_text), false, null, "#ffffff", "zcoolwenyiti.ttf"));
        
        mVideoSubtitleAdapter = new VideoSubtitleAdapter(videoEditList);
        mVideoSubtitleAdapter.setOnItemClickListener((v, viewType, data, position) -> {
            // A tap on the already-selected style asks the view to show the text input and records
            // that style for addTextWater, while a tap on any other style only moves the
            // selection; e.g. tapping item 3 and then item 3 again sets choiceTextIndex to 3.
            if (((VideoEditBean) data).isChoice()) {
                mRootView.setTextViewShow();
                choiceTextIndex = position;
            } else {
                //全不选中
                for (int i = 0; i < videoEditList.size(); i++) {
                    videoEditList.get(i).setChoice(false);
                }
                //选中一个
                videoEditList.get(position).setChoice(true);
                mVideoSubtitleAdapter.notifyDataSetChanged();
            }
            
        });
        mRootView.setSubtitleAdapter(mVideoSubtitleAdapter);
    }
    
    
    /**
     * 添加文字水印
     *
     * @param text
     */
    public void addTextWater(String text) {
        // Needs initSubtitleAdapter to have filled videoEditList; choiceTextIndex is 0 unless a
        // style was tapped twice.
        VideoEditBean videoEditBean = videoEditList.get(choiceTextIndex);
        // Renders the text at size 50 with the style's text colour, background colour and font
        // into a bitmap, which the view then adds as a watermark layer.
        Bitmap bitmap = BitmapUtils.textAsBitmap(mRootView.getActivity(),
                50,
                videoEditBean.getTextColorId(),
                videoEditBean.getBgColorId(),
                text,
                videoEditBean.getTtfType());
        String savePath = GeneralUtils.getDiskCachePath(mRootView.getActivity()) + File.separator + GeneralUtils.genTimeStamp() + ".png";
        LogUtils.i(TAG, "addSubtitleEdit: " + savePath);
        mRootView.addImgWater(bitmap);
    }
    
    //通过此方法获取图片
    public void selectImage() {
        // The picker opens only after storage permission is granted; the prompt text tells the
        // user why the permission is needed.
        PermissionTool.requestPermission(mRootView.getActivity(), PermissionTool.cunchu, "是否同意获取存储权限，需要存储权限获取图片，用于接下来的处理。", () -> {
            PicUtil picUtil = new PicUtil();
            // One image is chosen, left uncropped and compressed before it is returned.
            picUtil.setCrop(false);
            picUtil.setCompress(true);
            picUtil.select(mRootView.getActivity(), SelectMimeType.ofImage(), 1, 1, 18);
        });
    }
    
    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the
     * presenter; saveBitmap's worker thread uses it to get back to that thread for popup and view
     * work.
     */
    private Handler handler = new Handler() {
        
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 closes the full-size loading popup created by showLoading.
                case 1:
                    LogUtils.i(TAG, "handleMessage: dismiss");
                    mPopupWindow.dismiss();
                    break;
                // Message 2 carries the stored file path from saveBitmap; it closes the wrap-size
                // popup, then decodes the stored copy and adds it to the view.
                case 2:
                    mImgPopupWindow.dismiss();
                    String path = (String) msg.obj;
                    Bitmap bitmap = BitmapUtils.imgToBitmap(path);
                    mRootView.addImage(bitmap);
                    break;
            }
        }
    };
    
    /**
     * 保存图片并添加到空间中
     *
     * @param path
     */
    public void saveBitmap(String path) {
        // The popup is shown before the thread starts, so mImgPopupWindow is already set when the
        // worker's messages arrive.
        showImgLoading();
        new Thread(() -> {
            // Decoding, scaling and writing run off the calling thread; only the handler touches
            // the popups and the view.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // A file that is no image is not saved; the popup still closes.
            if (bitmap == null) {
                handler.post(mImgPopupWindow::dismiss);
                return;
            }
            // The stored copy keeps the picked file's name, taken after the last slash, and goes
            // into folder 105, which setDataRefresh lists; two picks with the same name map to the
            // same path.
            String workImgPath = GeneralUtils.getCacheFilePath(mRootView.getActivity(), 105) + File.separator + path.substring(path.lastIndexOf("/") + 1);
            // Only images wider or taller than 300 are shrunk, keeping the aspect ratio so that
            // the longer side becomes 300.
            if (bitmap.getWidth() > 300 || bitmap.getHeight() > 300) {
                int imgWidth = 0, imgHeight = 0;
                // Landscape example: 1200x800 gives 300x(300/1200*800) = 300x200. Portrait or
                // square images take the else branch, so 600x900 gives 200x300 and 500x500 gives
                // 300x300.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    imgWidth = 300;
                    imgHeight = (int) (300.0 / bitmap.getWidth() * bitmap.getHeight());
                } else {
                    imgHeight = 300;
                    imgWidth = (int) (300.0 / bitmap.getHeight() * bitmap.getWidth());
                }
                Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, imgWidth, imgHeight, true);
                // Scaled copies are written as JPEG whatever extension the name carries; smaller
                // images are copied byte for byte.
                FileUtils.saveBitmap(workImgPath, bitmap1, Bitmap.CompressFormat.JPEG);
            } else {
                FileUtils.copyFile(path, workImgPath);
            }
            // The path goes out as message 2, so decoding the stored copy into the view happens on
            // the handler's thread.
            Message msg = new Message();
            msg.what = 2;
            msg.obj = workImgPath;
            handler.sendMessage(msg);
        }).start();
    }
    
    public void showImgExample(boolean isLong) {
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_img_example);
        ImageView imageView = view.findViewById(R.id.imageView);
        ImageView imageViewBack = view.findViewById(R.id.iv_back);
        // isLong picks which of the two example pictures is shown.
        if (isLong) {
            Glide.with(mRootView.getActivity()).load(R.mipmap.ex_card_11).into(imageView);
        } else {
            Glide.with(mRootView.getActivity()).load(R.mipmap.ex_card_22).into(imageView);
        }
        // Full-size popup that is not wrapped to its content; its custom listener does nothing.
        mImgExamplePopupWindow = MyCustomPopupWindow.builder()
                .contentView(view)
                .customListener(contentView -> {
                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(false)
                .isWrapWidth(false)
                .build();
        // The back icon is the only control wired here to close the popup.
        imageViewBack.setOnClickListener(v -> mImgExamplePopupWindow.dismiss());
        mImgExamplePopupWindow.show(0.5f);
    }
    
    /**
     * Same loading view as showLoading, but wrapped to content and stored in mImgPopupWindow, so
     * the import flow and the save flow each close their own popup.
     */
    public void showImgLoading() {
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_loading);
        ImageView imageView = view.findViewById(R.id.iv_loading);
        Glide.with(mRootView.getActivity()).load(R.mipmap.loading).into(imageView);
        TextView textView = view.findViewById(R.id.tv_hint);
        textView.setText(R.string.hint_image_processing);
        mImgPopupWindow = MyCustomPopupWindow.builder()
                .contentView(view)
                .customListener(contentView -> {
                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(true)
                .isWrapWidth(true)
                .build();
        mImgPopupWindow.show(0.5f);
    }
    
    /**
     * 添加图片
     *
     * @param imgPath
     */
    public void addImg(String imgPath) {
        // try-with-resources closes the stream; a missing or unreadable file is only logged and
        // nothing is added.
        try (FileInputStream in = new FileInputStream(imgPath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            mRootView.addImage(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 保存图片到本地
     */
    public void saveImage(PhotoEditor mPhotoEditor) {
        // The file name is the current time in milliseconds plus .png, so each save writes a new
        // file in the disk cache.
        File file = new File(GeneralUtils.getDiskCachePath(mRootView.getActivity()) + File.separator + System.currentTimeMillis() + ".png");
        try {
            // The save settings ask PhotoEditor to clear added views after saving and to keep
            // transparent areas.
            SaveSettings saveSettings = new SaveSettings.Builder()
                    .setClearViewsEnabled(true)
                    .setTransparencyEnabled(true)
                    .build();
            // showLoading must run before saveAsFile so mPopupWindow exists when either listener
            // dismisses it.
            showLoading();
            mPhotoEditor.saveAsFile(file.getAbsolutePath(), saveSettings, new PhotoEditor.OnSaveListener() {
                @Override
                public void onSuccess(String imagePath) {
                    mPopupWindow.dismiss();
                    LogUtils.i(TAG, "onSuccess: 图片保存成功 " + imagePath);
                    // On success the saved path is passed to the /main/imageSave route and this
                    // screen is closed.
                    ARouter.getInstance().build("/main/imageSave").withString("imagePath", imagePath).navigation();
                    mRootView.killMyself();
                }
                
                @Override
                public void onFailure(Exception exception) {
                    // On failure the screen stays open and a retry toast is shown.
                    mPopupWindow.dismiss();
                    ToastUtils.show(R.string.pic_save_fail_try_again);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the save end up here; failures during the save
            // reach onFailure.
            e.printStackTrace();
        }
    }
    
    /**
     * 显示处理进度动画
     */
    private void showLoading() {
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_loading);
        ImageView imageView = view.findViewById(R.id.iv_loading);
        Glide.with(mRootView.getActivity()).load(R.mipmap.loading).into(imageView);
        TextView textView = view.findViewById(R.id.tv_hint);
        textView.setText(R.string.hint_image_processing);
        mPopupWindow = MyCustomPopupWindow.builder()
                .contentView(view)
                .customListener(contentView -> {
                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(false)
                .isWrapWidth(false)
                .build();
        mPopupWindow.show(0.5f);
    }
    
    /**
     * 转换图片后缀格式
     */
    public String renameImg(String oldPath) {
        File file = new File(oldPath);
        // replaceAll takes a regex and swaps every '.png' in the whole path, e.g. /a/b.png becomes
        // /a/b.jpg.
        String path = oldPath.replaceAll("\\.png", "\\.jpg");
        File fileNew = new File(path);
        // The new path is returned only when the rename succeeds; otherwise the result is null and
        // the file keeps its old name.
        if (file.renameTo(fileNew)) {
        } else {
            return null;
        }
        return path;
    }

    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are released, and after them the location listener registered by
        // initWorkWatermarkData is cleared, so a result arriving later no longer reaches this
        // presenter.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // 清理地图回调
        MapUtil.setOnLocationCompleteListener(null);
    }

    /**
     * VIP检查回调接口
     */
    public interface VipCheckCallback {
        /**
         * Receives 1 when the account has remaining membership days, and -1 otherwise or on error.
         */
        void onVipCheckResult(int result);
    }
    
    /**
     * 获取VIP时间
     */
    public void getVipTime(VipCheckCallback callback) {
        String appName = GeneralUtils.getAppName();
        String userName = GeneralUtils.getUsername(mRootView.getActivity());

        // Without a username no request is made and the callback is never called.
        if (GeneralUtils.isNullOrZeroLength(userName)) {
            return;
        }

        LogUtils.i(TAG, "getVipTime: " + appName + ", " + userName);
        // The request runs on an IO thread, is retried up to twice a second apart on failure, and
        // delivers on the main thread until the view's lifecycle ends.
        mModel.getVipTime(appName, userName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The error handler reports the error first; the caller then gets -1.
                        super.onError(t);
                        LogUtils.i(TAG, "onError: getVipTime");
                        if (callback != null) {
                            callback.onVipCheckResult(-1);
                        }
                    }

                    @Override
                    public void onNext(Resp resp) {
                        LogUtils.i(TAG, "onNext:  " + resp.getDay() + ", " + resp.getUserPhone());
                        // day stays 0 when the field is not a number or is null, since parseInt
                        // throws NumberFormatException in both cases.
                        int day = 0;
                        try {
                            day = Integer.parseInt(resp.getDay());
                        } catch (NumberFormatException e) {
                            // 解析失败
                        }
                        // Only a positive day count counts as active: "30" gives 1, while "0",
                        // "-5" or "abc" give -1.
                        int result = day > 0 ? 1 : -1;
                        if (callback != null) {
                            callback.onVipCheckResult(result);
                        }
                    }
                });
    }

    /**
     * 初始化工作水印数据
     * 仅在 type=2（工作水印模式）时调用
     */
    public void initWorkWatermarkData() {
        try {
            // 设置定位回调并初始化
            MapUtil.setOnLocationCompleteListener(new MapUtil.OnLocationCompleteListener() {
                @Override
                public void onLocationComplete(String address, String details) {
                    LogUtils.i(TAG, "定位完成，地址:" + address);
                    initWatermarkDataAfterLocation();
                }

                @Override
                public void onLocationFailed(int errorCode, String errorInfo) {
                    Log.e(TAG, "定位失败，错误码:" + errorCode + "，错误信息:" + errorInfo);
                    initWatermarkDataAfterLocation();
                }
            });
            // The listener is set before location starts so that the result has somewhere to go.
            MapUtil.initLocation(mApplication);
        } catch (Exception e) {
            e.printStackTrace();
            // 即使定位失败，也要初始化数据（使用默认值）
            initWatermarkDataAfterLocation();
        }
    }

    /**
     * 定位完成后初始化水印数据
     */
    private void initWatermarkDataAfterLocation() {
        // 初始化所有水印数据（包括位置信息）
        List<Integer> typeIndexList = new ArrayList<>();
        // Seventeen template ids; each one is the key its default data is saved under, and each
        // falls into exactly one branch of createDefaultWatermarkData.
        typeIndexList.add(R.mipmap.examine);
        typeIndexList.add(R.mipmap.timetype1);
        typeIndexList.add(R.mipmap.timetype2);
        typeIndexList.add(R.mipmap.timetype3);
        typeIndexList.add(R.mipmap.work_wm_01);
        typeIndexList.add(R.mipmap.work_wm_02);
        typeIndexList.add(R.mipmap.work_wm_03);
        typeIndexList.add(R.mipmap.work_wm_04);
        typeIndexList.add(R.mipmap.work_wm_05);
        typeIndexList.add(R.mipmap.work_wm_06);
        typeIndexList.add(R.mipmap.icon_mb_01);
        typeIndexList.add(R.mipmap.icon_mb_02);
        typeIndexList.add(R.mipmap.icon_mb_03);
        typeIndexList.add(R.mipmap.icon_mb_05);
        typeIndexList.add(R.mipmap.icon_mb_06);
        typeIndexList.add(R.mipmap.icon_mb_07);
        typeIndexList.add(R.mipmap.icon_mb_08);

        // Defaults are built fresh for each template at call time, so they carry the time, date
        // and location that are current when location finishes.
        for (Integer type : typeIndexList) {
            // 创建默认的 WatermarkData
            WatermarkData pureWatermarkData = createDefaultWatermarkData(type);
            // 保存水印数据
            WatermarkDataManager.getInstance(mApplication).saveWatermarkData(type, pureWatermarkData);
        }
    }

    /**
     * 创建默认的 WatermarkData
     *
     * @param typeIndex 水印类型
     * @return WatermarkData 对象
     */
    private WatermarkData createDefaultWatermarkData(int typeIndex) {
        // diyContents holds ordered display lines for editable templates, and specialTexts maps a
        // field name to its text for fixed-layout templates; both are passed to WatermarkData.
        List<String> diyContents = new ArrayList<>();
        Map<String, String> specialTexts = new HashMap<>();
        Map<String, Boolean> fieldEnableStatus = new HashMap<>();

        // 获取默认值
        String currentTime = WaterValueUtil.getText(8);
        String currentDate = WaterValueUtil.getText(10);
        String address = WaterValueUtil.getText(1);
        // 如果地址为空，使用默认值
        if (GeneralUtils.isNullOrZeroLength(address)) {
            address = "加载中";
            LogUtils.i(TAG, "地址为空，使用默认值:" + address);
        }

        // Coordinates read latitude first and then longitude, e.g. 30.5 and 114.3 give
        // '30.5°N,114.3°E'.
        String coordinate = MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E";
        Log.e(TAG, "location:" + address);

        // 设置默认开关状态（所有开关默认打开）
        fieldEnableStatus.put("tv_title", true);
        fieldEnableStatus.put("tv_content", true);

        // 特殊块类型（根据不同类型填充不同的 Map）
        if (isSpecialType(typeIndex)) {
            // 特殊块类型，使用 specialTexts Map
            if (typeIndex == R.mipmap.timetype1 ||
                typeIndex == R.mipmap.timetype2 ||
                typeIndex == R.mipmap.timetype3) {
                // The three time templates share one field set; the weather field starts as a
                // single space and the remark starts as an input prompt.
                specialTexts.put("tv_template_address", address);
                specialTexts.put("tv_template_time", currentTime);
                specialTexts.put("tv_template_weather", " ");
                specialTexts.put("tv_template_remark", "文字备注，请输入");
                specialTexts.put("tv_template_time2", currentDate);
            } else if (typeIndex == R.mipmap.icon_mb_02) {
                // icon_mb_02 is the only fixed-layout type that also gets the coordinate string as
                // a separate field.
                specialTexts.put("tv_time", currentTime);
                specialTexts.put("tv_address", address);
                specialTexts.put("tv_address_code", coordinate);
                specialTexts.put("tv_date", currentDate);
            } else if (typeIndex == R.mipmap.icon_mb_06) {
                Log.e(TAG, "icon_mb_06 加载数据" + MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");
                specialTexts.put("tv_time", WaterValueUtil.getText(8));
                // icon_mb_06 shows only the time plus one coordinate line.
                diyContents.add("经纬度：" + MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");
            } else if (typeIndex == R.mipmap.icon_mb_03) {
                specialTexts.put("tv_time", WaterValueUtil.getText(8));
                specialTexts.put("tv_date", WaterValueUtil.getText(10));
                diyContents.add("地点：" + address);
            } else if (typeIndex == R.mipmap.icon_mb_07) {
                specialTexts.put("tv_time", WaterValueUtil.getText(8));
                specialTexts.put("tv_tq", " ");
                diyContents.add("地点：" + address);
                diyContents.add("经纬度：" + MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");
            } else if (typeIndex == R.mipmap.work_wm_03) {
                specialTexts.put("tv_cur_time", WaterValueUtil.getText(8));
                diyContents.add("日期：" + WaterValueUtil.getText(10));
                // work_wm_03 writes longitude before latitude with no separator, e.g.
                // '114.3°E30.5°N'.
                diyContents.add("经纬度：" + MapUtil.getLongitude() + "°E" + MapUtil.getLatitude() + "°N");
                diyContents.add("地点：" + address);
            } else if (typeIndex == R.mipmap.work_wm_02) {
                specialTexts.put("tv_cur_time", WaterValueUtil.getText(8));
                diyContents.add("日期：" + WaterValueUtil.getText(10));
                diyContents.add("地点：" + address);
            } else if (typeIndex == R.mipmap.work_wm_04) {
                specialTexts.put("tv_cur_time", WaterValueUtil.getText(8));
                specialTexts.put("tv_cur_date", WaterValueUtil.getText(10));
                // work_wm_04 uses a fixed title text and labels its address line as an inspection
                // site.
                specialTexts.put("tv_wm_title", "巡检记录");
                diyContents.add("巡检地点：" + address);
            }
        } else {
            // 可编辑水印类型，使用 diyContents（List）来存储完整的显示文本和顺序
            // 根据不同的类型，填充 diyContents
            if (typeIndex == R.mipmap.examine) {
                // In editable templates the time line carries the date value; it is followed by
                // address and coordinates, and in this template and work_wm_01 by an empty label
                // that the user fills in.
                diyContents.add("时间：" + currentDate);
                diyContents.add("地点：" + address);
                diyContents.add("经纬度：" + coordinate);
                diyContents.add("工作内容：");
            } else if (typeIndex == R.mipmap.work_wm_01) {
                diyContents.add("时间：" + currentDate);
                diyContents.add("地点：" + address);
                diyContents.add("经纬度：" + coordinate);
                diyContents.add("会议主题：");
            } else if (typeIndex == R.mipmap.work_wm_05 ||
                       typeIndex == R.mipmap.work_wm_06 ||
                       typeIndex == R.mipmap.icon_mb_01 ||
                       typeIndex == R.mipmap.icon_mb_05 ||
                       typeIndex == R.mipmap.icon_mb_08) {
                // These five templates get the three common lines with no trailing label.
                diyContents.add("时间：" + currentDate);
                diyContents.add("地点：" + address);
                diyContents.add("经纬度：" + coordinate);
            }

        }

        // 创建 WatermarkData 对象
        WatermarkData watermarkData = new WatermarkData(diyContents, specialTexts);
        // The enable map is set after construction, since the constructor takes only the two
        // content collections.
        watermarkData.setFieldEnableStatus(fieldEnableStatus);

        return watermarkData;
    }

    /**
     * 判断是否为特殊块类型（非可编辑水印模板）
     */
    private boolean isSpecialType(int typeIndex) {
        // Lists the ten fixed-layout templates, each with its own branch in
        // createDefaultWatermarkData; an id added here without a branch would get empty content.
        return typeIndex == R.mipmap.timetype1 ||
               typeIndex == R.mipmap.timetype2 ||
               typeIndex == R.mipmap.timetype3 ||
               typeIndex == R.mipmap.icon_mb_02 ||
               typeIndex == R.mipmap.icon_mb_03 ||
               typeIndex == R.mipmap.icon_mb_06 ||
               typeIndex == R.mipmap.icon_mb_07 ||
               typeIndex == R.mipmap.work_wm_03 ||
               typeIndex == R.mipmap.work_wm_02 ||
               typeIndex == R.mipmap.work_wm_04;
    }

}
