/*
 * Shows a splash layout, then takes one of three paths chosen from two stored preference flags. If
 * isFalseOpen is true, which is its default when unset, it shows a startup dialog. If isAdv is
 * true and a network is available, it loads an interstitial ad. Otherwise it waits 1.5 seconds.
 * The ad and wait paths end by posting message 1 to the handler, which opens MainActivity and
 * finishes this screen. onDestroy clears and nulls the handler, so a late ad callback cannot
 * schedule navigation after the screen is gone.
 */
package com.velvovan.waterTreasure.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.utils.DeviceUtils;
import com.velvovan.ad.holder.TTAdManagerHolder;
import com.velvovan.ad.listence.AdStateListener;
import com.velvovan.ad.utils.NewInsertAdUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.BaseSharedPreference;
import com.velvovan.waterTreasure.app.utils.DialogHomeUtils;

/**
 * @Description: 闪屏界面
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Only message 1 navigates. Returning false passes the message on to the Handler's default
     * handleMessage, which does nothing.
     */
    private Handler handler = new Handler(Looper.myLooper(), msg -> {
        if (msg.what == 1) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
        return false;
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // isAdv defaults to false, so ads stay off until the flag is written. isFalseOpen defaults
        // to true, so the dialog path wins on a fresh install.
        boolean isAdv = new BaseSharedPreference(this, "isAdv").getBoolean("isAdv", false);
        boolean isFalseOpen = new BaseSharedPreference(this, "isFalseOpen").getBoolean("isFalseOpen", true);

        if (isFalseOpen) {
            // On agree the dialog opens MainActivity before calling back; on disagree it does not.
            // Either way the callback closes the dialog and this screen.
            DialogHomeUtils.showLoading(this, agreed -> {
                DialogHomeUtils.stopLoading();
                finish();
            });
        } else if (isAdv && DeviceUtils.getNetworkType(this) != 0) {
            try {
                TTAdManagerHolder.init(this);
                NewInsertAdUtils newInsertAdUtils = new NewInsertAdUtils(SplashActivity.this);
                newInsertAdUtils.loadAd(new AdStateListener() {
                    @Override
                    public void success() {
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(1, 1500);
                        }
                    }

                    @Override
                    public void loading() {

                    }

                    @Override
                    public void real() {
                        newInsertAdUtils.showAd();
                    }

                    @Override
                    public void stopLoading() {

                    }

                    @Override
                    public void onError() {
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(1, 1500);
                        }
                    }
                });
            } catch (Exception e) {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, 1500);
                }
            }
        } else {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(1, 1500);
            }
        }
    }
}
