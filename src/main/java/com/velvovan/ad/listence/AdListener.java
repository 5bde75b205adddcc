/*
 * Lifecycle an ad follows: load with a state listener, show, then destroy.
 */
package com.velvovan.ad.listence;

public interface AdListener {
    /**
     * 传入监听器，加载广告
     */
    void loadAd(AdStateListener listener);

    /**
     * 展示广告
     */
    void showAd();

    void onDestroy();
}
