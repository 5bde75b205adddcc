package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.User;

import io.reactivex.Observable;

/**
 * Login and account registration, both returned as Observables.
 */
public interface OtherLoginContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {
    void loginSuccess();

    Activity getActivity();
  }

  //使用IModel接口
  interface Model extends IModel {

    /**
     * Emits a User rather than the generic Resp; appName is one more string argument.
     */
    Observable<User> login(String username, String password, String appName);

    /**
     * Same signature as RegisterContract.Model.registerAccount, so keep the two in step.
     */
    Observable<Resp> registerAccount(String phone, String code, String password, String inviteCode);
  }
}
