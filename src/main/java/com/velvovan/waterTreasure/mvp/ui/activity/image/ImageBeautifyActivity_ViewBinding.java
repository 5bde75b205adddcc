/*
 * Connects ImageBeautifyActivity to its inflated layout. The constructor looks up each required
 * view by id, writes it into the activity's fields, and attaches click listeners that forward to
 * the matching handlers. The one-argument form binds against the window's decor view, so the
 * content view must already be set. Clicked views are kept so that unbind can detach their
 * listeners; unbind then clears every reference and may run only once.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class ImageBeautifyActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private ImageBeautifyActivity target;

  /**
   * Each of these View fields holds one clicked view so that unbind can remove its listener.
   */
  private View view7f0901cd;

  private View view7f0904d2;

  private View view7f0904ba;

  private View view7f0901fd;

  private View view7f0901f1;

  private View view7f090325;

  private View view7f090335;

  private View view7f09033a;

  private View view7f09031b;

  public ImageBeautifyActivity_ViewBinding(ImageBeautifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageBeautifyActivity_ViewBinding(final ImageBeautifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mPhotoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'mPhotoEditorView'", PhotoEditorView.class);
    target.mLlPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'mLlPopup'", LinearLayout.class);
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    target.mRgBrush = Utils.findRequiredViewAsType(source, R.id.rg_brush, "field 'mRgBrush'", RadioGroup.class);
    target.mLlBrush = Utils.findRequiredViewAsType(source, R.id.ll_brush, "field 'mLlBrush'", LinearLayout.class);
    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
    target.mRvSticker = Utils.findRequiredViewAsType(source, R.id.rv_sticker, "field 'mRvSticker'", RecyclerView.class);
    target.mRvTextColor = Utils.findRequiredViewAsType(source, R.id.rv_textColor, "field 'mRvTextColor'", RecyclerView.class);
    target.mRvBrushColor = Utils.findRequiredViewAsType(source, R.id.rv_brushColor, "field 'mRvBrushColor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onDelClick'");
    view7f0901cd = view;
    // A debouncing listener drops taps that follow too closely, so rapid taps call the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onRightClick'");
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOkClick'");
    view7f0904ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_undo, "method 'onUndoClick'");
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_redo, "method 'onRedoClick'");
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedoClick();
      }
    });
    // The tab radio buttons use click listeners rather than checked-change listeners, so tapping a
    // tab that is already selected still calls its handler.
    view = Utils.findRequiredView(source, R.id.rb_filter, "method 'onFilterClick'");
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_stick, "method 'onStickClick'");
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_text, "method 'onTextClick'");
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_brush, "method 'onBrushClick'");
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrushClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageBeautifyActivity target = this.target;
    // A second call fails because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the layout be released.
    target.mPhotoEditorView = null;
    target.mLlPopup = null;
    target.mEtText = null;
    target.mRgBrush = null;
    target.mLlBrush = null;
    target.mRvFilter = null;
    target.mRvSticker = null;
    target.mRvTextColor = null;
    target.mRvBrushColor = null;

    // Listeners are removed before the views are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
  }
}
