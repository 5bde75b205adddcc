/*
 * Shows a two-column grid of dynamic sticker sets and switches a MultiStateView between loading,
 * content, empty and error states. initData sets up the grid and asks the presenter for the list;
 * the presenter hands back an adapter through setAdapter and calls the state methods. The retry
 * control shows loading and repeats the same request. When a result for request code 100 returns
 * with result code 111, this activity passes 111 back to its own caller and closes.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.DensityUtil;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.di.component.DaggerDynamicStickerLibComponent;
import com.velvovan.waterTreasure.di.module.DynamicStickerLibModule;
import com.velvovan.waterTreasure.mvp.contract.DynamicStickerLibContract;
import com.velvovan.waterTreasure.mvp.presenter.DynamicStickerLibPresenter;
import com.velvovan.waterTreasure.mvp.ui.widget.GridSpacingItemDecoration;

public class DynamicStickerLibActivity extends BaseActivity<DynamicStickerLibPresenter> implements DynamicStickerLibContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDynamicStickerLibComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .dynamicStickerLibModule(new DynamicStickerLibModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dynamic_sticker_lib; //视图t
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.dynamic_stick_lib);
        initRecyclerView();
        mPresenter.setDynamicStickerList();
    }

    private void initRecyclerView() {
        // Two columns. GridSpacingItemDecoration is given the same span count of 2, so both values
        // must change together. It also gets 12 dp converted with DensityUtil.dip2px and the edge
        // flag set to true.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        //设置item之间的间距
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(getActivity(), 12), true));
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
        // Each of the four state methods maps to exactly one MultiStateView state, and callers of
        // the View interface choose which one to use.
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

    @OnClick(R.id.again_load)
    void onAgainLoadClick() {
        // Shows loading at once, then repeats the initData request; the presenter's callbacks
        // decide the next state.
        showLoading();
        mPresenter.setDynamicStickerList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult: "+requestCode+", "+resultCode);
        // Any other pair of codes is only logged. On 100 with 111, the result is forwarded with no
        // data Intent, so this screen's caller sees the same 111.
        if (requestCode == 100 && resultCode == 111) {
            getActivity().setResult(111, null);
            killMyself();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
