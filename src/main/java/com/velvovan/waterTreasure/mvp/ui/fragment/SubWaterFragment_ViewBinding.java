/*
 * Connects a SubWaterFragment to its inflated view. The constructor finds R.id.recyclerView in the
 * source view and assigns it to mRecyclerView, and unbind clears both that field and the stored
 * target.
 */
package com.velvovan.waterTreasure.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

public class SubWaterFragment_ViewBinding implements Unbinder {
    private SubWaterFragment target;

    @UiThread
    public SubWaterFragment_ViewBinding(SubWaterFragment target, View source) {
        this.target = target;

        // Throws if the view is missing from the layout or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SubWaterFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
