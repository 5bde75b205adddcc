/*
 * Lists the user's dynamic stickers in a two-column grid inside a multi-state container with
 * loading, content, empty and error states. The list is requested once from initData and again
 * from the retry button. The four state methods let the presenter switch the container, and
 * setAdapter fills the grid.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.kennyc.view.MultiStateView;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerMyDynamicStickerComponent;
import com.velvovan.waterTreasure.di.module.MyDynamicStickerModule;
import com.velvovan.waterTreasure.mvp.contract.MyDynamicStickerContract;
import com.velvovan.waterTreasure.mvp.presenter.MyDynamicStickerPresenter;

/**
 * My stickers: the dynamic sticker classes the user added; one opens its detail as the user's own.
 */
public class MyDynamicStickerActivity extends BaseActivity<MyDynamicStickerPresenter> implements MyDynamicStickerContract.View {
    private RecyclerView mRecyclerView;
    private MultiStateView mMultiStateView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyDynamicStickerComponent.builder().appComponent(appComponent)
                .myDynamicStickerModule(new MyDynamicStickerModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_dynamic_sticker;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.my_sticker_title);
        mRecyclerView = findViewById(R.id.recyclerView);
        mMultiStateView = findViewById(R.id.multiStateView);
        // Two columns; with no span lookup set, each item takes one cell.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Retry shows the loading state first and then asks for the list again. The first request
        // in initData does not call showLoading.
        findViewById(R.id.again_load).setOnClickListener(v -> {
            showLoading();
            mPresenter.setDynamicStickerList();
        });
        mPresenter.setDynamicStickerList();
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        // Any earlier adapter is replaced whole.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void hideLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void emptyLoading() {
        // Empty and error are separate states, so an empty list and a failed load show different
        // views.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void errorLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
