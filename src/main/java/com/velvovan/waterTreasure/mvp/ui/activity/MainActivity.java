/*
 * Home screen that hosts three tabs and receives media picker results. The tab buttons and
 * transFragmentMessage only pass an index to MainPresenter.setTabSelection, which initData calls
 * after handing over the fragment manager. initData also runs the daily and first-launch presenter
 * calls, reading a saved first-launch flag before writing it back as false. onActivityResult maps
 * each picker request code to an ARouter path and passes the chosen file path, converted from a
 * content URI when needed. The process ends only after two Back presses within two seconds.
 */
package com.velvovan.waterTreasure.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.BaseSharedPreference;
import com.velvovan.waterTreasure.app.utils.DownUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerMainComponent;
import com.velvovan.waterTreasure.di.module.MainModule;
import com.velvovan.waterTreasure.mvp.contract.MainContract;
import com.velvovan.waterTreasure.mvp.model.entity.IBtnCallListener;
import com.velvovan.waterTreasure.mvp.presenter.MainPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, IBtnCallListener {

    /**
     * Bound so that transFragmentMessage can mark this radio button checked when it switches to
     * tab 1 in code.
     */
    @BindView(R.id.rb_image)
    RadioButton mRbImage;

    /**
     * Injected by the component built with MainModule(this), exposed through getRxPermissions and
     * cleared in onDestroy.
     */
    @Inject
    RxPermissions mRxPermissions;

    //上次按返回键的时间
    private long mExitTime;

    /**
     * Each button passes a fixed tab index: btn_home 0, btn_me 1, btn_mine 2.
     */
    @OnClick(R.id.btn_home)
    public void onVideoClick() {
        mPresenter.setTabSelection(0);
    }

    @OnClick(R.id.btn_me)
    public void onImageClick() {
        mPresenter.setTabSelection(1);
    }

    @OnClick(R.id.btn_mine)
    public void onMineClick() {
        mPresenter.setTabSelection(2);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // MainModule is built from this activity, and inject(this) then fills mPresenter and
        // mRxPermissions.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment manager is set before any setTabSelection call, so the presenter has it
        // when switching to tab 0.
        mPresenter.setFragmentManager(getSupportFragmentManager());
        //默认点击项目
        mPresenter.setTabSelection(0);
        mPresenter.setStatics();
        //每天首次开启
        mPresenter.setTodayFirstOpen();
        //读取是否首次开启
        BaseSharedPreference isFalseOpenSP = new BaseSharedPreference(getActivity(), "isFalseOpen");
        // A missing key defaults to true, so a fresh install counts as a first launch; the flag is
        // saved as false right after these checks, so later starts read false.
        boolean isFalseOpen = isFalseOpenSP.getBoolean("isFalseOpen", true);
        //获取广告状态
        mPresenter.getAdvStatus(isFalseOpen);
        //判断是否首次开启
        if (isFalseOpen) {
            mPresenter.setFirstOpen();
        }
        //不是首次开启
        new BaseSharedPreference(getActivity(), "isFalseOpen").saveBoolean("isFalseOpen", false);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtils.i(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode);
        DownUtils downUtils;
        // Cancelled or failed picker results are ignored, and only RESULT_OK is routed.
        if (resultCode == RESULT_OK) {
            //返回图片地址
            //两种返回结果  一种是Uri路径，一种是路径
            ArrayList<LocalMedia> videoList = PictureSelector.obtainSelectorList(intent);
            // The result list must hold at least one item, because get(0) on an empty ArrayList
            // throws IndexOutOfBoundsException.
            String availablePath = videoList.get(0).getAvailablePath();
            // imagePath starts as the plain path and is replaced only when the picker returned a
            // content URI; for video codes it carries the video file path.
            String imagePath = availablePath;
            // Codes 201 to 204 and 219 handle one image, 205 a list of images, and 211 to 218 one
            // video.
            switch (requestCode) {
                case 201:
                    if (availablePath.contains("content://")) {
                        downUtils = new DownUtils();
                        imagePath = downUtils.getUriToPath(this, Uri.parse(availablePath), DownUtils.DataType.TYPE_IMAGE);
                    }
                    ARouter.getInstance().build("/water/waterOut").withString("imagePath", imagePath).navigation();
                    break;
                case 202:
                    if (availablePath.contains("content://")) {
                        downUtils = new DownUtils();
                        imagePath = downUtils.getUriToPath(this, Uri.parse(availablePath), DownUtils.DataType.TYPE_IMAGE);
                    }
                    // Same waterAdd route as 204 and 219; entryType 1 sets these picker entries
                    // apart from the entryType 2 that 219 sends.
                    ARouter.getInstance().build("/water/waterAdd").withString("imagePath", imagePath).withInt("entryType", 1).navigation();
                    break;
                case 203:
                    if (availablePath.contains("content://")) {
                        downUtils = new DownUtils();
                        imagePath = downUtils.getUriToPath(this, Uri.parse(availablePath), DownUtils.DataType.TYPE_IMAGE);
                    }
                    ARouter.getInstance().build("/image/beautify").withString("imagePath", imagePath).navigation();
                    break;
                case 204:
                    //卡片加水印
                    if (availablePath.contains("content://")) {
                        downUtils = new DownUtils();
                        imagePath = downUtils.getUriToPath(this, Uri.parse(availablePath), DownUtils.DataType.TYPE_IMAGE);
                    }
                    // Same waterAdd call as 202, plus isCardAddWater set to true.
                    ARouter.getInstance().build("/water/waterAdd").withString("imagePath", imagePath).withBoolean("isCardAddWater", true).withInt("entryType", 1).navigation();
                    break;
                case 205:
                    // Passes the whole selection as parcelables, so no path conversion runs and
                    // the puzzle screen gets every chosen item.
                    ArrayList<LocalMedia> imageList = PictureSelector.obtainSelectorList(intent);
                    ARouter.getInstance().build("/make/puzzle").withParcelableArrayList("imageList", imageList).navigation();
                    break;
                case 211:
                    if (availablePath.contains("content://")) {
                        downUtils = new DownUtils();
                        // Video codes convert content URIs with TYPE_VIDEO instead of TYPE_IMAGE
                        // and send the result under the key videoPath.
                        imagePath = downUtils.getUriToPath(this, Uri.parse(availablePath), DownUtils.DataType.TYPE_VIDEO);
                    }
                    ARouter.getInstance().build("/video/speedChange").withString("videoPath", imagePath).navigation();
                    break;
                case 212:
                    if (availablePath.contains("content://")) {
                        downUtils = new DownUtils();
                        imagePath = downUtils.getUriToPath(this, Uri.parse(availablePath), DownUtils.DataType.TYPE_VIDEO);
                    }
                    ARouter.getInstance().build("/video/addWater").withString("videoPath", imagePath).navigation();
                    break;
                case 213:
                    if (availablePath.contains("content://")) {
                        downUtils = new DownUtils();
                        imagePath = downUtils.getUriToPath(this, Uri.parse(availablePath), DownUtils.DataType.TYPE_VIDEO);
                    }
                    ARouter.getInstance().build("/main/videoCup").withString("videoPath", imagePath).navigation();
                    break;
                case 214:
                    if (availablePath.contains("content://")) {
                        downUtils = new DownUtils();
                        imagePath = downUtils.getUriToPath(this, Uri.parse(availablePath), DownUtils.DataType.TYPE_VIDEO);
                    }
                    ARouter.getInstance().build("/video/beautify").withString("videoPath", imagePath).navigation();
                    break;
                case 215:
                    if (availablePath.contains("content://")) {
                        downUtils = new DownUtils();
                        imagePath = downUtils.getUriToPath(this, Uri.parse(availablePath), DownUtils.DataType.TYPE_VIDEO);
                    }
                    // Opens the same videoCup route as 213 but adds isJustCup set to true.
                    ARouter.getInstance().build("/main/videoCup").withString("videoPath", imagePath).withBoolean("isJustCup", true).navigation();
                    break;
                case 216:
                    if (availablePath.contains("content://")) {
                        downUtils = new DownUtils();
                        imagePath = downUtils.getUriToPath(this, Uri.parse(availablePath), DownUtils.DataType.TYPE_VIDEO);
                    }
                    ARouter.getInstance().build("/main/videoUpend").withString("videoPath", imagePath).navigation();
                    break;
                case 217:
                    if (availablePath.contains("content://")) {
                        downUtils = new DownUtils();
                        imagePath = downUtils.getUriToPath(this, Uri.parse(availablePath), DownUtils.DataType.TYPE_VIDEO);
                    }
                    ARouter.getInstance().build("/main/videoCupSize").withString("videoPath", imagePath).navigation();
                    break;
                case 218:
                    if (availablePath.contains("content://")) {
                        downUtils = new DownUtils();
                        imagePath = downUtils.getUriToPath(this, Uri.parse(availablePath), DownUtils.DataType.TYPE_VIDEO);
                    }
                    ARouter.getInstance().build("/main/audioExtract").withString("videoPath", imagePath).navigation();
                    break;
                case 219:
                    if (availablePath.contains("content://")) {
                        downUtils = new DownUtils();
                        imagePath = downUtils.getUriToPath(this, Uri.parse(availablePath), DownUtils.DataType.TYPE_IMAGE);
                    }
                    // The lambda below can only capture an effectively final local, and imagePath
                    // is reassigned above, so its current value is copied here.
                    String finalImagePath = imagePath;
                    // Navigation happens only inside the callback given to
                    // openLocationPermissions, so whether waterAdd opens depends on when that
                    // presenter method runs it.
                    mPresenter.openLocationPermissions(() -> {
                        ARouter.getInstance().build("/water/waterAdd").withString("imagePath", finalImagePath).withInt("entryType", 2).navigation();
                    });
                    break;
                // Any other request code falls through with no action.
                default:
                    break;
            }
        }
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected permissions helper after the base teardown, so getRxPermissions
        // returns null from then on.
        this.mRxPermissions = null;
    }

    //发送指令
    @Override
    public void transFragmentMessage() {
        // Switches the presenter to tab 1 and checks mRbImage so the radio button state follows
        // the switch.
        mPresenter.setTabSelection(1);
        mRbImage.setChecked(true);
    }

    /**
     * 连续点击两次退出程序
     */
    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the last recorded one shows the exit toast and records
        // its time, and a second press within that window exits. Presses at 10000 ms and 11500 ms
        // exit, while presses at 10000 ms and 12500 ms only toast twice. mExitTime starts at 0, so
        // the first press always toasts.
        if ((System.currentTimeMillis() - mExitTime) > 2 * 1000) {
            ToastUtils.show(R.string.exit);
            mExitTime = System.currentTimeMillis();
        } else {
            // System.exit(0) ends the whole process, not just this activity.
            System.exit(0);
            super.onBackPressed();
        }
    }

    @Override
    public FragmentActivity getActivity() {
        // Returns this activity as a FragmentActivity, which initData passes to
        // BaseSharedPreference as the context.
        return this;
    }
}
