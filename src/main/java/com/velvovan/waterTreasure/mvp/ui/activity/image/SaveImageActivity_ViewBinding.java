/*
 * Binds SaveImageActivity's ImageView field and wires five clickable views. The two save buttons
 * each call their own handler, and the three share views all call onClick with the tapped view,
 * which switches on its id. Each clickable view is held in a field so unbind() can detach its
 * listener and drop the reference.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

public class SaveImageActivity_ViewBinding implements Unbinder {
  private SaveImageActivity target;

  private View view7f0904d5;

  private View view7f0904d4;

  private View view7f0904db;

  private View view7f0904dd;

  private View view7f0904dc;

  public SaveImageActivity_ViewBinding(SaveImageActivity target) {
    // Searches from the window's decor view, so binding must happen after the content layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SaveImageActivity_ViewBinding(final SaveImageActivity target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_saveToLocal, "method 'onSaveToLocalClick'");
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveToLocalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saveAndShare, "method 'onSaveAndShareClick'");
    view7f0904d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAndShareClick();
      }
    });
    // The three share views pass p0, the clicked view, so onClick can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_shareMoments, "method 'onClick'");
    view7f0904db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shareWeChat, "method 'onClick'");
    view7f0904dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shareQQFriend, "method 'onClick'");
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveImageActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    // Detaching the listeners releases the activity captured by each anonymous listener.
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;
    view7f0904db.setOnClickListener(null);
    view7f0904db = null;
    view7f0904dd.setOnClickListener(null);
    view7f0904dd = null;
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
  }
}
