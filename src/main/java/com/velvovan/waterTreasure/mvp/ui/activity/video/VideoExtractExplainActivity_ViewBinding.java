/*
 * Connects a VideoExtractExplainActivity to its layout by finding the state view and the video
 * player by id and storing them in the activity, and unbind nulls both. No click handlers are
 * attached. A missing view makes the constructor throw, and unbind throws on a second call.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.waterTreasure.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoExtractExplainActivity_ViewBinding implements Unbinder {
    private VideoExtractExplainActivity target;

    public VideoExtractExplainActivity_ViewBinding(VideoExtractExplainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoExtractExplainActivity_ViewBinding(VideoExtractExplainActivity target, View source) {
        this.target = target;

        // Lookups search under source, which is the window's decor view when the one-argument
        // constructor is used.
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
        target.mJcVideo = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'mJcVideo'", JCVideoPlayerStandard.class);
    }

    @Override
    public void unbind() {
        VideoExtractExplainActivity target = this.target;
        // Clearing target first makes any later unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMultiStateView = null;
        target.mJcVideo = null;
    }
}
