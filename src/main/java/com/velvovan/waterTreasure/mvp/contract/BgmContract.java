/*
 * Declares the view and model roles for the Bgm screen: the model emits Music through an RxJava
 * Observable, and the view takes two adapters and has separate error and empty states.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.Music;

import io.reactivex.Observable;

public interface BgmContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Separate from emptyLoading, so a caller must pick the call that matches the outcome.
         */
        void errorLoading();

        void emptyLoading();

        Activity getActivity();

        void setAdapter(DefaultAdapter adapter);

        void setTypeAdapter(DefaultAdapter adapter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<Music> getMusic();
    }
}
