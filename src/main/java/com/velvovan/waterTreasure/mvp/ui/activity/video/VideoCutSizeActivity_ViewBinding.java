/*
 * Connects a VideoCutSizeActivity to its layout: the constructor finds eight views by id, stores
 * them in the activity's fields, and attaches click handlers to the play button and the title's
 * right-hand text. The two clickable views are also kept in this object so unbind can detach their
 * listeners after it nulls the activity's fields. A required view missing from the layout makes
 * the constructor throw. unbind works once per binding, since it clears target first and a second
 * call finds it null and throws.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.mvp.ui.widget.CutView;

public class VideoCutSizeActivity_ViewBinding implements Unbinder {
    private VideoCutSizeActivity target;

    private View ivPlayClickView;

    private View tvRightView;

    /**
     * Uses the window's decor view as the root, so every id below is searched across the whole
     * window content.
     */
    public VideoCutSizeActivity_ViewBinding(VideoCutSizeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoCutSizeActivity_ViewBinding(final VideoCutSizeActivity target, View source) {
        this.target = target;

        View view;
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
        // iv_play is both a field and a click target, so it is found once as a plain View, cast
        // for mIvPlay, and the same instance is kept in ivPlayClickView.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onPlayClick'");
        target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        ivPlayClickView = view;
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayClick();
            }
        });
        target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
        target.mSbVideoPlay = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSbVideoPlay'", SeekBar.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'mTvEndTime'", TextView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'mTvStartTime'", TextView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mCutView = Utils.findRequiredViewAsType(source, R.id.view_cut, "field 'mCutView'", CutView.class);
        // tv_right has no field in the activity; it is looked up only to hook up onRightClick.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onRightClick'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied and cleared before anything else, which is what makes a repeated unbind
        // throw instead of clearing twice.
        VideoCutSizeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
        target.mIvPlay = null;
        target.mIvVideo = null;
        target.mSbVideoPlay = null;
        target.mTvEndTime = null;
        target.mTvStartTime = null;
        target.mRadioGroup = null;
        target.mCutView = null;

        // The anonymous handlers capture the activity, so removing them drops those references
        // from the views.
        ivPlayClickView.setOnClickListener(null);
        ivPlayClickView = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
