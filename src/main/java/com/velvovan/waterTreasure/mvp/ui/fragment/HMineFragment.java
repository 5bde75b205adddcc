/*
 * Shows the account tab: a login prompt or the user's head image and name, a VIP hint and button,
 * and rows that open other screens through ARouter routes. Dagger injects the presenter in
 * setupFragmentComponent. The view then asks the presenter for the VIP expiry or a logout dialog,
 * and the presenter reports back through setVipStatus. setLoginStatus picks the logged-in or
 * logged-out header from the stored token. It runs from both initData and every onResume, so the
 * header follows a login or logout made on another screen.
 */
package com.velvovan.waterTreasure.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.di.component.DaggerHMineComponent;
import com.velvovan.waterTreasure.di.module.HMineModule;
import com.velvovan.waterTreasure.mvp.contract.HMineContract;
import com.velvovan.waterTreasure.mvp.presenter.HMinePresenter;
import com.zhy.autolayout.AutoRelativeLayout;

public class HMineFragment extends BaseFragment<HMinePresenter> implements HMineContract.View {

  @BindView(R.id.tv_login)
  TextView mTvLogin;
  @BindView(R.id.tv_vipHint)
  TextView mTvVipHint;
  @BindView(R.id.btn_openVip)
  Button mBtnOpenVip;
  @BindView(R.id.iv_head)
  ImageView mIvHead;
  @BindView(R.id.tv_username)
  TextView mTvUsername;
  /**
   * Held as a field only so initData can force it visible, whatever the layout declares.
   */
  @BindView(R.id.rl_question)
  AutoRelativeLayout rl_question;

  @OnClick(R.id.tv_login)
  void onLoginClick() {
    // The boolean result is ignored here, and no route is passed.
    GeneralUtils.checkToken(getContext(), null);
  }

  @OnClick({R.id.iv_head, R.id.tv_username})
  void onLoginExitClick() {
    // The head image and the name both lead here, and both are shown only while logged in, so this
    // is reachable only from the logged-in header.
    mPresenter.setLoginOutDialog();
  }

  @OnClick(R.id.rl_myStick)
  void onMyStickClick() {
    ARouter.getInstance().build("/mine/stickerLib").navigation();
  }

  @OnClick(R.id.tv_myVideo)
  void onMyVideoClick() {
    ARouter.getInstance().build("/mine/videoWorks").navigation();
  }

  @OnClick(R.id.rl_myWater)
  void onMyWaterClick() {
    ARouter.getInstance().build("/mine/myWater").navigation();
  }

  @OnClick(R.id.rl_myImg)
  void onImageClick() {
    ARouter.getInstance().build("/mine/myImage").navigation();
  }

  /**
   * Opens the same route as onMyVideoClick, so the text and the icon lead to one screen.
   */
  @OnClick(R.id.iv_myVideo)
  void onVideoClick() {
    ARouter.getInstance().build("/mine/videoWorks").navigation();
  }

  @OnClick(R.id.btn_openVip)
  void onOpenVipClick() {
    // The same route is handed to checkToken and used for navigation, which happens only when the
    // check returns true.
    if (GeneralUtils.checkToken(getActivity(), "/mine/pay"))
      ARouter.getInstance().build("/mine/pay").navigation();
  }

  @OnClick(R.id.rl_aboutUs)
  void onAboutUsClick() {
    ARouter.getInstance().build("/mine/about").navigation();
  }

  @OnClick(R.id.rl_question)
  void onQuestionClick() {
    ARouter.getInstance().build("/main/question").navigation();
  }

  /**
   * No arguments bundle is attached, so the fragment reads nothing passed in at creation.
   */
  public static HMineFragment newInstance() {
    HMineFragment fragment = new HMineFragment();
    return fragment;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Must run before any click handler, because mPresenter is set only by inject; the module
    // receives this fragment as the contract's view.
    DaggerHMineComponent
        .builder()
        .appComponent(appComponent)
        .hMineModule(new HMineModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_hmine, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    rl_question.setVisibility(View.VISIBLE);
    // Applies the header on first display; onResume applies it again.
    setLoginStatus();
  }

  @Override
  public void setLoginStatus() {
    // The hint text and the button label are reset only when logged out. While logged in they
    // keep whatever setVipStatus last wrote.
    if (GeneralUtils.getToken(getContext())) {
      //查询vip到期时间
      mPresenter.getVipTime();

      mIvHead.setVisibility(View.VISIBLE);
      mTvUsername.setVisibility(View.VISIBLE);
      mTvLogin.setVisibility(View.GONE);
      // The name is read from storage on each call, so a changed username shows after the next
      // resume.
      mTvUsername.setText(GeneralUtils.getUsername(getActivity()));
    } else {
      mIvHead.setVisibility(View.GONE);
      mTvUsername.setVisibility(View.GONE);
      mTvLogin.setVisibility(View.VISIBLE);

      mTvVipHint.setText(R.string.vip_hint);
      mBtnOpenVip.setText(R.string.open_vip);
    }
  }

  @Override
  public void setVipStatus(String data, boolean status) {
    // The hint is replaced on every call, whatever status is.
    mTvVipHint.setText(data);
    // The label changes only when status is true. A false status leaves the current label,
    // which a logout sets back to open_vip.
    if (status) {
      mBtnOpenVip.setText(R.string.renew2);
    }
  }

  @Override
  public void showMessage(@NonNull String message) {
    // A null message fails here, before any snackbar is built.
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
  public void onPause() {
    super.onPause();
    Log.i(TAG,"onPause: ");
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-reads the login state on each resume, and while logged in that requests the VIP time
    // again.
    setLoginStatus();
    Log.i(TAG,"onResume: ");
  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void setData(Object data) {

  }

  @Override
  public void showLoading() {

  }
}
