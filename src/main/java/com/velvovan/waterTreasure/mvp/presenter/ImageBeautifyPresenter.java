/*
 * Drives the image-beautify screen. It builds the filter, text-color and brush-color adapters and
 * hands them to the view, and loads a sticker list from the model. When a sticker is tapped, it
 * fetches that sticker's image (or reuses a cached file) and passes the decoded bitmap to the
 * view. Saving writes the PhotoEditor result to a timestamped PNG in the disk cache while a
 * loading popup shows, then routes to the save screen and closes this one. Shared state is the
 * lazily created sticker list and adapter, the filter list rebuilt by setupFilters, and the popup
 * that showLoading creates and the save callbacks dismiss.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.OkhttpManager;
import com.velvovan.waterTreasure.app.ReqCallBack;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.ImageBeautifyContract;
import com.velvovan.waterTreasure.mvp.model.entity.FilterBean;
import com.velvovan.waterTreasure.mvp.model.entity.StickerResp;
import com.velvovan.waterTreasure.mvp.model.entity.TextColor;
import com.velvovan.waterTreasure.mvp.ui.adapter.ImgFilterAdapter;
import com.velvovan.waterTreasure.mvp.ui.adapter.StickerAdapter;
import com.velvovan.waterTreasure.mvp.ui.adapter.TextColorAdapter;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.SaveSettings;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ImageBeautifyPresenter extends BasePresenter<ImageBeautifyContract.Model, ImageBeautifyContract.View> {
    /**
     * These four are filled after construction by the factory or members injector and cleared in
     * onDestroy. setupFilters reads mApplication, so it only works between those two points.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Assigned by setupFilters and read by the filter click handler, which uses it to move the
     * single chosen flag.
     */
    private List<FilterBean> filterList;
    private ImgFilterAdapter mImgFilterAdapter;
    private StickerAdapter mStickerAdapter;
    /**
     * This is the same list object the sticker adapter was built with. It is refilled in place
     * rather than replaced, so the adapter keeps showing its contents.
     */
    private List<StickerResp.Sticker> mStickerList;
    private TextColorAdapter mTextColorAdapter;
    private TextColorAdapter mBrushColorAdapter;
    /**
     * Set by showLoading and dismissed by the save callbacks; it stays null until the first save
     * starts.
     */
    private MyCustomPopupWindow mPopupWindow;

    @Inject
    public ImageBeautifyPresenter(ImageBeautifyContract.Model model, ImageBeautifyContract.View rootView) {
        super(model, rootView);
    }

    public void getStickerList() {
        // RetryWithDelay(2, 1) resubscribes up to 2 more times, 1 second apart, before an error
        // reaches the subscriber.
        mModel.getStickerList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//指定主线程
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<StickerResp>(mErrorHandler) {
                    // Passing to super hands the failure to the injected RxErrorHandler; nothing
                    // on screen changes here.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(StickerResp resp) {
                        List<StickerResp.Sticker> list = resp.getStickerList();
                        // A null or empty list returns early. Stickers from an earlier load stay
                        // shown, and on a first load the adapter is not created.
                        if (GeneralUtils.isNullOrZeroSize(list)) {
                            return;
                        }
                        LogUtils.i(TAG, "onNext: " + list.toString());
                        // Creates the adapter and registers it with the view only on the first
                        // non-empty result; later results reuse it.
                        initStickerAdapter();
                        mStickerList.clear();
                        mStickerList.addAll(list);
                        mStickerAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The null check makes the setup run once. The click handler looks up the sticker by position
     * in mStickerList at tap time, so it always reads the current contents.
     */
    private void initStickerAdapter() {
        if (mStickerAdapter == null) {
            mStickerList = new ArrayList<>();
            mStickerAdapter = new StickerAdapter(mStickerList);
            mStickerAdapter.setOnItemClickListener((view1, position) -> {
                String url = mStickerList.get(position).getStickImg();
                downloadImage(url);
            });
            mRootView.setStickerAdapter(mStickerAdapter);
        }
    }

    /**
     * Each of the three pickers keeps one chosen entry. A tap tells the view the new value, clears
     * the flag on every entry, sets it on the tapped position and redraws the list. Calling this
     * again builds fresh lists and adapters and sets them on the view again.
     */
    public void initAdapter() {
        mImgFilterAdapter = new ImgFilterAdapter(setupFilters());
        mImgFilterAdapter.setOnItemClickListener((b, viewType, data, position) -> {
            FilterBean filterBean = (FilterBean) data;
            mRootView.setFilter(filterBean.getPhotoFilter());
            // Clearing every flag before setting one leaves exactly one filter marked. For
            // example, tapping position 3 leaves only entry 3 chosen.
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).setChoice(false);
            }
            filterList.get(position).setChoice(true);
            mImgFilterAdapter.notifyDataSetChanged();
        });
        mRootView.setFilterAdapter(mImgFilterAdapter);

        //文字颜色
        List<TextColor> textColors = new ArrayList<>();
        // White starts as the marked text color. The list is local but stays reachable through the
        // click handler below.
        textColors.add(new TextColor(Color.WHITE, true));
        textColors.add(new TextColor(Color.RED, false));
        textColors.add(new TextColor(Color.BLACK, false));
        textColors.add(new TextColor(Color.YELLOW, false));
        textColors.add(new TextColor(Color.CYAN, false));
        textColors.add(new TextColor(Color.MAGENTA, false));
        textColors.add(new TextColor(Color.LTGRAY, false));
        textColors.add(new TextColor(Color.GREEN, false));
        textColors.add(new TextColor(Color.BLUE, false));
        mTextColorAdapter = new TextColorAdapter(textColors);
        mTextColorAdapter.setOnItemClickListener((b, viewType, data, position) -> {
            TextColor textColor = (TextColor) data;
            int color = textColor.getColor();
            mRootView.setTextColor(color);
            for (int i = 0; i < textColors.size(); i++) {
                textColors.get(i).setChoice(false);
            }
            textColors.get(position).setChoice(true);
            mTextColorAdapter.notifyDataSetChanged();
        });
        mRootView.setTextColorAdapter(mTextColorAdapter);
        //画笔颜色
        List<TextColor> brushColors = new ArrayList<>();
        // Same nine colors as the text list, but red starts marked and white is second.
        brushColors.add(new TextColor(Color.RED, true));
        brushColors.add(new TextColor(Color.WHITE, false));
        brushColors.add(new TextColor(Color.BLACK, false));
        brushColors.add(new TextColor(Color.YELLOW, false));
        brushColors.add(new TextColor(Color.CYAN, false));
        brushColors.add(new TextColor(Color.MAGENTA, false));
        brushColors.add(new TextColor(Color.LTGRAY, false));
        brushColors.add(new TextColor(Color.GREEN, false));
        brushColors.add(new TextColor(Color.BLUE, false));
        mBrushColorAdapter = new TextColorAdapter(brushColors);
        mBrushColorAdapter.setOnItemClickListener((b, viewType, data, position) -> {
            TextColor textColor = (TextColor) data;
            int color = textColor.getColor();
            mRootView.setBrushColor(color);
            for (int i = 0; i < brushColors.size(); i++) {
                brushColors.get(i).setChoice(false);
            }
            brushColors.get(position).setChoice(true);
            mBrushColorAdapter.notifyDataSetChanged();
        });
        mRootView.setBrushColorAdapter(mBrushColorAdapter);
    }

    /**
     * try-with-resources closes the stream whether or not decoding succeeds. A missing or
     * unreadable file only prints a stack trace, and nothing reaches the view.
     */
    public void addImg(String path) {
        Bitmap bitmap = null;
        try (FileInputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
            mRootView.addImage(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds filterList from scratch with nine filters, with the first one (no filter) marked as
     * chosen. Each label is a string resource resolved through mApplication.
     */
    private List<FilterBean> setupFilters() {
        filterList = new ArrayList<>();
        FilterBean def1 = new FilterBean(R.mipmap.none, PhotoFilter.NONE, true, mApplication.getString(R.string.filter_moren));
        filterList.add(def1);
        FilterBean def2 = new FilterBean(R.mipmap.auto_fix, PhotoFilter.AUTO_FIX, false, mApplication.getString(R.string.filter_huali));
        filterList.add(def2);
        FilterBean def3 = new FilterBean(R.mipmap.contrast, PhotoFilter.CONTRAST, false, mApplication.getString(R.string.filter_fahuang));
        filterList.add(def3);
        FilterBean def4 = new FilterBean(R.mipmap.fill_light, PhotoFilter.FILL_LIGHT, false, mApplication.getString(R.string.filter_ruanhua));
        filterList.add(def4);
        FilterBean def5 = new FilterBean(R.mipmap.gray_scale, PhotoFilter.GRAY_SCALE, false, mApplication.getString(R.string.filter_heibai));
        filterList.add(def5);
        FilterBean def6 = new FilterBean(R.mipmap.saturate, PhotoFilter.SATURATE, false, mApplication.getString(R.string.filter_jindian));
        filterList.add(def6);
        FilterBean def7 = new FilterBean(R.mipmap.sepia, PhotoFilter.SEPIA, false, mApplication.getString(R.string.filter_movie));
        filterList.add(def7);
        FilterBean def8 = new FilterBean(R.mipmap.vignette, PhotoFilter.VIGNETTE, false, mApplication.getString(R.string.filter_youge));
        filterList.add(def8);
        FilterBean def9 = new FilterBean(R.mipmap.temperature, PhotoFilter.TEMPERATURE, false, mApplication.getString(R.string.filter_liulian));
        filterList.add(def9);
        return filterList;
    }

    public void saveImage(PhotoEditor mPhotoEditor) {
        // The file name is the current time in milliseconds. For example, 1234567890123 gives
        // <cache dir>/1234567890123.png, so saves made in different milliseconds don't overwrite
        // each other.
        String pathForSave = GeneralUtils.getDiskCachePath(mRootView.getActivity()) + File.separator + System.currentTimeMillis() + ".png";
        File file = new File(pathForSave);
        try {
            // Added views are cleared from the editor after saving, and transparency is kept in
            // the PNG.
            SaveSettings saveSettings = new SaveSettings.Builder()
                    .setClearViewsEnabled(true)
                    .setTransparencyEnabled(true)
                    .build();
            // showLoading must run before saveAsFile so that mPopupWindow is set when either
            // callback dismisses it.
            showLoading();
            mPhotoEditor.saveAsFile(file.getAbsolutePath(), saveSettings, new PhotoEditor.OnSaveListener() {
                @Override
                public void onSuccess(String imagePath) {
                    mPopupWindow.dismiss();
                    LogUtils.i(TAG, "onSuccess: 图片保存成功 " + imagePath);
                    // The saved path travels to the route as the imagePath extra, and the activity
                    // is then finished.
                    ARouter.getInstance().build("/main/imageSave")
                            .withString("imagePath", imagePath)//把图片路径传过去，保存
                            .navigation();
                    mRootView.killMyself();
                }

                @Override
                public void onFailure(Exception exception) {
                    mPopupWindow.dismiss();
                    ToastUtils.show(R.string.pic_save_fail_try_again);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new centered popup that does not wrap its width or height and replaces
     * mPopupWindow. Only the latest popup can be dismissed through the field.
     */
    private void showLoading() {
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_loading);
        ImageView iv_loading = view.findViewById(R.id.iv_loading);
        Glide.with(mRootView.getActivity()).load(R.mipmap.loading).into(iv_loading);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        tv_hint.setText(R.string.hint_image_processing);

        mPopupWindow = MyCustomPopupWindow.builder()
                .contentView(view)
                .customListener(view1 -> {
                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(false)
                .isWrapWidth(false)
                .build();
        mPopupWindow.show(0.5f);
    }

    public void showSoftKeyBoard(EditText view) {
        // Focus is requested first because the input method opens for the focused view.
        // SHOW_FORCED keeps the keyboard open until it is closed explicitly, for example by
        // hideSoftKeyBoard.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) mRootView.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public void hideSoftKeyBoard(EditText editText) {
        InputMethodManager imm = (InputMethodManager)
                mRootView.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when the input method is not active. The edit text's window token
        // selects the window to hide it from.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(
                    editText.getApplicationWindowToken(), 0);
        }
    }

    public void downloadImage(String url) {
        String dir = GeneralUtils.getCacheFilePath(mRootView.getActivity(), 102);
        // The file name is the text after the last '/'. For example, a URL ending in
        // /stickers/flower.png gives flower.png. A URL with no '/' is used whole, since
        // lastIndexOf returns -1 and the substring starts at 0.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // The directory and file name are joined with no separator added between them.
        String destPath = dir + fileName;
        // A file already at destPath is reused without a network call, so each distinct file name
        // is downloaded only once.
        if (FileUtils.fileIsExists(destPath)) {
            addImg(destPath);
            return;
        }
        OkhttpManager.getInstance(mRootView.getActivity()).downLoadFile(url,
                destPath, new ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object result) {
                        // Once the download completes, the file is decoded and added exactly as a
                        // cached one would be.
                        addImg(destPath);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        ToastUtils.show(R.string.failed_load_stickers);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After super.onDestroy the four injected fields are cleared. setupFilters and the sticker
        // request's error handling depend on them, so neither may run after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
