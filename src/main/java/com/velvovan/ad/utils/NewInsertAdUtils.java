/*
 * Translates InsertAdUtils' callbacks into AdStateListener steps. loadAd signals loading at once.
 * A rendered ad then stops loading and reports real, while a load error stops loading and reports
 * onError. A close after showing reports success. Each instance owns its own InsertAdUtils, so
 * onDestroy is what releases it.
 */
package com.velvovan.ad.utils;

import android.app.Activity;

import com.velvovan.ad.listence.AdListener;
import com.velvovan.ad.listence.AdStateListener;

/**
 * The interstitial ad behind AdListener: InsertAdUtils loads it, and its states reach the
 * AdStateListener. real() means the ad is shown, success() that it was closed.
 */
public class NewInsertAdUtils implements AdListener {
    private final Activity mActivity;
    private final InsertAdUtils mInsertAdUtils = new InsertAdUtils();

    public NewInsertAdUtils(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void loadAd(AdStateListener listener) {
        listener.loading();
        mInsertAdUtils.loadInsertAd(mActivity, new InsertAdUtils.AdStateListener() {
            @Override
            public void onSuccess() {
                listener.stopLoading();
                listener.real();
            }

            @Override
            public void onRenderFail(String msg) {
                // This calls the anonymous class's own onError, so a render failure takes the
                // load-error path and the listener stops loading before hearing onError.
                onError(msg);
            }

            @Override
            public void onClose() {
                listener.success();
            }

            @Override
            public void onError(String msg) {
                listener.stopLoading();
                listener.onError();
            }
        });
    }

    /**
     * InsertAdUtils shows the ad as soon as it is rendered, so there is nothing left to do here.
     */
    @Override
    public void showAd() {
    }

    @Override
    public void onDestroy() {
        mInsertAdUtils.release();
    }
}
