/*
 * Binds one platform entry to its row: Glide loads the entry's image into iv_platform, and tv_name
 * shows its name. Both views are found once in the constructor and reused whenever a recycled row
 * is bound again.
 */
package com.velvovan.waterTreasure.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

/**
 * One platform: its icon and its name.
 */
public class PlatformHolder extends BaseHolder<Resp.ListBean> {
    private final ImageView mIvPlatform;
    private final TextView mTvName;

    public PlatformHolder(@NonNull View itemView) {
        super(itemView);
        mIvPlatform = itemView.findViewById(R.id.iv_platform);
        mTvName = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void setData(@NonNull Resp.ListBean data, int position) {
        Glide.with(mIvPlatform).load(data.getImg()).into(mIvPlatform);
        mTvName.setText(data.getName());
    }
}
