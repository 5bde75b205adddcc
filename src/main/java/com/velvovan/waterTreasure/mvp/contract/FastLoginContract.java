/*
 * Declares a login-and-register flow. The view exposes RxPermissions, its FragmentActivity and the
 * phone TextView. The model offers login and account registration, each returning an Observable.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.User;

import io.reactivex.Observable;

public interface FastLoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        RxPermissions getRxPermissions();

        FragmentActivity getActivity();

        /**
         * Returns the widget itself rather than its text, so callers can both read and change it.
         */
        TextView getPhoneTextView();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Takes userId, password and phone, unlike LoginContract.login, which takes phone, pwd
         * and appName.
         */
        Observable<User> login(String userId, String password, String phone);
        /**
         * Four Strings in the order phone, passwd, code, appName; a swap still compiles.
         */
        Observable<Resp> registerAccount(String phone, String passwd, String code, String appName);
    }
}
