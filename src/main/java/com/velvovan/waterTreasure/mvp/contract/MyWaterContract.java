/*
 * Pairs a view that receives a list adapter or shows an empty state with a model that declares no
 * methods.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MyWaterContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {
    void setAdapter(DefaultAdapter adapter);

    void showEmpty();

    Activity getActivity();
  }

  //使用IModel接口
  interface Model extends IModel {

  }
}
