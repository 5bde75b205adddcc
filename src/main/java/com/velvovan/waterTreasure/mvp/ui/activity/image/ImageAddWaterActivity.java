/*
 * Lets the user place watermarks over a photo decoded from the "imagePath" extra inside a
 * PhotoEditorView, then hands the PhotoEditor to the presenter to save. With entry type 2, a grid
 * of work-watermark templates is shown. Picking one inflates the XML layout that
 * WatermarkConfigManager maps to the template's resource id, fills it from WatermarkData (data
 * saved in WatermarkDataManager wins over what the intent carried), and adds it as a draggable,
 * pinch-scalable container over the photo. A one-second main-thread task rewrites any time fields
 * found in that layout, and a tap on the container opens WatermarkEditActivity after a VIP check;
 * the edited data comes back through onActivityResult and reloads the watermark. On save in entry
 * type 2, a bottom logo is placed first, then a top logo positioned from the coordinates the
 * bottom one stored, and only then is saveImage posted.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.map.MapUtil;
import com.velvovan.waterTreasure.app.utils.BitmapUtils;
import com.velvovan.waterTreasure.app.utils.DensityUtil;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.app.workImageAdd.WorkWaterAdapter;
import com.velvovan.waterTreasure.app.workImageAdd.WorkWatermark;
import com.velvovan.waterTreasure.app.work_wm.WatermarkConfigManager;
import com.velvovan.waterTreasure.app.work_wm.WatermarkData;
import com.velvovan.waterTreasure.app.work_wm.WatermarkDataManager;
import com.velvovan.waterTreasure.app.work_wm.WatermarkEditActivity;
import com.velvovan.waterTreasure.app.work_wm.WatermarkItemAdapter;
import com.velvovan.waterTreasure.app.work_wm.WatermarkLayoutConfig;
import com.velvovan.waterTreasure.app.work_wm.WatermarkType;
import com.velvovan.waterTreasure.di.component.DaggerImageAddWaterComponent;
import com.velvovan.waterTreasure.di.module.ImageAddWaterModule;
import com.velvovan.waterTreasure.mvp.contract.ImageAddWaterContract;
import com.velvovan.waterTreasure.mvp.presenter.ImageAddWaterPresenter;
import com.velvovan.waterTreasure.mvp.ui.widget.GridSpacingItemDecoration;
import com.velvovan.waterTreasure.mvp.ui.widget.SpacingItemDecorationRight;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * View side of ImageAddWaterContract; the presenter is injected in setupActivityComponent and is
 * used from initData onward, so every presenter call here assumes injection already ran.
 */
public class ImageAddWaterActivity extends BaseActivity<ImageAddWaterPresenter> implements ImageAddWaterContract.View {

    private static final String TAG = "ImageAddWaterActivity";

