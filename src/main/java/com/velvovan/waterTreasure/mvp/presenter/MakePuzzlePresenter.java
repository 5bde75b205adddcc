/*
 * Takes the images picked earlier from the "imageList" intent extra and loads puzzle templates for
 * that image count. The chosen template's layout string becomes per-image cells in percent of the
 * frame. updateData builds one ImageView and one RelativeLayout.LayoutParams per image, adds a
 * decoration view for modes 201 and 202, and hands both lists to the view; every template tap,
 * mode change or swap rebuilds them. Each image drags in free mode and reports its drop point on
 * release. saveImg renders the frame to a PNG and opens the save route. setImageList must run
 * before getData or updateData.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.PermissionTool;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.MakePuzzleContract;
import com.velvovan.waterTreasure.mvp.model.entity.PuzzleResp;
import com.velvovan.waterTreasure.mvp.ui.adapter.PuzzleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Lays the picked images out as a template (200), a poster (201, the template's picture below)
 * or freely (202, images dragged anywhere), swaps two images dropped on each other, and saves
 * the puzzle.
 */
@ActivityScope
public class MakePuzzlePresenter extends BasePresenter<MakePuzzleContract.Model, MakePuzzleContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Picked images in display order; swaps reorder this list, and its size sets how many cells
     * are laid out.
     */
    private List<LocalMedia> mImageList;
    private final List<PuzzleResp.ListBean> mTemplates = new ArrayList<>();
    /**
     * Created on the first template response and kept, so later responses only refresh it.
     */
    private PuzzleAdapter mAdapter;
    /**
     * Index of the chosen template in mTemplates; it is reset to 0 on each load.
     */
    private int mTemplate;
    /**
     * Layout mode: 200 template, 201 poster, 202 free; it starts in template mode.
     */
    private int mType = 200;

    @Inject
    public MakePuzzlePresenter(MakePuzzleContract.Model model, MakePuzzleContract.View rootView) {
        super(model, rootView);
    }

    public void setImageList() {
        mImageList = mRootView.getActivity().getIntent().getParcelableArrayListExtra("imageList");
    }

    public List<LocalMedia> getImageList() {
        return mImageList;
    }

    public int getType() {
        return mType;
    }

    /** Loads the templates for this many images; without any, a grid stands in. */
    public void getData(int count) {
        mModel.getPuzzleInfo(count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PuzzleResp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.loadError();
                    }

                    @Override
                    public void onNext(PuzzleResp resp) {
                        // A null list leaves mTemplates empty, and cells then falls back to a
                        // grid.
                        mTemplates.clear();
                        if (resp.getList() != null) {
                            mTemplates.addAll(resp.getList());
                        }
                        if (mAdapter == null) {
                            mAdapter = new PuzzleAdapter(mTemplates);
                            mAdapter.setOnItemClickListener((view, viewType, data, position) -> {
                                // Only the index changes here; the layout is rebuilt in the
                                // current mode.
                                mTemplate = position;
                                updateData(mType);
                            });
                            mRootView.setAdapter(mAdapter);
                        }
                        mAdapter.notifyDataSetChanged();
                        // A fresh template list always starts from its first entry.
                        mTemplate = 0;
                        mRootView.hideLoading();
                        updateData(mType);
                    }
                });
    }

    /** Shows the images in the given mode. */
    public void updateData(int type) {
        mType = type;
        List<View> views = new ArrayList<>();
        List<RelativeLayout.LayoutParams> params = new ArrayList<>();
        ViewGroup frame = mRootView.getActivity().findViewById(R.id.rl_imgEdit);
        // An unmeasured frame reports width 0, so the screen width is used in its place.
        int width = frame.getWidth() > 0 ? frame.getWidth() : mRootView.getActivity().getResources().getDisplayMetrics().widthPixels;
        // images take the top 80% of a poster
        int height = type == 201 ? width * 4 / 5 : width;
        float[][] cells = cells();
        for (int i = 0; i < mImageList.size(); i++) {
            // cells returns one entry per image, so index i is always in range.
            float[] c = cells[i];
            if (type == 202) {
                // free: cascading, half size
                c = new float[]{i * 50f / mImageList.size(), i * 50f / mImageList.size(), 50, 50};
            }
            // A cell holds x, y, width and height in percent. With width 1000, height 800 and cell
            // 50,0,50,100, the image is 500 by 800 at left 500 and top 0.
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams((int) (width * c[2] / 100), (int) (height * c[3] / 100));
            p.leftMargin = (int) (width * c[0] / 100);
            p.topMargin = (int) (height * c[1] / 100);
            views.add(imageView(mImageList.get(i).getAvailablePath()));
            params.add(p);
        }
        // Mode 200 adds no decoration, so its children are only the images.
        if (type != 200) {
            // the last child is the decoration: a poster's picture or a free puzzle's frame
            ImageView decoration = new ImageView(mRootView.getActivity());
            RelativeLayout.LayoutParams p;
            if (type == 201 && !mTemplates.isEmpty()) {
                Glide.with(mRootView.getActivity()).load(mTemplates.get(mTemplate).getImg()).into(decoration);
                // The picture fills the strip below the images, width by width minus height: 1000
                // by 200 at top 800 in the example above.
                p = new RelativeLayout.LayoutParams(width, width - height);
                p.topMargin = height;
            } else {
                // Reached in free mode, or in poster mode with no templates loaded; a square frame
                // background then covers the whole area.
                decoration.setBackgroundResource(R.drawable.bg_puzzle_frame);
                p = new RelativeLayout.LayoutParams(width, width);
            }
            views.add(decoration);
            params.add(p);
        }
        // The images come first in list order, so a child's index equals its image's index in
        // mImageList.
        mRootView.imagesShow(views, params);
    }

    /** The template's cells in percent, "x,y,w,h;..." (a grid when it has too few). */
    private float[][] cells() {
        int n = mImageList.size();
        // With no templates, the empty string is split instead of a layout.
        String layout = mTemplates.isEmpty() ? "" : mTemplates.get(mTemplate).getLayout();
        String[] parts = layout.split(";");
        float[][] cells = new float[n][];
        // The grid's columns are the ceiling of the square root of n, and its rows are just enough
        // to hold n: n = 5 gives 3 columns and 2 rows.
        int cols = (int) Math.ceil(Math.sqrt(n));
        int rows = (n + cols - 1) / cols;
        for (int i = 0; i < n; i++) {
            // The template's cells are used only when there is at least one part per image;
            // otherwise every image gets a grid cell.
            if (parts.length >= n) {
                // Each part is "x,y,w,h" in percent of the frame; parts beyond n are ignored.
                String[] v = parts[i].split(",");
                cells[i] = new float[]{Float.parseFloat(v[0]), Float.parseFloat(v[1]), Float.parseFloat(v[2]), Float.parseFloat(v[3])};
            } else {
                // With n = 5, 3 columns and 2 rows, image 4 gets x 33.3, y 50, width 33.3 and
                // height 50.
                cells[i] = new float[]{i % cols * 100f / cols, i / cols * 100f / rows, 100f / cols, 100f / rows};
            }
        }
        return cells;
    }

    @SuppressLint("ClickableViewAccessibility")
    private ImageView imageView(String path) {
        ImageView view = new ImageView(mRootView.getActivity());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The file is decoded at full size; a missing or unreadable path gives a null bitmap and
        // an empty view.
        view.setImageBitmap(BitmapFactory.decodeFile(path));
        // The last touch-down point in the view's own coordinates, shared between this listener's
        // calls.
        float[] down = new float[2];
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down[0] = event.getX();
                    down[1] = event.getY();
                    // Returning true on down is what lets this view receive the move and up events
                    // that follow.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (mType == 202) {
                        // A move adds the finger's offset from the down point to the translation;
                        // in other modes the images stay put.
                        v.setTranslationX(v.getTranslationX() + event.getX() - down[0]);
                        v.setTranslationY(v.getTranslationY() + event.getY() - down[1]);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // The release point becomes a parent coordinate as view position plus touch
                    // offset, and the view is passed as both view arguments.
                    mRootView.changeImageLocate((int) (v.getX() + event.getX()), (int) (v.getY() + event.getY()), v, v);
                    return true;
                default:
                    return false;
            }
        });
        return view;
    }

    public int getIndexInparent(ViewGroup parent, View view) {
        return parent.indexOfChild(view);
    }

    public boolean isTouchPointInView(View view, int x, int y) {
        // Bounds include the left and top edges but not the right and bottom, and they use the
        // view's translated position.
        return x >= view.getX() && x < view.getX() + view.getWidth() && y >= view.getY() && y < view.getY() + view.getHeight();
    }

    /** Swaps two images and lays them out again. */
    public void updateImageData(int from, int to) {
        // Equal or out-of-range indexes are ignored, so the decoration child, whose index equals
        // the image count, is never swapped.
        if (from != to && from < mImageList.size() && to < mImageList.size()) {
            Collections.swap(mImageList, from, to);
            updateData(mType);
        }
    }

    /** Draws the puzzle into a file and opens the save screen with it. */
    public void saveImg(RelativeLayout layout) {
        // Below Android 10 the storage permission comes first; without it the request goes out
        // with code 10 and nothing is saved, so save must be pressed again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(mRootView.getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mRootView.getActivity(), PermissionTool.cunchu, 10);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        // White fills any area no view covers, because a new ARGB bitmap starts transparent.
        bitmap.eraseColor(Color.WHITE);
        layout.draw(new Canvas(bitmap));
        // The file is named with the current time in milliseconds plus ".png" and placed in the
        // disk cache directory.
        String path = FileUtils.saveBitmap(GeneralUtils.getDiskCachePath(mRootView.getActivity())
                + System.currentTimeMillis() + ".png", bitmap, Bitmap.CompressFormat.PNG);
        // A null path means the write failed; the screen stays open so the user can retry.
        if (path == null) {
            ToastUtils.show(R.string.pic_save_fail_try_again);
            return;
        }
        // The save screen receives the path under "imagePath", and then this screen closes.
        ARouter.getInstance().build("/main/imageSave").withString("imagePath", path).navigation();
        mRootView.killMyself();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
