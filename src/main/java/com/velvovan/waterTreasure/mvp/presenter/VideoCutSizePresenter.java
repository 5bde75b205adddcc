/*
 * Crops a video through VideoEditJob with ffmpeg's crop filter. When done, it opens the video save
 * screen with the new mp4 under "videoPath".
 */
package com.velvovan.waterTreasure.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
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
        // crop takes width:height:x:y, so cut {10, 20, 300, 400} gives "-vf crop=300:400:10:20".
        VideoEditJob.open(mRootView.getActivity(), videoPath, "-vf crop=" + cut[2] + ":" + cut[3] + ":" + cut[0] + ":" + cut[1], ".mp4",
                "/main/videoSave", "videoPath");
    }
}
