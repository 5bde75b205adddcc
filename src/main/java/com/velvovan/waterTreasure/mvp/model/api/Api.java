/*
 * Holds shared constants: two server address strings and the success code value "0".
 */
package com.velvovan.waterTreasure.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "https://api.github.com";
    String BASE_URL = " http://web.service-a.example:8045";

    /**
     * 请求成功
     */
    String RequestSuccess = "0";

}
