/*
 * Declares a view that takes an adapter plus a background image and a gif image, each as a String.
 * It pairs that view with a model that fetches sticker detail by id and VIP time by user id and
 * token.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

public interface DynamicStickerDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setAdapter(DefaultAdapter adapter);

        Activity getActivity();

        void setBgImgView(String background);

        void setGifView(String imgUrl);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Both arguments are Strings in the order userId, then token; swapping them still
         * compiles.
         */
        Observable<Resp> getVipTime(String userId, String token);

        Observable<DynamicStickerResp> setDynamicStickerDetail(String stickerId);
    }
}
