/*
 * Binds FeedbackActivity's views for ButterKnife. The constructor looks up the counter text and
 * the edit field by id and hooks the submit view to onSubmitClick through a debouncing listener.
 * unbind clears those references and the listener exactly once. A missing or wrongly typed view
 * fails at binding time through the required-view lookups.
 */
package com.velvovan.waterTreasure.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View tvSubmitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Without an explicit source view, lookups run against the window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTvNumHint = Utils.findRequiredViewAsType(source, R.id.tv_numHint, "field 'mTvNumHint'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    tvSubmitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumHint = null;
    target.mEditText = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
