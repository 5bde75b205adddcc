/*
 * The view accepts a Bitmap to display and exposes both its Context and its Activity, while the
 * model adds no methods to IModel.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface WaterEditContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {
    void setImageView(Bitmap bitmap);

    Context getContext();

    Activity getActivity();
  }

  //使用IModel接口
  interface Model extends IModel {

  }
}
