/*
 * Declares the puzzle roles. The model fetches puzzle info for a given picture count. The view
 * receives an adapter, lays out images from a list of views and a list of layout params, reports
 * load errors, and moves an image when it is dropped.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.PuzzleResp;

import io.reactivex.Observable;

import java.util.List;

public interface MakePuzzleContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void setAdapter(DefaultAdapter adapter);

        Activity getActivity();

        void imagesShow(List<android.view.View> shouldShowViews, List<RelativeLayout.LayoutParams> shouldLayouts);

        /**
         * The only failure hook; no separate empty state is declared.
         */
        void loadError();
        /**
         * x and y are where the moved image was let go, in the puzzle's coordinates.
         */
        void changeImageLocate(int x, int y, android.view.View movedView, android.view.View touchedView);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<PuzzleResp> getPuzzleInfo(int picCount);
    }
}
