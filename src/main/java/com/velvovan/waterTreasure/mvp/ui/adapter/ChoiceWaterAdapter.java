/*
 * Lists watermark images stored as files. Each string is a file system path that is wrapped in a
 * File and loaded by Glide into the row's image view. The holder looks that view up once when it
 * is created and reuses it on every bind.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;

import java.io.File;
import java.util.List;

/**
 * A row of saved watermark images, each item a file path.
 */
public class ChoiceWaterAdapter extends DefaultAdapter<String> {

    public ChoiceWaterAdapter(List<String> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<String> getHolder(@NonNull View v, int viewType) {
        return new Holder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_choice_water;
    }

    static class Holder extends BaseHolder<String> {
        /**
         * Found once in the constructor, so rebinding a recycled row skips the view lookup.
         */
        private final ImageView mIvWater;

        Holder(View itemView) {
            super(itemView);
            mIvWater = itemView.findViewById(R.id.iv_water);
        }

        @Override
        public void setData(@NonNull String data, int position) {
            // Nothing here checks that the file exists; a missing path is left to Glide's own
            // failure handling.
            Glide.with(itemView).load(new File(data)).into(mIvWater);
        }
    }
}
