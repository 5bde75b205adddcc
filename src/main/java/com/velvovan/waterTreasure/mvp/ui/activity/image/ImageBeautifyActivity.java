/*
 * Lets the user decorate the picture from the "imagePath" intent extra with filters, stickers,
 * typed text and freehand brush strokes, then hands the edited result to the presenter to save.
 * initData sets up the lists and the PhotoEditor before it asks the presenter to build adapters
 * and fetch stickers. If a "waterPath" extra is present, it also adds that image over the photo.
 * The presenter calls back through the contract methods to supply adapters, colours, filters and
 * bitmaps, while click handlers send toolbar and tab presses into setToolType and the editor.
 * textColor is state shared between the colour list, which sets it, and onOkClick, which reads it.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.DensityUtil;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerImageBeautifyComponent;
import com.velvovan.waterTreasure.di.module.ImageBeautifyModule;
import com.velvovan.waterTreasure.mvp.contract.ImageBeautifyContract;
import com.velvovan.waterTreasure.mvp.model.entity.ToolType;
import com.velvovan.waterTreasure.mvp.presenter.ImageBeautifyPresenter;
import com.velvovan.waterTreasure.mvp.ui.widget.SpacingItemDecorationRight;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.ViewType;

/**
 * 美化
 */
public class ImageBeautifyActivity extends BaseActivity<ImageBeautifyPresenter> implements ImageBeautifyContract.View {


