/*
 * Lists the images in shared storage whose display name begins with the app's name, newest first,
 * as content URI strings. The view gets them in an adapter whose taps open the image detail page.
 * The query runs on the calling thread, and with no match the view shows its empty state instead.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.mvp.contract.MyImageContract;
import com.velvovan.waterTreasure.mvp.ui.adapter.MyImageAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The images the app saved into the album: their names start with the app's name.
 */
@ActivityScope
public class MyImagePresenter extends BasePresenter<MyImageContract.Model, MyImageContract.View> {
    @Inject
    Application mApplication;

    @Inject
    public MyImagePresenter(MyImageContract.Model model, MyImageContract.View rootView) {
        super(model, rootView);
    }

    public void getImages() {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<String> list = new ArrayList<>();
        // Only the _ID column is read. LIKE with the app name plus % matches any name starting
        // with it, and DATE_ADDED DESC puts the newest image first.
        try (Cursor cursor = mApplication.getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?", new String[]{GeneralUtils.getAppName() + "%"},
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // query may return null. The null check then ends the loop at once, and
            // try-with-resources skips closing a null resource.
            while (cursor != null && cursor.moveToNext()) {
                // Each row becomes a content URI by appending its id: id 42 gives the external
                // images URI followed by /42.
                list.add(ContentUris.withAppendedId(images, cursor.getLong(0)).toString());
            }
        }
        if (list.isEmpty()) {
            mRootView.showEmpty();
            return;
        }
        MyImageAdapter adapter = new MyImageAdapter(list);
        adapter.setOnItemClickListener((view, viewType, data, position) -> ARouter.getInstance()
                .build("/mine/myImageDetail").withString("imagePath", data).navigation(mRootView.getActivity()));
        mRootView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }
}
