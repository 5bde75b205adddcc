/*
 * Video tools home screen, made of a banner, a two-column grid whose adapter the presenter
 * supplies, and buttons that open routes or ask the presenter to pick a video with a per-tool
 * code. initData configures the grid, requests banner and list data, and then wires
 * pull-to-refresh; the presenter answers through setBanner, setAdapter and hideLoading. Each
 * refresh clears isFinishRefresh, and a 3-second timer then ends the spinner with a warning unless
 * hideLoading has set the flag first. onAttach requires the host activity to implement
 * IBtnCallListener, which the image-edit button calls.
 */
package com.velvovan.waterTreasure.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.GlideImageLoader;
import com.velvovan.waterTreasure.app.utils.DensityUtil;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerVideoComponent;
import com.velvovan.waterTreasure.di.module.VideoModule;
import com.velvovan.waterTreasure.mvp.contract.VideoContract;
import com.velvovan.waterTreasure.mvp.model.entity.IBtnCallListener;
import com.velvovan.waterTreasure.mvp.presenter.VideoPresenter;
import com.velvovan.waterTreasure.mvp.ui.widget.GridSpacingItemDecoration;
import com.velvovan.waterTreasure.mvp.ui.widget.SinaRefreshHeader;

import java.util.List;

public class VideoFragment extends BaseFragment<VideoPresenter> implements VideoContract.View, IBtnCallListener {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Set in onAttach to the host activity; the image-edit click calls it.
     */
    IBtnCallListener mBtnListener;
    /**
     * Set to false when a refresh starts and to true by hideLoading; the delayed timeout in
     * onRefresh reads it.
     */
    private boolean isFinishRefresh;

    @OnClick(R.id.tv_stickerMore)
    void onStickerMoreClick() {
        ARouter.getInstance().build("/video/stickerLib").navigation();
    }

    @OnClick(R.id.rl_extract)
    void onExtractClick() {
        // The route opens only when checkToken returns true.
        if (GeneralUtils.checkToken(requireActivity(), "")) {
            ARouter.getInstance().build("/video/videoExtract").navigation();
        }
    }

    @OnClick(R.id.tv_videoCup)
    void onVideoCupClick() {
        // The eight tool buttons differ only in the code passed to selectVideo, with one code per
        // button from 211 to 218.
        mPresenter.selectVideo(215);
    }

    @OnClick(R.id.tv_videoUpend)
    void onVideoUpendClick() {
        mPresenter.selectVideo(216);
    }

    @OnClick(R.id.tv_videoCupSize)
    void onVideoCupSizeClick() {
        mPresenter.selectVideo(217);
    }

    @OnClick(R.id.tv_audioExtract)
    void onAudioExtractClick() {
        mPresenter.selectVideo(218);
    }

    @OnClick(R.id.ll_videoSpeedChange)
    void onSpeedChangeClick() {
        mPresenter.selectVideo(211);
    }

    @OnClick(R.id.ll_videoOutWater)
    void onVideoOutWaterClick() {
        mPresenter.selectVideo(213);
    }

    @OnClick(R.id.ll_videoAddWater)
    void onVideoAddWaterClick() {
        mPresenter.selectVideo(212);
    }

    @OnClick(R.id.ll_videoBeatify)
    void onVideoBeatifyClick() {
        mPresenter.selectVideo(214);
    }

    /**
     * 通知宿主Activity
     */
    @OnClick(R.id.iv_imgEdit)
    void onImgEditClick()
    {
        Log.i(TAG, "onImgEditClick: ");
        // Forwards the tap to the host activity through the listener captured in onAttach.
        mBtnListener.transFragmentMessage();
    }

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerVideoComponent//如找不到该类,请编译一下工程
                .builder()
                .appComponent(appComponent)
                .videoModule(new VideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the layout manager is set here; the adapter arrives later through setAdapter, and
        // the refresh listener is wired last.
        initRecyclerView();
        mPresenter.getBanner();
        mPresenter.setDynamicStickerList();
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        // Only pull-down refresh is active; load-more is turned off.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                LogUtils.i(TAG, "onRefresh: ");
                // A refresh repeats the same two requests that initData makes.
                mPresenter.getBanner();
                mPresenter.setDynamicStickerList();
                // Cleared before the timer is posted. If hideLoading runs at 1.2 s, the flag is
                // true at 3 s and the timer does nothing; if no hideLoading arrives by 3 s, the
                // toast shows and the spinner is stopped.
                isFinishRefresh = false;
                // 3秒内未完成刷新则提示网络不畅并结束刷新
                new Handler().postDelayed(() -> {
                    if (!isFinishRefresh) {
                        ToastUtils.show(R.string.network_not_smooth);
                        mRefreshLayout.finishRefreshing();
                    }
                }, 3000);
            }

            @Override
            public void onFinishRefresh() {
                LogUtils.i(TAG, "onFinishRefresh: ");
                super.onFinishRefresh();
            }
        });
    }

    private void initRecyclerView() {
        // Two columns, which must match the span count of the decoration on the next line; its 12
        // dp gap is converted with DensityUtil.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(getActivity(), 12), true));
        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
    }

    @Override
    public void setBanner(List<String> imgs) {
        // imgs must hold at least one element, because get(0) is read for the log before the
        // banner is set up.
        Log.i(TAG, "setBanner: " + imgs.get(0).toString());
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(imgs);
        // Slides advance every 3000 ms.
        mBanner.setDelayTime(3000);
        mBanner.start();
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        // Setting the flag makes a pending refresh timeout skip its toast and finishRefreshing
        // call.
        isFinishRefresh = true;
        mRefreshLayout.finishRefreshing();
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

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 获取父Activity实现的按钮回调
     */
    @Override
    public void onAttach(Activity activity) {

        try {
            // Any failure of the cast is rethrown as a ClassCastException that names the activity.
            // The cast comes before super.onAttach, so an unsuitable host fails before the base
            // attach runs.
            mBtnListener = (IBtnCallListener) activity;
        } catch (Exception e) {
            throw new ClassCastException(activity.toString() + "must implement mBtnListener");
        }
        super.onAttach(activity);
    }

    @Override
    public void transFragmentMessage() {
        // Only logs; this is the fragment's side of the same callback interface.
        LogUtils.i(TAG, "transFragmentMessage: 由Activity传输过来的信息");
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

}
