/*
 * Help screen that plays one instructional video. Once the presenter is injected, initData sets
 * the title and asks the presenter for the explanation. The four loading callbacks switch the
 * MultiStateView between its loading, content, empty and error states. setVideoInfo sets up the
 * player with the given URL and loads the cover into its thumbnail. All players are released only
 * when the screen is destroyed.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.di.component.DaggerVideoExtractExplainComponent;
import com.velvovan.waterTreasure.di.module.VideoExtractExplainModule;
import com.velvovan.waterTreasure.mvp.contract.VideoExtractExplainContract;
import com.velvovan.waterTreasure.mvp.presenter.VideoExtractExplainPresenter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 使用说明
 */
public class VideoExtractExplainActivity extends BaseActivity<VideoExtractExplainPresenter> implements VideoExtractExplainContract.View {

    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.jc_video)
    JCVideoPlayerStandard mJcVideo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module gets this activity as the contract View, and injection must finish before
        // initData uses mPresenter.
        DaggerVideoExtractExplainComponent
                .builder()
                .appComponent(appComponent)
                .videoExtractExplainModule(new VideoExtractExplainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_video_extract_explain;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.use_explain);
        mPresenter.getExplain();
    }

    @Override
    public void showLoading() {
        // The content state is reached through hideLoading, so the player is hidden until loading
        // ends successfully.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void hideLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void emptyLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void errorLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showMessage(String message) {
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
    public void setVideoInfo(String cover, String url) {
        // Uses the same mode value and blank title as the extract screen; Glide loads the cover
        // into the thumbnail, cropped to fill it.
        mJcVideo.setUp(url, 1, " ");
        mJcVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(cover).into(mJcVideo.thumbImageView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike the extract screen, nothing is released on pause, so a video can keep its player
        // until destroy.
        JCVideoPlayer.releaseAllVideos();
    }
}
