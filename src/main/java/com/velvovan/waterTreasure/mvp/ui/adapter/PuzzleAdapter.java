/*
 * Shows puzzle templates as a row of preview pictures. Each entry's getImg() value is loaded by
 * Glide into iv_puzzle, which is found once per holder. No chosen state is drawn here, so any
 * selection marking is left to whoever handles taps.
 */
package com.velvovan.waterTreasure.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.model.entity.PuzzleResp;

import java.util.List;

/**
 * A row of puzzle templates by their preview picture.
 */
public class PuzzleAdapter extends DefaultAdapter<PuzzleResp.ListBean> {

    public PuzzleAdapter(List<PuzzleResp.ListBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<PuzzleResp.ListBean> getHolder(@NonNull View v, int viewType) {
        return new Holder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_puzzle;
    }

    static class Holder extends BaseHolder<PuzzleResp.ListBean> {
        /**
         * Looked up once in the constructor and reused on each rebind.
         */
        private final ImageView mIvPuzzle;

        Holder(View itemView) {
            super(itemView);
            mIvPuzzle = itemView.findViewById(R.id.iv_puzzle);
        }

        @Override
        public void setData(@NonNull PuzzleResp.ListBean data, int position) {
            Glide.with(itemView).load(data.getImg()).into(mIvPuzzle);
        }
    }
}
