/*
 * Declares Retrofit endpoints for app content and statistics: materials, stickers, watermarks,
 * music, banners, VIP pricing and status, ad switches, keys and feedback. Every method annotation
 * carries an absolute URL built from the constants below, so Retrofit uses it in place of whatever
 * base URL the client was built with. Arguments travel as URL query parameters. Each call returns
 * an RxJava Observable of the parsed response entity, which the caller subscribes to. No state is
 * shared between calls, and the methods may be called in any order.
 */
package com.velvovan.waterTreasure.mvp.model.api.service;

import com.velvovan.waterTreasure.app.shoot.PhotoWaterResp;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;
import com.velvovan.waterTreasure.mvp.model.entity.Music;
import com.velvovan.waterTreasure.mvp.model.entity.PuzzleResp;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.Resp2;
import com.velvovan.waterTreasure.mvp.model.entity.StickerResp;
import com.velvovan.waterTreasure.mvp.model.entity.VipPriceResp;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>通用请求 api
 */
public interface CommonService {
    String BASE_URL = "http://api.service-a.example:8045/";
    //首页热门图片素材库
    String HOME_HOT = BASE_URL + "SysImg/getall";
    //案例水印
    String VIDEO_CASE = BASE_URL + "WaterMark/GetMaterMarkVideo";
    //案例图集
    String IMAGE_CASE = BASE_URL + "WaterMark/GetMaterMarkDisPlayImg";
    //动态贴纸分类
    String DYNAMIC_STICKER_CLASS = BASE_URL + "DynamicStickers/GetStickerClass";
    //动态贴纸分类具体信息
    String DYNAMIC_STICKER_DETAIL = BASE_URL + "DynamicStickers/GetStickersByClassnamne";
    //动态贴纸推荐
    String DYNAMIC_STICKER_RECOM = BASE_URL + "DynamicStickers/GetRecommendSticker";
    //贴纸
    String STICKER = BASE_URL + "WaterMark/GetStickImgAll";
    //水印
    String WATER_ALL = BASE_URL + "WaterMark/GetWaterMarkAll";
    /**
     * Second host on port 1013, used only by the two .aspx statistics endpoints below.
     */
    String IP2 = "http://api.service-a.example:1013/";
    //下载量统计
    String DOWNLOAD_STATICS = IP2 + "API/DownLoad_Open.aspx";
    /**
     * Backs setStatics, which sends app name, client type and pid as query values.
     */
    String SET_STATICS = IP2 + "API/Insert_Activation.aspx";
    //推荐水印
    String RECOMMEND = BASE_URL + "WaterMark/GetRecommend";
    //广告
    String BANNER = BASE_URL + "WonderFulPrint/getBanner";
    /**
     * Both music endpoints parse into Music; MUSIC_LIST sits under the WaterMark path, while
     * RECOMMEND_MUSIC_TYPE uses MusicInfo.
     */
    String MUSIC_LIST = BASE_URL + "WaterMark/GetMusicInfo";
    String RECOMMEND_MUSIC_TYPE = BASE_URL + "MusicInfo/GetMusicType";
    //平台信息
    String PLATFORM_LIST = BASE_URL + "WonderFulPrint/getIcon";
    //问题
    String QUESTION = BASE_URL + "DynamicStickers/GetUsuallyProblems";
    /**
     * No port is given, so requests go to the HTTP default port; ADD_VIDEO_EXTRA_COUNT is its only
     * user here.
     */
    String IP3 = "http://web.service-a.example/";
    //添加视频提取次数
    String ADD_VIDEO_EXTRA_COUNT = IP3 + "extract/add";
    /**
     * IP4 to IP7 carry no path; submitFeedback, advSwitch, getExtraVideoKey and
     * todayFirstOpenStatics each append their own path inside the annotation.
     */
    String IP4 = "http://music.service-a.example/";
    /**
     * A separate host that backs only advSwitch, which sends appname, typeid and location.
     */
    String IP5 = "http://admin.service-b.example/";
    String IP6 = "http://rubbish.service-c.example/";
    String IP7 = "http://user.service-a.example/";
    //vip价格
    String VIP_PRICE = BASE_URL + "WaterMark/GetVIPPrice";
    //vip时间
    String VIP_TIME = BASE_URL + "User/GetVIPInfo";
    //拼图
    String PUZZLE_INFO = BASE_URL + "photo/PhotoInfo";

    /**
     * @param count 类型
     */
    @GET(PUZZLE_INFO)
    Observable<PuzzleResp> getPuzzleInfo(@Query("count") String count);

