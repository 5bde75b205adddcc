package com.velvovan.waterTreasure.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The Model adds nothing to IModel, so every screen-specific call here is declared on the View.
 */
public interface AddRecordContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        RxPermissions getRxPermissions();

        FragmentActivity getActivity();

        void initVideo();

        void startPlay();

        /**
         * Takes the recorded length in milliseconds together with the recording's file path.
         */
        void setSoundWave(int millis, String recordPath);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

    }
}
