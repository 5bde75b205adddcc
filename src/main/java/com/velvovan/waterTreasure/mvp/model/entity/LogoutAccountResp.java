/*
 * Read-only holder of the code and message strings of an account cancellation answer.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

/**
 * Answer to cancelling an account; code "0" means done.
 */
public class LogoutAccountResp {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
