/*
 * Lists sticker classes as text tabs, with each tab's selected state following its bean's choice
 * flag. Taps are handled here rather than by the base adapter: every bind sets a click listener on
 * the row, and that listener calls the optional OnChoiceClickListener with the view and the
 * position the row was bound at.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.model.entity.StickerTypeBean;

import java.util.List;

/**
 * The dynamic sticker classes the user added, one chosen.
 */
public class StickerTypeAdapter extends DefaultAdapter<StickerTypeBean> {
    /**
     * May stay null; taps are then ignored.
     */
    private OnChoiceClickListener mListener;

    public StickerTypeAdapter(List<StickerTypeBean> infos) {
        super(infos);
    }

    public void setOnChoiceClickListener(OnChoiceClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public BaseHolder<StickerTypeBean> getHolder(@NonNull View v, int viewType) {
        return new BaseHolder<StickerTypeBean>(v) {
            @Override
            public void setData(@NonNull StickerTypeBean data, int position) {
                ((TextView) itemView).setText(data.getName());
                itemView.setSelected(data.isChoice());
                // The listener is replaced on every bind and captures the position of that bind,
                // so a row reports the position it had when it was last bound.
                itemView.setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.onChoiceClick(view, position);
                    }
                });
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sticker_type;
    }

    public interface OnChoiceClickListener {
        void onChoiceClick(View view, int position);
    }
}
