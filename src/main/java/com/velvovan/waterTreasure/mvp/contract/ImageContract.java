/*
 * Declares a view that receives watermark data grouped by type and has separate fail and empty
 * states, and a model that fetches all watermarks at once.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ImageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void failLoading();

        void emptyLoading();

        Activity getActivity();

        /**
         * titles: the watermark types in order; map: the watermarks of each type.
         */
        void setWaterData(String[] titles, Map<String, List<WaterResp.ListBean>> map);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Takes no arguments and returns the raw WaterResp, not the titles and map the view takes.
         */
        Observable<WaterResp> getWaterAll();
    }
}
