/*
 * Shows the frame shapes to pick from. Each VideoEditBean supplies a drawable resource for iv_box
 * and a title for tv_title, and the row is marked when the bean's choice flag is set. The views
 * are looked up on every bind rather than kept in holder fields.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.model.entity.VideoEditBean;

import java.util.List;

/**
 * The frame shapes of the remove-watermark screen, one chosen.
 */
public class VideoBoxAdapter extends DefaultAdapter<VideoEditBean> {

    public VideoBoxAdapter(List<VideoEditBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<VideoEditBean> getHolder(@NonNull View v, int viewType) {
        return new BaseHolder<VideoEditBean>(v) {
            @Override
            public void setData(@NonNull VideoEditBean data, int position) {
                ((ImageView) itemView.findViewById(R.id.iv_box)).setImageResource(data.getImgId());
                ((TextView) itemView.findViewById(R.id.tv_title)).setText(data.getTitle());
                // The mark is read from the bean on each bind, so changing the chosen shape means
                // updating the flags and notifying the adapter.
                itemView.setSelected(data.isChoice());
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_box;
    }
}
