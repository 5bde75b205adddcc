/*
 * The model loads two sticker lists, dynamic and plain, each as an observable StickerResp. The
 * view takes three adapters, one general and one each for stickers and sticker types, toggles a
 * default sticker view, starts sticker editing and adds an image by file path.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.StickerResp;

import io.reactivex.Observable;

public interface VideoAddWaterContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {
    void setAdapter(DefaultAdapter adapter);

    void setStickerAdapter(DefaultAdapter adapter);

    Activity getActivity();

    void setStickerTypeAdapter(DefaultAdapter adapter);

    void setDefaultStickerView(boolean b);

    void setStickerEdit();

    void addImgWater(String path);
  }

  //使用IModel接口
  interface Model extends IModel {

    Observable<StickerResp> getDynamicStickerList();

    Observable<StickerResp> getStickerList();
  }
}
