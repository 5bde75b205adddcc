/*
 * Declares the roles for adding watermarks to an image. The view takes separate subtitle and
 * watermark adapters and accepts bitmaps either as the base image or as a watermark image. The
 * model fetches the sticker list and VIP time.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.StickerResp;

import io.reactivex.Observable;

public interface ImageAddWaterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void setSubtitleAdapter(DefaultAdapter adapter);

        void setWaterAdapter(DefaultAdapter adapter);

        void setTextViewShow();

        /**
         * Both this and addImgWater take a Bitmap, so the caller decides which role a bitmap
         * plays.
         */
        void addImage(Bitmap bitmap);

        void addImgWater(Bitmap bitmap);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<StickerResp> getStickerList();

        Observable<Resp> getVipTime(String userId, String token);
    }
}
