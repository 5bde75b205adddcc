/*
 * Presents a video-editing screen that can blur away a marked area of a video with the delogo
 * filter, stamp a picked image onto it, or lay a drawn frame over the whole picture, all encoded
 * through EpEditor. The shape and color lists drive frame drawing: a shape click runs setVideoBox,
 * whose worker thread saves a PNG and hands its path back through the handler to the view;
 * videoAddBox later overlays that stored path. Worker threads and editor callbacks talk to the UI
 * only through the handler's messages. Message 1 dismisses the dialog made by setLoadingDialog,
 * and messages 2 to 4 dismiss the popup from showImgLoading, so each must be created before its
 * message arrives.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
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
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.luck.picture.lib.config.SelectMimeType;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.BitmapUtils;
import com.velvovan.waterTreasure.app.utils.DensityUtil;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.PermissionTool;
import com.velvovan.waterTreasure.app.utils.PicUtil;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.VideoOutWaterContract;
import com.velvovan.waterTreasure.mvp.model.entity.VideoEditBean;
import com.velvovan.waterTreasure.mvp.ui.adapter.BoxColorAdapter;
import com.velvovan.waterTreasure.mvp.ui.adapter.VideoBoxAdapter;
import com.velvovan.waterTreasure.mvp.ui.widget.DrawFactory;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;
import com.velvovan.waterTreasure.mvp.ui.widget.WaterView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VideoOutWaterPresenter extends BasePresenter<VideoOutWaterContract.Model, VideoOutWaterContract.View> {
    /**
     * Frame shapes offered to the user; after a click exactly one entry is marked chosen, and its
     * title is copied into boxTitle.
     */
    private List<VideoEditBean> videoBoxList;
    /**
     * Frame colors; the first entry starts chosen, which matches the starting value of
     * colorIdValue.
     */
    private List<VideoEditBean> mBoxColorList;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    private DefaultAdapter mVideoBoxAdapter;
    private DefaultAdapter mBoxColorAdapter;
    /**
     * Loading dialog from setLoadingDialog; message 1 dismisses it when an encoding ends, so it
     * must exist by then.
     */
    private Dialog mPopupWindow;
    /**
     * Replaced on every showImgLoading call; messages 2, 3 and 4 dismiss whichever popup was made
     * last.
     */
    private MyCustomPopupWindow mImgPopupWindow;
    /**
     * Only stored and returned through the accessors; nothing else in this class reads hasClearBox
     * or hasImgWater.
     */
    private boolean hasClearBox;
    private boolean hasImgWater;
    /**
     * Set true as soon as setVideoBox starts and set false only by notifyBoxChoiceAdapter or the
     * setter.
     */
    private boolean hasBox;
    /**
     * Title of the chosen shape; setVideoBox's worker switches on it, so it must be set before
     * that call.
     */
    private String boxTitle;
    /**
     * Hex color passed to the drawing code; a change affects only frames drawn afterwards.
     */
    private String colorIdValue = "#ffffff";
    /**
     * Path of the last drawn frame PNG; the worker thread writes it, message 3 writes it again on
     * the handler's thread, and videoAddBox reads it.
     */
    private String boxLocalPath;


    @Inject
    public VideoOutWaterPresenter(VideoOutWaterContract.Model model, VideoOutWaterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Bound to the looper of the thread that builds the presenter. Message 1 closes the loading
     * dialog; 2 closes the image popup and passes the saved image path to addImgWater; 3 closes
     * it, stores the frame path and shows the frame; 4 only closes it. Any other code is ignored.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    LogUtils.i(TAG, "handleMessage: dismiss");
                    mPopupWindow.dismiss();
                    break;
                case 2:
                    mImgPopupWindow.dismiss();
                    mRootView.addImgWater((String) msg.obj);

                    break;
                case 3:
                    mImgPopupWindow.dismiss();
                    boxLocalPath = (String) msg.obj;
                    mRootView.addBoxView(boxLocalPath);
                    break;
                case 4:
                    mImgPopupWindow.dismiss();
                    break;
            }
        }
    };

    /**
     * Flags kept for the view; the presenter only stores and returns them.
     */
    public boolean isHasClearBox() {
        return hasClearBox;
    }

    public void setHasClearBox(boolean hasClearBox) {
        this.hasClearBox = hasClearBox;
    }

    public boolean isHasImgWater() {
        return hasImgWater;
    }

    public void setHasImgWater(boolean hasImgWater) {
        this.hasImgWater = hasImgWater;
    }

    /**
     * Builds both lists and adapters and hands them to the view; notifyBoxChoiceAdapter and the
     * click handlers rely on these fields, so this must run first.
     */
    public void initAdapter() {
        videoBoxList = new ArrayList<>();
        videoBoxList.add(new VideoEditBean("长方形", R.mipmap.box2, false));
        videoBoxList.add(new VideoEditBean("正方形", R.mipmap.box3, false));
        videoBoxList.add(new VideoEditBean("圆形", R.mipmap.box4, false));
        videoBoxList.add(new VideoEditBean("心形", R.mipmap.box1, false));
        videoBoxList.add(new VideoEditBean("多边形", R.mipmap.box5, false));
        videoBoxList.add(new VideoEditBean("其它", R.mipmap.box6, false));
        mVideoBoxAdapter = new VideoBoxAdapter(videoBoxList);
        // Tapping the shape that is already chosen opens the color view and draws nothing. Tapping
        // another shape makes it the only chosen one and redraws: with the rectangle chosen, a tap
        // on the circle marks the circle and runs setVideoBox with the current colorIdValue.
        mVideoBoxAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            VideoEditBean videoEditBean = (VideoEditBean) data;
            if (videoEditBean.isChoice()) {
                mRootView.showColorView();
            } else {
                // Clears every mark first so that only one shape stays chosen.
                for (int i = 0; i < videoBoxList.size(); i++) {
                    videoBoxList.get(i).setChoice(false);
                }
                videoBoxList.get(position).setChoice(true);
                mVideoBoxAdapter.notifyDataSetChanged();
                // Must come before setVideoBox, because the drawing thread reads boxTitle to pick
                // the shape.
                boxTitle = videoEditBean.getTitle();
                setVideoBox();
            }
        });
        mRootView.setAdapter(mVideoBoxAdapter);
        mBoxColorList = new ArrayList<>();
        mBoxColorList.add(new VideoEditBean(R.mipmap.box_color_1, "#ffffff", true));
        mBoxColorList.add(new VideoEditBean(R.mipmap.box_color_2, "#000000", false));
        mBoxColorList.add(new VideoEditBean(R.mipmap.box_color_3, "#f73877", false));
        mBoxColorList.add(new VideoEditBean(R.mipmap.box_color_4, "#8a53f3", false));
        mBoxColorList.add(new VideoEditBean(R.mipmap.box_color_5, "#00d3ff", false));
        mBoxColorAdapter = new BoxColorAdapter(mBoxColorList);
        // A color tap only records the value and moves the mark; the frame is not redrawn, so the
        // new color appears with the next shape that is drawn.
        mBoxColorAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            VideoEditBean videoEditBean = (VideoEditBean) data;
            colorIdValue = videoEditBean.getColorIdValue();
            for (int i = 0; i < mBoxColorList.size(); i++) {
                mBoxColorList.get(i).setChoice(false);
            }
            mBoxColorList.get(position).setChoice(true);
            mBoxColorAdapter.notifyDataSetChanged();
        });
        mRootView.setBoxColorAdapter(mBoxColorAdapter);

    }

    /**
     * Clears every shape mark and hasBox; boxLocalPath keeps the last drawn path.
     */
    public void notifyBoxChoiceAdapter() {
        for (int i = 0; i < videoBoxList.size(); i++) {
            videoBoxList.get(i).setChoice(false);
        }
        hasBox = false;
        mVideoBoxAdapter.notifyDataSetChanged();
    }

    /**
     * Overlays the frame PNG at boxLocalPath, stretched from the top-left corner to the full video
     * size, so the frame covers the whole picture. On success it closes the loading dialog, opens
     * the save screen with the new file and closes this view. It needs a frame drawn by
     * setVideoBox first.
     */
    public void videoAddBox(String videoPath) {
        int[] params = GeneralUtils.getVideoWidthAndHeight(videoPath);
        int videoWidth = params[0];
        int videoHeight = params[1];
        LogUtils.i(TAG, "videoAddBox: boxLocalPath=" + boxLocalPath + ", videoWidth=" + videoWidth + ", videoHeight=" + videoHeight + ", videoPath=" + videoPath);
        EpVideo epVideo = new EpVideo(videoPath);
        epVideo.addDraw(new EpDraw(boxLocalPath, 0, 0, videoWidth, videoHeight, false));
        // A timestamp names the output, so each run writes a new file in the disk cache.
        String videoOutPath = GeneralUtils.getDiskCachePath(mRootView.getActivity()) + GeneralUtils.getTimeStamp() + ".mp4";
        FileUtils.createFile(videoOutPath);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(videoOutPath), new OnEditorListener() {//输出
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "onSuccess:  视频加画框路径 " + videoOutPath);
                // The result goes to the save screen; this screen is closed right after the route
                // call.
                handler.sendEmptyMessage(1);
                LogUtils.i(TAG, "onSuccess: ");
                ARouter.getInstance().build("/main/videoSave")
                        .withString("videoPath", videoOutPath)
                        .navigation();
                mRootView.killMyself();
            }

            @Override
            public void onFailure() {
                LogUtils.i(TAG, "onFailure:  ");
                handler.sendEmptyMessage(1);
                // The toast is posted to the handler's thread, so this callback thread ends.
                handler.post(() -> ToastUtils.show(R.string.video_decoding_failed));
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    /**
     * Turns the on-screen rectangle of outWaterView into video pixels and runs the delogo filter
     * over it. The image is decoded and rebuilt with the view's scale and rotation to get its
     * on-screen size; the top-left corner is the view's center minus half that size. The preview
     * is taken to be 315 dp tall and as wide as the screen, and the video is fitted into it with
     * its aspect ratio kept.
     */
    public void videoOutWater(WaterView outWaterView, String videoPath) {
        String imgPath = outWaterView.getImgPath();
        Bitmap centerBitmap = BitmapFactory.decodeFile(imgPath);
        Bitmap bitmap = BitmapUtils.createBitmap(centerBitmap, outWaterView.getScaleValue(), outWaterView.getDegree());
        int[] params = GeneralUtils.getVideoWidthAndHeight(videoPath);
        int screenWidth = DensityUtil.getXScreenpx(mRootView.getActivity());
        int videoWidth = params[0];
        int videoHeight = params[1];
        int phoneWidth;
        int phoneHeight;
        int vWidth = bitmap.getWidth();
        int vHeight = bitmap.getHeight();
        float[] centerPoint = outWaterView.getCenterPoint();
        // A 100 px wide image centered at x = 450 starts at x = 400.
        double bitmapPointX = centerPoint[0] - vWidth / 2.0;
        double bitmapPointY = centerPoint[1] - vHeight / 2.0;
        int video_height = DensityUtil.dip2px(mRootView.getActivity(), 315.0F);
        int PointX;
        int PointY;
        int dip2px;

        float scale;
        // Portrait or square: the preview is 315 dp high, its width scales down, and it is
        // centered horizontally. With a 720x1280 video, a 1080 px screen and 945 px for 315 dp,
        // phoneWidth = 531, scale ≈ 1.3545 and each side margin is 274.
        if (videoHeight >= videoWidth) {//如果是竖屏镜头 视频宽高比
            dip2px = video_height;
            phoneWidth = (int) (videoWidth * (dip2px / (float) videoHeight));
            phoneHeight = dip2px;
            scale = (float) videoHeight / (float) dip2px;
            int startframe_w = (screenWidth - phoneWidth) / 2;
            // Only x is shifted in this branch; y is used as measured from the preview top. With
            // the example above, x = 400 becomes 400 - 274 + 1 = 127. A left edge in the margin
            // becomes 1, and one past the right side is pulled inside the preview.
            PointX = (int) (bitmapPointX);
            if (PointX >= startframe_w && PointX <= startframe_w + phoneWidth) {
                PointX = PointX - startframe_w + 1;
            } else if (PointX < startframe_w) {
                PointX = 1;
            } else if (PointX > startframe_w + phoneWidth) {
                PointX = phoneWidth - vWidth - 1;
            }
            PointY = (int) (bitmapPointY);

            LogUtils.i(TAG, "onFinishClick: screenWidth=" + screenWidth + ", " + videoWidth + "*" + videoHeight
                    + ", " + phoneWidth + "*" + phoneHeight);
        } else {
            // Landscape: the preview spans the screen width and its height scales down, centered
            // vertically in the 315 dp area. For 1920x1080 on a 1080 px screen, phoneHeight = 607,
            // scale ≈ 1.7778 and the top band is 169, so y = 300 becomes 132.
            dip2px = screenWidth;
            phoneWidth = screenWidth;
            phoneHeight = (int) (videoHeight * (dip2px / (float) videoWidth));
            scale = (float) videoWidth / dip2px;
            int starframe_h = (video_height - phoneHeight) / 2;//上下镜头留黑区域的高度
            PointX = (int) (bitmapPointX);
            PointY = (int) (bitmapPointY);
            if (PointY >= starframe_h && PointY <= starframe_h + phoneHeight) {
                PointY = PointY - starframe_h + 1;
            } else if (PointY < starframe_h) {
                PointY = 1;
            } else if (PointY > starframe_h + phoneHeight) {
                PointY = phoneHeight - vHeight - 1;
            }
            LogUtils.i(TAG, "onFinishClick: screenWidth=" + screenWidth + ", " + videoWidth + "*" + videoHeight
                    + ", " + phoneWidth + "*" + phoneHeight + "");
        }
        // The preview rectangle is multiplied up to video pixels: in the portrait example x 127
        // becomes 172 and a 100 px width becomes 135.
        int delogo_w = (int) (vWidth * scale);
        int delogo_h = (int) (vHeight * scale);
        PointX = (int) (PointX * scale);
        PointY = (int) (PointY * scale);

        // Keeps the area inside the frame: values below 1 become 1, and an area that runs past the
        // right or bottom edge is moved back. For a 720 wide video, x 650 and width 135 give 720 -
        // 135 - 2 = 583.
        if (PointX < 1) {
            PointX = 1;
        }
        if (PointY < 1) {
            PointY = 1;
        }
        if (PointX + delogo_w > videoWidth) {
            PointX = videoWidth - delogo_w - 2;
        }
        if (PointY + delogo_h > videoHeight) {
            PointY = videoHeight - delogo_h - 2;
        }
        LogUtils.i(TAG, "onFinishClick: " + delogo_w + "*" + delogo_h + ", PointX=" + PointX + ", PointY=" + PointY);
        String videoOutPath = GeneralUtils.getDiskCachePath(mRootView.getActivity()) + File.separator
                + GeneralUtils.getTimeStamp() + ".mp4";
        com.jess.arms.utils.LogUtils.debugInfo(TAG, "videoOutWater: videoPath= " + videoPath + ", videoOutPath= " + videoOutPath);
        // The command is one string joined by spaces, so a path that holds a space is turned away
        // here with a toast before any encoding starts.
        if (videoPath.contains(" ")) {
            ToastUtils.show("路径包含空格，请修改后重试");
            return;
        }
        // delogo takes x:y:w:h, for example "delogo=172:300:135:135", and blurs that area in every
        // frame.
        String cmd = "-i " + videoPath + " -vf delogo=" + PointX + ":" + PointY + ":" + delogo_w + ":" + delogo_h + " " + videoOutPath;
        Log.e(TAG, "videoOutWater: " + cmd);
        EpEditor.execCmd(cmd, 0, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // If the view is gone when encoding ends, the result is left unused and nothing is
                // routed or shown.
                if (GeneralUtils.isNull(mRootView)) {
                    Log.i(TAG, "onSuccess: Destroy");
                    return;
                }
                // Errors from routing or closing the view are only printed.
                try {
                    handler.sendEmptyMessage(1);
                    LogUtils.i(TAG, "onSuccess: ");
                    ARouter.getInstance().build("/main/videoSave")
                            .withString("videoPath", videoOutPath)
                            .navigation();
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
                LogUtils.i(TAG, "onFailure: ");
                handler.sendEmptyMessage(1);
                handler.post(() -> ToastUtils.show(R.string.video_decoding_failed));

            }

            @Override
            public void onProgress(float progress) {
                LogUtils.i(TAG, "onProgress: " + progress);
            }
        });
    }

    /**
     * Places inWaterView's picture onto the video using the same screen-to-video mapping as
     * videoOutWater, drawing the scaled and rotated bitmap at the computed rectangle. The output
     * size is rounded down before encoding. On success it either chains into videoOutWater on the
     * new file, when isAddOutWater is set, or closes the loading dialog and opens the save screen.
     */
    public void videoAddWater(WaterView inWaterView, WaterView outWaterView, String videoPath, boolean isAddOutWater) {
        String imgPath = inWaterView.getImgPath();

        Bitmap centerBitmap = BitmapFactory.decodeFile(imgPath);

        Bitmap bitmap = BitmapUtils.createBitmap(centerBitmap, inWaterView.getScaleValue(), inWaterView.getDegree());
        int[] params = GeneralUtils.getVideoWidthAndHeight(videoPath);
        int videoWidth = params[0];
        int videoHeight = params[1];
        int phoneWidth;
        int phoneHeight;
        int screenWidth = DensityUtil.getXScreenpx(mRootView.getActivity());
        int vWidth = bitmap.getWidth();
        int vHeight = bitmap.getHeight();
        float[] centerPoint = inWaterView.getCenterPoint();
        double bitmapPointX = centerPoint[0] - vWidth / 2.0;
        double bitmapPointY = centerPoint[1] - vHeight / 2.0;
        int video_height = DensityUtil.dip2px(mRootView.getActivity(), 315.0F);
        int PointX;
        int PointY;
        int dip2px;

        float scale;
        if (videoHeight >= videoWidth) {//如果是竖屏镜头 视频宽高比
            dip2px = video_height;
            phoneWidth = (int) (videoWidth * (dip2px / (float) videoHeight));
            phoneHeight = dip2px;
            scale = (float) videoHeight / (float) dip2px;
            int startframe_w = (screenWidth - phoneWidth) / 2;
            PointX = (int) (bitmapPointX);
            if (PointX >= startframe_w && PointX <= startframe_w + phoneWidth) {
                PointX = PointX - startframe_w + 1;
            } else if (PointX < startframe_w) {
                PointX = 1;
            } else if (PointX > startframe_w + phoneWidth) {
                PointX = phoneWidth - vWidth - 1;
            }
            PointY = (int) (bitmapPointY);

            LogUtils.i(TAG, "onFinishClick: screenWidth=" + screenWidth + ", " + videoWidth + "*" + videoHeight
                    + ", " + phoneWidth + "*" + phoneHeight);
        } else {
            dip2px = screenWidth;
            phoneWidth = screenWidth;
            phoneHeight = (int) (videoHeight * (dip2px / (float) videoWidth));
            scale = (float) videoWidth / dip2px;
            int starframe_h = (video_height - phoneHeight) / 2;//上下镜头留黑区域的高度
            PointX = (int) (bitmapPointX);
            PointY = (int) (bitmapPointY);
            if (PointY >= starframe_h && PointY <= starframe_h + phoneHeight) {
                PointY = PointY - starframe_h + 1;
            } else if (PointY < starframe_h) {
                PointY = 1;
            } else if (PointY > starframe_h + phoneHeight) {
                PointY = phoneHeight - vHeight - 1;
            }
            LogUtils.i(TAG, "onFinishClick: screenWidth=" + screenWidth + ", " + videoWidth + "*" + videoHeight
                    + ", " + phoneWidth + "*" + phoneHeight + "");
        }
        int delogo_w = (int) (vWidth * scale);
        int delogo_h = (int) (vHeight * scale);
        PointX = (int) (PointX * scale);
        PointY = (int) (PointY * scale);

        if (PointX < 1) {
            PointX = 1;
        }
        if (PointY < 1) {
            PointY = 1;
        }
        if (PointX + delogo_w > videoWidth) {
            PointX = videoWidth - delogo_w - 2;
        }
        if (PointY + delogo_h > videoHeight) {
            PointY = videoHeight - delogo_h - 2;
        }
        LogUtils.i(TAG, "onFinishClick: " + delogo_w + "*" + delogo_h + ", PointX=" + PointX + ", PointY=" + PointY);
        EpVideo epVideo = new EpVideo(videoPath);
        //加入一个覆盖在视频之上的图片水印
        // It is drawn scaled and turned, as the preview shows it.
        String drawPath = FileUtils.saveBitmap(GeneralUtils.getDiskCachePath(mRootView.getActivity()) + GeneralUtils.getTimeStamp() + ".png", bitmap, Bitmap.CompressFormat.PNG);
        // The overlay is drawn at its mapped corner and at its mapped size, so it matches the
        // preview's position and size in the video.
        epVideo.addDraw(new EpDraw(drawPath, PointX, PointY, delogo_w, delogo_h, false));
        String videoOutPath = GeneralUtils.getDiskCachePath(mRootView.getActivity()) + GeneralUtils.getTimeStamp() + ".mp4";
        FileUtils.createFile(videoOutPath);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(videoOutPath);
        //输出宽度取32的倍数，高度取偶数
        if (videoWidth % 32 != 0) {
            outputOption.setWidth(videoWidth / 32 * 32);
        } else {
            outputOption.setWidth(videoWidth);
        }

        if (videoHeight % 2 != 0) {
            outputOption.setHeight(videoHeight / 2 * 2);
        } else {
            outputOption.setHeight(videoHeight);
        }
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {//输出
            @Override
            public void onSuccess() {
                if (GeneralUtils.isNull(mRootView)) {
                    Log.i(TAG, "onSuccess: Destroy");
                    return;
                }
                try {
                    // The second step reads the size of the newly written file, and the loading
                    // dialog stays open because only that step's callback sends message 1.
                    if (isAddOutWater) {
                        videoOutWater(outWaterView, videoOutPath);
                    } else {
                        handler.sendEmptyMessage(1);
                        ARouter.getInstance().build("/main/videoSave")
                                .withString("videoPath", videoOutPath)
                                .navigation();
                        mRootView.killMyself();
                    }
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
     * 使用bitmap生成画框
     */
    public void setVideoBox() {
        // Shows the image popup and sets hasBox at once, then draws on a worker thread. The video
        // size comes from the activity's "videoPath" intent extra, and the shape comes from
        // boxTitle with colorIdValue. The result goes back as message 3, which stores the path and
        // shows the frame.
        showImgLoading();
        LogUtils.i(TAG, "saveBitmap 绘制画框 1");
        hasBox = true;
        new Thread(() -> {
            int[] params = GeneralUtils.getVideoWidthAndHeight(mRootView.getActivity().getIntent().getStringExtra("videoPath"));
            int videoWidth = params[0];
            int videoHeight = params[1];
            DrawFactory drawFactory = new DrawFactory(mRootView.getActivity(),colorIdValue,videoWidth, videoHeight);
            // An unknown title leaves boxLocalPath unchanged, so message 3 sends the previous path
            // again.
            switch (boxTitle) {
                case "长方形":
                    boxLocalPath = drawFactory.drawRect();

                    break;
                case "正方形":
                    boxLocalPath = drawFactory.drawSquare();
                    break;
                case "圆形":
                    boxLocalPath = drawFactory.drawCircle();
                    break;
                case "心形":
                    int imgRes = R.mipmap.heart_1_1;
                    // Integer division chooses the asset: 1440x1080 gives 360 and 360, so the 4:3
                    // heart is used; 1920x1080 gives 480 and 360, and any landscape size that is
                    // not 4:3 uses the 16:9 one. A square video keeps the 1:1 asset.
                    if (videoWidth > videoHeight) {
                        //横屏裁剪
                        if (videoWidth / 4 == videoHeight / 3) {
                            //裁剪出4:3的样式
                            imgRes = R.mipmap.heart_4_3;
                        } else {
                            //裁剪出16:9的样式
                            imgRes = R.mipmap.heart_16_9;
                        }
                    } else if (videoHeight > videoWidth) {
                        //竖屏裁剪
                        if (videoHeight / 4 == videoWidth / 3) {
                            //裁剪出3:4的样式
                            imgRes = R.mipmap.heart_3_4;
                        } else {
                            //裁剪出9:16的样式
                            imgRes = R.mipmap.heart_9_16;
                        }
                    }
                    // The asset is tinted with colorIdValue at the video's size and saved as a
                    // timestamped PNG in the disk cache.
                    Bitmap bitmap = BitmapUtils.idToBitmap(mRootView.getActivity().getResources(), imgRes);
                    Bitmap tintBitmap = BitmapUtils.tintBitmap(bitmap, colorIdValue, videoWidth, videoHeight);
                    String tempPng = GeneralUtils.getDiskCachePath(mRootView.getActivity()) +
                            File.separator + GeneralUtils.getTimeStamp() + ".png";
                    boxLocalPath = FileUtils.saveBitmap(tempPng, tintBitmap, Bitmap.CompressFormat.PNG);
                    break;
                case "多边形":
                    boxLocalPath = drawFactory.drawSixAngle();
                    break;
                case "其它":
                    // Chooses among the fourside assets by the same aspect rule as the heart.
                    int boxRes = R.mipmap.fourside_1_1;
                    if (videoWidth > videoHeight) {
                        //横屏裁剪
                        if (videoWidth / 4 == videoHeight / 3) {
                            //裁剪出4:3的样式
                            boxRes = R.mipmap.fourside_4_3;
                        } else {
                            //裁剪出16:9的样式
                            boxRes = R.mipmap.fourside_16_9;
                        }
                    } else if (videoHeight > videoWidth) {
                        //竖屏裁剪
                        if (videoHeight / 4 == videoWidth / 3) {
                            //裁剪出3:4的样式
                            boxRes = R.mipmap.fourside_3_4;
                        } else {
                            //裁剪出9:16的样式
                            boxRes = R.mipmap.fourside_9_16;
                        }
                    }
                    String tempPng1 = GeneralUtils.getDiskCachePath(mRootView.getActivity()) +
                            File.separator + GeneralUtils.getTimeStamp() + ".png";
                    Bitmap bitmap1 = BitmapUtils.idToBitmap(mRootView.getActivity().getResources(), boxRes);
                    Bitmap boxBitmap = BitmapUtils.tintBitmap(bitmap1, colorIdValue, videoWidth, videoHeight);
                    boxLocalPath = FileUtils.saveBitmap(tempPng1, boxBitmap, Bitmap.CompressFormat.PNG);
                    break;
                default:
                    break;
            }
            LogUtils.i(TAG, "saveBitmap 绘制画框 2");
            Message message = new Message();
            message.what = 3;
            message.obj = boxLocalPath;
            handler.sendMessage(message);
        }).start();
    }

    /**
     * Copies a picked image into a cache folder under its own file name, shrinking it if needed,
     * then hands the new path to the view through message 2. The decoding and saving happen on a
     * worker thread while the popup is shown.
     */
    public void saveBitmap(String imgPath) {
        showImgLoading();
        new Thread(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            // A file that is no image is not saved; message 4 only closes the popup.
            if (bitmap == null) {
                handler.sendEmptyMessage(4);
                return;
            }
            // With no slash in imgPath, lastIndexOf returns -1 and the whole string is used as the
            // name.
            String addImgPath = GeneralUtils.getCacheFilePath(mRootView.getActivity(), 105) +
                    File.separator + imgPath.substring(imgPath.lastIndexOf("/") + 1);
            // The longer side is cut to 300 and the other keeps the ratio: 1200x800 becomes
            // 300x200, and 800x1200 becomes 200x300. Equal sides take the height branch, so
            // 500x500 becomes 300x300. Images within 300 on both sides are copied byte for byte.
            if (bitmap.getWidth() > 300 || bitmap.getHeight() > 300) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int newWidth;
                int newHeight;
                if (width > height) {
                    newWidth = 300;
                    double ratio = 300. / width;
                    newHeight = (int) (ratio * height);
                } else {
                    newHeight = 300;
                    double ratio = 300. / height;
                    newWidth = (int) (ratio * width);
                }
                FileUtils.saveBitmap(addImgPath, Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true),
                        Bitmap.CompressFormat.JPEG);
            } else {
                FileUtils.copyFile(imgPath, addImgPath);
            }
            Message message = new Message();
            message.what = 2;
            message.obj = addImgPath;
            handler.sendMessage(message);
        }).start();
    }

    /**
     * Must run before any encoding whose callbacks send message 1, because that message dismisses
     * this dialog.
     */
    public void setLoadingDialog() {
        mPopupWindow = DialogUIUtils.showLoadingVertical(mRootView.getActivity(),
                mApplication.getString(R.string.hint_video_processing),
                false, false, true).show();
    }

    /**
     * Copies the rect.png asset into a cache folder the first time and returns the existing copy
     * on later calls. The asset is read through the given context, while the folder comes from the
     * view's activity.
     */
    public String downloadBoxImg(Context context) {
        String cachePath = GeneralUtils.getCacheFilePath(mRootView.getActivity(), 101);
        String savePath = cachePath + File.separator + "rect.png";
        if (!FileUtils.fileIsExists(savePath)) {
            return FileUtils.assetToSD(context, "rect.png", savePath);
        }
        return savePath;
    }

    /**
     * Asks for storage permission with an explanation, and only on consent opens an image picker
     * with compression on and cropping off. The picked file comes back to the activity, not here.
     */
    public void selectImage() {
        PermissionTool.requestPermission(mRootView.getActivity(), PermissionTool.cunchu, "是否同意获取存储权限，" +
                "需要存储权限获取图片，用于接下来的处理。", () -> {
            PicUtil picUtil = new PicUtil();
            picUtil.setCompress(true);
            picUtil.setCrop(false);
            picUtil.select(mRootView.getActivity(), SelectMimeType.ofImage(), 1, 1, 16);
        });
    }

    /**
     * Replaces every ".png" in the whole path, including any in folder names, with ".jpg", then
     * renames the file on disk. "/a/b.png" becomes "/a/b.jpg". It returns the new path, or null
     * when the rename fails.
     */
    public String renameImg(String oldName) {
        File file = new File(oldName);
        String newName = oldName.replaceAll("\\.png", "\\.jpg");
        return file.renameTo(new File(newName)) ? newName : null;
    }

    /**
     * Builds a new centered, wrap-sized popup with the loading image, which ignores outside
     * touches, and stores it in mImgPopupWindow. A later call replaces the field, so only the
     * newest popup is dismissed by messages 2 to 4.
     */
    public void showImgLoading() {
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_loading);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        ImageView ivLoading = view.findViewById(R.id.iv_loading);
        Glide.with(mRootView.getActivity()).load(R.mipmap.loading).into(ivLoading);
        tvHint.setText(R.string.hint_image_processing);
        mImgPopupWindow = MyCustomPopupWindow.builder()
                .contentView(view)
                .customListener(v -> {
                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(true)
                .isWrapWidth(true)
                .isOutsideTouch(false)
                .isFocus(false)
                .build();
        mImgPopupWindow.show(0.5f);
    }

    public void setHasBox(boolean hasBox) {
        this.hasBox = hasBox;
    }

    public boolean hasBox() {
        return hasBox;
    }

    /**
     * After the base cleanup, the four injected references are dropped.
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
