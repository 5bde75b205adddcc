/*
 * Reverse screen: the video from the "videoPath" extra is set on the player, and the right-hand
 * button asks the presenter to reverse that path. Messages appear as a snackbar. With no extra the
 * player stays empty and a null path goes to the presenter.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.di.component.DaggerVideoUpendComponent;
import com.velvovan.waterTreasure.di.module.VideoUpendModule;
import com.velvovan.waterTreasure.mvp.contract.VideoUpendContract;
import com.velvovan.waterTreasure.mvp.presenter.VideoUpendPresenter;

/**
 * Reverse: shows the video; the right-hand button plays it backwards into a new file.
 */
public class VideoUpendActivity extends BaseActivity<VideoUpendPresenter> implements VideoUpendContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVideoUpendComponent
                .builder()
                .appComponent(appComponent)
                .videoUpendModule(new VideoUpendModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_upend;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.video_upend);
        String videoPath = getIntent().getStringExtra("videoPath");
        if (videoPath != null) {
            ((VideoView) findViewById(R.id.videoView)).setVideoPath(videoPath);
        }
        // The lambda captures the path that was read once in initData.
        findViewById(R.id.tv_right).setOnClickListener(v -> mPresenter.videoUpend(videoPath));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
