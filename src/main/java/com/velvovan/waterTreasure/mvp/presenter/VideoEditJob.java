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
import com.velvovan.waterTreasure.app.utils.ToastUtils;

/**
 * Runs one ffmpeg command behind a loading dialog; then opens route with the output file under key
 * and closes the screen, or says the edit failed.
 */
final class VideoEditJob {

    static void run(Activity activity, String cmd, String route, String key, String out) {
        Dialog loading = DialogUIUtils.showLoadingVertical(activity, activity.getString(R.string.hint_video_processing), false, false, true).show();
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
                if (activity.isDestroyed()) {
                    return;
                }
                loading.dismiss();
                if (!ok) {
                    ToastUtils.show(R.string.video_decoding_failed);
                    return;
                }
                ARouter.getInstance().build(route).withString(key, out).navigation();
                activity.finish();
            }
        });
    }
}
