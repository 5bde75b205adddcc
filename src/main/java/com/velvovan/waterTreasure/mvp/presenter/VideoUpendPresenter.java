/*
 * Asks VideoEditJob to reverse both the picture and the audio of the given video into a new .mp4,
 * then hand the result on through the save route under the key videoPath.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.waterTreasure.mvp.contract.VideoUpendContract;

import javax.inject.Inject;

/**
 * Plays the video backwards (picture and sound) into a new file, then opens the save screen.
 */
@ActivityScope
public class VideoUpendPresenter extends BasePresenter<VideoUpendContract.Model, VideoUpendContract.View> {

    @Inject
    public VideoUpendPresenter(VideoUpendContract.Model model, VideoUpendContract.View rootView) {
        super(model, rootView);
    }

    public void videoUpend(String videoPath) {
        VideoEditJob.open(mRootView.getActivity(), videoPath, "-vf reverse -af areverse", ".mp4", "/main/videoSave", "videoPath");
    }
}
