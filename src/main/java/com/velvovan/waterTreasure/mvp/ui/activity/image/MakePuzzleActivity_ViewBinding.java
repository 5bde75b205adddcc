/*
 * Connects MakePuzzleActivity's layout to its fields and click handlers. The constructor looks up
 * each required view under a root view and stores three of them as activity fields. It attaches a
 * debounced click listener to five ids, including tv_right, which is also stored as a field, and
 * keeps those five views in its own fields. unbind() reverses this by nulling the activity's four
 * view fields and detaching every listener, so one instance supports one bind followed by one
 * unbind.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.waterTreasure.R;

public class MakePuzzleActivity_ViewBinding implements Unbinder {
  private MakePuzzleActivity target;

  private View view7f0904d2;

  private View view7f090052;

  private View view7f090339;

  private View view7f09032c;

  private View view7f090326;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public MakePuzzleActivity_ViewBinding(MakePuzzleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakePuzzleActivity_ViewBinding(final MakePuzzleActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from the hierarchy or the view has the
    // wrong type; the quoted text only names the member in that error.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.mRlImgEdit = Utils.findRequiredViewAsType(source, R.id.rl_imgEdit, "field 'mRlImgEdit'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // tv_right is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onRightClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view7f0904d2 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so one double tap
    // does not run onRightClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.again_load, "method 'onLoadClick'");
    view7f090052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_template, "method 'OnTemplateClick'");
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnTemplateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_poster, "method 'OnPosterClick'");
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPosterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_free, "method 'OnFreeClick'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFreeClick();
      }
    });
  }

  @Override
  public void unbind() {
    MakePuzzleActivity target = this.target;
    // A second unbind fails here, instead of failing later on views and listeners that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.mRlImgEdit = null;
    target.mRecyclerView = null;
    target.mTvRight = null;

    // Removing the listeners matters because each anonymous listener holds the activity, which
    // would otherwise stay reachable through these views.
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
    view7f090052.setOnClickListener(null);
    view7f090052 = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
