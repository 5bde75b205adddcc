/*
 * Requests one interstitial express ad and shows it once it has rendered. loadInsertAd stores the
 * context and nested listener, then starts the load through the manager from TTAdManagerHolder.
 * nativeExpressAdListener takes the first ad, attaches render and dismiss callbacks and calls
 * render. The stored context and listener are shared with those later callbacks, and release
 * clears them so that nothing is reported afterwards.
 */
package com.velvovan.ad.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velvovan.ad.constants.AdConstants;
import com.velvovan.ad.holder.TTAdManagerHolder;

import java.util.List;

/**
 * Loads one interstitial express ad and shows it once it is rendered. State goes to the nested
 * AdStateListener, not the one in the listence package.
 */
public class InsertAdUtils {
    private TTAdNative mTTAdNative;
    private Context mContext;
    /**
     * Read by the error, dismiss and render callbacks, which check it for null because release may
     * have cleared it.
     */
    private AdStateListener mAdStateListener;

    /**
     * Each call overwrites the stored context and listener, so callbacks from an earlier load
     * report to the latest listener.
     */
    public void loadInsertAd(Context context, AdStateListener listence) {
        mContext = context;
        mAdStateListener = listence;

        AdSlot adSlot = getAdSlot();
        // If the SDK was never initialised, get throws and the catch reports an empty message; the
        // listener must not be null, since this path calls it without a check.
        try {
            TTAdManager ttAdManager = TTAdManagerHolder.get();
            mTTAdNative = ttAdManager.createAdNative(context);
            mTTAdNative.loadInteractionExpressAd(adSlot, nativeExpressAdListener);
        } catch (Exception e) {
            mAdStateListener.onError("");
        }

    }

    //获取到广告后展示并渲染插屏广告
    private TTAdNative.NativeExpressAdListener nativeExpressAdListener = new TTAdNative.NativeExpressAdListener() {

        @Override
        public void onError(int code, String message) {
            Log.e("adinfo", "onError:" + message);
            if (mAdStateListener != null) {
                mAdStateListener.onError(message);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null list, an empty list and a null first element all end in the same error
            // report; only the first ad is ever used.
            if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                if (mAdStateListener != null) {
                    mAdStateListener.onError("获取广告失败");
                }
                return;
            }

            TTNativeExpressAd ad = ads.get(0);
            // Loading alone does not report success. The listener is set before render; the ad is
            // shown and onSuccess reported only from onRenderSuccess, and onRenderFail reports failure.

            //设置广告渲染监听
            ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                @Override
                public void onAdDismiss() {
                    if (mAdStateListener != null) {
                        mAdStateListener.onClose();
                    }
                }

                @Override
                public void onAdClicked(View view, int type) {
                    Log.d("adinfo", "onAdClicked");
                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.d("adinfo", "onAdShow");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.d("adinfo", "onRenderFail");
                    if (mAdStateListener != null) {
                        mAdStateListener.onRenderFail(msg);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.d("adinfo", "onRenderSuccess");
                    // With no listener, as after release, the rendered ad is neither shown nor
                    // reported; the cast throws if the stored context is not an Activity.
                    if (mAdStateListener != null) {
                        ad.showInteractionExpressAd((Activity) mContext);
                        mAdStateListener.onSuccess();
                    }
                }
            });
            ad.render();
        }
    };

    /**
     * Asks for a single ad with code id AD_INSERT_ID, an express view of 300 by 450 and deep links
     * off.
     */
    public AdSlot getAdSlot() {
        return new AdSlot.Builder()
                .setCodeId(AdConstants.AD_INSERT_ID)
                .setSupportDeepLink(false)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 450)
                .setNativeAdType(2)
                .build();
    }

    /**
     * Drops the context, listener and SDK handle so later callbacks stop reporting; the loaded ad
     * itself is left alone.
     */
    public void release() {
        mContext = null;
        mAdStateListener = null;
        if (mTTAdNative != null) {
            mTTAdNative = null;
        }
    }

    /**
     * Interstitial outcomes: onSuccess after it is shown, onRenderFail and onError with the SDK
     * message, onClose on dismissal.
     */
    public interface AdStateListener {
        public void onSuccess();

        public void onRenderFail(String msg);

        public void onClose();

        public void onError(String msg);

    }
}
