/*
 * Shows picture strings in a grid. Each string goes to Glide unchanged, so either a file path or a
 * content Uri loads into iv_image. This holder looks the view up on every bind instead of keeping
 * it in a field.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;

import java.util.List;

/**
 * A grid of pictures by path or content:// Uri (my images, my watermarks).
 */
public class MyImageAdapter extends DefaultAdapter<String> {

    public MyImageAdapter(List<String> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<String> getHolder(@NonNull View v, int viewType) {
        return new BaseHolder<String>(v) {
            @Override
            public void setData(@NonNull String data, int position) {
                Glide.with(itemView).load(data).into((ImageView) itemView.findViewById(R.id.iv_image));
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_image;
    }
}
