/*
 * A view-only contract: the view takes a general adapter and a box colour adapter, a video path
 * and image paths to add, shows a colour view, and adds a box chosen by a type string. The model
 * declares nothing.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface VideoOutWaterContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {
    Activity getActivity();

    void setAdapter(DefaultAdapter adapter);

    void addImgWater(String path);

    void setVideoPath(String path);

    void showColorView();

    void setBoxColorAdapter(DefaultAdapter adapter);

    void addBoxView(String type);
  }

  //使用IModel接口
  interface Model extends IModel {

  }
}
