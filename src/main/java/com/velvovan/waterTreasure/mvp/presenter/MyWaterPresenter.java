/*
 * Lists the files in the cache folder returned by GeneralUtils.getCacheFilePath(mApplication, 106)
 * and keeps only those that decode as images. The view gets them in an adapter whose taps open the
 * watermark detail page. The scan runs on the calling thread, and when nothing is left the view
 * shows its empty state.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.mvp.contract.MyWaterContract;
import com.velvovan.waterTreasure.mvp.ui.adapter.MyImageAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The watermarks the user saved (kept folder 106); files that are no picture are left out.
 */
@ActivityScope
public class MyWaterPresenter extends BasePresenter<MyWaterContract.Model, MyWaterContract.View> {
    @Inject
    Application mApplication;

    @Inject
    public MyWaterPresenter(MyWaterContract.Model model, MyWaterContract.View rootView) {
        super(model, rootView);
    }

    public void getWaters() {
        List<String> list = new ArrayList<>();
        for (String path : FileUtils.getFiles(GeneralUtils.getCacheFilePath(mApplication, 106))) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is decoded, so no pixels are allocated, yet outWidth is still filled
            // in for a readable image.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // A file that cannot be decoded leaves outWidth at zero or below, so it is skipped.
            if (options.outWidth > 0) {
                list.add(path);
            }
        }
        if (list.isEmpty()) {
            mRootView.showEmpty();
            return;
        }
        MyImageAdapter adapter = new MyImageAdapter(list);
        adapter.setOnItemClickListener((view, viewType, data, position) -> ARouter.getInstance()
                .build("/mine/myWaterDetail").withString("waterPath", data).navigation(mRootView.getActivity()));
        mRootView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }
}
