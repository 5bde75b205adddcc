/*
 * Binds Resp.ListBean platform entries to item_platform rows. Every bind is handed to
 * PlatformHolder, which sets the icon and the name; the adapter only supplies the layout and the
 * holder class.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.ui.holder.PlatformHolder;

import java.util.List;

/**
 * Grid of the platforms a link can come from: icon and name.
 */
public class PlatformAdapter extends DefaultAdapter<Resp.ListBean> {

    public PlatformAdapter(List<Resp.ListBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<Resp.ListBean> getHolder(@NonNull View v, int viewType) {
        // viewType is ignored, so every row uses this holder.
        return new PlatformHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_platform;
    }
}
