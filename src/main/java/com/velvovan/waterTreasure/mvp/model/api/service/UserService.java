/*
 * Declares Retrofit endpoints for account and payment work: login, registration, password
 * recovery, verification codes, feedback, version checks, order creation, account removal and a
 * video download lookup. As in CommonService, each annotation holds an absolute URL assembled from
 * the constants, so Retrofit uses it instead of its configured base URL. Methods that post JSON
 * take a prebuilt okhttp3 RequestBody, so the caller must serialize the parameters before calling.
 * All results arrive as RxJava Observables of the response entities.
 */
package com.velvovan.waterTreasure.mvp.model.api.service;

import com.velvovan.waterTreasure.mvp.model.entity.Feedback;
import com.velvovan.waterTreasure.mvp.model.entity.LogoutAccountResp;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.User;
import com.velvovan.waterTreasure.mvp.model.entity.VideoExtractResp;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>用户相关
 */
public interface UserService {
    /**
     * BASE_URL matches CommonService.BASE_URL; ALI_CREATE_ORDER and VIDEO_EXTRACT_EXPLAIN write
     * the same host and port out in full rather than building on it.
     */
    String BASE_URL = "http://api.service-a.example:8045/";
    /**
     * Port 8055 on the same host serves the three .aspx feedback and version endpoints.
     */
    String IP2 = "http://api.service-a.example:8055/";
    //意见反馈
    String FEEDBACK_RESULT = IP2 + "Ret_Feedback.aspx";
    /**
     * submitFeedback sends FeedbackText, UserID, Client_Type and APPName to this path, while
     * getFeedbackResult on the sibling path parses its reply straight into a List of Feedback with
     * no wrapper entity.
     */
    String SUBMIT_FEEDBACK = IP2 + "Feedback.aspx";
    //新版本
    String VERSION_CODE = IP2 + "APPVersion.aspx";
    /**
     * The only HTTPS host with an explicit port; login, findPsd and registerAccount all POST a
     * JSON RequestBody here and pass the app name as the APP_Name query.
     */
    String IP3 = "https://api.service-a.example:1011/";
    //登录
    String LOGIN = IP3 + "UserLogin/Login.aspx";
    //找回密码
    String FIND_PSD = IP3 + "UpdatePwd/EditPwd.aspx";
    //注册
    String REGISTER = IP3 + "UserCreate/Create.aspx";
    //微信支付
    String WX_CREATE_ORDER = "http://web.service-a.example/QuickWatermarkWechatPayNew/VipPayCreateOrder";
    /**
     * Shares its host with WX_CREATE_ORDER.
     */
    String IP4 = "http://web.service-a.example/";
    //提取视频文案
    String VIDEO_EXTRACT_EXPLAIN = "http://api.service-a.example:8045/WaterMark/getCourse";
    //发送验证码
    String IP6 = "https://rubbish.service-c.example/";
    /**
     * getAliPayInfo and getWXPayInfo both post a caller-built JSON RequestBody with the same
     * headers and return the generic Resp, so only the URL differs between them.
     */
    String ALI_CREATE_ORDER = "http://api.service-a.example:8045/QuickWatermarkAliPay/VipCreateOrder";
    /**
     * getIiiLabVideoDownloadURL puts link, timestamp, sign and client into the URL query string;
     * its headers declare a form-urlencoded content type and ask for JSON back.
     */
    String IIILAB_VIDEO_DOWNLOAD_URL = "http://service.iiilab.com/video/download";

    /**
     * Backs cancelAnAccount, which POSTs a caller-built RequestBody to LogOffUser/LogOff.aspx and
     * parses the reply as LogoutAccountResp; no Content-Type header is declared for it.
     */
    String IP5 = "http://user.service-a.example/";

    /**
     * @param oderParam 阿里支付参数
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST(ALI_CREATE_ORDER)
    Observable<Resp> getAliPayInfo(@Body RequestBody oderParam);

    /**
     * @return 发送验证码
     */
    @POST(IP6 + "user/sendmsg")
    Observable<Resp> newSendCode(@Query("sign") String sign);

    /**
     * @param oderParam 微信支付参数
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST(WX_CREATE_ORDER)
    Observable<Resp> getWXPayInfo(@Body RequestBody oderParam);

    /**
     * @return 提取视频内容说明
     */
    @GET(VIDEO_EXTRACT_EXPLAIN)
    Observable<WaterResp> getVideoExtractExplain();

    /**
     * @param AppType     信息 根据APPName反馈信息
     * @param FeedbackTex 反馈内容
     * @param UserId      用户id
     */
    @GET(SUBMIT_FEEDBACK)
    Observable<Resp> submitFeedback(@Query("FeedbackText") String FeedbackTex, @Query("UserID") String UserId, @Query("Client_Type") String clientType, @Query("APPName") String AppType);

    /**
     * @param appType 根据APPName反馈信息
     * @param UserId  用户id
     */
    @GET(FEEDBACK_RESULT)
    Observable<List<Feedback>> getFeedbackResult(@Query("UserID") String UserId, @Query("APPName") String appType);

    /**
     * @param appName   应用名
     * @param loginInfo 登录参数
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST(LOGIN)
    Observable<User> login(@Query("APP_Name") String appName, @Body RequestBody loginInfo);

    /**
     * @param appName   应用名
     * @param loginInfo 找回密码参数
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST(FIND_PSD)
    Observable<Resp> findPsd(@Query("APP_Name") String appName, @Body RequestBody loginInfo);


    /**
     * @param appName
     * @param loginInfo
     * @return 注册
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST(REGISTER)
    Observable<Resp> registerAccount(@Query("APP_Name") String appName, @Body RequestBody loginInfo);

    //获取应用最新版本号

    /**
     * @param appName 应用名
     * @return 获取版本
     */
    @GET(VERSION_CODE)
    Observable<User> getAppNewVersion(@Query("APP_Name") String appName);

    /**
     * @return 视频下载地址
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded",
            "Accept: application/json"})//需要添加头
    @POST(IIILAB_VIDEO_DOWNLOAD_URL)
    Observable<VideoExtractResp> getIiiLabVideoDownloadURL(@Query("link") String link, @Query("timestamp") String timestamp, @Query("sign") String sign, @Query("client") String client);


    /**
     * @return 注销账户
     */
    @POST(IP5 + "LogOffUser/LogOff.aspx")
    Observable<LogoutAccountResp> cancelAnAccount(@Body RequestBody imageParam);
}
