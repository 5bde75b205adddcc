/*
 * Connects DynamicStickerDetailActivity to its layout. The constructor finds each required view by
 * id, casts it into the activity's fields and wires the save button's click to onSaveClick. unbind
 * reverses this by nulling the fields and the listener, and it may run only once.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

public class DynamicStickerDetailActivity_ViewBinding implements Unbinder {
  private DynamicStickerDetailActivity target;

  private View btnSaveView;

  @UiThread
  public DynamicStickerDetailActivity_ViewBinding(DynamicStickerDetailActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicStickerDetailActivity_ViewBinding(final DynamicStickerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
    // Found untyped first because the same view serves both the field and the click handler;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onSaveClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
    btnSaveView = view;
    // The debouncing listener drops rapid repeat taps before they reach onSaveClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicStickerDetailActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNum = null;
    target.mIvBg = null;
    target.mIvGif = null;
    target.mBtnSave = null;
    target.mRecyclerView = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
