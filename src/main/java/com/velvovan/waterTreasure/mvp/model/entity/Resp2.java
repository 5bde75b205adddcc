/*
 * Read-only answer holder that keeps an int code beside three strings: sign, clientId and
 * clinetIdSecretKey. The getters keep the field spellings as they stand.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

/**
 * Answer with a numeric code; also the decoded key pair of the video extraction service.
 */
public class Resp2 {
    private int code;
    private String sign;
    private String clientId;
    private String clinetIdSecretKey;

    public int getCode() {
        return code;
    }

    public String getSign() {
        return sign;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClinetIdSecretKey() {
        return clinetIdSecretKey;
    }
}
