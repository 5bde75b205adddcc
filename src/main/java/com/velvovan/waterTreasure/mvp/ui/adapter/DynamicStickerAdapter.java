/*
 * Lists dynamic sticker entries from DynamicStickerResp. Each cell loads the entry's image URL
 * through Glide and labels it with getClassName2(). Views are found once per holder and reused
 * when the list rebinds, so setData only swaps content. The item_dynamic_sticker layout must hold
 * both iv_sticker and tv_stickerName.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;

import java.util.List;

/**
 * A grid of dynamic stickers: the sticker's picture and its class name.
 */
public class DynamicStickerAdapter extends DefaultAdapter<DynamicStickerResp.ListBean> {

    public DynamicStickerAdapter(List<DynamicStickerResp.ListBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<DynamicStickerResp.ListBean> getHolder(@NonNull View v, int viewType) {
        return new Holder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_dynamic_sticker;
    }

    static class Holder extends BaseHolder<DynamicStickerResp.ListBean> {
        private final ImageView mIvSticker;
        private final TextView mTvName;

        Holder(View itemView) {
            super(itemView);
            mIvSticker = itemView.findViewById(R.id.iv_sticker);
            mTvName = itemView.findViewById(R.id.tv_stickerName);
        }

        @Override
        public void setData(@NonNull DynamicStickerResp.ListBean data, int position) {
            // Calling into() on the same ImageView replaces its earlier Glide request, so a
            // recycled cell does not finish loading the previous sticker.
            Glide.with(itemView).load(data.getImgUrl()).into(mIvSticker);
            mTvName.setText(data.getClassName2());
        }
    }
}
