package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.LogoutAccountResp;
import com.velvovan.waterTreasure.mvp.model.entity.User;

import io.reactivex.Observable;

/**
 * The View shows version and account state. The Model reads version info with the app name and
 * cancels an account by phone and app name.
 */
public interface AboutContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void setNewVersionNO(String versionText,boolean upToDate);

        void setCopyAccount();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Version info comes back inside a User object, not a dedicated response type.
         */
        Observable<User> getNewVersionNo(String appName);
        Observable<LogoutAccountResp> cancelAnAccount(String phone, String appName);
    }
}
