/*
 * Connects ImageOutActivity to its layout. Three fields receive the editor view and the undo and
 * redo icons. Six views receive debounced click listeners that call the matching click methods.
 * Each clicked view is kept in its own field so that unbind can detach every listener and drop
 * every reference.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class ImageOutActivity_ViewBinding implements Unbinder {
  private ImageOutActivity target;

  private View view7f0901fd;

  private View view7f0901f1;

  private View view7f0904d2;

  private View view7f090327;

  private View view7f090329;

  private View view7f09033d;

  public ImageOutActivity_ViewBinding(ImageOutActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ImageOutActivity_ViewBinding(final ImageOutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or has the wrong type, so a layout change
    // must keep these ids and types.
    target.mPhotoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'mPhotoEditorView'", PhotoEditorView.class);
    // iv_undo is both a field and a click target, so one lookup feeds both castView and the
    // listener. iv_redo below works the same way.
    view = Utils.findRequiredView(source, R.id.iv_undo, "field 'mIvUndo' and method 'onUndoClick'");
    target.mIvUndo = Utils.castView(view, R.id.iv_undo, "field 'mIvUndo'", ImageView.class);
    view7f0901fd = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_redo, "field 'mIvRedo' and method 'onRedoClick'");
    target.mIvRedo = Utils.castView(view, R.id.iv_redo, "field 'mIvRedo'", ImageView.class);
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedoClick();
      }
    });
    // tv_right, rb_fuzzy, rb_img and rb_water are looked up only for their clicks, and no activity
    // field holds them.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onRightClick'");
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fuzzy, "method 'onFuzzyClick'");
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFuzzyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_img, "method 'onImgClick'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_water, "method 'onWaterClick'");
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaterClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageOutActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its layout's views after unbinding.
    target.mPhotoEditorView = null;
    target.mIvUndo = null;
    target.mIvRedo = null;

    // Each listener is detached before its reference is dropped, in the same order the listeners
    // were bound.
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
  }
}
