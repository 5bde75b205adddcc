/*
 * The model loads explanation data as a WaterResp. The view is handed the video details through
 * setVideoInfo, or is told that the load came back empty or failed.
 */
package com.velvovan.waterTreasure.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;

import io.reactivex.Observable;

public interface VideoExtractExplainContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {
    /**
     * Receives the course video's cover and its address.
     */
    void setVideoInfo(String cover, String url);

    void emptyLoading();

    void errorLoading();
  }

  //使用IModel接口
  interface Model extends IModel {
    Observable<WaterResp> getExplain();
  }
}
