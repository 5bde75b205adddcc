/*
 * Shows the user's saved watermarks in a three-column grid, or an empty note when there are none.
 * The list is fetched in onResume, so returning from any screen, including one that deleted a
 * watermark, fetches it again. setAdapter and showEmpty each switch both views, so only one of
 * them shows after either call.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerMyWaterComponent;
import com.velvovan.waterTreasure.di.module.MyWaterModule;
import com.velvovan.waterTreasure.mvp.contract.MyWaterContract;
import com.velvovan.waterTreasure.mvp.presenter.MyWaterPresenter;

/**
 * My watermarks: a grid of the watermarks the user saved; listed again on each return, so a deleted one
 * is gone.
 */
public class MyWaterActivity extends BaseActivity<MyWaterPresenter> implements MyWaterContract.View {
    private RecyclerView mRecyclerView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyWaterComponent.builder().appComponent(appComponent).myWaterModule(new MyWaterModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Same layout as the image list; only the title and the data differ.
        return R.layout.activity_my_works;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.my_water_title);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initData on first open and again on every return, so each return fetches the
        // current set.
        mPresenter.getWaters();
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        // Hiding the note first lets a non-empty result replace an earlier empty state.
        findViewById(R.id.tv_empty).setVisibility(View.GONE);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        mRecyclerView.setAdapter(null);
        findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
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
