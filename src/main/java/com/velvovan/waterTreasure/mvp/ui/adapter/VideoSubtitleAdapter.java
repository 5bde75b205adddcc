/*
 * Previews text styles. Each VideoEditBean's title, or a sample string when the title is null, is
 * drawn in the bean's text colour, background colour and font, and the row is marked when the
 * bean's choice flag is set. Colours arrive as strings and are parsed on every bind.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.BitmapUtils;
import com.velvovan.waterTreasure.mvp.model.entity.VideoEditBean;

import java.util.List;

/**
 * Text styles: each item shows a sample in its colours and font; the chosen one is marked.
 */
public class VideoSubtitleAdapter extends DefaultAdapter<VideoEditBean> {

    public VideoSubtitleAdapter(List<VideoEditBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<VideoEditBean> getHolder(@NonNull View v, int viewType) {
        return new Holder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_subtitle;
    }

    static class Holder extends BaseHolder<VideoEditBean> {
        private final TextView mTvText;

        Holder(View itemView) {
            super(itemView);
            mTvText = itemView.findViewById(R.id.tv_text);
        }

        @Override
        public void setData(@NonNull VideoEditBean data, int position) {
            mTvText.setText(data.getTitle() != null ? data.getTitle() : mTvText.getContext().getString(R.string.subtitle_sample));
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot read, so every bean needs a readable
            // text colour.
            mTvText.setTextColor(Color.parseColor(data.getTextColorId()));
            // A null background colour gives a transparent background, so only the text colour is
            // required.
            mTvText.setBackgroundColor(data.getBgColorId() == null ? Color.TRANSPARENT : Color.parseColor(data.getBgColorId()));
            // The font is set on every bind, so a recycled row never keeps the font of another
            // style.
            mTvText.setTypeface(BitmapUtils.typeface(mTvText.getContext(), data.getTtfType()));
            itemView.setSelected(data.isChoice());
        }
    }
}
