/*
 * Screen that pulls a link out of pasted text, has the presenter extract a video from it, and then
 * shows the result in a player with save and copy actions. setupActivityComponent injects the
 * presenter, and initData depends on it, so injection must come first. initData then configures a
 * four-column grid and asks the presenter for VIP time and a platform list. onExtractClick gates
 * extraction on the link, the network, the token and the membership tier with daily free counts.
 * The presenter's video URL and cover feed refreshView and the copy action, and all players are
 * released on pause and destroy.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.BaseSharedPreference;
import com.velvovan.waterTreasure.app.utils.DensityUtil;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.PermissionTool;
import com.velvovan.waterTreasure.app.utils.PermissionUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerVideoExtractComponent;
import com.velvovan.waterTreasure.di.module.VideoExtractModule;
import com.velvovan.waterTreasure.mvp.contract.VideoExtractContract;
import com.velvovan.waterTreasure.mvp.presenter.VideoExtractPresenter;
import com.velvovan.waterTreasure.mvp.ui.widget.GridSpacingItemDecoration;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 视频提取
 */
public class VideoExtractActivity extends BaseActivity<VideoExtractPresenter> implements VideoExtractContract.View {

    /**
     * Filled by VideoExtractActivity_ViewBinding from activity_video_extract and set back to null
     * by its unbind.
     */
    @BindView(R.id.jc_video)
    JCVideoPlayerStandard mJcVideo;
    @BindView(R.id.et_videoPath)
    EditText mEtVideoPath;
    @BindView(R.id.ll_save)
    LinearLayout mLlSave;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String videoUrl, beforeVideoUrl;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module is given this activity as the contract View, which is how the injected
        // presenter gets its view.
        DaggerVideoExtractComponent
                .builder()
                .appComponent(appComponent)
                .videoExtractModule(new VideoExtractModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_video_extract;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.video_extract);
        // The grid is configured before the presenter calls, so it has its layout manager before
        // setAdapter can be handed an adapter.
        initRecyclerView();

        mTvRight.setText(R.string.teach);
        mPresenter.getVipTime();
        mPresenter.getPlatformList();
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // The decoration gets the same span count, 4, as the layout manager, with 15 dp converted
        // to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(getActivity(), 15.0F), false));
        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_right)
    void onRightClick() {
        // Opens whichever screen is registered under this route path, passing no extras.
        ARouter.getInstance().build("/videoExtract/explain").navigation();
    }

    /**
     * 提取
     */
    @OnClick(R.id.btn_extract)
    void onExtractClick() {
        // The input may hold more than a link; extractUrl picks the URL out, and a null or empty
        // result shows the enter-link toast and stops.
        String url = GeneralUtils.extractUrl(mEtVideoPath.getText().toString());
        LogUtils.i(TAG, "onExtractClick: " + url);
        if (GeneralUtils.isNullOrZeroLength(url)) {
            ToastUtils.show(R.string.please_enter_video_link);
            return;
        }

        // The URL is handed to the presenter before the network and token checks, so it is stored
        // even when those checks end the flow.
        mPresenter.setBeforeVideoUrl(url);

        // A network type of 0 shows the network-error toast, and nothing is extracted.
        if (DeviceUtils.getNetworkType(getActivity()) == 0) {
            ToastUtils.show(R.string.network_error);
            return;
        }

        // checkToken decides on its own what to show when it fails; this method just stops.
        if (!GeneralUtils.checkToken(getActivity(), null))
            return;

        BaseSharedPreference preference = new BaseSharedPreference(this, "isAdv");
        preference.getBoolean("isAdv", false);
        // Lifetime VIPs with free extractions left today extract directly with no ad, and once
        // those run out they get an ad. General VIPs and other users get an ad while they have a
        // free count, and otherwise a prompt to upgrade. For example, a general VIP with 0 left
        // today sees the lifetime-VIP toast, and no request is made.
        if (mPresenter.isForeverVip()) { // 终身会员
            if (VideoExtractPresenter.getTodayVipFreeExtractNum(getActivity()) > 0) {
                mPresenter.getExtraVideoKey(); // 直接提取
            } else {
                mPresenter.showAd();
            }
        } else if (mPresenter.isGeneralVip()) { // 普通VIP
            if (VideoExtractPresenter.getTodayGeneralVipFreeExtractNum(getActivity()) > 0) {
                mPresenter.showAd();
            } else { // 提示开通终身会员
                ToastUtils.show(R.string.hurry_up_lifetime_vip);
            }
        } else { // 普通用户
            if (VideoExtractPresenter.getTodayExtractNum(getActivity()) > 0) {
                mPresenter.showAd();
            } else { // 提示开通会员
                ToastUtils.show(R.string.hurry_up_vip);
            }
        }
    }

    /**
     * 保存
     */
    @OnClick(R.id.btn_saveToLocal)
    void onSaveClick() {
        //Q(AndroidQ)以上 下载视频不需要权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android Q and later the download starts at once. Below Q, storage permission is
            // requested first, and the callback runs the download once it is granted.
            if (mPresenter != null)
                mPresenter.downloadVideoToLocal();
        } else {
            PermissionTool.requestPermission(
                    VideoExtractActivity.this,
                    PermissionTool.cunchu
                    , "\u662f\u5426\u540c\u610f\u83b7\u53d6\u5b58\u50a8\u6743\u9650\uff0c\u9700\u8981\u5b58\u50a8\u6743\u9650\u4fdd\u5b58\u89c6\u9891\uff0c\u7528\u4e8e\u63a5\u4e0b\u6765\u7684\u5904\u7406\u3002"
                    , () -> {
                        if (mPresenter != null)
                            mPresenter.downloadVideoToLocal();
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results with request code 10 are acted on here; any other code goes only to the
        // superclass.
        if (requestCode == 10) {
            if (PermissionUtils.checkResult(grantResults)) {
                if (mPresenter != null)
                    mPresenter.downloadVideoToLocal();
            } else {
                ToastUtils.show(R.string.no_get_permission);
            }
        }
    }

    /**
     * 复制链接
     */
    @OnClick(R.id.btn_copyLink)
    void onCopyLinkClick() {
        // Copies the presenter's current video URL, and the toast appears only when the copy
        // reports success.
        if (GeneralUtils.copyToClipboard(getActivity(), mPresenter.getVideoUrl())) {
            ToastUtils.show(R.string.link_copy);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here rather than reaching the snackbar.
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
    public Activity getActivity() {
        // Returning this lets the activity serve as the Context for the utility calls above.
        return this;
    }

    @Override
    public void refreshView() {
        // Hides the placeholder image and shows the player and the save bar, so save and copy
        // become visible only after a result arrives.
        mIvVideo.setVisibility(View.GONE);
        mJcVideo.setVisibility(View.VISIBLE);
        mLlSave.setVisibility(View.VISIBLE);
        // The player takes the presenter's URL, and Glide loads the cover into its thumbnail,
        // cropped to fill it.
        mJcVideo.setUp(mPresenter.getVideoUrl(), 1, " ");
        mJcVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(mPresenter.getCover()).into(mJcVideo.thumbImageView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback once the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }
}
