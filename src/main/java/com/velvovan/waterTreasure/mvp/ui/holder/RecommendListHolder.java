/*
 * Binds one watermark template: Glide loads its watermark URL into iv_water, and tv_title shows
 * its title. Both views are found once per holder, so rebinding only swaps content.
 */
package com.velvovan.waterTreasure.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;

/**
 * One watermark template: its image and its title.
 */
public class RecommendListHolder extends BaseHolder<WaterResp.ListBean> {
    private final ImageView mIvWater;
    private final TextView mTvTitle;

    public RecommendListHolder(@NonNull View itemView) {
        super(itemView);
        mIvWater = itemView.findViewById(R.id.iv_water);
        mTvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void setData(@NonNull WaterResp.ListBean data, int position) {
        // A new into() on the same view replaces its previous request, so fast scrolling does not
        // show a stale template.
        Glide.with(mIvWater).load(data.getWaterMarkUrl()).into(mIvWater);
        mTvTitle.setText(data.getTitle());
    }
}
