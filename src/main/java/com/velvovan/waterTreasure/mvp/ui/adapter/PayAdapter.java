/*
 * Lists VIP price options and tracks the one the user tapped by its position. The tap handler set
 * in the constructor stores the position and redraws every row. Each row is then selected when its
 * position equals mSelected, and getSelected maps that position back to its bean.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.model.entity.VipPriceResp;

import java.util.List;

/**
 * VIP prices; a tap chooses one (none at first).
 */
public class PayAdapter extends DefaultAdapter<VipPriceResp.ListBean> {
    /**
     * -1 means nothing has been picked yet; after the first tap it holds a row position.
     */
    private int mSelected = -1;

    public PayAdapter(List<VipPriceResp.ListBean> infos) {
        super(infos);
        setOnItemClickListener((view, viewType, data, position) -> {
            mSelected = position;
            // A full refresh is needed because both the previously chosen row and the new one
            // change their selected state.
            notifyDataSetChanged();
        });
    }

    /** The chosen price, or null. */
    public VipPriceResp.ListBean getSelected() {
        // For example, after a tap on the third row mSelected is 2 and the third bean is returned;
        // before any tap the result is null.
        return mSelected < 0 ? null : mInfos.get(mSelected);
    }

    @NonNull
    @Override
    public BaseHolder<VipPriceResp.ListBean> getHolder(@NonNull View v, int viewType) {
        return new BaseHolder<VipPriceResp.ListBean>(v) {
            @Override
            public void setData(@NonNull VipPriceResp.ListBean data, int position) {
                ((TextView) itemView.findViewById(R.id.tv_vipName)).setText(data.getName());
                ((TextView) itemView.findViewById(R.id.tv_vipPrice)).setText(data.getPrice());
                itemView.setSelected(position == mSelected);
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_pay;
    }
}
