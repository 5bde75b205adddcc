/*
 * Declares a password-reset flow: the model sends a code to a phone and resets the password from
 * phone, code and new password, while the view can update its button state.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

public interface ForgetPsdContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void setBtnStatus();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * appName is passed as a plain String next to phone.
         */
        Observable<Resp> sendCode(String phone, String appName);
        /**
         * Unlike sendCode, it takes no appName; order is phone, code, passwd.
         */
        Observable<Resp> findPsd(String phone, String code, String passwd);
    }
}
