/*
 * Binds watermark template entries to item_recommend_water cells and leaves the drawing to
 * RecommendListHolder, which loads the template image and sets its title. The adapter supplies
 * only the layout and the holder.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;
import com.velvovan.waterTreasure.mvp.ui.holder.RecommendListHolder;

import java.util.List;

/**
 * Grid of watermark templates: image and title.
 */
public class RecommendListAdapter extends DefaultAdapter<WaterResp.ListBean> {

    public RecommendListAdapter(List<WaterResp.ListBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<WaterResp.ListBean> getHolder(@NonNull View v, int viewType) {
        // viewType is ignored, so all cells share one layout and one holder.
        return new RecommendListHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recommend_water;
    }
}
