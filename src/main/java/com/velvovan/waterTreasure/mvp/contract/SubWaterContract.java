/*
 * An empty MVP pair: the view and the model add nothing to the base IView and IModel.
 */
package com.velvovan.waterTreasure.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SubWaterContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {

  }

  //使用IModel接口
  interface Model extends IModel {

  }
}
