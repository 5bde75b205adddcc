package com.velvovan.waterTreasure.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.VideoCutSizeContract;

import javax.inject.Inject;

/**
 * Crops the video to a box (video pixels) into a new file, then opens the save screen.
 */
@ActivityScope
public class VideoCutSizePresenter extends BasePresenter<VideoCutSizeContract.Model, VideoCutSizeContract.View> {

    @Inject
    public VideoCutSizePresenter(VideoCutSizeContract.Model model, VideoCutSizeContract.View rootView) {
        super(model, rootView);
    }

    /** cut: {x, y, width, height}. */
    public void videoCutSize(String videoPath, int[] cut) {
        if (videoPath == null) {
            ToastUtils.show(R.string.video_none);
            return;
        }
        String out = GeneralUtils.getDiskCachePath(mRootView.getActivity()) + GeneralUtils.getTimeStamp() + ".mp4";
        VideoEditJob.run(mRootView.getActivity(), "-i " + videoPath + " -vf crop=" + cut[2] + ":" + cut[3] + ":" + cut[0] + ":" + cut[1] + " " + out,
                "/main/videoSave", "videoPath", out);
    }
}
