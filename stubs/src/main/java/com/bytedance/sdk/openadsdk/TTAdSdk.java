// Stand-in for the Pangle ad SDK: loads no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Entry point. init and start succeed; every ad request then fails at once with NO_AD, since
 * there is no ad service.
 */
public class TTAdSdk {
    private static final int NO_AD = 20001;

    private static TTAdConfig sConfig;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    public static void start(Callback callback) {
        if (sConfig == null) {
            callback.fail(-1, "init has not run");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return context -> new TTAdNative() {
            @Override
            public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                // onError runs inside the load call, before it returns, whereas the SDK answers
                // later, after its network request.
                listener.onError(NO_AD, "no ad for " + adSlot.getCodeId());
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                listener.onError(NO_AD, "no ad for " + adSlot.getCodeId());
            }
        };
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
