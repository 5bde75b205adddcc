package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

/**
 * Registration needs a code sent first, then the account request.
 */
public interface RegisterContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {
    Activity getActivity();

    /**
     * Lets the presenter update the button without touching view widgets.
     */
    void setBtnStatus();
  }

  //使用IModel接口
  interface Model extends IModel {

    /**
     * Takes a phone and the app name and returns the generic Resp.
     */
    Observable<Resp> sendCode(String phone, String appName);

    Observable<Resp> registerAccount(String phone, String code, String password, String inviteCode);
  }
}
