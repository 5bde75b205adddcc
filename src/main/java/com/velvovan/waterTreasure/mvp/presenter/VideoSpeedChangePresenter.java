/*
 * Offers five playback speeds through a list adapter and, on request, builds filter arguments from
 * the selected speed for the video path in this screen's intent. setData must run before
 * videoSpeed, because only setData creates mAdapter.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.waterTreasure.mvp.contract.VideoSpeedChangeContract;
import com.velvovan.waterTreasure.mvp.ui.adapter.VideoSpeedAdapter;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Plays the video at the chosen speed (picture and sound) into a new file, then opens the save screen.
 */
@ActivityScope
public class VideoSpeedChangePresenter extends BasePresenter<VideoSpeedChangeContract.Model, VideoSpeedChangeContract.View> {
    private VideoSpeedAdapter mAdapter;

    @Inject
    public VideoSpeedChangePresenter(VideoSpeedChangeContract.Model model, VideoSpeedChangeContract.View rootView) {
        super(model, rootView);
    }

    /** The speeds to choose from; 2x is chosen at first. */
    public void setData() {
        mAdapter = new VideoSpeedAdapter(Arrays.asList(0.5f, 0.75f, 1.25f, 1.5f, 2f));
        // Index 4 holds 2f in the list above, so 2x is the starting choice.
        mAdapter.select(4);
        mAdapter.setOnItemClickListener((view, viewType, data, position) -> mAdapter.select(position));
        mRootView.setAdapter(mAdapter);
    }

    public void videoSpeed() {
        String videoPath = mRootView.getActivity().getIntent().getStringExtra("videoPath");
        float speed = mAdapter.getSelected();
        // setpts divides the frame times and atempo scales the audio by the same factor, which
        // keeps picture and sound in step. For 1.5 the string is "-vf setpts=PTS/1.5 -af
        // atempo=1.5", and 2f prints as "2.0" through float-to-string.
        VideoEditJob.open(mRootView.getActivity(), videoPath, "-vf setpts=PTS/" + speed + " -af atempo=" + speed, ".mp4",
                "/main/videoSave", "videoPath");
    }
}
