/*
 * Connects ImageAddWaterActivity's editor screen to its layout. The constructor finds fifteen
 * required views and assigns them to the activity's fields. It also attaches debounced click
 * listeners to ten views, each forwarding to one activity method. Five clickable views are also
 * field-bound (text, undo, redo, watermark library, upload image), and five are bound only for
 * clicks. Each clickable view is kept in its own field so unbind can remove its listener. unbind
 * then nulls every field and view reference, and a second call throws.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class ImageAddWaterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it as the marker for
   * "already cleared".
   */
  private ImageAddWaterActivity target;

  /**
   * Holds the rb_text view so its listener can be removed in unbind. Each view field below does
   * the same for one clickable view.
   */
  private View view7f09033a;

  private View view7f0901fd;

  private View view7f0901f1;

  private View view7f09033e;

  private View view7f09033b;

  private View view7f09035c;

  private View view7f09035d;

  private View view7f09046f;

  private View view7f0901cc;

  private View view7f0904d2;

  public ImageAddWaterActivity_ViewBinding(ImageAddWaterActivity target) {
    // Binding against the decor view makes every id in the activity's layout reachable. Required
    // lookups throw if an id is absent, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ImageAddWaterActivity_ViewBinding(final ImageAddWaterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class. If the id is missing or the
    // type differs, it fails with the quoted field name in the message.
    target.mPhotoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'mPhotoEditorView'", PhotoEditorView.class);
    target.mLlSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    target.mRvSubtitle = Utils.findRequiredViewAsType(source, R.id.rv_subtitle, "field 'mRvSubtitle'", RecyclerView.class);
    target.mRvWater = Utils.findRequiredViewAsType(source, R.id.rv_water, "field 'mRvWater'", RecyclerView.class);
    target.mRlInputText = Utils.findRequiredViewAsType(source, R.id.rl_inputText, "field 'mRlInputText'", RelativeLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // For a view that is both a field and a click target, one lookup serves both: the found view
    // is cast into the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.rb_text, "field 'mRbText' and method 'onTextClick'");
    target.mRbText = Utils.castView(view, R.id.rb_text, "field 'mRbText'", RadioButton.class);
    view7f09033a = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // handled the first, so a double tap calls onTextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick();
      }
    });
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
    target.mRlExample = Utils.findRequiredViewAsType(source, R.id.rl_example, "field 'mRlExample'", RelativeLayout.class);
    // Undo and redo follow the same find, cast, keep and listen pattern as rb_text, so
    // PhotoEditorView history actions reach the activity only through these two listeners.
    view = Utils.findRequiredView(source, R.id.iv_undo, "field 'mIvUndo' and method 'onUndoClick'");
    target.mIvUndo = Utils.castView(view, R.id.iv_undo, "field 'mIvUndo'", ImageView.class);
    view7f0901fd = view;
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
    view = Utils.findRequiredView(source, R.id.rb_waterLib, "field 'mRbWaterLib' and method 'onWaterLibClick'");
    target.mRbWaterLib = Utils.castView(view, R.id.rb_waterLib, "field 'mRbWaterLib'", RadioButton.class);
    view7f09033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaterLibClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_uploadImg, "field 'mRbUploadImg' and method 'onUpdateImgClick'");
    target.mRbUploadImg = Utils.castView(view, R.id.rb_uploadImg, "field 'mRbUploadImg'", RadioButton.class);
    view7f09033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateImgClick();
      }
    });
    target.mWorkWatersContainer = Utils.findRequiredViewAsType(source, R.id.work_waters, "field 'mWorkWatersContainer'", LinearLayout.class);
    target.mWorkWaterList = Utils.findRequiredViewAsType(source, R.id.work_water, "field 'mWorkWaterList'", RecyclerView.class);
    // The card examples are click-only. No activity field receives them, so this binding holds the
    // only reference it needs for unbind.
    view = Utils.findRequiredView(source, R.id.rl_cardExample1, "method 'onCardExample1Click'");
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardExample1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cardExample2, "method 'onCardExample2Click'");
    view7f09035d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardExample2Click();
      }
    });
    // The back and confirm controls of the text-input panel are bound here as click targets,
    // separately from the mRlInputText container found earlier.
    view = Utils.findRequiredView(source, R.id.tv_backTextInput, "method 'onBackTextInputClick'");
    view7f09046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextInputClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_compTextInput, "method 'onCompTextInputClick'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompTextInputClick();
      }
    });
    // tv_right is also click-only; its handler is onRightClick on the activity.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onRightClick'");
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
    ImageAddWaterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the guard above trips on any later call even if
    // the steps below fail partway.
    this.target = null;

    // The activity's view fields are released so it no longer holds the layout's views. Activity
    // code that reads them after unbind sees null.
    target.mPhotoEditorView = null;
    target.mLlSubtitle = null;
    target.mRvSubtitle = null;
    target.mRvWater = null;
    target.mRlInputText = null;
    target.mEtContent = null;
    target.mRbText = null;
    target.mLlAdd = null;
    target.mRlExample = null;
    target.mIvUndo = null;
    target.mIvRedo = null;
    target.mRbWaterLib = null;
    target.mRbUploadImg = null;
    target.mWorkWatersContainer = null;
    target.mWorkWaterList = null;

    // Listeners are detached before the references are dropped. The anonymous listeners capture
    // the activity and would otherwise keep it reachable from the views.
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f09035d.setOnClickListener(null);
    view7f09035d = null;
    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
  }
}
