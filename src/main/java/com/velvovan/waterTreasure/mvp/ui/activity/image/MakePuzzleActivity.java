/*
 * Builds a collage from images held by the presenter. initData has the presenter set its image
 * list and then calls getData with that list's size. The presenter's results come back through
 * setAdapter, imagesShow and the loading, content and error states. imagesShow refills mRlImgEdit
 * from paired lists of views and layout params. changeImageLocate hit-tests a drop point against
 * mRlImgEdit's children and passes the moved and target indexes to updateImageData. The template,
 * poster and free buttons pass 200, 201 and 202 to updateData. tv_right saves through the
 * presenter, and saving is retried when a request-code 10 permission result is granted.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.PermissionUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerMakePuzzleComponent;
import com.velvovan.waterTreasure.di.module.MakePuzzleModule;
import com.velvovan.waterTreasure.mvp.contract.MakePuzzleContract;
import com.velvovan.waterTreasure.mvp.presenter.MakePuzzlePresenter;
import com.velvovan.waterTreasure.mvp.ui.widget.SpacingItemDecorationRight;

import java.util.List;

public class MakePuzzleActivity extends BaseActivity<MakePuzzlePresenter> implements MakePuzzleContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_imgEdit)
    RelativeLayout mRlImgEdit;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * 加载失败重新加载数据
     */
    @OnClick(R.id.btn_error_load)
    void onLoadClick() {
        LogUtils.i(TAG, "onAgainLoadClick: 重新加载数据");
        showLoading();
        // The retry reuses the presenter's current list size, so getImageList must not return null
        // here. initData, by contrast, skips getData when the list is null.
        mPresenter.getData(mPresenter.getImageList().size());
    }

    @OnClick(R.id.tv_right)
    void onRightClick() {
        if (mPresenter != null) {
            mPresenter.saveImg(mRlImgEdit);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10 is handled here. PermissionUtils.checkResult decides from
        // grantResults, and a denial shows a toast instead of saving.
        if (requestCode == 10) {
            if (PermissionUtils.checkResult(grantResults)) {
                if (mPresenter != null) {
                    mPresenter.saveImg(mRlImgEdit);
                }
            } else {
                ToastUtils.show(R.string.no_get_permission);
            }
        }
    }

    /**
     * 模板
     */
    @OnClick(R.id.rb_template)
    void OnTemplateClick() {
        // 200 is also the type that imagesShow and changeImageLocate check before changing their
        // behaviour.
        mPresenter.updateData(200);
    }

    /**
     * 海报
     */
    @OnClick(R.id.rb_poster)
    void OnPosterClick() {
        mPresenter.updateData(201);
    }

    /**
     * 自由拼图
     */
    @OnClick(R.id.rb_freedom)
    void OnFreeClick() {
        mPresenter.updateData(202);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMakePuzzleComponent.builder()
                .appComponent(appComponent)
                .makePuzzleModule(new MakePuzzleModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_make_puzzle;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("制作拼图");
        mPresenter.setImageList();
        List<LocalMedia> selectList = mPresenter.getImageList();
        // A null list skips getData. The RecyclerView is set up afterwards either way, and its
        // adapter arrives only through setAdapter.
        if (selectList != null) {
            mPresenter.getData(selectList.size());
        }

        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // Adds a 10dp right spacing, converted to pixels for the current screen, between the
        // horizontal items.
        mRecyclerView.addItemDecoration(new SpacingItemDecorationRight(ArmsUtils.dip2px(getActivity(), 10)));
        ArmsUtils.configRecyclerView(mRecyclerView, linearLayoutManager);
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void imagesShow(List<View> viewList, List<RelativeLayout.LayoutParams> paramList) {
        // Clearing the container first makes repeated calls replace the children instead of
        // stacking them. The white background is set only for types 200 and 203, and nothing here
        // resets it for other types.
        mRlImgEdit.removeAllViews();
        if (mPresenter.getType() == 200 || mPresenter.getType() == 203) {
            mRlImgEdit.setBackgroundColor(Color.WHITE);
        }
        // Views and params are paired by index, so paramList must be at least as long as viewList.
        for (int i = 0; i < viewList.size(); i++) {
            mRlImgEdit.addView(viewList.get(i), paramList.get(i));
        }
    }

    @Override
    public void changeImageLocate(int x, int y, View movedView, View touchedView) {
        // For type 200, every child is hit-tested. For any other type, the last child is skipped.
        // For example, with 4 children and type 201, i runs over 0, 1 and 2 only.
        boolean isTemplate = false;
        if (200 == mPresenter.getType()) {
            //模板状态就正常遍历
            isTemplate = true;
        }

        // movedPosition is the moved view's index among mRlImgEdit's children, as reported by the
        // presenter.
        int movedPosition = mPresenter.getIndexInparent(mRlImgEdit, movedView);
        for (int i = 0; i < (isTemplate ? mRlImgEdit.getChildCount() : mRlImgEdit.getChildCount() - 1); i++) {
            // updateImageData runs for every tested child under the point. Overlapping children
            // can therefore cause more than one call for a single drop.
            if (mPresenter.isTouchPointInView(mRlImgEdit.getChildAt(i), x, y)) {
                mPresenter.updateImageData(movedPosition, i);
            }
        }
    }

    @Override
    public void showLoading() {
        // tv_right is hidden while loading and in the error state, so saving is offered only while
        // content is shown.
        mTvRight.setVisibility(View.GONE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void hideLoading() {
        mTvRight.setVisibility(View.VISIBLE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void loadError() {
        mTvRight.setVisibility(View.GONE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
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
    public Activity getActivity() {
        return this;
    }
}
