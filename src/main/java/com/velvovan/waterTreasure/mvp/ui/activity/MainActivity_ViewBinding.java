/*
 * Wires MainActivity's three bottom radio buttons. The constructor looks up each required view in
 * the source view and stores the image button in the activity's mRbImage field. It then attaches
 * debounced click listeners that call onImageClick, onVideoClick and onMineClick. The three views
 * are kept in fields so unbind can detach those listeners and drop every reference; after that the
 * binding cannot be used again.
 */
package com.velvovan.waterTreasure.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f090328;

  private View view7f09033c;

  private View view7f09032a;

  public MainActivity_ViewBinding(MainActivity target) {
    // Each required lookup throws if its id is missing, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_image, "field 'mRbImage' and method 'onImageClick'");
    target.mRbImage = Utils.castView(view, R.id.rb_image, "field 'mRbImage'", RadioButton.class);
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_video, "method 'onVideoClick'");
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "method 'onMineClick'");
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity reads null from mRbImage, so its code must not touch the field
    // once the binding is cleared.
    target.mRbImage = null;

    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
  }
}
