/*
 * Connects DynamicStickerLibActivity to its layout. It fills the MultiStateView and RecyclerView
 * fields, attaches the retry click to onAgainLoadClick, and on a single unbind clears those fields
 * and the listener.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.waterTreasure.R;

public class DynamicStickerLibActivity_ViewBinding implements Unbinder {
  private DynamicStickerLibActivity target;

  private View againLoadView;

  @UiThread
  public DynamicStickerLibActivity_ViewBinding(DynamicStickerLibActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicStickerLibActivity_ViewBinding(final DynamicStickerLibActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // again_load has no field; it is looked up only to attach the retry click. The description
    // string is used in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.again_load, "method 'onAgainLoadClick'");
    againLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAgainLoadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicStickerLibActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStateView = null;
    target.mRecyclerView = null;

    againLoadView.setOnClickListener(null);
    againLoadView = null;
  }
}
