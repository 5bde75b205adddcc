/*
 * Shows the image editing tab: a row of tools and a tabbed pager of watermark lists. Each tool
 * asks the presenter to pick images under a numeric code, and the presenter fills the pager.
 * initData requests the list, and setWaterData then builds one page and one tab per title. The
 * outcome is shown by switching the MultiStateView between content, error and empty. The retry
 * view sets the state back to loading and requests the list again.
 */
package com.velvovan.waterTreasure.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.di.component.DaggerImageComponent;
import com.velvovan.waterTreasure.di.module.ImageModule;
import com.velvovan.waterTreasure.mvp.contract.ImageContract;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;
import com.velvovan.waterTreasure.mvp.presenter.ImagePresenter;
import com.velvovan.waterTreasure.mvp.ui.adapter.WaterFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageFragment extends BaseFragment<ImagePresenter> implements ImageContract.View {

  @BindView(R.id.toolbar_title)
  TextView mTvTitle;
  @BindView(R.id.tabLayout)
  TabLayout mTabLayout;
  @BindView(R.id.viewPager)
  ViewPager mViewpager;
  @BindView(R.id.tv_hintWater)
  TextView mTvHintWater;
  /**
   * Changed by onAgainLoadClick and the three state callbacks further down.
   */
  @BindView(R.id.multiStateView)
  MultiStateView mMultiStateView;

  @OnClick(R.id.tv_imgOutWater)
  void onImgOutWaterClick() {
    // The first argument is a code passed to the presenter unchanged; the other single-pick tools
    // differ from this call only in that code.
    mPresenter.selectImage(201, 1, 1, false);
  }

  @OnClick(R.id.tv_imgAddWater)
  void onImgAddWaterClick() {
    mPresenter.selectImage(202, 1, 1, false);
  }

  @OnClick(R.id.tv_imgBeautify)
  void onImgBeautifyClick() {
    mPresenter.selectImage(203, 1, 1, false);
  }

  @OnClick(R.id.tv_shootAddWater)
  void onShootAddWaterClick() {
    mPresenter.selectImage(219, 1, 1, false);
  }

  @OnClick(R.id.ll_card)
  void onCardClick() {
    mPresenter.selectImage(204, 1, 1, false);
  }

  @OnClick(R.id.ll_puzzle)
  void onPuzzleClick() {
    // The only tool whose later arguments differ, passing 2, 9 and true instead of 1, 1 and false.
    mPresenter.selectImage(205, 2, 9, true);
  }

  @OnClick(R.id.again_load)
  void onAgainLoadClick() {
    // Set before the request, so the view reads loading until a state callback below replaces it.
    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    mPresenter.getWaterList();

  }

  public static ImageFragment newInstance() {
    ImageFragment fragment = new ImageFragment();
    return fragment;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerImageComponent
        .builder()
        .appComponent(appComponent)
        .imageModule(new ImageModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_image, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mTvTitle.setText(R.string.img_edit);
    // The list arrives later through setWaterData.
    mPresenter.getWaterList();

    // createFromAsset throws if this asset path is missing, and getContext must be non-null here,
    // so the fragment has to be attached.
    Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/AlibabaPuHuiTIR.otf");
    mTvHintWater.setTypeface(type);
  }

  @Override
  public void setWaterData(String[] titles, Map<String, List<WaterResp.ListBean>> map) {
    ArrayList<Fragment> fragments = new ArrayList<>();
    for (String title : titles) {
      // map.get returns null for a title with no entry, and that null is passed to the page as is;
      // pages follow the order of titles.
      fragments.add(SubWaterFragment.newInstance(map.get(title), true, false));
      mTabLayout.addTab(mTabLayout.newTab().setText(title));
    }

    // The adapter gets the same titles array, keeping tab labels and pages in one index order.
    mViewpager.setAdapter(new WaterFragmentPagerAdapter(getChildFragmentManager(),//使用getChildFragmentManager()获得的是在Fragment中嵌套的Fragment
        fragments, titles));
    // Runs after setAdapter, so the TabLayout links to a pager that already has its pages.
    mTabLayout.setupWithViewPager(mViewpager);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {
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
  public void setData(Object data) {

  }
}
