/*
 * Connects WaterEditActivity to its layout. The constructor looks up each view by id under the
 * given root, assigns it to the activity's matching field, and attaches click listeners that
 * forward to the activity's handlers. Clickable views are also kept in fields here so that unbind
 * can detach their listeners, then null both them and the activity's view fields. A second unbind
 * throws.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

public class WaterEditActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private WaterEditActivity target;

  /**
   * Views that carry listeners, kept so that unbind can remove them. tv_title1, tv_title2 and
   * btn_use are also stored on the activity; the rest are held only here.
   */
  private View tvTitle1View;
  private View tvTitle2View;
  private View btnUseView;
  private View tvUseImgView;
  private View tvUseVideoView;
  private View ivDelView;
  private View ivCodeView;
  private View ivChoiceCodeView;
  private View tvOkView;

  public WaterEditActivity_ViewBinding(WaterEditActivity target) {
    // Binds against the window's decor view, so every id below must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public WaterEditActivity_ViewBinding(final WaterEditActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw IllegalStateException when the id is missing or the view has
    // the wrong type, naming the field or method from the description string.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'mTvTitle1' and method 'onTitle1Click'");
    target.mTvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    tvTitle1View = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitle1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title2, "field 'mTvTitle2' and method 'onTitle2Click'");
    target.mTvTitle2 = Utils.castView(view, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    tvTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitle2Click();
      }
    });
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    target.mLlPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'mLlPopup'", LinearLayout.class);
    target.mLlTitle2 = Utils.findRequiredViewAsType(source, R.id.ll_title2, "field 'mLlTitle2'", LinearLayout.class);
    target.mLlTitle1 = Utils.findRequiredViewAsType(source, R.id.ll_title1, "field 'mLlTitle1'", LinearLayout.class);
    target.mLlImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'mLlImage'", LinearLayout.class);
    target.mLlUse = Utils.findRequiredViewAsType(source, R.id.ll_use, "field 'mLlUse'", LinearLayout.class);
    // btn_use, tv_useImg and tv_useVideo all call onUseWaterImgClick with the clicked view, and
    // its id selects the type code there.
    view = Utils.findRequiredView(source, R.id.btn_use, "field 'mBtnUse' and method 'onUseWaterImgClick'");
    target.mBtnUse = Utils.castView(view, R.id.btn_use, "field 'mBtnUse'", Button.class);
    btnUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseWaterImgClick(p0);
      }
    });
    // v_line1 is kept as a plain View, so no cast is needed.
    target.mViewLine = Utils.findRequiredView(source, R.id.v_line1, "field 'mViewLine'");
    target.mSbWaterTrans = Utils.findRequiredViewAsType(source, R.id.sb_waterTrans, "field 'mSbWaterTrans'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_useImg, "method 'onUseWaterImgClick'");
    tvUseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseWaterImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_useVideo, "method 'onUseWaterImgClick'");
    tvUseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseWaterImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onDelClick'");
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    // iv_code and iv_choiceCode share onImageClick, so both open the same picker.
    view = Utils.findRequiredView(source, R.id.iv_code, "method 'onImageClick'");
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choiceCode, "method 'onImageClick'");
    ivChoiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOkClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    WaterEditActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity; code that touches them after unbind gets a
    // NullPointerException.
    target.mIv = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mEtText = null;
    target.mLlPopup = null;
    target.mLlTitle2 = null;
    target.mLlTitle1 = null;
    target.mLlImage = null;
    target.mLlUse = null;
    target.mBtnUse = null;
    target.mViewLine = null;
    target.mSbWaterTrans = null;

    // Listeners are removed before the views are released, so a later click no longer reaches the
    // activity.
    tvTitle1View.setOnClickListener(null);
    tvTitle1View = null;
    tvTitle2View.setOnClickListener(null);
    tvTitle2View = null;
    btnUseView.setOnClickListener(null);
    btnUseView = null;
    tvUseImgView.setOnClickListener(null);
    tvUseImgView = null;
    tvUseVideoView.setOnClickListener(null);
    tvUseVideoView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    ivChoiceCodeView.setOnClickListener(null);
    ivChoiceCodeView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
