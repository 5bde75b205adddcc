/*
 * The view takes a list adapter and exposes its host Activity, while the model adds no methods to
 * IModel.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface VideoSpeedChangeContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {
    Activity getActivity();

    void setAdapter(DefaultAdapter adapter);
  }

  //使用IModel接口
  interface Model extends IModel {

  }
}
