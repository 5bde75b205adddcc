/*
 * The model fetches all entries as one observable WaterResp. The view receives an array of titles
 * and a map from string keys to lists of WaterResp.ListBean, or is told that the load came back
 * empty or failed.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WaterListContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {
    void setWaterData(String[] titles, Map<String, List<WaterResp.ListBean>> data);

    void emptyLoading();

    void failLoading();

    Activity getActivity();
  }

  //使用IModel接口
  interface Model extends IModel {
    Observable<WaterResp> getWaterAll();
  }
}
