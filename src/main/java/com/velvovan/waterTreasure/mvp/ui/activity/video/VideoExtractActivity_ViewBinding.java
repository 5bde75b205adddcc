/*
 * Connects a VideoExtractActivity to its layout: the constructor fills six view fields by id and
 * routes clicks on the right title text and on the extract, save-to-local and copy-link buttons to
 * the matching activity methods. Each clickable view is kept here so unbind can remove its
 * listener once it has nulled the activity's fields. A required view missing from the layout makes
 * the constructor throw. A second unbind throws, because target has already been cleared.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoExtractActivity_ViewBinding implements Unbinder {
    private VideoExtractActivity target;

    /**
     * Held only so unbind can detach listeners; apart from tv_right, these buttons have no field
     * in the activity.
     */
    private View tvRightView;

    private View btnExtractView;

    private View btnSaveToLocalView;

    private View btnCopyLinkView;

    public VideoExtractActivity_ViewBinding(VideoExtractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoExtractActivity_ViewBinding(final VideoExtractActivity target, View source) {
        this.target = target;

        View view;
        target.mJcVideo = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'mJcVideo'", JCVideoPlayerStandard.class);
        target.mEtVideoPath = Utils.findRequiredViewAsType(source, R.id.et_videoPath, "field 'mEtVideoPath'", EditText.class);
        target.mLlSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'mLlSave'", LinearLayout.class);
        target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
        // tv_right is both the mTvRight field and a click target, so it is found once and cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onRightClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        tvRightView = view;
        // Each debouncing listener drops a click that arrives before the previous click has been
        // handled, and then calls the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClick();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // A layout without btn_extract makes this lookup throw, even though no field stores the
        // button.
        view = Utils.findRequiredView(source, R.id.btn_extract, "method 'onExtractClick'");
        btnExtractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExtractClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_saveToLocal, "method 'onSaveClick'");
        btnSaveToLocalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_copyLink, "method 'onCopyLinkClick'");
        btnCopyLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCopyLinkClick();
            }
        });
    }

    @Override
    public void unbind() {
        VideoExtractActivity target = this.target;
        // Clearing target first is what makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJcVideo = null;
        target.mEtVideoPath = null;
        target.mLlSave = null;
        target.mIvVideo = null;
        target.mTvRight = null;
        target.mRecyclerView = null;

        // Each handler captures the final target parameter, so removing the listeners releases the
        // activity from these views.
        tvRightView.setOnClickListener(null);
        tvRightView = null;

        btnExtractView.setOnClickListener(null);
        btnExtractView = null;

        btnSaveToLocalView.setOnClickListener(null);
        btnSaveToLocalView = null;

        btnCopyLinkView.setOnClickListener(null);
        btnCopyLinkView = null;
    }
}
