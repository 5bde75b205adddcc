/*
 * Builds a drawtext filter that writes the subtitle, read from a text file, onto the video only
 * between startTime and endTime, then runs it and returns the output path as the activity result.
 * The view sets the range with setDuration and may call downloadTtf first to pick a font.
 * addSubtitleEdit reads both when it builds the filter.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.VideoSubtitleContract;
import com.velvovan.waterTreasure.mvp.model.entity.VideoEditBean;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Burns the subtitle into the video for the range chosen on the time line, in the chosen style.
 * The result goes back to the beautify screen as result 12.
 */
@ActivityScope
public class VideoSubtitlePresenter extends BasePresenter<VideoSubtitleContract.Model, VideoSubtitleContract.View> {
    private int videoSumTime;
    /**
     * The range bounds are in milliseconds; they are divided by 1000 to become filter seconds.
     */
    private int startTime;
    private int endTime;
    private String ttfPath;

    @Inject
    public VideoSubtitlePresenter(VideoSubtitleContract.Model model, VideoSubtitleContract.View rootView) {
        super(model, rootView);
    }

    public int getVideoSumTime() {
        return videoSumTime;
    }

    public void setVideoSumTime(int videoSumTime) {
        this.videoSumTime = videoSumTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setDuration(int startTime, int endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /** Copies the style's font out of the app's assets; without it ffmpeg takes its default font. */
    public void downloadTtf(String ttfType) {
        // A font already copied to the cache is reused. Otherwise the asset under fonts/ is copied
        // there, and the path that call returns becomes ttfPath.
        String path = GeneralUtils.getCacheFilePath(mRootView.getActivity(), 103) + ttfType;
        ttfPath = FileUtils.fileIsExists(path) ? path : FileUtils.assetToSD(mRootView.getActivity(), "fonts/" + ttfType, path);
    }

    public void addSubtitleEdit(String videoPath, String subtitle) {
        Activity activity = mRootView.getActivity();
        // The command is one space-separated string, so a space in the path would split it into
        // two arguments.
        if (videoPath.contains(" ")) {
            ToastUtils.show(R.string.path_has_space);
            return;
        }
        VideoEditBean bean = activity.getIntent().getParcelableExtra("videoEditBean");
        String dir = GeneralUtils.getDiskCachePath(activity);
        String textPath = dir + GeneralUtils.getTimeStamp() + ".txt";
        // The subtitle goes to a UTF-8 file that the filter references with textfile. Together
        // with expansion=none, this keeps the text out of the filter string, so its characters
        // need no escaping.
        try (FileOutputStream out = new FileOutputStream(textPath)) {
            out.write(subtitle.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ToastUtils.show(R.string.video_decoding_failed);
            return;
        }
        // The text is centred horizontally, its top sits two text heights above the bottom edge,
        // and its size is one twelfth of the frame height. Colours turn from #RRGGBB into
        // 0xRRGGBB, and a null background colour adds no box. For 1500 to 4250 ms the clause reads
        // between(t,1.500,4.250); Locale.US keeps the decimal point a dot.
        String filter = "drawtext=expansion=none:textfile=" + textPath + ":fontsize=h/12:x=(w-text_w)/2:y=h-text_h*2"
                + ":fontcolor=" + bean.getTextColorId().replace("#", "0x")
                + (ttfPath != null ? ":fontfile=" + ttfPath : "")
                + (bean.getBgColorId() != null ? ":box=1:boxcolor=" + bean.getBgColorId().replace("#", "0x") : "")
                + String.format(Locale.US, ":enable='between(t,%.3f,%.3f)'", startTime / 1000f, endTime / 1000f);
        String outPath = dir + GeneralUtils.getTimeStamp() + ".mp4";
        // The audio is copied unchanged and only the picture passes through the filter. The output
        // path becomes result 12 only in the job's callback.
        VideoEditJob.run(activity, "-i " + videoPath + " -vf " + filter + " -c:a copy " + outPath,
                () -> activity.setResult(12, new Intent().putExtra("videoPath", outPath)));
    }
}
