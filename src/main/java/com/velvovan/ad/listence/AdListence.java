/*
 * Only declares the callbacks: onSuccess hands over a View, onError a message, and onClose takes
 * nothing.
 */
package com.velvovan.ad.listence;

import android.view.View;

/**
 * Callbacks of a reward video: the reward arrived, the video closed, or it failed.
 */
public interface AdListence {
    void onSuccess(View value);

    void onClose();

    void onError(String s);
}
