/*
 * Initialises the ad SDK at most once per process and hands out its ad manager. A static flag
 * records that init has run, and get throws a RuntimeException until then; the ad utilities catch
 * that and turn it into an onError call. The config joins the AdConstants app id and name with a
 * custom controller. That controller refuses location and external-storage writes, allows WiFi
 * state, and leaves the other device-data hooks at the SDK defaults.
 */
package com.velvovan.ad.holder;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.velvovan.ad.constants.AdConstants;

public class TTAdManagerHolder {
    private static boolean sInit;

    /**
     * Callers must have run init first; otherwise this throws instead of returning a manager.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    //接入网盟广告sdk的初始化操作
    private static void doInit(Context context) {
        // Only the first call initialises and starts the SDK; any later call just logs.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.d("adinfo", "doInit: success初始化成功");
                }

                @Override
                public void fail(int code, String msg) {
                    Log.d("adinfo", "doInit: fail" + msg);
                }
            });
            // The flag is set as soon as start is called, before either callback runs, so get
            // works from here on whether start later reports success or fail.
            sInit = true;
        } else {
            Log.d("adinfo", "doInit: 初始化成功");
        }
    }

    /**
     * Builds the config from AdConstants and the customController field, with debug mode and
     * notification prompts on and multi-process support off.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AdConstants.AD_APP_ID)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(AdConstants.AD_APP_NAME)
                .titleBarTheme(1) //落地页主题
                .allowShowNotify(true) // 是否允许sdk展示通知栏提示
                .debug(true)
                .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .customController(customController) // 合规相关，开发者可自定义
                .build();
    }

    /**
     * 隐私合规控制：不使用定位和外部存储，允许获取WiFi状态
     **/
    private final static TTCustomController customController = new TTCustomController() {
        @Override
        public boolean isCanUseLocation() {
            return false;
        }

        // Methods that return the super value keep the SDK's own default for that piece of device
        // data.
        @Override
        public LocationProvider getTTLocation() {
            return super.getTTLocation();
        }

        @Override
        public boolean isCanUsePhoneState() {
            return super.isCanUsePhoneState();
        }

        @Override
        public String getDevImei() {
            return super.getDevImei();
        }

        @Override
        public boolean isCanUseWifiState() {
            return true;
        }

        @Override
        public String getMacAddress() {
            return super.getMacAddress();
        }

        @Override
        public boolean isCanUseWriteExternal() {
            return false;
        }

        @Override
        public String getDevOaid() {
            return super.getDevOaid();
        }

        @Override
        public boolean alist() {
            return false;
        }
    };
}
