/*
 * Drives a screen that puts a watermark on a video, either a still image or an animated sticker.
 * It loads static and dynamic sticker lists through the model into three list adapters. When a
 * sticker or a local image is chosen, it downloads or reuses a file and hands its path to the
 * view. It then renders the watermark onto the video with EpEditor and opens the save route with
 * the output path. The adapters share mStickerList, which is refilled either from
 * mDefaultStickerList or from the chosen category's stickers. isDynamicSticker is set on every
 * click and decides whether a downloaded path is also kept in gifPath for videoAddGif. Background
 * work returns through handler: message 1 closes the dialog from setLoadingDialog, and message 2
 * closes the popup from showImgLoading.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.OkhttpManager;
import com.velvovan.waterTreasure.app.ReqCallBack;
import com.velvovan.waterTreasure.app.utils.BitmapUtils;
import com.velvovan.waterTreasure.app.utils.DensityUtil;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.PermissionTool;
import com.velvovan.waterTreasure.app.utils.PicUtil;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.VideoAddWaterContract;
import com.velvovan.waterTreasure.mvp.model.entity.StickerResp;
import com.velvovan.waterTreasure.mvp.model.entity.StickerTypeBean;
import com.velvovan.waterTreasure.mvp.ui.adapter.ChoiceWaterAdapter;
import com.velvovan.waterTreasure.mvp.ui.adapter.StickerAdapter;
import com.velvovan.waterTreasure.mvp.ui.adapter.StickerTypeAdapter;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;
import com.velvovan.waterTreasure.mvp.ui.widget.WaterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * One instance lives per activity scope. The injected fields are filled in by the dependency graph
 * after the constructor runs, and onDestroy clears them again.
 */
