/*
 * Shows stickers in a row. A dynamic sticker loads from its sticker URL and any other sticker
 * loads from its still image, while the edit mark follows the bean's showEdit flag. Taps reach
 * callers through a narrower listener that receives only the view and the position, adapted onto
 * the base adapter's click listener.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.model.entity.StickerResp;

import java.util.List;

/**
 * A row of stickers: a dynamic sticker shows its gif and, once picked, the edit mark.
 */
public class StickerAdapter extends DefaultAdapter<StickerResp.Sticker> {

    public StickerAdapter(List<StickerResp.Sticker> infos) {
        super(infos);
    }

    /**
     * Overloads the base setter: the given listener is wrapped in a lambda that drops viewType and
     * data, so callers fetch the item by position themselves.
     */
    public void setOnItemClickListener(OnStickerClickListener listener) {
        super.setOnItemClickListener((view, viewType, data, position) -> listener.onItemClick(view, position));
    }

    @NonNull
    @Override
    public BaseHolder<StickerResp.Sticker> getHolder(@NonNull View v, int viewType) {
        return new Holder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sticker;
    }

    public interface OnStickerClickListener {
        void onItemClick(View view, int position);
    }

    static class Holder extends BaseHolder<StickerResp.Sticker> {
        private final ImageView mIvSticker;
        private final View mIvEdit;

        Holder(View itemView) {
            super(itemView);
            mIvSticker = itemView.findViewById(R.id.iv_sticker);
            mIvEdit = itemView.findViewById(R.id.iv_edit);
        }

        @Override
        public void setData(@NonNull StickerResp.Sticker data, int position) {
            // The source depends on isDynamicSticker(): getSticker_url() for a dynamic sticker,
            // getStickImg() for any other.
            Glide.with(itemView).load(data.isDynamicSticker() ? data.getSticker_url() : data.getStickImg()).into(mIvSticker);
            // GONE frees the mark's space. The visibility is set on every bind, so a recycled row
            // never keeps another sticker's edit mark.
            mIvEdit.setVisibility(data.isShowEdit() ? View.VISIBLE : View.GONE);
        }
    }
}
