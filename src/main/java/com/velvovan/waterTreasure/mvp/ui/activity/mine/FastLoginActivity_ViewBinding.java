/*
 * Binds FastLoginActivity's phone text, checkbox and login button to their fields, and attaches
 * debouncing click listeners for login, code login and the two policy links. Views with listeners
 * are kept so unbind can detach them. unbind clears the activity's fields and throws if it is
 * called a second time.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

public class FastLoginActivity_ViewBinding implements Unbinder {
  private FastLoginActivity target;

  private View loginView;
  private View codeLoginView;
  private View userPolicyView;
  private View privacyProtocolView;

  /**
   * Searches the window's decor view, so the layout must already be set on the activity.
   */
  public FastLoginActivity_ViewBinding(FastLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastLoginActivity_ViewBinding(final FastLoginActivity target, View source) {
    this.target = target;

    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    View view;
    // tv_login fills a field and gets a handler. The checkbox's change listener and this click
    // listener are separate, and both stay on the same view.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onLoginClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // The remaining three views only trigger methods and are never assigned to activity fields.
    view = Utils.findRequiredView(source, R.id.tv_codeLogin, "method 'onCodeLoginClick'");
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userPolicy, "method 'onUserPolicyClick'");
    userPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyProtocol, "method 'onPrivacyProtocolClick'");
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
    FastLoginActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mCheckBox = null;
    target.mTvLogin = null;

    // Detaching each listener drops the anonymous class's reference to the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    userPolicyView.setOnClickListener(null);
    userPolicyView = null;
    privacyProtocolView.setOnClickListener(null);
    privacyProtocolView = null;
  }
}
