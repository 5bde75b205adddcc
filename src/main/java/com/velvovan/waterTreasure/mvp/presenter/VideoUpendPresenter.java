package com.velvovan.waterTreasure.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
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
        if (videoPath == null) {
            ToastUtils.show(R.string.video_none);
            return;
        }
        String out = GeneralUtils.getDiskCachePath(mRootView.getActivity()) + GeneralUtils.getTimeStamp() + ".mp4";
        VideoEditJob.run(mRootView.getActivity(), "-i " + videoPath + " -vf reverse -af areverse " + out, "/main/videoSave", "videoPath", out);
    }
}
