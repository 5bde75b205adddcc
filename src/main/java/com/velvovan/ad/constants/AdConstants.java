/*
 * Holds the app id, app name and placement code ids that TTAdManagerHolder feeds into the SDK
 * config and that InsertAdUtils and RewardAdUtils put into their ad slots.
 */
package com.velvovan.ad.constants;

public interface AdConstants {
    String TAG = "AdConstants";
    String AD_APP_ID = "YOUR_APP_ID";
    String AD_APP_NAME = "秒去水印";

    String AD_SPLASH_COD_ID = "YOUR_SPLASH_CODE_ID";
    //新插插屏广告id
    String AD_NEW_INSERT_ID = "YOUR_NEW_INSERT_CODE_ID";
    //插屏广告id
    String AD_INSERT_ID = "YOUR_INSERT_CODE_ID";
    //激励视频广告
    String AD_REWARD_ID = "YOUR_REWARD_CODE_ID";
    //首页banner
    String AD_HOME_BANNER_ID = "";
    //图片列表
    String AD_PIC_BANNER_ID = "";
}
