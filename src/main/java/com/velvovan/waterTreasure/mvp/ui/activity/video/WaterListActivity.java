/*
 * Shows the watermark library. initData asks the presenter for the list and for location
 * permission. The presenter answers through setWaterData, which builds one tab and one
 * SubWaterFragment for each category title. The MultiStateView moves between the content, error,
 * empty and loading states as the presenter's callbacks and the retry button dictate. When a
 * screen started with request code 100 returns result 100 and data, its waterPath is passed back
 * to this screen's caller with result code 101, and this screen closes.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.di.component.DaggerWaterListComponent;
import com.velvovan.waterTreasure.di.module.WaterListModule;
import com.velvovan.waterTreasure.mvp.contract.WaterListContract;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;
import com.velvovan.waterTreasure.mvp.presenter.WaterListPresenter;
import com.velvovan.waterTreasure.mvp.ui.adapter.WaterFragmentPagerAdapter;
import com.velvovan.waterTreasure.mvp.ui.fragment.SubWaterFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p> 功能描述: 水印库 </p>
 */
public class WaterListActivity extends BaseActivity<WaterListPresenter> implements WaterListContract.View {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewpager;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWaterListComponent
                .builder()
                .appComponent(appComponent)
                .waterListModule(new WaterListModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_water_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        setTitle(R.string.water_lib);

        mPresenter.getWaterList();
        // 获取定位权限
        mPresenter.openLocationPermissions();
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Loading ends by showing the content; failLoading and emptyLoading cover the other
        // outcomes.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void failLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void emptyLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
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

    @Override
    public void setWaterData(String[] titleArr, Map<String, List<WaterResp.ListBean>> map) {
        ArrayList<Fragment> fragments = new ArrayList<>();

        // isImgOutWater from the launching intent is forwarded to every page, and the second
        // argument is always false here.
        boolean isImgOutWater = getIntent().getBooleanExtra("isImgOutWater", false);

        // Tab order follows titleArr. A title with no key in the map gives its fragment a null
        // list.
        for(String title: titleArr){
            fragments.add(SubWaterFragment.newInstance(map.get(title), false, isImgOutWater));
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }

        // setupWithViewPager rebuilds the tab strip from the adapter's page titles, replacing the
        // tabs added in the loop.
        mViewpager.setAdapter(new WaterFragmentPagerAdapter(getSupportFragmentManager(), fragments, titleArr));
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult: 水印列表 "+requestCode+", "+resultCode);

        // A null data intent is ignored whatever the codes are.
        if(data != null) {
            if (requestCode == 100
                    && resultCode == 100) {
                String waterPath = data.getStringExtra("waterPath");
                LogUtils.i(TAG, "onActivityResult:  水印列表 "+waterPath);
                Intent intent = new Intent();
                intent.putExtra("waterPath", waterPath);
                // Result 101 carries the path on to this screen's caller, then the screen
                // finishes.
                setResult(101, intent);
                killMyself();
            }
        }
    }

    @OnClick(R.id.btn_ok)
    void onAgainLoadClick(){
        // Shows the loading state before refetching; the presenter's callbacks then move it to
        // content, error or empty.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mPresenter.getWaterList();
    }
}
