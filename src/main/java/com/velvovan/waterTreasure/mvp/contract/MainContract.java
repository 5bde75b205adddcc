/*
 * Declares the main view, which exposes RxPermissions and its FragmentActivity. It also declares a
 * model of four calls, each taking appName first: an ad switch query and three statistics reports.
 */
package com.velvovan.waterTreasure.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

/**
 * <p>
 * 这个类里面也是一个Contract协约类,融合了Contract类中所必须包含的类.如View,Model.
 */
public interface MainContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        RxPermissions getRxPermissions();

        FragmentActivity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<Resp> adSwitch(String appName);
        Observable<Resp> setStatics(String appName, String clientType, String pid);

        /**
         * Keyed by account, whereas firstOpenStatics takes store name and version instead.
         */
        Observable<Resp> todayFirstOpenStatics(String appName, String account);

        Observable<Resp> firstOpenStatics(String appName, String storeName, String version);
    }
}
