/*
 * Requests one reward video and shows it as soon as it loads. loadRewardAd stores the context and
 * AdListence, then starts the load through the manager from TTAdManagerHolder.
 * nativeExpressAdListener keeps the loaded ad, attaches the interaction listener and shows it on
 * the stored context cast to an Activity. Outcomes go to the AdListence: onSuccess(null) for a
 * valid reward, onClose on close or skip, and onError on a load failure, a video error or an
 * uninitialised SDK.
 */
package com.velvovan.ad.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.velvovan.ad.constants.AdConstants;
import com.velvovan.ad.holder.TTAdManagerHolder;
import com.velvovan.ad.listence.AdListence;

public class RewardAdUtils {

    private AdListence adListence;
    private TTAdNative mTTAdNative;
    private Context mContext;

    /**
     * The listener must not be null: if get throws because the SDK was never initialised, the
     * catch calls onError("") on it without a check.
     */
    public void loadRewardAd(Context context, AdListence listence) {
        mContext = context;
        adListence = listence;
        try {
            TTAdManager ttAdManager = TTAdManagerHolder.get();
            mTTAdNative = ttAdManager.createAdNative(mContext);
            mTTAdNative.loadRewardVideoAd(getAdSlot(), nativeExpressAdListener);
        } catch (Exception e) {
            adListence.onError("");
        }

    }

    /**
     * One ad for AD_REWARD_ID with deep links allowed and an accepted image size of 1080 by 1920.
     */
    private AdSlot getAdSlot() {
        return new AdSlot.Builder()
                .setCodeId(AdConstants.AD_REWARD_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(null)
                .setOrientation(1)
                .build();
    }

    /**
     * Maps playback events on the loaded ad to the AdListence, with a null check wherever it
     * reports.
     */
    final TTRewardVideoAd.RewardAdInteractionListener listener = new TTRewardVideoAd.RewardAdInteractionListener() {

        @Override
        public void onAdShow() {
            Log.e("TTAdNative", "onAdShow:");
        }

        @Override
        public void onAdVideoBarClick() {

        }

        @Override
        public void onAdClose() {
            if (adListence != null) {
                adListence.onClose();
            }
        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onVideoError() {
            Log.e("TTAdNative", "onVideoError:");
            if (adListence != null) {
                adListence.onError("");
            }
        }

        // Left empty; reward reporting happens only in onRewardArrived.
        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

        }

        // Reports onSuccess with a null payload only for a valid reward, whatever rewardType or
        // extraInfo say.
        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            if (adListence != null && isRewardValid) {
                adListence.onSuccess(null);
            }
        }

        // A skip reports onClose, the same call as a normal close, so the listener cannot tell the
        // two apart.
        @Override
        public void onSkippedVideo() {
            if (adListence != null) {
                adListence.onClose();
            }
        }
    };

    /**
     * Receives the load result; errors go on with the SDK message, and a loaded ad is shown at
     * once.
     */
    TTAdNative.RewardVideoAdListener nativeExpressAdListener = new TTAdNative.RewardVideoAdListener() {
        @Override
        public void onError(int i, String s) {
            Log.e("TTAdNative", "onError:" + s);
            if (adListence != null) {
                adListence.onError(s);
            }
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
            Log.e("TTAdNative", "onRewardVideoAdLoad:");
            // An instance field: the ad goes with this RewardAdUtils, not with the class.
            mttRewardVideoAd = ttRewardVideoAd;
            mttRewardVideoAd.setRewardAdInteractionListener(listener);
            // Shown right away rather than after the cache callbacks below, which do nothing; the
            // cast needs an Activity context.
            mttRewardVideoAd.showRewardVideoAd((Activity) mContext);
        }

        @Override
        public void onRewardVideoCached() {

        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

        }
    };

    private TTRewardVideoAd mttRewardVideoAd;


}
