/*
 * Shows VideoEditBean items as frame-colour swatches. Each item's image comes from the bean's
 * drawable resource, and its selected state follows the bean's choice flag, so callers change the
 * flags and refresh the adapter to move the mark.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.model.entity.VideoEditBean;

import java.util.List;

/**
 * The frame colours, one chosen.
 */
public class BoxColorAdapter extends DefaultAdapter<VideoEditBean> {

    public BoxColorAdapter(List<VideoEditBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<VideoEditBean> getHolder(@NonNull View v, int viewType) {
        // The holder casts the root view itself to ImageView, so item_box_color must have an
        // ImageView as its root element; any other root throws ClassCastException on bind.
        return new BaseHolder<VideoEditBean>(v) {
            @Override
            public void setData(@NonNull VideoEditBean data, int position) {
                ((ImageView) itemView).setImageResource(data.getImgId());
                itemView.setSelected(data.isChoice());
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_box_color;
    }
}