@ActivityScope
public class VideoAddWaterPresenter extends BasePresenter<VideoAddWaterContract.Model, VideoAddWaterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Lists the locally saved watermark images. It is backed by mList and created in initAdapter;
     * setDataRefresh needs both to exist.
     */
    private ChoiceWaterAdapter mAdapter;
    private List<String> mList;
    /**
     * Created by showImgLoading while saveBitmap works. It is closed by message 2, or directly
     * when the file cannot be decoded.
     */
    private MyCustomPopupWindow mImgPopupWindow;
    /**
     * Holds the processing dialog from setLoadingDialog, which message 1 closes once an export
     * ends.
     */
    private Dialog mPopupWindow;

    private StickerTypeAdapter mStickerTypeAdapter;
    private StickerAdapter mStickerAdapter;

    /**
     * Holds the dynamic sticker categories, each with its own sticker list. It is null until the
     * first non-empty getDynamicStickerList response.
     */
    private List<StickerTypeBean> mStickerTypeList;
    /**
     * Holds the stickers currently shown by mStickerAdapter. It is refilled in place, so the
     * adapter always keeps the same list object.
     */
    private List<StickerResp.Sticker> mStickerList;
    /**
     * Holds the static stickers from getStickerList. notifyStickerData copies them back into
     * mStickerList.
     */
    private List<StickerResp.Sticker> mDefaultStickerList;

    /**动态贴纸的所有数据*/
    private List<StickerResp.Sticker> dynamicStickerAllList;
    /**当前的动态贴纸图片路径*/
    private String gifPath;

    /**是否在编辑动态贴纸*/
    private boolean isDynamicSticker = false;

    /**
     * 当前动态贴纸的出现状态：
     * 301 开头3秒，302 结尾3秒，其他（默认303）全程
     * */
    private int dyStickerShowStatus = 303;

    /**
     * Messages run on the looper of the thread that creates the presenter. The export callbacks
     * and the saveBitmap worker thread post here before touching the view.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    LogUtils.i(TAG, "handleMessage: dismiss");
                    // This needs setLoadingDialog to have run first, because mPopupWindow is only
                    // assigned there.
                    mPopupWindow.dismiss();
                    break;
                case 2:
                    // A saved local image is a static watermark, so the flag is cleared and later
                    // downloads do not overwrite gifPath.
                    isDynamicSticker = false;
                    mImgPopupWindow.dismiss();
                    // obj holds the destination path that saveBitmap wrote.
                    String path = (String) msg.obj;
                    mRootView.addImgWater(path);
                    break;
            }
        }
    };

    @Inject
    public VideoAddWaterPresenter(VideoAddWaterContract.Model model, VideoAddWaterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Creates the sticker lists and their adapter only once, so repeated getStickerList responses
     * reuse them.
     */
    private void initStickerAdapter(){
        if(mStickerAdapter == null){
            mDefaultStickerList = new ArrayList<>();
            mStickerList = new ArrayList<>();
            mStickerAdapter = new StickerAdapter(mStickerList);
            // On the first click, a dynamic sticker is downloaded and marked for editing; a second
            // click on that same sticker opens the edit controls instead. A static sticker is
            // downloaded on every click.
            mStickerAdapter.setOnItemClickListener((itemView, pos)->{
                StickerResp.Sticker sticker = mStickerList.get(pos);
                isDynamicSticker = sticker.isDynamicSticker();
                if(isDynamicSticker && sticker.isShowEdit()){
                    mRootView.setStickerEdit();
                }else{
                    if(isDynamicSticker){
                        downloadImage(sticker.getSticker_url());
                        // Only one sticker carries the edit mark at a time; the others are cleared
                        // before the clicked one is set.
                        for(int i=0; i<mStickerList.size(); i++){
                            mStickerList.get(i).setShowEdit(false);
                        }
                        mStickerList.get(pos).setShowEdit(true);
                    }else{
                        downloadImage(sticker.getStickImg());
                    }
                }
                Log.d(TAG, "initStickerAdapter: "+isDynamicSticker);
                // A full refresh is needed because the edit marks can change on any row, not just
                // the clicked one.
                mStickerAdapter.notifyDataSetChanged();
            });
            mRootView.setStickerAdapter(mStickerAdapter);
        }
    }

    /**
     * Reports whether the last chosen watermark was a dynamic sticker. Sticker clicks set it, and
     * local-image clicks and message 2 clear it.
     */
    public boolean isDynamicSticker(){
        return isDynamicSticker;
    }


    /**
     * Restores the static sticker set and clears the category selection. It returns early while
     * either list is missing, since the matching adapters do not exist yet.
     */
    public void notifyStickerData(){
        if(GeneralUtils.isNullOrZeroSize(mStickerList) || mStickerTypeList == null){
            return;
        }
        // Marks are cleared before the list is emptied. The same sticker objects also live in the
        // category lists, so a leftover mark would show again when that category is picked.
        for(int i=0; i<mStickerList.size(); i++){
            mStickerList.get(i).setShowEdit(false);
        }

        mStickerList.clear();
        mStickerList.addAll(mDefaultStickerList);
        mStickerAdapter.notifyDataSetChanged();

        for(int i=0; i<mStickerTypeList.size(); i++){
            mStickerTypeList.get(i).setChoice(false);
        }
        mStickerTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the edit marks on the stickers now shown. It needs mStickerList, which exists only
     * after getStickerList has delivered a non-empty list.
     */
    public void notifyStickerEditData(){
        for(int i=0; i<mStickerList.size(); i++){
            mStickerList.get(i).setShowEdit(false);
        }
        mStickerAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the category list and its adapter only once.
     */
    private void initDynamicStickerAdapter(){
        if(mStickerTypeAdapter == null){
            mStickerTypeList = new ArrayList<>();
            mStickerTypeAdapter = new StickerTypeAdapter(mStickerTypeList);
            // Only one category can be chosen at a time. Its stickers replace mStickerList, so
            // this needs initStickerAdapter to have run through getStickerList.
            mStickerTypeAdapter.setOnChoiceClickListener((itemView, pos)->{
                for(int i=0; i<mStickerTypeList.size(); i++){
                    mStickerTypeList.get(i).setChoice(false);
                }
                mStickerTypeList.get(pos).setChoice(true);
                mStickerTypeAdapter.notifyDataSetChanged();

                mRootView.setDefaultStickerView(false);
                mStickerList.clear();
                mStickerList.addAll(mStickerTypeList.get(pos).getStickerList());
                mStickerAdapter.notifyDataSetChanged();
            });
            mRootView.setStickerTypeAdapter(mStickerTypeAdapter);
        }
    }

    /**
     * The request runs on the io scheduler and is retried up to twice, a second apart. Results
     * arrive on the main thread and stop with the view's lifecycle.
     */
    public void getStickerList(){
        mModel.getStickerList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StickerResp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On top of the global error handling, the user sees a network error
                        // toast.
                        ToastUtils.show(R.string.network_error);
                    }

                    @Override
                    public void onNext(StickerResp stickerResp) {
                        List<StickerResp.Sticker> sticker = stickerResp.getStickerList();
                        // An empty or null list leaves the current state untouched, and on a first
                        // response the adapter is not created at all.
                        if (GeneralUtils.isNullOrZeroSize(sticker)) {
                            return;
                        }
                        LogUtils.i(TAG, "onNext: " + sticker.toString());
                        // The adapter is created lazily on the first non-empty response, then both
                        // lists are refilled with the new stickers.
                        initStickerAdapter();
                        mDefaultStickerList.clear();
                        mDefaultStickerList.addAll(sticker);
                        mStickerList.clear();
                        mStickerList.addAll(mDefaultStickerList);
                        mStickerAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Uses the same threading and retry as getStickerList, but failures only reach the global
     * error handler and show no toast.
     */
    public void getDynamicStickerList(){
        mModel.getDynamicStickerList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StickerResp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(StickerResp stickerResp) {
                        if(GeneralUtils.isNull(stickerResp) || GeneralUtils.isNullOrZeroSize(stickerResp.getStickerList())){
                            return;
                        }
                        // The full list is kept so that notifyDynamicStickerData can regroup it by
                        // category names at any later time.
                        dynamicStickerAllList = stickerResp.getStickerList();
                        LogUtils.i(TAG, "onNext: " + dynamicStickerAllList.toString());
                        initDynamicStickerAdapter();
                        notifyDynamicStickerData();
                    }
                });
    }

    /**
     * Groups the dynamic stickers by a comma-separated list of category names, in the order given.
     * Each sticker goes into every category whose name equals its className exactly. For example,
     * the names "a,b" with sticker classes a, a and c give category a two stickers and b none,
     * while c is left out. Empty names leave the old categories as they are. It needs
     * dynamicStickerAllList and mStickerTypeAdapter from getDynamicStickerList.
     */
    public void notifyDynamicStickerData(){
        String stickerClass = GeneralUtils.getDynamicSticker(mRootView.getActivity());
        LogUtils.i(TAG, "initDynamicStickerAdapter: "+stickerClass);
        if(GeneralUtils.isNullOrZeroLength(stickerClass)){
            return;
        }
        String[] stickerClassName = stickerClass.split(",");
        List<StickerTypeBean> list = new ArrayList<>();
        for(String name : stickerClassName){
            List<StickerResp.Sticker> stickerList = new ArrayList<>();
            for(int i=0; i<dynamicStickerAllList.size(); i++){
                if(name.equals(dynamicStickerAllList.get(i).getClassName())){
                    // Matched stickers are flagged as dynamic, so the sticker click treats them as
                    // animated and keeps their path in gifPath.
                    dynamicStickerAllList.get(i).setDynamicSticker(true);
                    stickerList.add(dynamicStickerAllList.get(i));
                }
            }
            list.add(new StickerTypeBean(name, false, stickerList));
        }
        mStickerTypeList.clear();
        mStickerTypeList.addAll(list);
        mStickerTypeAdapter.notifyDataSetChanged();
    }

    /**
     * The cache name is the text after the last slash of the url, so "a/b/star.gif" becomes
     * "star.gif". A file with that name already in the cache is used without downloading again.
     */
    public void downloadImage(String url) {
        String destPath = GeneralUtils.getCacheFilePath(mRootView.getActivity(), 102) +
                url.substring(url.lastIndexOf("/") + 1);
        if(FileUtils.fileIsExists(destPath)){
            // isDynamicSticker is read when the file is ready, not when the download started.
            if(isDynamicSticker){
                gifPath = destPath;
            }
            mRootView.addImgWater(destPath);
            return;
        }
        OkhttpManager.getInstance(mRootView.getActivity()).downLoadFile(url, destPath, new ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                if(isDynamicSticker){
                    gifPath = destPath;
                }
                mRootView.addImgWater(destPath);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A failed download shows a toast, and gifPath and the view stay as they were.
                ToastUtils.show(R.string.failed_load_stickers);
            }
        });
    }

    /**
     * The image picker opens only after storage permission is granted. It is set to compress the
     * picked image and not crop it.
     */
    public void selectImage() {
        PermissionTool.requestPermission(mRootView.getActivity(), PermissionTool.cunchu,
                "是否同意获取存储权限，需要存储权限获取图片，用于接下来的处理。", () -> {
                    PicUtil picUtil = new PicUtil();
                    picUtil.setCompress(true);
                    picUtil.setCrop(false);
                    picUtil.select(mRootView.getActivity(), SelectMimeType.ofImage(), 1, 1, 18);
                });
    }

    /**
     * Creates the local image list, fills it, and makes a click add that image path as a static
     * watermark.
     */
    public void initAdapter() {
        mList = new ArrayList<>();
        mAdapter = new ChoiceWaterAdapter(mList);
        mRootView.setAdapter(mAdapter);
        setDataRefresh();

        mAdapter.setOnItemClickListener((itemView, viewType, data, position) -> {
            isDynamicSticker = false;
            mRootView.addImgWater((String) data);
        });
    }

    /**
     * Joins the files of two cache folders, first folder first, and then reverses the whole list.
     * For example, [a, b] and [c] become [a, b, c] and then [c, b, a]. saveBitmap writes into the
     * first folder.
     */
    public void setDataRefresh() {
        List<String> files = new ArrayList<>();
        List<String> closeUp = FileUtils.getFiles(GeneralUtils.getCacheFilePath(mRootView.getActivity(), 105));
        List<String> file = FileUtils.getFiles(GeneralUtils.getCacheFilePath(mRootView.getActivity(), 106));
        for (int i = 0; i < closeUp.size(); i++) {
            files.add(closeUp.get(i));
        }
        for (int i = 0; i < file.size(); i++) {
            files.add(file.get(i));
        }

        Collections.reverse(files);
        mList.clear();
        mList.addAll(files);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 动态贴纸+视频
     */
    public void videoAddGif(String videoPath) {
        // The duration is cut to whole seconds, so 9800 ms becomes 9.
        int[] size = GeneralUtils.getVideoWidthAndHeight(videoPath);
        int videoSumSecond = (int) (GeneralUtils.getVideoSumTime(videoPath) / 1000);
        int videoWidth = size[0];
        int videoHeight = size[1];
        // The sticker box has a fixed size of 288×216 dp, changed to pixels for the device. Its
        // size in the video therefore depends on screen density, not on the video.
        int screenWidth = 288;
        int screenHeight = 216;
        int fodderWidth = DensityUtil.dip2px(mRootView.getActivity(), screenWidth);
        int fodderHeight = DensityUtil.dip2px(mRootView.getActivity(), screenHeight);

        // The box is centred in the frame. At density 3 the box is 864×648 px, so for a 1080×1920
        // video the offsets are 216 and 1272, and the top-left point is (108, 636).
        int xOffset = videoWidth - fodderWidth;
        int yOffset = videoHeight - fodderHeight;

        int pointX = xOffset / 2;
        int pointY = yOffset / 2;

        EpVideo epVideo = new EpVideo(videoPath);
        EpDraw epDraw;
        // Status 301 draws the sticker from second 0 to 3. Status 302 draws it from videoSumSecond
        // − 3 to the end, so a 10-second video gives 7 to 10. Any other status draws the whole
        // video.
        if (dyStickerShowStatus == 301) {
            epDraw = new EpDraw(gifPath, pointX, pointY, fodderWidth, fodderHeight, true, 0, 3);
        } else if (dyStickerShowStatus == 302) {
            epDraw = new EpDraw(gifPath, pointX, pointY, fodderWidth, fodderHeight, true, videoSumSecond - 3, videoSumSecond);
        } else {
            epDraw = new EpDraw(gifPath, pointX, pointY, fodderWidth, fodderHeight, true);
        }
        LogUtils.i(TAG, "videoAddGif: videoSumSecond="+videoSumSecond+", dyStickerShowStatus="+dyStickerShowStatus);
        LogUtils.i(TAG, "videoAddGif: " + gifPath + ", pointX=" + pointX + ", pointY=" + pointY
                +", fodderWidth="+fodderWidth+",fodderHeight= "+fodderHeight);
        epVideo.addDraw(epDraw);

        // Each export gets a new timestamped file in the disk cache, which is created before the
        // editor writes to it.
        String out = GeneralUtils.getDiskCachePath(mRootView.getActivity()) + GeneralUtils.getTimeStamp() + ".mp4";
        FileUtils.createFile(out);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(out);
        // The output width is rounded down to a multiple of 32 and the height to an even number:
        // 1080 becomes 1056 and 1921 becomes 1920. The sticker position was worked out from the
        // unrounded size.
        if(videoWidth%32 != 0){
            videoWidth = (videoWidth/32)*32;
        }
        if(videoHeight%2 != 0){
            videoHeight = (videoHeight/2)*2;
        }
        outputOption.setHeight(videoHeight);
        outputOption.setWidth(videoWidth);

        // When the editor finishes, it closes the dialog through handler, opens the save screen
        // with the output path and ends this screen. Nothing is done if the view is already gone.
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                if (GeneralUtils.isNull(mRootView)) {
                    Log.i(TAG, "onSuccess: Destroy");
                    return;
                }
                try {
                    handler.sendEmptyMessage(1);
                    ARouter.getInstance().build("/main/videoSave")
                            .withString("videoPath", out).navigation();
                    mRootView.killMyself();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure() {
                if (GeneralUtils.isNull(mRootView)) {
                    Log.i(TAG, "onSuccess: Destroy");
                    return;
                }
                handler.sendEmptyMessage(1);
                // The toast is posted to the handler's thread, because this callback may run
                // elsewhere.
                handler.post(() -> ToastUtils.show(R.string.video_decoding_failed));
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }


    /**
     * 图片+视频
     */
    public void videoAddWater(WaterView waterView, String videoPath) {
        // The scaled and rotated bitmap, as it is shown, is what the draw stretches to its box.
        Bitmap bitmap = BitmapUtils.createBitmap(BitmapFactory.decodeFile(waterView.getImgPath()), waterView.getScaleValue(), waterView.getDegree());
        // The scaled and rotated bitmap is written as a new timestamped PNG, which is the file the
        // editor draws.
        String imgPath = FileUtils.saveBitmap(GeneralUtils.getDiskCachePath(mRootView.getActivity()) + GeneralUtils.getTimeStamp() + ".png", bitmap, Bitmap.CompressFormat.PNG);

        int[] size = GeneralUtils.getVideoWidthAndHeight(videoPath);
        int screenWidth = DensityUtil.getXScreenpx(mRootView.getActivity());
        int videoWidth = size[0];
        int videoHeight = size[1];
        int fodderWidth = bitmap.getWidth();
        int fodderHeight = bitmap.getHeight();
        // Half the bitmap size is taken off the view's centre point to get the top-left corner in
        // preview coordinates.
        double offsetX = fodderWidth / 2.0;
        double offsetY = fodderHeight / 2.0;

        float[] point = waterView.getCenterPoint();

        int videoPointX = (int) (point[0] - offsetX);
        int videoPointY = (int) (point[1] - offsetY);

        // 预览尺寸到视频实际尺寸的缩放比例
        float sos;

        // Tall or square videos fill a 350 dp high preview, and sos is the number of video pixels
        // per preview pixel. For example, with a 1080×1920 video, density 3 and a 1080 px screen:
        // the preview is 1050 px high, sos ≈ 1.83, showWidth = 590 and xOffset = 245.
        if (videoHeight >= videoWidth) {
            int screenHeight = DensityUtil.dip2px(mRootView.getActivity(), 350);
            sos = videoHeight / (screenHeight * 1.0f);
            int showWidth = (int) (videoWidth * (screenHeight / (videoHeight * 1.0f)));
            int xOffset = (screenWidth - showWidth) / 2;
            // x is shifted from screen coordinates into the shown frame. A point left of the frame
            // snaps to 1, and one right of it snaps so that the bitmap ends 1 px before the frame
            // edge. y is left unchanged.
            if (videoPointX >= xOffset && videoPointX <= xOffset + showWidth) {
                videoPointX = videoPointX - xOffset + 1;
            } else if (videoPointX < xOffset) {
                videoPointX = 1;
            } else if (videoPointX > xOffset + showWidth) {
                videoPointX = showWidth - fodderWidth - 1;
            }
            LogUtils.i(TAG, "onFinishClick: screenWidth=" + screenWidth + ", " + size[0] + "*" + size[1] + ", " + showWidth + "*" + screenHeight);
        } else {
            // Wide videos fill the screen width and are centred vertically in the 350 dp area. For
            // example, a 1920×1080 video on a 1080 px screen gives sos ≈ 1.78, showHeight = 607
            // and yOffset = 221.
            sos = videoWidth / (screenWidth * 1.0f);
            int showHeight = (int) (videoHeight * (screenWidth / (videoWidth * 1.0f)));
            int screenHeight = DensityUtil.dip2px(mRootView.getActivity(), 350);
            int yOffset = (screenHeight - showHeight) / 2;
            if (videoPointY >= yOffset && videoPointY <= yOffset + showHeight) {
                videoPointY = videoPointY - yOffset + 1;
            } else if (videoPointY < yOffset) {
                videoPointY = 1;
            } else if (videoPointY > yOffset + showHeight) {
                videoPointY = showHeight - fodderHeight - 1;
            }
            LogUtils.i(TAG, "onFinishClick: screenWidth=" + screenWidth + ", " + size[0] + "*" + size[1] + ", " + screenWidth + "*" + showHeight);
        }
        // Compound assignment multiplies in float and then cuts the result back to int, so 245 ×
        // 1.83 becomes 448.
        videoPointX *= sos;
        videoPointY *= sos;
        fodderWidth *= sos;
        fodderHeight *= sos;

        // Keeps the draw inside the frame, with at least 1 px at the top and left and 2 px at the
        // right and bottom. For example, width 1080, fodderWidth 300 and x 900 move x to 778.
        if (videoPointX < 1) {
            videoPointX = 1;
        }
        if (videoPointY < 1) {
            videoPointY = 1;
        }
        if (videoPointX + fodderWidth > videoWidth) {
            videoPointX = videoWidth - fodderWidth - 2;
        }
        if (videoPointY + fodderHeight > videoHeight) {
            videoPointY = videoHeight - fodderHeight - 2;
        }
        LogUtils.i(TAG, "onFinishClick: " + fodderWidth + "*" + fodderHeight + ", PointX=" + videoPointX + ", PointY=" + videoPointY);

        EpVideo epVideo = new EpVideo(videoPath);
        // Unlike videoAddGif, the draw is declared with false and has no time window, so the image
        // stays for the whole video.
        EpDraw epDraw = new EpDraw(imgPath, videoPointX, videoPointY, fodderWidth, fodderHeight, false);
        epVideo.addDraw(epDraw);

        String out = GeneralUtils.getDiskCachePath(mRootView.getActivity()) + GeneralUtils.getTimeStamp() + ".mp4";
        FileUtils.createFile(out);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(out);

        // Uses the same output rounding as videoAddGif: width down to a multiple of 32, height
        // down to an even number.
        if(videoWidth%32 != 0){
            videoWidth = (videoWidth/32)*32;
        }
        if(videoHeight%2 != 0){
            videoHeight = (videoHeight/2)*2;
        }
        outputOption.setHeight(videoHeight);
        outputOption.setWidth(videoWidth);

        // Handles the result the same way as videoAddGif: close the dialog, open the save route,
        // end the screen, or show a toast on failure.
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                if (GeneralUtils.isNull(mRootView)) {
                    Log.i(TAG, "onSuccess: Destroy");
                    return;
                }
                try {
                    handler.sendEmptyMessage(1);
                    ARouter.getInstance().build("/main/videoSave")
                            .withString("videoPath", out).navigation();
                    mRootView.killMyself();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure() {
                if (GeneralUtils.isNull(mRootView)) {
                    Log.i(TAG, "onSuccess: Destroy");
                    return;
                }
                handler.sendEmptyMessage(1);
                handler.post(() -> ToastUtils.show(R.string.video_decoding_failed));
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    /**
     * Creates and shows the processing dialog that message 1 closes. It must run before an export
     * ends so that mPopupWindow is set.
     */
    public void setLoadingDialog() {
        mPopupWindow = DialogUIUtils.showLoadingVertical(mRootView.getActivity(), mApplication.getString(R.string.hint_video_processing), false, false, true).show();
    }

    /**
     * Every ".png" in the whole path, not only the extension, becomes ".jpg", so "/x/a.png"
     * becomes "/x/a.jpg". Only the name changes and the file is not re-encoded. It returns null
     * when the rename fails.
     */
    public String renameImg(String filePath) {
        File file = new File(filePath);
        String newPath = filePath.replaceAll("\\.png", "\\.jpg");
        File newFile = new File(newPath);

        boolean result = file.renameTo(newFile);
        if (result) {
            return newPath;
        } else {
            return null;
        }
    }

    /**
     * Builds a centred popup with an animated loading image and a processing hint, and keeps it in
     * mImgPopupWindow so saveBitmap's thread can close it.
     */
    public void showImgLoading() {
        View popView = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_loading);
        ImageView loading = popView.findViewById(R.id.iv_loading);
        Glide.with(mRootView.getActivity()).load(R.mipmap.loading).into(loading);
        TextView tvHint = popView.findViewById(R.id.tv_hint);
        tvHint.setText(R.string.hint_image_processing);
        mImgPopupWindow = MyCustomPopupWindow.builder()
                .contentView(popView)
                .customListener((view) -> {
                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(true)
                .isWrapWidth(true)
                .build();
        mImgPopupWindow.show(0.5f);
    }

    /**
     * 压缩并保存水印
     * 长或宽超过300，则为300
     *
     * @param filePath
     */
    public void saveBitmap(String filePath) {
        // The popup is shown on the calling thread. Decoding and writing then run on a new thread,
        // which reports back through handler.
        showImgLoading();

        new Thread(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            // A file that is no image is not saved; the popup still closes.
            if (bitmap == null) {
                handler.post(mImgPopupWindow::dismiss);
                return;
            }
            // The copy keeps the source file name inside the first folder that setDataRefresh
            // reads, so it appears in the local list after a refresh.
            String destPath = GeneralUtils.getCacheFilePath(mRootView.getActivity(), 105)
                    + File.separator +  filePath.substring(filePath.lastIndexOf("/") + 1);

            // Images no larger than 300 px on both sides are copied unchanged. Larger ones are
            // scaled so the longer side is 300, with ties going to height: 1200×800 becomes
            // 300×200, 600×900 becomes 200×300 and 400×400 becomes 300×300.
            if(bitmap.getWidth() <= 300 && bitmap.getHeight() <= 300){
                FileUtils.copyFile(filePath, destPath);
            }else{
                int width = 300;
                int height = 300;
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    width = 300;
                    height = (int) ((width * 1.0 / bitmap.getWidth()) * bitmap.getHeight());
                } else {
                    height = 300;
                    width = (int) ((height * 1.0 / bitmap.getHeight()) * bitmap.getWidth());
                }
                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                // A scaled image is written as JPEG under the source file name, whatever that
                // name's extension is.
                FileUtils.saveBitmap(destPath, newBitmap, Bitmap.CompressFormat.JPEG);
            }

            // Message 2 closes the popup and adds the new file as a static watermark on the
            // handler's thread.
            Message message = new Message();
            message.what = 2;
            message.obj = destPath;
            handler.sendMessage(message);
        }).start();
    }

    /**
     * Stores 301, 302 or any other value, which videoAddGif reads when an export starts.
     */
    public void setDyStickerShowStatus(int dyStickerShowStatus) {
        this.dyStickerShowStatus = dyStickerShowStatus;
    }

    /**
     * After the base cleanup, drops the injected references this scope held.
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
