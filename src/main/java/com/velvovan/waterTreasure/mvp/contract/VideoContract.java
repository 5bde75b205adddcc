/*
 * The model returns a banner response, a dynamic sticker list as DynamicStickerResp, and a user's
 * VIP time from the user id and token. The view takes the banner as a list of image strings and a
 * list adapter.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

import java.util.List;

public interface VideoContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {
    void setBanner(List<String> imageList);

    void setAdapter(DefaultAdapter adapter);

    Activity getActivity();
  }

  //使用IModel接口
  interface Model extends IModel {

    Observable<Resp> getBanner();

    Observable<DynamicStickerResp> setDynamicStickerList();

    Observable<Resp> getVipTime(String userId, String accessToken);
  }
}
