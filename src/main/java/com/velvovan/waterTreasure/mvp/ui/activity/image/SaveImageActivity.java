/*
 * Shows an image whose path comes from an incoming "imagePath" extra, and lets the user save it
 * locally or save and share it through SaveImagePresenter. Both save buttons first set the
 * presenter's share flag and then call saveFile. Below Android Q, the save-and-share path goes
 * through a storage permission request, and a granted result for request code 10 also triggers
 * saveFile. Dagger supplies the presenter and AppManager in setupActivityComponent, and the disk
 * cache directory is emptied when the activity is destroyed.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.PermissionTool;
import com.velvovan.waterTreasure.app.utils.PermissionUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerSaveImageComponent;
import com.velvovan.waterTreasure.di.module.SaveImageModule;
import com.velvovan.waterTreasure.mvp.contract.SaveImageContract;
import com.velvovan.waterTreasure.mvp.presenter.SaveImagePresenter;

import javax.inject.Inject;

public class SaveImageActivity extends BaseActivity<SaveImagePresenter> implements SaveImageContract.View {

    @Inject
    AppManager mAppManager;
    @BindView(R.id.iv)
    ImageView mImageView;

    /**
     * Stays null until initData reads the extra, and remains null if the starting intent did not
     * carry "imagePath".
     */
    String imagePath = null;


    @OnClick(R.id.tv_saveToLocal)
    void onSaveToLocalClick() {
        if (mPresenter != null) {
            mPresenter.setShare(false);
        }
        if (mPresenter != null) {
            mPresenter.saveFile();
        }
    }

    @OnClick(R.id.tv_saveAndShare)
    void onSaveAndShareClick() {
        if (mPresenter != null) {
            mPresenter.setShare(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android Q 及以上无需存储权限，直接保存
            if (mPresenter != null) {
                mPresenter.saveFile();
            }
        } else {
            // On older releases, saveFile is reached only through the callback passed here, never
            // called directly from this branch.
            PermissionTool.requestPermission(this, PermissionTool.cunchu,
                    "\u662f\u5426\u540c\u610f\u83b7\u53d6\u5b58\u50a8\u6743\u9650\uff0c\u9700\u8981\u5b58\u50a8\u6743\u9650\u4fdd\u5b58\u56fe\u7247\uff0c\u7528\u4e8e\u63a5\u4e0b\u6765\u7684\u5904\u7406\u3002",
                    () -> {
                if (mPresenter != null) {
                    mPresenter.saveFile();
                }
            });
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //存储权限
        if (requestCode == 10) {
            // Only request code 10 is acted on: a granted result saves the file and a denial shows
            // the no-permission toast, while other codes get just the base handling.
            if (PermissionUtils.checkResult(grantResults)) {
                if (mPresenter != null) {
                    mPresenter.saveFile();
                }
            } else {
                ToastUtils.show(R.string.no_get_permission);
            }
        }
    }


    @OnClick({R.id.tv_shareQQFriend, R.id.tv_shareWeChat, R.id.tv_shareMoments})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shareQQFriend:


                break;
            case R.id.tv_shareWeChat:


                break;

            case R.id.tv_shareMoments:


                break;

        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent plus a module wrapping this view,
        // then injects mPresenter and mAppManager into this instance.
        DaggerSaveImageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .saveImageModule(new SaveImageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource id rather than inflating the layout here.
        return R.layout.activity_save_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.img_preview);
        imagePath = getIntent().getStringExtra("imagePath");
        // Glide is tied to this activity, so the load follows the activity's lifecycle; the path
        // is handed to Glide without any check.
        Glide.with(getActivity()).load(imagePath).into(mImageView);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message, so a snackbar is never shown for it.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);

    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(TAG, "requestCode=" + requestCode + " resultCode=" + resultCode);
        switch (requestCode) {

            // Request code 120 shows the "shared" toast whatever resultCode is; every other code
            // is only logged.
            case 120:

                ToastUtils.show(R.string.shared);
                break;

            default:
                break;

        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and deletes the files under the disk cache path that
        // GeneralUtils resolves from this activity.
        FileUtils.delFiles(GeneralUtils.getDiskCachePath(getActivity()));
    }
}
