/*
 * Shows the about screen: the app name with its version, the signed-in account name with a copy
 * button, a version button, and rows that open feedback, the user or privacy policy page, or an
 * account-cancellation dialog. initView supplies the layout, setupActivityComponent injects
 * mPresenter, and initData fills the views and then asks the presenter for the newest version.
 * That answer comes back through setNewVersionNO. Login state is not cached: each gated action
 * reads GeneralUtils.getToken again. AboutActivity_ViewBinding wires the clicks.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerAboutComponent;
import com.velvovan.waterTreasure.di.module.AboutModule;
import com.velvovan.waterTreasure.mvp.contract.AboutContract;
import com.velvovan.waterTreasure.mvp.presenter.AboutPresenter;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Description 关于ApP
 */
public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View {

    @BindView(R.id.tv_appName)
    TextView mTvAppName;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_copyAccount)
    TextView mTvCopyAccount;
    @BindView(R.id.qqCustomerService)
    AutoLinearLayout qqCustomerService;

    /**
     * setNewVersionNO disables this view when upToDate is true, so this toast only appears while
     * the view is enabled.
     */
    @OnClick(R.id.tv_update)
    void onUpdateClick() {
        ToastUtils.show(R.string.updated_version);
    }

    @OnClick(R.id.tv_copyAccount)
    void onCopyAccountClick() {
        // The toast appears only when copyToClipboard reports success. When signed out,
        // setCopyAccount disables this view, so the "none" placeholder is never copied.
        if (GeneralUtils.copyToClipboard(this, mTvAccount.getText().toString())) {
            ToastUtils.show(R.string.common_copyed);
        }
    }

    @OnClick(R.id.ll_cancelAnAccount)
    void onCancelAnAccountClick() {
        // Cancellation and feedback need a login. Without one, the user gets a login hint and
        // nothing is opened.
        if(GeneralUtils.getToken(getActivity())){
            mPresenter.showCancelAnAccountDialog();
        }else {
            ToastUtils.show(R.string.login_hint2);
        }
    }

    @OnClick(R.id.ll_feedback)
    void onFeedbackClick() {
        if(GeneralUtils.getToken(getActivity())){
            ARouter.getInstance().build("/mine/feedback").navigation();
        }else {
            ToastUtils.show(R.string.login_hint2);
        }
    }

    @OnClick(R.id.ll_userProtocol)
    void onUserProtocolClick() {
        // Both policy rows open the same route. The isUserPolicy flag picks the page: true for the
        // user policy, false for the privacy policy.
        ARouter.getInstance().build("/mine/policy")
                .withBoolean("isUserPolicy", true)
                .navigation();
    }

    @OnClick(R.id.ll_privacyProtocol)
    void onPrivacyProtocolClick() {
        ARouter.getInstance().build("/mine/policy")
                .withBoolean("isUserPolicy", false)
                .navigation();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view for AboutModule. The injection fills
        // mPresenter, which every click handler and initData depend on.
        DaggerAboutComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.about_us);
        qqCustomerService.setVisibility(View.VISIBLE);
        String appVersionName = GeneralUtils.getVersionName(getActivity());
        LogUtils.i(TAG, "initData: " + appVersionName);
        // Joins the app name, " v" and the version name. For example, a version name of 1.2.3
        // shows as "<app name> v1.2.3".
        mTvAppName.setText(getResources().getString(R.string.app_name) + " v" + appVersionName);
        setCopyAccount();
        // Runs last, so the account row is already filled when the version request starts.
        mPresenter.getNewVersionNo();
    }

    @Override
    public void setCopyAccount() {
        // Called from initData. Because it is part of AboutContract.View, the presenter can call
        // it too. Enabled state and background always change together, so the copy button looks
        // disabled whenever it cannot be clicked.
        if(GeneralUtils.getToken(getActivity())){
            String username = GeneralUtils.getUsername(getActivity());
            mTvAccount.setText(username);
            mTvCopyAccount.setEnabled(true);
            mTvCopyAccount.setBackgroundResource(R.drawable.rect_ff0c4c_4);
        }else {
            mTvAccount.setText(R.string.none);
            mTvCopyAccount.setEnabled(false);
            mTvCopyAccount.setBackgroundResource(R.drawable.rect_999999_4);
        }
    }

    @Override
    public void setNewVersionNO(String versionText, boolean upToDate) {
        mTvUpdate.setText(versionText);
        // When up to date, the button is disabled and turned white. Otherwise it stays clickable
        // in the highlight colour.
        if (upToDate){
            mTvUpdate.setEnabled(false);
            mTvUpdate.setTextColor(getResources().getColor(R.color.white));
        }else {
            mTvUpdate.setEnabled(true);
            mTvUpdate.setTextColor(getResources().getColor(R.color.c_87b0f4));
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

    @OnClick(R.id.qqCustomerService)
    public void onQqCustomerServiceClick() {
        // Copies a fixed literal, not an account value. The toast appears only if the copy
        // succeeds.
        if (GeneralUtils.copyToClipboard(this, "123456789")) {
            ToastUtils.show(R.string.common_copyed);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