    @BindView(R.id.iv_undo)
    ImageView mIvUndo;
    @BindView(R.id.iv_redo)
    ImageView mIvRedo;
    @BindView(R.id.photoEditorView)
    PhotoEditorView mPhotoEditorView;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rl_inputText)
    RelativeLayout mRlInputText;
    @BindView(R.id.rv_subtitle)
    RecyclerView mRvSubtitle;
    PhotoEditor mPhotoEditor;
    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.rb_text)
    RadioButton mRbText;
    @BindView(R.id.rb_uploadImg)
    RadioButton mRbUploadImg;
    @BindView(R.id.rv_water)
    RecyclerView mRvWater;
    @BindView(R.id.rl_example)
    RelativeLayout mRlExample;
    @BindView(R.id.rb_waterLib)
    RadioButton mRbWaterLib;
    @BindView(R.id.work_waters)
    LinearLayout mWorkWatersContainer;
    @BindView(R.id.work_water)
    RecyclerView mWorkWaterList;
    /**
     * Path of the photo being edited, copied from the intent; initPhotoEditor reads the same extra
     * directly because it runs before this field is assigned.
     */
    private String imagePath;
    /**
     * Read from the "entryType" extra with default 1; only the value 2 changes behaviour, in
     * handleEntryType and in onRightClick where it decides whether logos are stamped before
     * saving.
     */
    private int entryType;
    // 用于保存当前XML水印的时间控件
    private List<TextView> mTimeTextViews = new ArrayList<>();

    /**
     * At most one XML watermark is kept; loadXmlAsWatermark clears this before building the next
     * one and sets it again only after the new container has been added.
     */
    private View mCurrentXmlWatermarkView; // 当前添加的XML水印视图

    /**
     * Decoded once in initLogos; scaled copies of it are made when adding, and the original is
     * recycled in onDestroy.
     */
    private Bitmap logoBitmap;  // 下方logo的Bitmap
    private Bitmap logoBitmapTop; // 上方logo的Bitmap

    /**
     * Shared by the time ticker, which reads its extraData for time formats, and by the click
     * handler, which passes it to the edit screen.
     */
    private WatermarkData mCurrentWatermarkData; // 当前水印数据
    private Handler mWatermarkTimeHandler;
    private Runnable mWatermarkTimeRunnable;

    /**
     * Set only when the activity is launched with isWorkWatermark; otherwise it stays 0, which is
     * also the key getCurrentWatermarkData then falls back to.
     */
    private int mMipmapResId;

    // 下方 logo 尺寸
    private int bottomLogoWidth = 122;
    /**
     * These sizes are used as raw pixels for both the scaled bitmap and its layout params; they
     * are not converted from dp.
     */
    private int bottomLogoHeight = 38;
    // 下方logo的坐标，供上方logo定位使用
    private float bottomLogoX;  // 下方logo的X坐标
    /**
     * Written by addLogoToBottomRightInternal and read by addTopLogoToBottomRightInternal, so the
     * top logo is only positioned correctly when the bottom one was added first; before that both
     * are 0.
     */
    private float bottomLogoY;  // 下方logo的Y坐标

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as the contract view, which is how the presenter gets
        // its view reference.
        DaggerImageAddWaterComponent
                .builder()
                .appComponent(appComponent)
                .imageAddWaterModule(new ImageAddWaterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout and binds the annotated fields before initData
        // runs.
        return R.layout.activity_image_add_water;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initRecyclerView and initPhotoEditor run before any extras are read; initLogos must
        // finish before onRightClick can test the logo bitmaps, and handleEntryType sets
        // visibilities before the presenter builds its adapters.
        setTitle(R.string.img_add_water);
        initRecyclerView();
        initPhotoEditor();
        // Missing extra means type 1, which hides the work-watermark grid.
        entryType = getIntent().getIntExtra("entryType",1);
        imagePath = getIntent().getStringExtra("imagePath");
        Log.e(TAG, "initData: entryType=" + entryType + ", imagePath=" + imagePath);
        initLogos();
        handleEntryType(entryType);
        mPresenter.initAdapter(entryType);

        boolean isWorkWatermark = getIntent().getBooleanExtra("isWorkWatermark", false);
        if (isWorkWatermark) {
            mMipmapResId = getIntent().getIntExtra("mipmapResId", 0);
            Log.e(TAG, "initData  mMipmapResId: " + mMipmapResId);

            // 1. 从Intent获取传递的初始水印数据
            WatermarkData initialWatermarkData = getIntent().getParcelableExtra("watermarkData");

            // 2. 从管理器获取已保存的水印数据（优先使用）
            WatermarkDataManager dataManager = WatermarkDataManager.getInstance(this);
            // Saved data keyed by the template's resource id takes priority; if both are null,
            // loadXmlAsWatermark substitutes empty data itself.
            WatermarkData savedWatermarkData = dataManager.getSavedWatermarkData(mMipmapResId);

            // 3. 决策：优先使用已保存的数据
            WatermarkData finalWatermarkData = savedWatermarkData != null ? savedWatermarkData : initialWatermarkData;

            // 4. 加载水印
            loadXmlAsWatermark(finalWatermarkData, mMipmapResId);

        }


        // Runs after handleEntryType, so in card mode these calls override the visibility it set
        // for mRlExample and mRbText, and the title set at the top of initData is replaced.
        if (getIntent().getBooleanExtra("isCardAddWater", false)) {
            mRbText.setVisibility(View.VISIBLE);
            mRlExample.setVisibility(View.VISIBLE);
            setTitle(R.string.card_add_water);
        } else {
            setTitle(R.string.img_add_water);
            mRlExample.setVisibility(View.GONE);
        }
        String waterPath = getIntent().getStringExtra("waterPath");
        // A watermark image path passed in at launch is added right away through the presenter.
        if (GeneralUtils.isNotNullOrZeroLength(waterPath)) {
            mPresenter.addImg(waterPath);
        }
        mPresenter.initSubtitleAdapter();
        // Started last; each tick does nothing until findTimeTextViews has collected at least one
        // time view and watermark data exists.
        initTimeUpdateTask();
    }

    /**
     * 获取图片在ImageView中的显示区域（考虑矩阵变换）
     */
    private Rect getImageContentRect() {
        // Maps the drawable's intrinsic bounds through the image matrix to get where it is
        // actually drawn; without a drawable the whole view rectangle is returned instead.
        ImageView imageView = mPhotoEditorView.getSource();
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return new Rect(0, 0, imageView.getWidth(), imageView.getHeight());
        }

        // Example: a 1000x500 drawable fit-centered in a 500x500 view has scale 0.5 and a vertical
        // shift of 125, so the result is (0,125,500,375).
        Matrix matrix = imageView.getImageMatrix();
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);

        return new Rect((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom);
    }
    /**
     * BitmapFactory.decodeResource returns null rather than throwing when it cannot decode, so
     * null logos are possible even without the catch; onRightClick and both add methods test for
     * null.
     */
    private void initLogos() {
        try {
            // 加载下方logo
            logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.work_logo2);
            // 加载上方logo
            logoBitmapTop = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);

            // 日志：logo初始化状态
            Log.d(TAG, "下方logo初始化: 宽度=" + (logoBitmap != null ? logoBitmap.getWidth() : "null")
                    + ", 高度=" + (logoBitmap != null ? logoBitmap.getHeight() : "null"));
            Log.d(TAG, "上方logo初始化: 宽度=" + (logoBitmapTop != null ? logoBitmapTop.getWidth() : "null")
                    + ", 高度=" + (logoBitmapTop != null ? logoBitmapTop.getHeight() : "null"));
        } catch (Exception e) {
            Log.e(TAG, "logo初始化失败: " + e.getMessage());
            logoBitmap = null;
            logoBitmapTop = null;
        }
    }

    /**
     * Type 2 shows only the template grid and hides the example, text, add bar and regular
     * watermark list; any other value just hides the grid.
     */
    private void handleEntryType(int entryType) {
        if (entryType == 2) {
            // 显示底部水印列表，隐藏其他功能
            mWorkWatersContainer.setVisibility(View.VISIBLE);
            mRlExample.setVisibility(View.GONE);
            mRbText.setVisibility(View.GONE);
            mLlAdd.setVisibility(View.GONE);
            mRvWater.setVisibility(View.GONE);

            // 初始化RecyclerView
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            mWorkWaterList.setLayoutManager(gridLayoutManager);
            // Decorations accumulate on each call, so this relies on handleEntryType running once,
            // from initData.
            mWorkWaterList.addItemDecoration(new GridSpacingItemDecoration(2, // 2列
                    DensityUtil.dip2px(this, 16), // 间距16dp
                    true)); // 包含边缘间距

            // 初始化工作水印数据
            initWorkWaterData();
        } else {
            mWorkWatersContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The list order defines the grid order; each entry's resource id is also the key for the
     * layout config and for saved watermark data.
     */
    private void initWorkWaterData() {
        List<WorkWatermark> dataList = new ArrayList<>();
        dataList.add(new WorkWatermark(R.mipmap.examine));
        dataList.add(new WorkWatermark(R.mipmap.timetype1));
        dataList.add(new WorkWatermark(R.mipmap.timetype2));
        dataList.add(new WorkWatermark(R.mipmap.timetype3));
        dataList.add(new WorkWatermark(R.mipmap.work_wm_01));
        dataList.add(new WorkWatermark(R.mipmap.work_wm_02));
        dataList.add(new WorkWatermark(R.mipmap.work_wm_03));
        dataList.add(new WorkWatermark(R.mipmap.work_wm_04));
        dataList.add(new WorkWatermark(R.mipmap.work_wm_05));
        dataList.add(new WorkWatermark(R.mipmap.work_wm_06));
        dataList.add(new WorkWatermark(R.mipmap.icon_mb_01));
        dataList.add(new WorkWatermark(R.mipmap.icon_mb_02));
        dataList.add(new WorkWatermark(R.mipmap.icon_mb_03));
        dataList.add(new WorkWatermark(R.mipmap.icon_mb_05));
        dataList.add(new WorkWatermark(R.mipmap.icon_mb_06));
        dataList.add(new WorkWatermark(R.mipmap.icon_mb_07));
        dataList.add(new WorkWatermark(R.mipmap.icon_mb_08));

        WorkWaterAdapter adapter = new WorkWaterAdapter(dataList);
        mWorkWaterList.setAdapter(adapter);
        // The clicked position indexes straight into dataList, which the lambda captures, so the
        // adapter and this list must stay the same size.
        adapter.setOnItemClickListener(position -> {
            WorkWatermark workWatermark = dataList.get(position);
            int watermarkResId = workWatermark.getResId();
            loadWorkWatermark(watermarkResId);
        });
    }

    /**
     * Prefers data saved for this template; otherwise an empty WatermarkData is passed, and
     * loadXmlAsWatermark then saves that object so later lookups for the same id return it.
     */
    public void loadWorkWatermark(int watermarkResId) {
        Log.d(TAG, "选择工作水印，资源ID：" + watermarkResId);
        // 从管理器获取已保存的数据，否则使用空对象
        WatermarkDataManager dataManager = WatermarkDataManager.getInstance(this);
        WatermarkData savedData = dataManager.getSavedWatermarkData(watermarkResId);

        if (savedData == null) {
            savedData = new WatermarkData();
        }
        loadXmlAsWatermark(savedData, watermarkResId);
        ToastUtils.show("已添加工作水印，可双指缩放调整");
    }




    /**
     * The runnable reposts itself every 1000 ms on the main looper, so all TextView updates happen
     * on the UI thread; the loop only stops when onDestroy removes the callback.
     */
    private void initTimeUpdateTask() {
        mWatermarkTimeHandler = new Handler(Looper.getMainLooper());
        mWatermarkTimeRunnable = new Runnable() {
            @Override
            public void run() {
                updateWatermarkTime();
                // Reposting after the update keeps one pending run at a time; a second post of the
                // same runnable would make it tick twice per second.
                mWatermarkTimeHandler.postDelayed(this, 1000);
            }
        };
        mWatermarkTimeHandler.post(mWatermarkTimeRunnable);
    }


    /**
     * 从XML布局加载水印（核心逻辑）
     */
    private void loadXmlAsWatermark(WatermarkData watermarkData, int mipmapResId) {
        // 移除已有水印
        if (mPhotoEditorView.getChildCount() > 1) {
            // Keeps only the first child and removes every later one, so the previous XML
            // watermark, any logos and any other views added to PhotoEditorView after the first
            // child are dropped before the new watermark goes in.
            mPhotoEditorView.removeViews(1, mPhotoEditorView.getChildCount() - 1);
        }
        // Reset before the config lookup, so when no config exists the method returns with no
        // watermark and an empty time list, and the ticker goes idle.
        mCurrentXmlWatermarkView = null;
        mTimeTextViews.clear();

        // 获取配置
        WatermarkLayoutConfig config = WatermarkConfigManager.getInstance().getConfig(mipmapResId);
        if (config == null) {
            Log.e(TAG, "未找到布局配置：mipmapResId=" + mipmapResId);
            return;
        }

        // 加载XML布局
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the root's own layout params are not applied; the wrapping
        // FrameLayout sizes itself to the content instead.
        View xmlView = inflater.inflate(config.getXmlLayoutId(), null, false);

        // 水印容器
        FrameLayout watermarkContainer = new FrameLayout(this);
        watermarkContainer.setBackgroundResource(R.drawable.watermark_bg);
        // mutate gives this container its own background state, so the alpha set in
        // applyWatermarkTransparency does not spread to other drawables loaded from the same
        // resource.
        watermarkContainer.getBackground().mutate();
        watermarkContainer.addView(xmlView);

        // 布局参数（底部居中，距离100dp）
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // 100dp above the bottom edge; at density 3.0 this is 300px, horizontally centered.
        params.bottomMargin = dp2px(100);

        Log.d(TAG, "水印布局参数: 底部边距=" + params.bottomMargin + "px, 重心=" + (params.gravity == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL) ? "底部居中" : "其他"));

        // 填充数据和应用透明度
        if (watermarkData == null) {
            // A null argument becomes empty list and map data, so fillWatermarkData and the
            // transparency step always receive an object.
            watermarkData = new WatermarkData(new ArrayList<>(), new HashMap<>());
        }
        mCurrentWatermarkData = watermarkData;

        // 保存构造的（可能是占位）数据到管理器，防止重复构造
        WatermarkDataManager.getInstance(this).saveWatermarkData(mipmapResId, mCurrentWatermarkData);
        // Content and transparency are applied before the container is attached, so it is shown in
        // its final state.
        fillWatermarkData(xmlView, config, mCurrentWatermarkData);
        applyWatermarkTransparency(watermarkContainer, mCurrentWatermarkData);

        // 添加到编辑器
        mPhotoEditorView.addView(watermarkContainer, params);
        mCurrentXmlWatermarkView = watermarkContainer;

        // 日志：水印添加完成（显示尺寸）
        String containerSize = "视图宽度=" + watermarkContainer.getWidth() + "px, 高度=" + watermarkContainer.getHeight() + "px";
        Log.d(TAG, "水印添加完成: " + containerSize);

        // 设置拖拽缩放（传入mipmapResId）
        setupWatermarkDragAndScale(watermarkContainer, mipmapResId);

        // 查找时间控件
        findTimeTextViews(xmlView);
        updateWatermarkTime();

        Log.e(TAG, "水印加载完成，类型：" + config.getType());
    }

    /**
     * Applies three independent passes: field switches that show or hide views and fill enabled
     * text, list data for list-type layouts, and per-view values for special-type layouts.
     */
    private void fillWatermarkData(View xmlView, WatermarkLayoutConfig config, WatermarkData watermarkData) {
        if (watermarkData == null) {
            watermarkData = new WatermarkData(new ArrayList<>(), new HashMap<>());
        }

        // 解析开关状态并控制控件显隐
        Map<String, Boolean> fieldStatus = watermarkData.getFieldEnableStatus();
        if (fieldStatus != null) {
            // Field names are resource id names resolved with getIdentifier; names that resolve to
            // 0 or are not in this layout are skipped without error.
            for (String fieldName : fieldStatus.keySet()) {
                boolean isEnabled = fieldStatus.get(fieldName);
                int viewId = getResources().getIdentifier(fieldName, "id", getPackageName());
                if (viewId == 0) continue;

                View targetView = xmlView.findViewById(viewId);
                if (targetView != null) {
                    targetView.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
                    // 启用的文本控件填充对应内容
                    if (targetView instanceof TextView && isEnabled) {
                        // An enabled TextView gets the specialData value stored under the same
                        // field name, or empty text when there is none.
                        String value = watermarkData.getSpecialData().getOrDefault(fieldName, "");
                        ((TextView) targetView).setText(value);
                    }
                }
            }
        }

        // 填充列表数据
        if (config.getType() == WatermarkType.LIST_TYPE || config.getType() == WatermarkType.Ts_TYPE) {
            RecyclerView recyclerView = xmlView.findViewById(config.getRecyclerViewId());
            if (recyclerView != null) {
                List<String> listData = watermarkData.getListData() != null
                        ? watermarkData.getListData() : new ArrayList<>();
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                WatermarkItemAdapter adapter = new WatermarkItemAdapter(this, listData, config.getItemLayoutId());
                recyclerView.setAdapter(adapter);
            }
        }

        // Special layouts fill each configured component id: TextViews get text and ImageViews get
        // a drawable resource id stored as a string.
        if (config.getType() == WatermarkType.SPECIAL_TYPE) {
            Map<String, String> specialData = watermarkData.getSpecialData() != null
                    ? watermarkData.getSpecialData() : new HashMap<>();

            for (String viewIdName : config.getSpecialComponentIds()) {
                int viewId = getResources().getIdentifier(viewIdName, "id", getPackageName());
                if (viewId == 0) continue;

                View targetView = xmlView.findViewById(viewId);
                if (targetView instanceof TextView) {
                    ((TextView) targetView).setText(specialData.getOrDefault(viewIdName, ""));
                } else if (targetView instanceof ImageView) {
                    try {
                        // Integer.parseInt throws NumberFormatException on null or non-numeric
                        // input, so a missing or bad value shows the bubble drawable instead.
                        int drawableResId = Integer.parseInt(specialData.get(viewIdName));
                        ((ImageView) targetView).setImageResource(drawableResId);
                    } catch (Exception e) {
                        ((ImageView) targetView).setImageResource(R.drawable.bubble);
                    }
                }
            }
        }
    }

    /**
     * 应用透明度
     */
    private void applyWatermarkTransparency(View watermarkContainer, WatermarkData watermarkData) {
        // Only the container background is faded; with null extraData the background keeps its
        // default alpha.
        if (watermarkContainer == null || watermarkData == null) {
            return;
        }

        Map<String, String> extraData = watermarkData.getExtraData();
        if (extraData == null) {
            return;
        }

        // 读取透明度百分比，默认50
        String transparencyStr = extraData.getOrDefault("watermark_transparency", "50");

        try {
            // Non-digits are stripped first, so "75%" parses as 75; a string with no digits
            // becomes empty and the resulting NumberFormatException is caught. The value is
            // clamped to 0..100 and scaled to 0..255, e.g. 50 gives 127 and 150 clamps to 100,
            // giving 255.
            String cleanStr = transparencyStr.replaceAll("[^\\d]", "");
            int transparencyPercent = Integer.parseInt(cleanStr);
            transparencyPercent = Math.max(0, Math.min(100, transparencyPercent));
            int alphaValue = (int) (transparencyPercent * 2.55f);

            // 仅设置容器背景透明度
            if (watermarkContainer.getBackground() != null) {
                // Drawable alpha affects only the background, not the inflated content drawn above
                // it.
                watermarkContainer.getBackground().setAlpha(alphaValue);
            }

            // 确保子视图完全不透明
            if (watermarkContainer instanceof ViewGroup) {
                // Every descendant's view alpha is set to 1.0, so watermark text and images stay
                // fully visible whatever the background level.
                setChildrenOpaque((ViewGroup) watermarkContainer);
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "透明度解析错误: " + transparencyStr);
        }
    }

    // 辅助方法：递归设置子视图不透明
    private void setChildrenOpaque(ViewGroup parent) {
        // Depth-first over every descendant, including children inside nested groups.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // 子视图透明度固定为1.0（不透明），不受父布局影响
            child.setAlpha(1.0f);
            if (child instanceof ViewGroup) {
                setChildrenOpaque((ViewGroup) child);
            }
        }
    }


    /**
     * 水印拖拽、缩放及单击进入编辑页
     */
    private void setupWatermarkDragAndScale(View watermarkView, int mipmapResId) {
        if (watermarkView == null) return;

        // 拖拽/缩放相关变量
        final float[] lastX = {0};
        final float[] lastY = {0};
        final float[] startFingerDistance = {0}; // 双指初始距离
        final float[] startScale = {1f}; // 初始缩放比例
        final boolean[] isDragging = {false};
        // Platform touch slop in pixels; a single finger must move beyond it on one axis before
        // anything is dragged.
        int touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        // 操作状态：0-无，1-拖拽，2-缩放
        final int[] operationType = {0};
        // 单击判断相关变量
        final long[] touchDownTime = {0}; // 触摸按下时间

        watermarkView.setOnTouchListener((v, event) -> {
            // 防止父布局拦截触摸事件
            v.getParent().requestDisallowInterceptTouchEvent(true);

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Every gesture starts in drag mode with no movement yet, which is what later
                    // lets a short release count as a tap.
                    operationType[0] = 1; // 单指拖拽
                    lastX[0] = event.getRawX();
                    lastY[0] = event.getRawY();
                    isDragging[0] = false;
                    // The down time is the gesture's start time, compared against the release
                    // event time for the tap check.
                    touchDownTime[0] = event.getDownTime(); // 记录按下时间
                    return true;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // 双指缩放
                    if (event.getPointerCount() == 2) {
                        operationType[0] = 2;
                        startFingerDistance[0] = getFingerDistance(event);
                        startScale[0] = v.getScaleX();
                        isDragging[0] = true;
                    }
                    return true;

                case MotionEvent.ACTION_MOVE:
                    // The anchor only moves when a drag step is applied, so small moves add up:
                    // with a slop of 8px, a 5px move does nothing, and a later reading 10px from
                    // the anchor moves the view by 10px.
                    if (operationType[0] == 1) {
                        // 单指拖拽：带触摸阈值判断
                        float deltaX = event.getRawX() - lastX[0];
                        float deltaY = event.getRawY() - lastY[0];

                        // 只有移动距离超过阈值才开始拖拽
                        if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                            isDragging[0] = true;

                            // 自由拖拽（无边界限制）
                            float newX = v.getX() + deltaX;
                            float newY = v.getY() + deltaY;

                            v.setX(newX);
                            v.setY(newY);
                            lastX[0] = event.getRawX();
                            lastY[0] = event.getRawY();

                            // 日志：拖拽位置更新
                            Log.d(TAG, "水印拖拽: X=" + v.getX() + "px, Y=" + v.getY() + "px, 缩放=" + v.getScaleX());
                        }
                    } else if (operationType[0] == 2 && event.getPointerCount() == 2) {
                        // 双指缩放
                        float currentDistance = getFingerDistance(event);
                        // Scale is relative to the pinch start: 200px apart at scale 1.0 growing
                        // to 300px gives 1.5, and the result is kept within 0.5..3.0.
                        float scaleRatio = currentDistance / startFingerDistance[0];
                        float newScale = startScale[0] * scaleRatio;
                        newScale = Math.max(0.5f, Math.min(3.0f, newScale));
                        v.setScaleX(newScale);
                        v.setScaleY(newScale);

                        // 日志：缩放比例更新
                        Log.d(TAG, "水印缩放: 缩放比例=" + newScale);
                    }
                    return true;

                // Lifting any finger ends the current mode, so after a pinch the remaining finger
                // does nothing until a new down event starts a drag.
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                    // 单击事件判定：按下-松开时间<500ms + 未拖拽过 + 单指操作
                    long touchTime = event.getEventTime() - touchDownTime[0];
                    // A tap needs drag mode, no movement beyond slop and a press shorter than 500
                    // ms: down at 1000 and up at 1300 gives 300 ms and opens the editor.
                    if (!isDragging[0] && operationType[0] == 1 && touchTime < 500) {
                        // 单击处理：打开编辑页
                        onWatermarkClick(v, mipmapResId);
                    }
                    operationType[0] = 0;
                    isDragging[0] = false;
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
            }
            return false;
        });
    }

    /**
     * 水印单击事件处理方法
     */
    private void onWatermarkClick(View watermarkView, int mipmapResId) {

        // Opens the edit screen only for templates that have a layout config.
        LogUtils.i(TAG, "触发单击事件，mipmapResId: " + mipmapResId);

        // 1. 检查配置
        WatermarkLayoutConfig config = WatermarkConfigManager.getInstance().getConfig(mipmapResId);
        if (config == null) {
            Log.e(TAG, "未找到水印配置，无法进入编辑页");
            return;
        }


        // The data is captured before the asynchronous VIP check, so the editor receives the state
        // as it was at tap time.
        final WatermarkData currentData = getCurrentWatermarkData();

        // The intent is built only once the presenter reports VIP status; 1 is passed on as isVip
        // true and any other value as false.
        mPresenter.getVipTime(new ImageAddWaterPresenter.VipCheckCallback() {
            @Override
            public void onVipCheckResult(int vipStatus) {
                // 2. 获取VIP状态后继续执行跳转
                Intent editIntent = new Intent(ImageAddWaterActivity.this, WatermarkEditActivity.class);
                editIntent.putExtra("watermarkData", currentData);
                editIntent.putExtra("mipmapResId", mipmapResId);
                // 3. 将VIP状态传递给WatermarkEditActivity
                editIntent.putExtra("isVip", vipStatus == 1); // 1为VIP

                LogUtils.i(
                        TAG,
                        "跳转编辑页，VIP状态: " + (vipStatus == 1 ? "会员" : "非会员")
                );

                // The editor's result comes back as request 200, which reloads the watermark with
                // the updated data.
                startActivityForResult(editIntent, 200);
            }
        });
    }

    /**
     * Order of preference: the in-memory data, then data saved under mMipmapResId, then a new
     * empty object.
     */
    private WatermarkData getCurrentWatermarkData() {
        // 优先使用已有数据，避免重复构建
        if (mCurrentWatermarkData != null) {
            return mCurrentWatermarkData;
        }
        // 若内存中没有，尝试从管理器获取已保存的数据
        WatermarkData savedData = WatermarkDataManager.getInstance(this).getSavedWatermarkData(mMipmapResId);
        if (savedData != null) {
            return savedData;
        }
        // 最后才构建新的
        return new WatermarkData();
    }

    /**
     * Euclidean distance between the first two pointers, e.g. points (0,0) and (30,40) give 50.
     */
    private float getFingerDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }


    /**
     * Depth-first search for time TextViews; RecyclerView subtrees are skipped entirely, so views
     * inside list rows are never collected.
     */
    private void findTimeTextViews(View parentView) {
        if (parentView == null) return;

        // 跳过RecyclerView子项（避免递归遍历冲突）
        if (parentView instanceof RecyclerView) {
            LogUtils.i(
                    TAG,
                    "跳过RecyclerView子项遍历"
            );
            return;
        }

        // ViewGroup is checked before TextView, so container views are searched rather than
        // matched.
        if (parentView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) parentView;
            for (int i = 0; i < parent.getChildCount(); i++) {
                findTimeTextViews(parent.getChildAt(i));
            }
        } else if (parentView instanceof TextView) {
            TextView textView = (TextView) parentView;
            int viewId = textView.getId();
            // 跳过无效ID的控件
            if (viewId <= 0) {
                return;
            }

            String idName = null;
            try {
                idName = getResources().getResourceEntryName(viewId);
            } catch (Resources.NotFoundException e) {
                return;
            }

            if (isTimeField(idName)) {
                mTimeTextViews.add(textView);
                LogUtils.i(
                        TAG,
                        "找到时间控件：" + idName
                );
            }
        }
    }

    /**
     * 判断是否是时间字段
     */
    private boolean isTimeField(String idName) {
        // Only these four exact id names count as time fields.
        return "tv_template_time".equals(idName)
                || "tv_time".equals(idName)
                || "tv_cur_time".equals(idName)
                || "list_item_time".equals(idName);
    }

    /**
     * 更新水印内的实时时间
     */
    private void updateWatermarkTime() {
        // Nothing to do until time views were found and watermark data is set.
        if (mTimeTextViews.isEmpty() || mCurrentWatermarkData == null) {
            return;
        }

        Map<String, String> extraData = mCurrentWatermarkData.getExtraData();
        if (extraData == null) {
            extraData = new HashMap<>();
        }

        for (TextView timeTv : mTimeTextViews) {
            String idName = getResources().getResourceEntryName(timeTv.getId());
            // The format comes from extraData under the view's id name plus "_format", e.g.
            // "tv_time_format"; without it the time is shown as HH:mm:ss.
            String timeFormatKey = idName + "_format";
            String timeFormat = extraData.getOrDefault(timeFormatKey, "HH:mm:ss");
            String realTime = generateRealTime(timeFormat, "HH:mm:ss");
            timeTv.setText(realTime);
        }
    }

    /**
     * 生成真实时间
     */
    private String generateRealTime(String format, String fallbackFormat) {
        try {
            // SimpleDateFormat throws IllegalArgumentException on a bad pattern, so the fallback
            // pattern is used instead.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            return sdf.format(new Date());
        } catch (Exception e) {
            Log.e(TAG, "时间格式错误，使用默认格式: " + e.getMessage());
            return new SimpleDateFormat(fallbackFormat, Locale.CHINA).format(new Date());
        }
    }

    /**
     * 回调接口：通知logo添加状态
     */
    public interface LogoAddCallback {
        void onLogoAdded();
        void onLogoAddFailed();
    }


    /**
     * If the source image has no width yet, the work waits for the next global layout through a
     * listener that removes itself after one call; otherwise it runs at once.
     */
    private void addLogoToBottomRight(LogoAddCallback callback) {
        Log.d(TAG, "addLogoToBottomRight: 开始添加下方logo");
        if (logoBitmap == null) {
            Log.e(TAG, "下方logoBitmap为空，无法添加");
            callback.onLogoAddFailed();
            return;
        }

        if (mPhotoEditorView.getSource().getWidth() == 0) {
            mPhotoEditorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mPhotoEditorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    addLogoToBottomRightInternal(callback);
                }
            });
        } else {
            addLogoToBottomRightInternal(callback);
        }
    }
    private void addLogoToBottomRightInternal(LogoAddCallback callback) {
        // 1. 缩放logo
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logoBitmap, bottomLogoWidth, bottomLogoHeight, true);
        if (scaledLogo == null) {
            Log.e(TAG, "下方logo缩放失败");
            callback.onLogoAddFailed();
            return;
        }

        // 2. 获取图片在ImageView中的实际显示区域
        ImageView sourceView = mPhotoEditorView.getSource();
        int viewWidth = mPhotoEditorView.getWidth();
        int viewHeight = mPhotoEditorView.getHeight();

        // 获取图片显示的边界（考虑fitCenter缩放和位移）
        Matrix imageMatrix = sourceView.getImageMatrix();
        RectF imageBounds = new RectF();
        Drawable drawable = sourceView.getDrawable();
        if (drawable != null) {
            imageBounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageMatrix.mapRect(imageBounds); // 得到图片在ImageView中的实际显示区域
        }

        // 3. 计算logo在图片内容区域的右下角位置
        int padding = dp2px(10);
        // 不超出图片显示区域的右边和下边
        float maxX = imageBounds.right - bottomLogoWidth - padding;
        float maxY = imageBounds.bottom - bottomLogoHeight - padding;
        float minX = padding; // 最小X
        float minY = padding; // 最小Y

        // 右下角位置计算（考虑图片在ImageView中的实际位置）
        float logoX = Math.max(minX, Math.min(maxX, viewWidth - bottomLogoWidth - padding));
        float logoY = Math.max(minY, Math.min(maxY, viewHeight - bottomLogoHeight - padding));

        Log.d(TAG, "Logo最终位置: X=" + logoX + "px, Y=" + logoY + "px");
        Log.d(TAG, "图片显示区域: left=" + imageBounds.left + ", top=" + imageBounds.top
                + ", right=" + imageBounds.right + ", bottom=" + imageBounds.bottom);

        // 4. 添加logo到指定位置
        ImageView logoView = new ImageView(this);
        logoView.setImageBitmap(scaledLogo);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(bottomLogoWidth, bottomLogoHeight);
        // The computed position is carried by the left and top margins of the fixed-size params.
        lp.leftMargin = (int) logoX;
        lp.topMargin = (int) logoY;
        mPhotoEditorView.addView(logoView, lp);
        // Brought to the front so it draws above the watermark and other added views.
        logoView.bringToFront();

        // 保存坐标供上方logo使用
        this.bottomLogoX = logoX;
        this.bottomLogoY = logoY;

        Log.d(TAG, "下方logo已添加到右下角");
        callback.onLogoAdded();
    }

    /**
     * 在下方logo正上方添加上方logo
     */
    final void addTopLogoToBottomRight(LogoAddCallback callback) {
        Log.d(TAG, "addTopLogoToBottomRight: 开始添加上方logo");
        if (logoBitmapTop == null) {
            Log.e(TAG, "上方logoBitmap为空，无法添加");
            callback.onLogoAddFailed();
            return;
        }

        if (mPhotoEditorView.getSource().getWidth() == 0) {
            mPhotoEditorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mPhotoEditorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    addTopLogoToBottomRightInternal(callback);
                }
            });
        } else {
            addTopLogoToBottomRightInternal(callback);
        }
    }

    private void addTopLogoToBottomRightInternal(LogoAddCallback callback) {
        // 1. 缩放上方logo（45x45）
        int topWidth = 45;
        int topHeight = 45;
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logoBitmapTop, topWidth, topHeight, true);
        if (scaledLogo == null) {
            Log.e(TAG, "上方logo缩放失败");
            callback.onLogoAddFailed();
            return;
        }

        // 2. 创建60%不透明度的logo副本
        Bitmap alphaLogo = Bitmap.createBitmap(topWidth, topHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(alphaLogo);
        Paint paint = new Paint();

        paint.setAlpha(153);  // 255 * 0.6 = 153
        canvas.drawBitmap(scaledLogo, 0, 0, paint);

        // 3. 在下方logo正上方2dp处布局
        int bottomMargin = dp2px(2); // 2dp间距
        // 中心对齐下方logo
        float topLogoX = bottomLogoX + (bottomLogoWidth - topWidth) / 2f;
        // 布局在下方logo上方
        float topLogoY = bottomLogoY - topHeight - bottomMargin;

        // 打印坐标日志
        Log.d(TAG, "上方logo坐标（图片内容区域）: X=" + topLogoX + "px, Y=" + topLogoY + "px, 与下方logo间距=" + bottomMargin + "px");

        // 4. 添加到PhotoEditorView指定位置
        ImageView logoView = new ImageView(this);
        logoView.setImageBitmap(alphaLogo);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(topWidth, topHeight);
        lp.leftMargin = (int) topLogoX;
        lp.topMargin = (int) topLogoY;
        mPhotoEditorView.addView(logoView, lp);

        // 确保上方logo在最上层
        logoView.bringToFront();

        Log.d(TAG, "上方logo已添加到图片内容区域的下方logo正上方");
        callback.onLogoAdded();
    }
    /**
     * dp转像素（打印转换结果）
     */
    private int dp2px(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = (int) (dp * displayMetrics.density + 0.5f);
        Log.d(TAG, "dp转px: " + dp + "dp = " + px + "px, 屏幕密度=" + displayMetrics.density);
        return px;
    }




    /**
     * Both horizontal lists get 12dp right spacing here; their adapters arrive later from the
     * presenter through setWaterAdapter and setSubtitleAdapter.
     */
    private void initRecyclerView() {
        // 初始化常规水印列表
        LinearLayoutManager linerLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvWater.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(getActivity(), 12)));
        ArmsUtils.configRecyclerView(mRvWater, linerLayoutManger);

        // 初始化副标题列表
        LinearLayoutManager linerLayoutManger1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSubtitle.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(getActivity(), 12)));
        ArmsUtils.configRecyclerView(mRvSubtitle, linerLayoutManger1);
    }

    /**
     * Text added through the editor can be pinch-scaled, brush mode is off, and any existing
     * editor views are cleared before the photo is shown.
     */
    private void initPhotoEditor() {
        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true)
                .build();
        mPhotoEditor.clearAllViews();
        mPhotoEditor.setBrushDrawingMode(false);

        // 加载并打印原始图片尺寸
        Bitmap originalBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("imagePath"));
        String imgSize = "图片解码: 宽度=" + (originalBitmap != null ? originalBitmap.getWidth() : "null") + "px, 高度=" + (originalBitmap != null ? originalBitmap.getHeight() : "null") + ", 格式=" + (originalBitmap != null ? originalBitmap.getConfig() : "null");
        Log.d(TAG, imgSize);

        mPhotoEditorView.getSource().setImageBitmap(originalBitmap);
        // One-shot layout listener used only to log the laid-out sizes.
        mPhotoEditorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPhotoEditorView.getViewTreeObserver().removeOnGlobalLayoutListener(this); // 避免多次回调

                // 获取PhotoEditorView实际显示尺寸
                int displayWidth = mPhotoEditorView.getWidth();
                int displayHeight = mPhotoEditorView.getHeight();

                String displaySize = "PhotoEditorView显示尺寸: 宽度=" + displayWidth + "px, 高度=" + displayHeight + "px";
                Log.d(TAG, displaySize);

                // 获取图片控件的显示区域
                int sourceLeft = mPhotoEditorView.getSource().getLeft();
                int sourceTop = mPhotoEditorView.getSource().getTop();
                int sourceRight = mPhotoEditorView.getSource().getRight();
                int sourceBottom = mPhotoEditorView.getSource().getBottom();

                String sourceBounds = "图片显示区域: 左上角X=" + sourceLeft + ", Y=" + sourceTop + ", 右下角X=" + sourceRight + ", Y=" + sourceBottom;
                Log.d(TAG, sourceBounds);
            }
        });
        // Every editor callback only logs; no editor event changes state here.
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


    /**
     * Presenter-made watermark bitmaps go through PhotoEditor, unlike the XML watermark, which is
     * added to the view directly.
     */
    @Override
    public void addImgWater(Bitmap watermark) {
        // 添加常规水印
        mPhotoEditor.addImage(watermark);
    }

    @Override
    public void setSubtitleAdapter(DefaultAdapter adapter) {
        // 设置副标题适配器
        mRvSubtitle.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Text mode swaps the image list for the subtitle row.
     */
    @OnClick(R.id.rb_text)
    void onTextClick() {
        // 显示文本输入
        mRvWater.setVisibility(View.GONE);
        mLlSubtitle.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the image list and add bar, then lets the presenter start image selection.
     */
    @OnClick(R.id.rb_uploadImg)
    void onUpdateImgClick() {
        // 图片上传
        mLlSubtitle.setVisibility(View.GONE);
        mRvWater.setVisibility(View.VISIBLE);
        mLlAdd.setVisibility(View.VISIBLE);
        mPresenter.selectImage();
    }

    @OnClick(R.id.rb_waterLib)
    void onWaterLibClick() {
        // 水印库

        mLlSubtitle.setVisibility(View.GONE);
        mRvWater.setVisibility(View.VISIBLE);
        mLlAdd.setVisibility(View.VISIBLE);
        // Opens the watermark library for request 100; onActivityResult handles its result codes
        // 300 and 101.
        ARouter.getInstance().build("/mine/waterList").navigation(this, 100);
    }

    /**
     * Shows the text input and hides the subtitle row and add bar until the user confirms or backs
     * out.
     */
    @Override
    public void setTextViewShow() {
        // 显示底部文字编辑框
        mRlInputText.setVisibility(View.VISIBLE);
        mLlSubtitle.setVisibility(View.GONE);
        mLlAdd.setVisibility(View.GONE);
    }

    @Override
    public void setWaterAdapter(DefaultAdapter adapter) {
        // 设置常规水印适配器
        mRvWater.setAdapter(adapter);
    }

    @Override
    public void addImage(Bitmap bitmap) {
        mPhotoEditor.addImage(bitmap);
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

    @OnClick(R.id.iv_undo)
    void onUndoClick() {
        mPhotoEditor.undo();
    }

    @OnClick(R.id.iv_redo)
    void onRedoClick() {
        mPhotoEditor.redo();
    }

    /**
     * 完成添加文字
     */
    @OnClick(R.id.tv_comp)
    void onCompTextInputClick() {
        // Empty text only shows a hint and leaves the input panel open; the input field is cleared
        // in both branches.
        String text = mEtContent.getText().toString();
        if (GeneralUtils.isNullOrZeroLength(text)) {
            ToastUtils.show(R.string.please_input_text);
        } else {
            mPresenter.addTextWater(text);
            mRlInputText.setVisibility(View.GONE);
            mLlSubtitle.setVisibility(View.VISIBLE);
            mLlAdd.setVisibility(View.VISIBLE);
        }
        mEtContent.setText(null);
    }

    @OnClick(R.id.tv_back)
    void onBackTextInputClick() {
        mLlAdd.setVisibility(View.VISIBLE);
        mRlInputText.setVisibility(View.GONE);
        mLlSubtitle.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.card_example1)
    void onCardExample1Click() {
        mPresenter.showImgExample(true);
    }

    @OnClick(R.id.card_example2)
    void onCardExample2Click() {
        mPresenter.showImgExample(false);
    }

    /**
     * In entry type 2 with both logos decoded, the bottom logo is added, then the top logo, then
     * the save is posted; every failure path still ends in saveImage, so a logo problem never
     * blocks saving. Other cases save directly.
     */
    @OnClick(R.id.tv_right)
    void onRightClick() {
        if (mPresenter != null) {
            Log.d(TAG, "onRightClick: 准备保存图片");

            // 先添加下方logo，再在此基础上添加上方logo
            if (entryType == 2 && logoBitmap != null && logoBitmapTop != null) {
                // Posted to the view so the logo work runs after the current message;
                // addLogoToBottomRight may defer it further until layout.
                mPhotoEditorView.post(() -> addLogoToBottomRight(new LogoAddCallback() {
                    @Override
                    public void onLogoAdded() {
                        // 下方logo添加成功，添加上方logo
                        addTopLogoToBottomRight(new LogoAddCallback() {
                            @Override
                            public void onLogoAdded() {
                                Log.d(TAG, "两个logo都添加完成，开始保存");
                                // The save is queued on the view's message queue rather than
                                // called inside the logo callback.
                                mPhotoEditorView.post(() -> mPresenter.saveImage(mPhotoEditor));
                            }

                            @Override
                            public void onLogoAddFailed() {
                                Log.d(TAG, "上方logo添加失败，仍保存图片");
                                mPhotoEditorView.post(() -> mPresenter.saveImage(mPhotoEditor));
                            }
                        });
                    }

                    @Override
                    public void onLogoAddFailed() {
                        Log.d(TAG, "下方logo添加失败，直接保存");
                        mPhotoEditorView.post(() -> mPresenter.saveImage(mPhotoEditor));
                    }
                }));
            } else {
                mPhotoEditorView.post(() -> mPresenter.saveImage(mPhotoEditor));
            }
        }
    }

    /**
     * Handles four results: edited watermark data (200), a work watermark picked from the list
     * (100 with 300), a picked photo (18) and a library watermark image (100 with 101).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult: " + requestCode + ", " + resultCode);


        // 处理水印编辑结果
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            // 获取更新后的水印数据
            WatermarkData updatedData = data.getParcelableExtra("updatedWatermarkData");


            int mipmapResId = data.getIntExtra("mipmapResId", 0);
            // Both the data and a nonzero id are needed to rebuild; loadXmlAsWatermark already
            // saves the data, and the save after it stores the same object again.
            if (updatedData != null && mipmapResId != 0) {
                loadXmlAsWatermark(updatedData, mipmapResId);
                // 使用管理器保存数据
                WatermarkDataManager.getInstance(this).saveWatermarkData(mipmapResId, updatedData);
                ToastUtils.show("水印已更新");

            }
        }


        // 处理工作列表返回的水印选择结果
        if (requestCode == 100 && resultCode == 300 && data != null) {
            // A work watermark selection returns early so the later branches are not checked; null
            // data is handled inside loadXmlAsWatermark.
            boolean isWorkWatermark = data.getBooleanExtra("isWorkWatermark", false);
            if (isWorkWatermark) {
                int mipmapResId = data.getIntExtra("mipmapResId", 0);
                WatermarkData watermarkData = data.getParcelableExtra("watermarkData");
                // 加载水印
                loadXmlAsWatermark(watermarkData, mipmapResId);
                return; // 处理完工作列表返回，直接返回，不执行后续逻辑
            }
        }



        if (resultCode == RESULT_OK && requestCode == 18) {
            // 从图片选择器返回
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            // An empty selection returns without changes; only the first selected item is used.
            if (result.isEmpty()) {
                return;
            }
            String selectedImagePath = result.get(0).getAvailablePath();
            String compressPath = result.get(0).getCompressPath();

            // 路径不同时使用压缩路径，png文件先重命名
            if (!selectedImagePath.equals(compressPath)) {
                if (compressPath.endsWith("png")) {
                    selectedImagePath = mPresenter.renameImg(compressPath);
                } else {
                    selectedImagePath = compressPath;
                }
            }

            LogUtils.i(TAG, "图片选择结果路径: " + selectedImagePath);
            mPresenter.saveBitmap(selectedImagePath);
        } else if (requestCode == 100 && resultCode == 101 && data != null) {
            String waterPath = data.getStringExtra("waterPath");
            // The library returns a file path, which is decoded and added as an editor image
            // before the presenter refreshes its data.
            Bitmap waterBitmap = BitmapUtils.imgToBitmap(waterPath);
            addImage(waterBitmap);
            mPresenter.setDataRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the ticker here is the only way the self-reposting runnable ends.
        if (mWatermarkTimeHandler != null && mWatermarkTimeRunnable != null) {
            mWatermarkTimeHandler.removeCallbacks(mWatermarkTimeRunnable);
        }
        mTimeTextViews.clear();
        // The original logos are recycled and cleared; the scaled copies already attached to views
        // are separate bitmaps.
        if (logoBitmap != null && !logoBitmap.isRecycled()) {
            logoBitmap.recycle();
            logoBitmap = null;
        }

        if (logoBitmapTop != null && !logoBitmapTop.isRecycled()) {
            logoBitmapTop.recycle();
            logoBitmapTop = null;
        }

        // Clears the location listener registered on MapUtil.
        MapUtil.setOnLocationCompleteListener(null);

    }
}