    /**
     * Each of these views is required, so a missing id fails when the layout is bound; unbind sets
     * all of them back to null.
     */
    @BindView(R.id.photoEditorView)
    PhotoEditorView mPhotoEditorView;
    /**
     * Text-entry panel; the layout listener in initListening shows it and positions it above the
     * keyboard.
     */
    @BindView(R.id.ll_popup)
    LinearLayout mLlPopup;
    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.rg_brush)
    RadioGroup mRgBrush;
    /**
     * Brush options panel; only the BRUSH tool makes it visible.
     */
    @BindView(R.id.ll_brush)
    LinearLayout mLlBrush;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R.id.rv_sticker)
    RecyclerView mRvSticker;
    @BindView(R.id.rv_textColor)
    RecyclerView mRvTextColor;
    @BindView(R.id.rv_brushColor)
    RecyclerView mRvBrushColor;

    /**
     * initData creates this before any presenter call, so presenter callbacks such as addImage and
     * setFilter find it ready.
     */
    private PhotoEditor mPhotoEditor;
    /**
     * Colour used for the next text that onOkClick adds; it starts white and setTextColor replaces
     * it.
     */
    private int textColor = Color.WHITE;


    /**
     * Makes this activity the module's view and injects mPresenter; initData uses mPresenter
     * without a null check, so injection has to happen first.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerImageBeautifyComponent.builder()
                .appComponent(appComponent)
                .imageBeautifyModule(new ImageBeautifyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_image_beautify;
    }

    /**
     * Order matters: the lists get their layout managers before the presenter's initAdapter
     * supplies adapters, and the editor exists before the presenter can call back into it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setTitle(R.string.img_beautify);
        initRecyclerView();
        initPhotoEditor();
        initListening();
        mPresenter.initAdapter();
        // 获取贴纸
        mPresenter.getStickerList();

        // 开启图片过来的 水印地址
        String waterPath = getIntent().getStringExtra("waterPath");
        // The overlay is optional: a missing or empty extra leaves the photo without one.
        if (GeneralUtils.isNotNullOrZeroLength(waterPath)) {
            mPresenter.addImg(waterPath);
        }
    }

    private void initPhotoEditor() {

        // Text layers can be pinch-scaled, the editor starts empty with brush width 10, and
        // drawing is off. Until the brush tool is chosen, touches move or scale the added layers.
        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build(); // build photo editor sdk

        mPhotoEditor.clearAllViews();
        mPhotoEditor.setBrushSize(10);
        mPhotoEditor.setBrushDrawingMode(false);

        String imagePath = getIntent().getStringExtra("imagePath");
        // decodeFile gives null when the file cannot be decoded, and that null is passed straight
        // on, which leaves the source image empty.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        mPhotoEditorView.getSource().setImageBitmap(bitmap);

        // Each callback only writes a log line; no editor event changes state here.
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

    @OnClick(R.id.tv_right)
    void onRightClick() {
        // Saving is skipped while mPresenter is null; otherwise the whole editor, with all its
        // layers, goes to the presenter for export.
        if (mPresenter != null) {
            mPresenter.saveImage(mPhotoEditor);
        }
    }

    @OnClick(R.id.tv_ok)
    public void onOkClick() {

        // Empty input shows a prompt and adds nothing. Otherwise the keyboard is hidden, the text
        // becomes a new layer in the current textColor, and the field is cleared for the next
        // entry.
        String text = mEtText.getText().toString();
        if (GeneralUtils.isNullOrZeroLength(text)) {
            ToastUtils.show(R.string.please_input_text2);
            return;
        }
        mPresenter.hideSoftKeyBoard(mEtText);
        mPhotoEditor.addText(text, textColor);
        mEtText.setText(null);
    }

    /**
     * 画笔撤销返回改变
     */
    @OnClick(R.id.iv_undo)
    void onUndoClick() {
        // The returned flag is only logged; the screen shows nothing when there is nothing to
        // undo.
        boolean undo = mPhotoEditor.undo();
        Log.i(TAG, "onUndoClick: " + undo);
    }

    /**
     * 画笔反撤销返回改变
     */
    @OnClick(R.id.iv_redo)
    void onRedoClick() {
        boolean redo = mPhotoEditor.redo();
        LogUtils.i(TAG, "onRedoClick: " + redo);
    }

    /**
     * 清空输入的文字
     */
    @OnClick(R.id.iv_del)
    public void onDelClick() {
        // Clears only the input field; text already placed on the picture stays.
        mEtText.setText(null);
    }


    /**
     * The four tab handlers only forward to setToolType, which the presenter can also call through
     * the contract.
     */
    @OnClick({R.id.rb_filter})
    void onFilterClick() {
        setToolType(ToolType.FILTER);
    }

    @OnClick(R.id.rb_stick)
    void onStickClick() {
        setToolType(ToolType.STICKER);
    }

    @OnClick(R.id.rb_text)
    void onTextClick() {
        setToolType(ToolType.TEXT);
    }

    @OnClick({R.id.rb_brush})
    void onBrushClick() {
        setToolType(ToolType.BRUSH);
    }

    private void initListening() {
        // Each brush-size radio button carries its width as a numeric tag, so a tag "20" leads to
        // setBrushSize(20). A tag that is not an integer makes parseInt throw inside this
        // listener.
        mRgBrush.setOnCheckedChangeListener((group, checkedId) -> {
            int brushSize = Integer.parseInt(getActivity().findViewById(group.getCheckedRadioButtonId()).getTag().toString());
            LogUtils.i(TAG, "initListening: " + brushSize);
            mPhotoEditor.setBrushSize(brushSize);
        });

        // 动态检测键盘高度
        getWindow().getDecorView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {

            // This runs on every decor layout change. bottom - r.bottom estimates how much of the
            // window the keyboard covers. The popup hides only when both bottoms are non-zero and
            // that gap is 300 px or less; any other case, including a first layout with a zero
            // bottom, shows it.
            try {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                if (bottom != 0 && oldBottom != 0 && bottom - r.bottom <= 300) { // 键盘隐藏
                    //软键盘关闭时
                    mLlPopup.setVisibility(View.GONE);
                } else { //键盘弹出
                    LogUtils.i(TAG, "onLayoutChange: " + r.bottom + ", " + r.top);
                    // Places the popup 100dp above the bottom of the visible frame. If dip2px
                    // gives 300 px, a frame from 0 to 1200 px yields a top margin of 1200 - 0 -
                    // 300 = 900 px.
                    int margin = r.bottom - r.top - DensityUtil.dip2px(getActivity(), 100);
                    // Fresh RelativeLayout params replace whatever params the popup had before,
                    // keeping only this top margin.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, margin, 0, 0);
                    mLlPopup.setLayoutParams(params);
                    mLlPopup.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any failure while measuring is printed, and the popup keeps its previous
                // visibility and position.
                e.printStackTrace();
            }
        });
    }

    private void initRecyclerView() {

        // Each list gets its own horizontal LinearLayoutManager because a manager can belong to
        // only one RecyclerView. Only the filter and sticker lists get the 10dp right spacing.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvFilter.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(getActivity(), 10)));
        ArmsUtils.configRecyclerView(mRvFilter, layoutManager);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ArmsUtils.configRecyclerView(mRvTextColor, layoutManager2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ArmsUtils.configRecyclerView(mRvBrushColor, layoutManager3);


        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSticker.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(getActivity(), 10)));
        ArmsUtils.configRecyclerView(mRvSticker, layoutManager4);
    }


    @Override
    public void addImage(Bitmap bitmap) {
        // Adds the bitmap as a new layer on top of the photo; the source image itself is not
        // replaced.
        mPhotoEditor.addImage(bitmap);
    }

    @Override
    public void setToolType(ToolType toolType) {

        // Each case sets drawing mode and shows at most one of the filter list, sticker list and
        // brush panel. BRUSH turns drawing on and sets the colour back to red every time it is
        // picked. TEXT hides all three panels and opens the keyboard on mEtText, and the layout
        // listener then reveals the text popup. Every other tool turns drawing off, so touches act
        // on layers again.
        switch (toolType) {
            case FILTER:
                mPhotoEditor.setBrushDrawingMode(false);
                mRvFilter.setVisibility(View.VISIBLE);
                mRvSticker.setVisibility(View.GONE);
                mLlBrush.setVisibility(View.GONE);
                break;
            case STICKER:
                mPhotoEditor.setBrushDrawingMode(false);
                mRvSticker.setVisibility(View.VISIBLE);
                mRvFilter.setVisibility(View.GONE);
                mLlBrush.setVisibility(View.GONE);
                break;
            case BRUSH:
                mPhotoEditor.setBrushDrawingMode(true);
                setBrushColor(Color.RED);
                mLlBrush.setVisibility(View.VISIBLE);
                mRvSticker.setVisibility(View.GONE);
                mRvFilter.setVisibility(View.GONE);
                mPhotoEditor.setBrushDrawingMode(true);
                break;
            case TEXT:
                mPhotoEditor.setBrushDrawingMode(false);
                mRvSticker.setVisibility(View.GONE);
                mRvFilter.setVisibility(View.GONE);
                mLlBrush.setVisibility(View.GONE);

                mPresenter.showSoftKeyBoard(mEtText);
                break;
            default:
                break;
        }
    }

    @Override
    public void setTextColor(int textColor) {
        // Only stores the colour; text already placed keeps its colour, and the new value applies
        // from the next onOkClick.
        this.textColor = textColor;
    }

    @Override
    public void setFilter(PhotoFilter photoFilter) {
        // The filter applies to the whole source photo, not to the individual layers.
        mPhotoEditor.setFilterEffect(photoFilter);
    }

    @Override
    public void setFilterAdapter(DefaultAdapter adapter) {
        // The four adapter setters let the presenter fill the lists that initRecyclerView
        // prepared.
        mRvFilter.setAdapter(adapter);
    }

    @Override
    public void setTextColorAdapter(DefaultAdapter defaultAdapter) {
        mRvTextColor.setAdapter(defaultAdapter);
    }

    @Override
    public void setBrushColorAdapter(DefaultAdapter adapter) {
        mRvBrushColor.setAdapter(adapter);
    }

    @Override
    public void setStickerAdapter(DefaultAdapter adapter) {
        mRvSticker.setAdapter(adapter);
    }

    @Override
    public void setBrushColor(int color) {
        // Affects later strokes only; choosing the BRUSH tool again overrides it with red.
        mPhotoEditor.setBrushColor(color);
    }

    /**
     * Loading has no visual state on this screen; both loading calls do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message or intent fails here before it reaches ArmsUtils.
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
        // Returns this activity, which serves as the Context for the dp conversions and view
        // lookups above.
        return this;
    }
}
