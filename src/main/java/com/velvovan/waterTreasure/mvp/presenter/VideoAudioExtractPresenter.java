/*
 * Turns the chosen video into an mp3 with the video stream dropped (-vn) through VideoEditJob.
 * That job then opens the audio save screen with the new file under "audioPath" and closes this
 * one.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.waterTreasure.mvp.contract.VideoAudioExtractContract;

import javax.inject.Inject;

/**
 * Takes the sound out of the video into an mp3 file, then opens the audio save screen.
 */
@ActivityScope
public class VideoAudioExtractPresenter extends BasePresenter<VideoAudioExtractContract.Model, VideoAudioExtractContract.View> {

    @Inject
    public VideoAudioExtractPresenter(VideoAudioExtractContract.Model model, VideoAudioExtractContract.View rootView) {
        super(model, rootView);
    }

    public void audioExtract(String videoPath) {
        VideoEditJob.open(mRootView.getActivity(), videoPath, "-vn", ".mp3", "/main/audioSave", "audioPath");
    }
}
