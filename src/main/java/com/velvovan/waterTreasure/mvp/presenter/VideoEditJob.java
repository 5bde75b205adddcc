/*
 * Shared helper for the video presenters. open builds an ffmpeg command that writes to a new file
 * in the disk cache and passes it to run, together with a navigation to the next screen. run shows
 * a loading dialog, starts EpEditor and moves its result onto the main thread. There the dialog is
 * dismissed, and then either onDone runs and the activity finishes, or a failure toast is shown.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dou361.dialogui.DialogUIUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;

/**
 * Runs one ffmpeg command behind a loading dialog; then runs onDone and closes the screen, or says
 * the edit failed.
 */
final class VideoEditJob {

    /** Edits videoPath with args into a new cache file ending in ext, then opens route with that file under key. */
    static void open(Activity activity, String videoPath, String args, String ext, String route, String key) {
        // A null path shows a hint and starts no job.
        if (videoPath == null) {
            ToastUtils.show(R.string.video_none);
            return;
        }
        // The output name is the cache path plus a timestamp plus ext, such as ".mp3", so each run
        // writes a separate file.
        String out = GeneralUtils.getDiskCachePath(activity) + GeneralUtils.getTimeStamp() + ext;
        // The command reads "-i <videoPath> <args> <out>". out is captured so the next screen
        // receives exactly the file that was written.
        run(activity, "-i " + videoPath + " " + args + " " + out, () -> ARouter.getInstance().build(route).withString(key, out).navigation());
    }

    static void run(Activity activity, String cmd, Runnable onDone) {
        Dialog loading = DialogUIUtils.showLoadingVertical(activity, activity.getString(R.string.hint_video_processing), false, false, true).show();
        // The listener's results are posted through this handler, so the dialog, toast, navigation
        // and finish all happen on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        EpEditor.execCmd(cmd, 0, new OnEditorListener() {
            @Override
            public void onSuccess() {
                handler.post(() -> done(true));
            }

            @Override
            public void onFailure() {
                handler.post(() -> done(false));
            }

            @Override
            public void onProgress(float progress) {
            }

            private void done(boolean ok) {
                // If the screen is already destroyed, nothing further runs: no dismiss, no toast
                // and no navigation.
                if (activity.isDestroyed()) {
                    return;
                }
                loading.dismiss();
                if (!ok) {
                    ToastUtils.show(R.string.video_decoding_failed);
                    return;
                }
                // onDone runs before finish, so the next screen is opened before this one closes.
                onDone.run();
                activity.finish();
            }
        });
    }
}
