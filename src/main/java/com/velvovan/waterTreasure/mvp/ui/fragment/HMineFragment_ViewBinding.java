/*
 * Connects HMineFragment to its inflated layout. The constructor looks up each required view by
 * id, stores six of them in the fragment's fields and wires eleven clickable views to the
 * fragment's click methods. The clickable views are also kept in this object's own fields. That
 * lets unbind detach their listeners and drop every reference, leaving the fragment's view fields
 * null again. unbind may run only once per binding.
 */
package com.velvovan.waterTreasure.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class HMineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that is already released.
   */
  private HMineFragment target;

  /**
   * Each view field below is held so unbind can remove its listener; views with no fragment field,
   * such as rl_myStick, are referenced here only.
   */
  private View tvLoginView;
  private View btnOpenVipView;
  private View ivHeadView;
  private View tvUsernameView;
  private View rlQuestionView;
  private View rlMyStickView;
  private View tvMyVideoView;
  private View rlMyWaterView;
  private View rlMyImgView;
  private View ivMyVideoView;
  private View rlAboutUsView;

  @UiThread
  public HMineFragment_ViewBinding(final HMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from source, so a layout
    // without tv_login cannot bind silently.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onLoginClick'");
    // castView type-checks the same view and stores it in the fragment field, while the listener
    // below is set on that view too.
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before it re-enables after the
    // previous one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // tv_vipHint is bound only as a field and gets no listener.
    target.mTvVipHint = Utils.findRequiredViewAsType(source, R.id.tv_vipHint, "field 'mTvVipHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_openVip, "field 'mBtnOpenVip' and method 'onOpenVipClick'");
    target.mBtnOpenVip = Utils.castView(view, R.id.btn_openVip, "field 'mBtnOpenVip'", Button.class);
    btnOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenVipClick();
      }
    });
    // iv_head and tv_username each get their own listener, both calling onLoginExitClick.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onLoginExitClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginExitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'mTvUsername' and method 'onLoginExitClick'");
    target.mTvUsername = Utils.castView(view, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginExitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'rl_question' and method 'onQuestionClick'");
    target.rl_question = Utils.castView(view, R.id.rl_question, "field 'rl_question'", AutoRelativeLayout.class);
    rlQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionClick();
      }
    });
    // From here on, views are bound for clicks only, so the description names just the method and
    // no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.rl_myStick, "method 'onMyStickClick'");
    rlMyStickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyStickClick();
      }
    });
    // tv_myVideo and iv_myVideo are separate views calling different methods that open the same
    // route.
    view = Utils.findRequiredView(source, R.id.tv_myVideo, "method 'onMyVideoClick'");
    tvMyVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myWater, "method 'onMyWaterClick'");
    rlMyWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyWaterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myImg, "method 'onImageClick'");
    rlMyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myVideo, "method 'onVideoClick'");
    ivMyVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutUs, "method 'onAboutUsClick'");
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsClick();
      }
    });
  }

  @Override
  public void unbind() {
    HMineFragment target = this.target;
    // A second unbind throws instead of repeating the cleanup on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above.
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views of a layout being discarded.
    target.mTvLogin = null;
    target.mTvVipHint = null;
    target.mBtnOpenVip = null;
    target.mIvHead = null;
    target.mTvUsername = null;
    target.rl_question = null;

    // Removing each listener drops the anonymous class, which holds the fragment as target.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    btnOpenVipView.setOnClickListener(null);
    btnOpenVipView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    rlQuestionView.setOnClickListener(null);
    rlQuestionView = null;
    rlMyStickView.setOnClickListener(null);
    rlMyStickView = null;
    tvMyVideoView.setOnClickListener(null);
    tvMyVideoView = null;
    rlMyWaterView.setOnClickListener(null);
    rlMyWaterView = null;
    rlMyImgView.setOnClickListener(null);
    rlMyImgView = null;
    ivMyVideoView.setOnClickListener(null);
    ivMyVideoView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
  }
}
