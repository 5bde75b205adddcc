/*
 * Callbacks an ad uses to report loading start and stop, success, error and real.
 */
package com.velvovan.ad.listence;

public interface AdStateListener {
    void loading();

    void stopLoading();

    void success();

    void onError();

    void real();
}
