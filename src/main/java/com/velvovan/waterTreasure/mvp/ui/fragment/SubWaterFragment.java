/*
 * Shows one page of watermark templates in a three-column grid and turns a tap on a template into
 * the next step. newInstance packs the template list and two flags into the fragment arguments,
 * and initData reads them back to build a RecommendListAdapter and its click listener. A tap by a
 * user without a token opens the login screen. A template whose category name is the work type
 * becomes a WatermarkData of label lines and view-name-to-text values, which is handed back to the
 * host activity as its result. Any other template goes to the edit route along with the two flags.
 */
package com.velvovan.waterTreasure.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.map.MapUtil;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.app.work_wm.WaterValueUtil;
import com.velvovan.waterTreasure.app.work_wm.WatermarkData;
import com.velvovan.waterTreasure.di.component.DaggerSubWaterComponent;
import com.velvovan.waterTreasure.di.module.SubWaterModule;
import com.velvovan.waterTreasure.mvp.contract.SubWaterContract;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;
import com.velvovan.waterTreasure.mvp.presenter.SubWaterPresenter;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.OtherLoginActivity;
import com.velvovan.waterTreasure.mvp.ui.adapter.RecommendListAdapter;
import com.velvovan.waterTreasure.mvp.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubWaterFragment extends BaseFragment<SubWaterPresenter> implements SubWaterContract.View {
    /**
     * Bound by ButterKnife from R.id.recyclerView after the layout is inflated; it is null before
     * binding and again after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initData; its click listener captures the two flags read from the arguments.
     */
    private RecommendListAdapter adapter;

    /**
     * Writes the argument keys that initData reads, so the keys must match on both sides,
     * including "isImgOutWater" with its capital W. The cast requires waterList to be an
     * ArrayList, or it fails with ClassCastException, and its items must be Parcelable to be
     * stored in the Bundle.
     */
    public static SubWaterFragment newInstance(List<WaterResp.ListBean> waterList, boolean isWaterLib, boolean isImgOutwater) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("waterList", (ArrayList<? extends Parcelable>) waterList);
        args.putBoolean("isWaterLib", isWaterLib);
        args.putBoolean("isImgOutWater", isImgOutwater);
        SubWaterFragment fragment = new SubWaterFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide one plus a module that holds this view, then
        // injects this fragment's presenter.
        DaggerSubWaterComponent//如找不到该类,请编译一下工程
                .builder()
                .appComponent(appComponent)
                .subWaterModule(new SubWaterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sub_water, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is non-null only when the fragment was built through newInstance; a plain
        // constructor makes these reads throw NullPointerException, and a missing boolean key
        // reads as false.
        ArrayList<WaterResp.ListBean> waterList = getArguments().getParcelableArrayList("waterList");
        boolean isWaterLib = getArguments().getBoolean("isWaterLib");
        boolean isImgOutWater = getArguments().getBoolean("isImgOutWater");
        adapter = new RecommendListAdapter(waterList);
        // The listener checks in a fixed order: the login token first, then a null template, then
        // the category. As a result, the null check only runs for logged-in users.
        adapter.setOnItemClickListener((view, viewType, waterBean, position) -> {
            // When getToken reports false, the tap only shows a login prompt and opens
            // OtherLoginActivity; no template work is done.
            if (!GeneralUtils.getToken(requireActivity())){
                ToastUtils.show("请先登录");
                Intent intent = new Intent(requireActivity(), OtherLoginActivity.class);
                startActivity(intent);
            } else {
                if (waterBean == null) {
                    ToastUtils.show(R.string.data_error_try_again);
                    return;
                }
                // The constant is on the left, so a null category name falls through to the edit
                // route instead of throwing. That route opens "/water/edit" for result with
                // request code 100 on the host activity.
                if ("工作类".equals(waterBean.getWaterMarkTypeName())) {
                    // 处理工作类水印
                    List<String> labels = new ArrayList<>();
                    // labels holds free-text lines, while viewValueMap maps view names in the
                    // template layout to their text. Each template fills only the entries its
                    // branch sets, and a work template matching no branch gets both empty.
                    Map<String, String> viewValueMap = new HashMap<>();

                    MapUtil.getLatitude();
                    MapUtil.getLongitude();
                    MapUtil.getFormattedLatLng();

                    // Ids are compared against mipmap resource ids. Templates in this group fill
                    // mostly named views and may add some label lines, while the templates in the
                    // else group fill only label lines.
                    if (waterBean.getId() == R.mipmap.timetype1 ||
                            waterBean.getId() == R.mipmap.timetype2 ||
                            waterBean.getId() == R.mipmap.timetype3 ||
                            waterBean.getId() == R.mipmap.icon_mb_02 ||
                            waterBean.getId() == R.mipmap.icon_mb_03 ||
                            waterBean.getId() == R.mipmap.icon_mb_06 ||
                            waterBean.getId() == R.mipmap.icon_mb_07 ||
                            waterBean.getId() == R.mipmap.work_wm_03 ||
                            waterBean.getId() == R.mipmap.work_wm_02 ||
                            waterBean.getId() == R.mipmap.work_wm_04) {
                        // All three timetype templates receive identical values. Throughout the
                        // listener, WaterValueUtil.getText(1) goes to address or place entries,
                        // getText(8) to time entries, and getText(10) to date entries.
                        if (waterBean.getId() == R.mipmap.timetype1) {
                            viewValueMap.put("tv_template_address", WaterValueUtil.getText(1));
                            viewValueMap.put("tv_template_time", WaterValueUtil.getText(8));
                            // The weather view gets a run of spaces, since no weather value is
                            // computed in this listener.
                            viewValueMap.put("tv_template_weather", "         ");
                            // The remark view starts with a fixed input prompt rather than a
                            // computed value.
                            viewValueMap.put("tv_template_remark", "文字备注，请输入");
                            viewValueMap.put("tv_template_time2", WaterValueUtil.getText(10));
                        } else if (waterBean.getId() == R.mipmap.timetype2) {
                            viewValueMap.put("tv_template_address", WaterValueUtil.getText(1));
                            viewValueMap.put("tv_template_time", WaterValueUtil.getText(8));
                            viewValueMap.put("tv_template_weather", "         ");
                            viewValueMap.put("tv_template_remark", "文字备注，请输入");
                            viewValueMap.put("tv_template_time2", WaterValueUtil.getText(10));
                        } else if (waterBean.getId() == R.mipmap.timetype3) {
                            viewValueMap.put("tv_template_address", WaterValueUtil.getText(1));
                            viewValueMap.put("tv_template_time", WaterValueUtil.getText(8));
                            viewValueMap.put("tv_template_weather", "         ");
                            viewValueMap.put("tv_template_remark", "文字备注，请输入");
                            viewValueMap.put("tv_template_time2", WaterValueUtil.getText(10));
                        } else if (waterBean.getId() == R.mipmap.icon_mb_02) {
                            viewValueMap.put("tv_time", WaterValueUtil.getText(8));
                            viewValueMap.put("tv_address", WaterValueUtil.getText(1));
                            // Coordinates are joined as "<lat>°N,<lon>°E"; for example, latitude
                            // 30.5 and longitude 120.1 give "30.5°N,120.1°E", with the suffixes
                            // appended as literal text.
                            viewValueMap.put("tv_address_code", MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");
                            viewValueMap.put("tv_date", WaterValueUtil.getText(10));
                            viewValueMap.put("tv_template_weather", "         ");
                        } else if (waterBean.getId() == R.mipmap.icon_mb_03) {
                            viewValueMap.put("tv_time", WaterValueUtil.getText(8));
                            viewValueMap.put("tv_date", WaterValueUtil.getText(10));
                            // Only time and date go to named views here; the place goes into a
                            // label line behind a caption.
                            labels.add("地点：" + WaterValueUtil.getText(1));
                        } else if (waterBean.getId() == R.mipmap.icon_mb_06) {
                            Log.e(TAG, "icon_mb_06加载数据" + MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");
                            viewValueMap.put("tv_time", WaterValueUtil.getText(8));
                            // Only the time view is named; the coordinates go into a label line.
                            labels.add("经纬度：" + MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");

                        } else if (waterBean.getId() == R.mipmap.work_wm_04) {
                            viewValueMap.put("tv_cur_time", WaterValueUtil.getText(8));
                            viewValueMap.put("tv_cur_date", WaterValueUtil.getText(10));
                            // Besides time and date, this template gets a fixed title text.
                            viewValueMap.put("tv_wm_title", "巡检记录");
                        } else if (waterBean.getId() == R.mipmap.work_wm_03) {
                            viewValueMap.put("tv_cur_time", WaterValueUtil.getText(8));
                            // Date, coordinates and place are added as three label lines, and the
                            // list keeps that order when it is passed to WatermarkData.
                            labels.add("日期：" + WaterValueUtil.getText(10));
                            labels.add("经纬度：" + MapUtil.getLongitude() + "°E" + MapUtil.getLatitude() + "°N");
                            labels.add("地点：" + WaterValueUtil.getText(1));
                        } else if (waterBean.getId() == R.mipmap.work_wm_02) {
                            viewValueMap.put("tv_cur_time", WaterValueUtil.getText(8));
                            labels.add("日期：" + WaterValueUtil.getText(10));
                            labels.add("地点：" + WaterValueUtil.getText(1));
                        } else if (waterBean.getId() == R.mipmap.icon_mb_07) {
                            viewValueMap.put("tv_time", WaterValueUtil.getText(8));
                            viewValueMap.put("tv_tq", "      ");//空格表示没有数据
                            labels.add("地点：" + WaterValueUtil.getText(1));
                            labels.add("经纬度：" + MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");
                        }
                    } else {
                        // No named views are set in this group. Each template gets time from
                        // getText(10), then place, then coordinates as label lines. examine and
                        // work_wm_01 add a fourth caption line with nothing after its colon.
                        if (waterBean.getId() == R.mipmap.examine) {
                            labels.add("时间：" + WaterValueUtil.getText(10));
                            labels.add("地点：" + WaterValueUtil.getText(1));
                            labels.add("经纬度：" + MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");
                            labels.add("工作内容：");
                        } else if (waterBean.getId() == R.mipmap.work_wm_01) {
                            labels.add("时间：" + WaterValueUtil.getText(10));
                            labels.add("地点：" + WaterValueUtil.getText(1));
                            labels.add("经纬度：" + MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");
                            labels.add("会议主题：");
                        } else if (waterBean.getId() == R.mipmap.work_wm_05) {
                            labels.add("时间：" + WaterValueUtil.getText(10));
                            labels.add("地点：" + WaterValueUtil.getText(1));
                            labels.add("经纬度：" + MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");
                        } else if (waterBean.getId() == R.mipmap.work_wm_06) {
                            labels.add("时间：" + WaterValueUtil.getText(10));
                            labels.add("地点：" + WaterValueUtil.getText(1));
                            labels.add("经纬度：" + MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");
                        } else if (waterBean.getId() == R.mipmap.icon_mb_05) {
                            labels.add("时间：" + WaterValueUtil.getText(10));
                            labels.add("地点：" + WaterValueUtil.getText(1));
                            labels.add("经纬度：" + MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");
                        } else if (waterBean.getId() == R.mipmap.icon_mb_01) {
                            labels.add("时间：" + WaterValueUtil.getText(10));
                            labels.add("地点：" + WaterValueUtil.getText(1));
                            labels.add("经纬度：" + MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");
                        } else if (waterBean.getId() == R.mipmap.icon_mb_08) {
                            labels.add("时间：" + WaterValueUtil.getText(10));
                            labels.add("地点：" + WaterValueUtil.getText(1));
                            labels.add("经纬度：" + MapUtil.getLatitude() + "°N," + MapUtil.getLongitude() + "°E");
                        }
                    }
                    // Built after all branches, so every work-type tap returns a result even if no
                    // branch matched.
                    WatermarkData workWatermarkData = new WatermarkData(labels, viewValueMap);

                    // 创建 Intent 并发送数据
                    Intent resultIntent = new Intent();
                    // The host reads three extras: this flag, the template's mipmap id and the
                    // built WatermarkData.
                    resultIntent.putExtra("isWorkWatermark", true);
                    // 将 mipmap 资源 ID 放入 Intent
                    int mipmapResId = waterBean.getId();
                    resultIntent.putExtra("mipmapResId", mipmapResId);
                    resultIntent.putExtra("watermarkData", workWatermarkData);
                    Log.e(TAG, "initData waterBean.getId(): " + waterBean.getId());
                    // 设置结果并关闭页面
                    getActivity().setResult(300, resultIntent);
                    // Finishing right after setResult delivers result code 300 with resultIntent
                    // to whichever screen started the host activity for a result.
                    getActivity().finish();

                } else {
                    //跳转水印编辑页
                    ARouter.getInstance().build("/water/edit")
                            .withParcelable("waterBean", waterBean)
                            .withBoolean("isWaterLib", isWaterLib)
                            .withBoolean("isImgOutWater", isImgOutWater)
                            .navigation(getActivity(), 100);
                }
            }
        });
        // Three columns; this must match the span count given to GridSpacingItemDecoration, or the
        // spacing no longer lines up with the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // The 6 dp gap is converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ArmsUtils.dip2px(getActivity(), 6), true));
        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing; the grid's data comes only from the arguments read in initData.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws NullPointerException on null before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // A null intent throws here instead of reaching ArmsUtils.startActivity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
