/*
 * Connects ImageMosaicActivity to its layout. It fills mRadioGroup with the rg_brush group and
 * routes debounced clicks on tv_right to onRightClick. unbind undoes both of these.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

public class ImageMosaicActivity_ViewBinding implements Unbinder {
  private ImageMosaicActivity target;

  private View view7f0904d2;

  public ImageMosaicActivity_ViewBinding(ImageMosaicActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImageMosaicActivity_ViewBinding(final ImageMosaicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if rg_brush is absent or is not a RadioGroup, and the quoted
    // text names the field in that error.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_brush, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onRightClick'");
    // The clicked view is kept in a field so that unbind can detach its listener later.
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageMosaicActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;

    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
  }
}
