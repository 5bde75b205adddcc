/*
 * Lists playback speed factors as text such as "1.5x" and keeps the chosen index in mSelected. The
 * index starts at 0, so the first speed counts as chosen before any call to select. select stores
 * an index and redraws every row, and getSelected returns the factor at that index.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;

import java.util.List;

/**
 * The speeds of the speed-change screen, one chosen.
 */
public class VideoSpeedAdapter extends DefaultAdapter<Float> {
    private int mSelected;

    public VideoSpeedAdapter(List<Float> infos) {
        super(infos);
    }

    public void select(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    public float getSelected() {
        // Unboxes the Float at the chosen index; with an empty list, index 0 does not exist and
        // this throws.
        return mInfos.get(mSelected);
    }

    @NonNull
    @Override
    public BaseHolder<Float> getHolder(@NonNull View v, int viewType) {
        return new BaseHolder<Float>(v) {
            @Override
            public void setData(@NonNull Float data, int position) {
                ((TextView) itemView).setText(data + "x");
                itemView.setSelected(position == mSelected);
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_speed;
    }
}
