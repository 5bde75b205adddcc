/*
 * Read-only holder of createState, versionNo and forceUpdate; AboutPresenter reads versionNo from
 * it. toString leaves forceUpdate out.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

/**
 * Login answer; the version request answers with the same type.
 */
public class User {
    private String createState;
    private String versionNo;
    private boolean forceUpdate;

    public String getCreateState() {
        return createState;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    @Override
    public String toString() {
        return "User{createState=" + createState + ", versionNo=" + versionNo + "}";
    }
}
