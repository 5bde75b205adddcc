/*
 * Shows FilterBean entries as filter thumbnails: a drawable resource preview, the filter's name,
 * and the row's selected state taken from the bean's choice flag. The choice lives in the beans,
 * so a caller that changes it must update the flags and notify the adapter before the marks
 * redraw.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.model.entity.FilterBean;

import java.util.List;

/**
 * A row of photo filters: preview, name, and a mark on the chosen one.
 */
public class ImgFilterAdapter extends DefaultAdapter<FilterBean> {

    public ImgFilterAdapter(List<FilterBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<FilterBean> getHolder(@NonNull View v, int viewType) {
        return new Holder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_img_filter;
    }

    static class Holder extends BaseHolder<FilterBean> {
        private final ImageView mIvFilter;
        private final TextView mTvName;

        Holder(View itemView) {
            super(itemView);
            mIvFilter = itemView.findViewById(R.id.iv_filter);
            mTvName = itemView.findViewById(R.id.tv_filterName);
        }

        @Override
        public void setData(@NonNull FilterBean data, int position) {
            mIvFilter.setImageResource(data.getImgId());
            mTvName.setText(data.getName());
            // The selected state is set on every bind, so a recycled row never keeps the mark of
            // an item it showed earlier.
            itemView.setSelected(data.isChoice());
        }
    }
}
