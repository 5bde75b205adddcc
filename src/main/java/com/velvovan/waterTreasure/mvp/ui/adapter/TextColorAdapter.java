/*
 * Shows TextColor entries as swatches: v_color is filled with the entry's colour and the row's
 * selected state follows the entry's choice flag. The selection lives in the data, so callers
 * change the flags and refresh.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.model.entity.TextColor;

import java.util.List;

/**
 * A row of colour swatches; the chosen one is marked.
 */
public class TextColorAdapter extends DefaultAdapter<TextColor> {

    public TextColorAdapter(List<TextColor> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<TextColor> getHolder(@NonNull View v, int viewType) {
        return new Holder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_text_color;
    }

    static class Holder extends BaseHolder<TextColor> {
        private final View mColor;

        Holder(View itemView) {
            super(itemView);
            mColor = itemView.findViewById(R.id.v_color);
        }

        @Override
        public void setData(@NonNull TextColor data, int position) {
            // getColor() goes straight to setBackgroundColor, so it must be a packed ARGB colour
            // value, not a resource id.
            mColor.setBackgroundColor(data.getColor());
            itemView.setSelected(data.isChoice());
        }
    }
}
