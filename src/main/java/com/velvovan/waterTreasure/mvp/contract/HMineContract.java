/*
 * Declares a view that shows VIP status text with a flag and the login state, and a model that
 * fetches VIP time from a user id and a token.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

public interface HMineContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void setVipStatus(String status, boolean isVip);

        void setLoginStatus();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<Resp> getVipTime(String userId, String token);
    }
}
