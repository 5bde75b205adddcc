/*
 * Shows one dynamic sticker set described by the launching Intent and acts on its single button.
 * initData reads the isMySticker flag and the stickerBean parcel, fills the title and count, and
 * asks the presenter for the set's details by className2. The presenter answers through
 * setAdapter, setGifView and setBgImgView. The button either starts a video pick, when isMySticker
 * is set, or else leads to a VIP time request or a login dialog. A picked video comes back through
 * onActivityResult, which resolves a content URI to a path if needed and routes it to the
 * add-water screen.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.DensityUtil;
import com.velvovan.waterTreasure.app.utils.DownUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.di.component.DaggerDynamicStickerDetailComponent;
import com.velvovan.waterTreasure.di.module.DynamicStickerDetailModule;
import com.velvovan.waterTreasure.mvp.contract.DynamicStickerDetailContract;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;
import com.velvovan.waterTreasure.mvp.presenter.DynamicStickerDetailPresenter;
import com.velvovan.waterTreasure.mvp.ui.widget.SpacingItemDecorationRight;

import java.util.ArrayList;
import java.util.List;

public class DynamicStickerDetailActivity extends BaseActivity<DynamicStickerDetailPresenter> implements DynamicStickerDetailContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_gif)
    ImageView mIvGif;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Read once in initData from the Intent, defaulting to false when the extra is absent. It
     * decides both the button label and which branch onSaveClick takes.
     */
    boolean isMySticker;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the shared AppComponent and a module holding this view, then
        // injects mPresenter. initData and onSaveClick dereference mPresenter, so this injection
        // has to have run first.
        DaggerDynamicStickerDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .dynamicStickerDetailModule(new DynamicStickerDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The @BindView ids above must exist in this layout, because the binding looks each of
        // them up as a required view.
        return R.layout.activity_dynamic_sticker_detail; //视图t
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.dynamic_stick_detail);

        isMySticker = getIntent().getBooleanExtra("isMySticker", false);
        // Only the label changes here; the click still goes to onSaveClick, which checks the same
        // flag.
        if (isMySticker) {
            mBtnSave.setText(R.string.use);
        }

        // Set up before the presenter request below, so the layout manager and spacing are already
        // in place when setAdapter is called.
        initRecyclerView();

        DynamicStickerResp.ListBean stickerBean = getIntent().getParcelableExtra("stickerBean");
        // Without the parcel, the title and count stay empty and no detail request is made.
        if (stickerBean != null) {
            mTvTitle.setText(stickerBean.getClassName2());
            // The count is concatenated before the suffix string, so a count of 12 shows as 12
            // followed by the pieces text.
            mTvNum.setText(stickerBean.getCount() + getString(R.string.pieces));

            // The set is requested by className2, the same value shown as the title.
            mPresenter.setDynamicStickerDetail(stickerBean.getClassName2());
        }
    }

    @OnClick(R.id.btn_save)
    void onSaveClick() {
        if (isMySticker) {
            // 19 is the request code that onActivityResult switches on below.
            mPresenter.selectVideo(19);
        } else {
            // A true result from getToken leads to the VIP time request; false shows the login
            // dialog instead.
            if (GeneralUtils.getToken(getActivity())) {
                mPresenter.getVipTime();
            } else {
                mPresenter.showLoginDialog();
            }
        }
    }

    private void initRecyclerView() {
        // Horizontal row, not reversed. Each item gets right-hand spacing of 8 dp, converted to
        // pixels with DensityUtil.dip2px.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);

        mRecyclerView.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(getActivity(), 8)));
        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);//初始化recyclerView
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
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
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setGifView(String url) {
        // Glide ties the load to this activity, so the image request follows its lifecycle.
        Glide.with(getActivity())
                .load(url)
                .into(mIvGif);
    }

    @Override
    public void setBgImgView(String url) {
        Glide.with(getActivity())
                .load(url)
                .into(mIvBg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and so is any request code other than 19.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 19://选择视频
                    List<LocalMedia> mSelectVideo = new ArrayList<>();
                    // The selection is copied into a new list and only its first entry is used, so
                    // a multi-selection keeps just the first video.
                    mSelectVideo.addAll(PictureSelector.obtainSelectorList(data));
                    String videoPath = mSelectVideo.get(0).getAvailablePath();
                    // A path holding a content URI is resolved to a file path through DownUtils
                    // before routing; any other path passes unchanged.
                    if (videoPath.contains("content://")) {
                        videoPath = new DownUtils().getUriToPath(this, Uri.parse(videoPath), DownUtils.DataType.TYPE_VIDEO);
                    }
                    // Navigates by ARouter path with videoPath as the only extra. This activity is
                    // not finished, so it stays underneath.
                    ARouter.getInstance()
                            .build("/video/addWater")
                            .withString("videoPath", videoPath)
                            .navigation();
                    break;
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
