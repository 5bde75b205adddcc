/*
 * Shows a swipeable introduction before SplashActivity. onCreate goes full screen and wires the
 * start button, then builds the pages and afterwards the dots. That order matters because
 * initPoint sizes its dot array from viewList, which initViewPager fills. On each page selection,
 * onPageSelected moves the highlighted dot and shows the start button only for the last page.
 */
package com.velvovan.waterTreasure.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.utils.ArmsUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.ui.adapter.GuidePageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen introduction with three image pages, a row of dots and a start button that opens
 * SplashActivity.
 */
public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private ViewPager vp;
    private int[] imageIdArray;//图片id数组
    private List<View> viewList;//将要被添加到视图列表中的视图
    private Button ib_start;//进入按钮
    private ViewGroup vg;//小点（游标）
    private ImageView[] ivPointArray;//小点数组
    private ImageView iv_point;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        //找到按钮
        ib_start = findViewById(R.id.guide_ib_start);
        //设置监听
        ib_start.setOnClickListener(v -> {
            Intent intent = new Intent(GuideActivity.this, SplashActivity.class);
            startActivity(intent);
            // finish removes the guide from the back stack, so Back from SplashActivity does not
            // return here.
            finish();
        });
        //初始化ViewPager
        initViewPager();
        //初始化小圆点
        initPoint();
    }

    private void initViewPager() {
        vp = findViewById(R.id.guide_vp);
        //new一个图片id数组并赋值  赋值即启动页的图片
        imageIdArray = new int[]{R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
        //new一个add到vp的view
        viewList = new ArrayList<View>();
        // 将图片装载到数组中并设置背景
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < imageIdArray.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            // The image is set as the background, so it is stretched to the view's full bounds.
            iv.setBackgroundResource(imageIdArray[i]);
            viewList.add(iv);
        }
        // 设置Adapter，填充内容
        vp.setAdapter(new GuidePageAdapter(viewList));
        //设置监听
        vp.setOnPageChangeListener(this);

    }

    private void initPoint() {
        //小点
        vg = findViewById(R.id.guide_ll_point);
        //数据
        ivPointArray = new ImageView[viewList.size()];
        //装小点
        for (int i = 0; i < viewList.size(); i++) {
            iv_point = new ImageView(this);
            //小点大小
            int dip = ArmsUtils.dip2px(getApplicationContext(), 8);
            //左右距离
            LinearLayout.LayoutParams mParams =
                    new LinearLayout.LayoutParams(dip, dip);
            mParams.setMargins(6, 0, 6, 0);
            iv_point.setLayoutParams(mParams);
            //添加到数组
            ivPointArray[i] = iv_point;
            //设置图片
            if (i == 0) {
                // Only the first dot starts selected, matching the ViewPager's initial page 0.
                iv_point.setBackgroundResource(R.drawable.point_select);
            } else {
                iv_point.setBackgroundResource(R.drawable.point_ffffff);
            }
            //添加到vg
            vg.addView(ivPointArray[i]);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 循环设置当前页的标记
        for (int i = 0; i < imageIdArray.length; i++) {
            // The selected dot is set on every pass and every other index is reset. For position 1
            // of 3, dots 0 and 2 show point_ffffff and dot 1 shows point_select.
            ivPointArray[position].setBackgroundResource(R.drawable.point_select);
            if (position != i) {
                ivPointArray[i].setBackgroundResource(R.drawable.point_ffffff);
            }
        }
        //判断是否是最后一页，若是则设置按钮显示
        if (position == imageIdArray.length - 1) {
            ib_start.setVisibility(View.VISIBLE);
        } else {
            ib_start.setVisibility(View.GONE);
        }
    }
}
