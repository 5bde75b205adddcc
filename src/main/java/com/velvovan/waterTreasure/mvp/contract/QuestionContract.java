/*
 * The model fetches content by app name as an observable Resp. The view receives a list adapter,
 * exposes its host Activity, and can be told that the load came back empty or failed.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

public interface QuestionContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {

    void setAdapter(DefaultAdapter adapter);

    Activity getActivity();

    void emptyLoading();

    void errorLoading();
  }

  //使用IModel接口
  interface Model extends IModel {

    /**
     * appName is the only argument and selects what getQuestion loads.
     */
    Observable<Resp> getQuestion(String appName);
  }
}
