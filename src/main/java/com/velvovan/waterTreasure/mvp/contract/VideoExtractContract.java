/*
 * The model declares the calls behind extracting a video from a link: fetching a key by app name,
 * adding to a user's extraction count, listing platforms, reading VIP time, and the extraction
 * itself, which returns VideoExtractResp. The view takes an adapter and can refresh itself.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.Resp2;
import com.velvovan.waterTreasure.mvp.model.entity.VideoExtractResp;

import io.reactivex.Observable;

public interface VideoExtractContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {
    void setAdapter(DefaultAdapter adapter);

    void refreshView();

    Activity getActivity();
  }

  //使用IModel接口
  interface Model extends IModel {

    /**
     * This call and addVideoExtraCount return Resp2, while the other calls return Resp or
     * VideoExtractResp.
     */
    Observable<Resp2> getExtraVideoKey(String appName);

    Observable<Resp2> addVideoExtraCount(String userId, String accessToken);

    Observable<Resp> getPlatformList();

    Observable<Resp> getVipTime(String userId, String accessToken);

    /**
     * The link, the request's timestamp, its signature and the client key.
     */
    Observable<VideoExtractResp> extraVideo(String link, String timestamp, String sign, String client);
  }
}