    /**
     * Sends appName and userPhone as query values and parses the reply into the generic Resp
     * wrapper.
     */
    @GET(VIP_TIME)
    Observable<Resp> getVipTime(@Query("appName") String appName, @Query("userPhone") String userPhone);

    /**
     * @return vip价格
     */
    @GET(VIP_PRICE)
    Observable<VipPriceResp> vipPrice(@Query("AppName") String vipPrice);

    /**
     * @return 今日首次启动
     */
    @GET(IP7 + "UserLogin/lasttime.aspx")
    Observable<Resp> todayFirstOpenStatics(@Query("appname") String appname, @Query("acount") String account);

    /**
     * @return 获取照片水印素材
     */
    @GET("http://web.service-a.example:8045/CustomMake/GetWaterMarkDataList?vorsion=1.1")
    Observable<PhotoWaterResp> getPhotoWater();

    /**
     * @return 每日安装
     */
    @GET(SET_STATICS)
    Observable<Resp> setStatics(@Query("APPName") String appName, @Query("Client_type") String clientType, @Query("pid") String pid);

    /**
     * @return 广告开关
     */
    @GET(IP5 + "api/adv/GetAdvControll.aspx")
    Observable<Resp> advSwitch(@Query("appname") String appname, @Query("typeid") String typeId, @Query("location") String location);

    /**
     * @return 获取加密内容秘钥
     */
    @POST(IP6 + "encryption/getKeys")
    Observable<Resp2> getExtraVideoKey(@Query("appname") String appname);


    /**
     * @return 添加视频提取次数
     */
    @POST(ADD_VIDEO_EXTRA_COUNT)
    Observable<Resp2> addVideoExtraCount(@Query("appname") String appname, @Query("username") String username);

    /**
     * @param appName
     * @param userId
     * @param feedback 提交反馈
     * @param type
     */
    @GET(IP4 + "Feedback.aspx")
    Observable<Resp2> submitFeedback(@Query("AppName") String appName, @Query("UserID") String userId, @Query("FeedbackText") String feedback, @Query("Client_Type") String type);


    /**
     * @return 开屏广告下载量统计
     */
    @GET(DOWNLOAD_STATICS)
    Observable<Resp> firstOpenStatics(@Query("AppName") String appName, @Query("StoreName") String storeName, @Query("Version") String version);

    /**
     * @return 问题
     */
    @GET(QUESTION)
    Observable<Resp> getProblem(@Query("appname") String appname);


    /**
     * @return 首页热门图库
     */
    @GET(HOME_HOT)
    Observable<Resp> getHot();

    /**
     * @return 案例水印
     */
    @GET(VIDEO_CASE)
    Observable<WaterResp> getCase();


    /**
     * @return 案例图集
     */
    @GET(IMAGE_CASE)
    Observable<WaterResp> getImgCase();


    /**
     * @return 动态贴纸首页
     */
    @GET(DYNAMIC_STICKER_CLASS)
    Observable<DynamicStickerResp> getDynamicStickerClass();


    /**
     * Retrofit appends the argument as ?type=..., and it leaves the parameter out when the value
     * is null.
     */
    @GET(DYNAMIC_STICKER_DETAIL)
    Observable<DynamicStickerResp> getDynamicStickerDetail(@Query("type") String type);

    /**
     * Calls the same endpoint as getDynamicStickerDetail but sends no type query, and it parses
     * the reply as StickerResp instead of DynamicStickerResp.
     */
    @GET(DYNAMIC_STICKER_DETAIL)
    Observable<StickerResp> getDynamicStickerList();


    /**
     * @return 动态贴纸推荐
     */
    @GET(DYNAMIC_STICKER_RECOM)
    Observable<DynamicStickerResp> getDynamicStickerRecommend();


    /**
     * @return 素材贴纸
     */
    @GET(STICKER)
    Observable<StickerResp> getStickerList();


    /**
     * @return 获取所有水印
     */
    @GET(WATER_ALL)
    Observable<WaterResp> getWaterAll();

    /**
     * @return 获取推荐水印
     */
    @GET(RECOMMEND)
    Observable<WaterResp> getRecommend();

    /**
     * @return 获取banner
     */
    @GET(BANNER)
    Observable<Resp> getBanner();

    /**
     * @return 获取音乐列表
     */
    @GET(MUSIC_LIST)
    Observable<Music> getMusic();

    /**
     * @return 获取推荐音乐类型
     */
    @GET(RECOMMEND_MUSIC_TYPE)
    Observable<Music> getRecommendMusic();

    /**
     * @return 获取平台信息
     */
    @GET(PLATFORM_LIST)
    Observable<Resp> getPlatformList();


}
