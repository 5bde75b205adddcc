/*
 * Binds AboutActivity's annotated fields and click handlers to views in a root view, and undoes
 * that in unbind. The constructor looks up each view by id, casts it into the matching field, and
 * attaches a debouncing listener that calls the matching on…Click method. Each view that has a
 * listener is also kept in a private field, so unbind can detach it later. A binding lives for one
 * target: after unbind clears it, a second unbind throws.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View updateView;
  private View copyAccountView;
  private View qqCustomerServiceView;
  private View cancelAnAccountView;
  private View feedbackView;
  private View userProtocolView;
  private View privacyProtocolView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window. The content must already be set before this runs.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views with both a field and a handler are looked up once, then cast and given a listener. A
   * missing id or wrong type throws here, and the quoted description names the field or method in
   * that error.
   */
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'mTvAppName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onUpdateClick'");
    target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    updateView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before its posted
    // re-enable runs. A quick double tap therefore calls onUpdateClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copyAccount, "field 'mTvCopyAccount' and method 'onCopyAccountClick'");
    target.mTvCopyAccount = Utils.castView(view, R.id.tv_copyAccount, "field 'mTvCopyAccount'", TextView.class);
    copyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qqCustomerService, "field 'qqCustomerService' and method 'onQqCustomerServiceClick'");
    target.qqCustomerService = Utils.castView(view, R.id.qqCustomerService, "field 'qqCustomerService'", AutoLinearLayout.class);
    qqCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQqCustomerServiceClick();
      }
    });
    // The cancellation, feedback and policy rows have handlers but no fields. Only their listener
    // holders are kept here, and the activity never gets a reference to them.
    view = Utils.findRequiredView(source, R.id.ll_cancelAnAccount, "method 'onCancelAnAccountClick'");
    cancelAnAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelAnAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onFeedbackClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userProtocol, "method 'onUserProtocolClick'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserProtocolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacyProtocol, "method 'onPrivacyProtocolClick'");
    privacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyProtocolClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is set to null before anything else is cleared. A repeated unbind therefore fails
    // fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree after unbinding.
    target.mTvAppName = null;
    target.mTvUpdate = null;
    target.mIvLogo = null;
    target.mTvAccount = null;
    target.mTvCopyAccount = null;
    target.qqCustomerService = null;

    // Each listener is detached before its holder is dropped, so the view no longer references the
    // listener or, through it, the target.
    updateView.setOnClickListener(null);
    updateView = null;
    copyAccountView.setOnClickListener(null);
    copyAccountView = null;
    qqCustomerServiceView.setOnClickListener(null);
    qqCustomerServiceView = null;
    cancelAnAccountView.setOnClickListener(null);
    cancelAnAccountView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    privacyProtocolView.setOnClickListener(null);
    privacyProtocolView = null;
  }
}
