/*
 * downLoadFile passes the saved File or an error text.
 */
package com.velvovan.waterTreasure.app;

/**
 * The result of an OkhttpManager request, on the main thread.
 */
public interface ReqCallBack<T> {

    void onReqSuccess(T result);

    void onReqFailed(String errorMsg);
}
