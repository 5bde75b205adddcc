/*
 * Adds a fixed right-hand gap after each item of a horizontal RecyclerView and leaves none after
 * the final item, so the row ends flush with its edge.
 */
package com.velvovan.waterTreasure.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given pixels to the right of every item but the last, for horizontal lists.
 */
public class SpacingItemDecorationRight extends RecyclerView.ItemDecoration {
    private final int mSpacing;

    public SpacingItemDecorationRight(int spacing) {
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With 5 items, positions 0 to 3 get the gap and 4 gets 0. A view that reports NO_POSITION
        // (-1) never matches the last index, so it gets the gap; with no adapter, every item does.
        outRect.right = adapter != null && position == adapter.getItemCount() - 1 ? 0 : mSpacing;
    }
}
