/*
 * Drives a video-extraction screen. It turns a source link, given through setBeforeVideoUrl, into
 * a cover, a playable video URL and a caption, and can save that video to the device. An
 * extraction starts at getExtraVideoKey, either directly or from an ad callback. That call fetches
 * an encrypted sign, decrypts it into client credentials and hands them to IiiLabApiExample.
 * IiiLabApiExample posts the link on a worker thread, charges one of three daily allowances chosen
 * by the VIP flags from getVipTime, stores the first media's fields and asks the view to refresh.
 * The isExtra flag keeps one extraction in flight at a time, and the daily allowances live in
 * shared preferences keyed by the current date.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.ad.listence.AdListence;
import com.velvovan.ad.listence.AdStateListener;
import com.velvovan.ad.utils.NewInsertAdUtils;
import com.velvovan.ad.utils.RewardAdUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.GlobalHttpHandlerImpl;
import com.velvovan.waterTreasure.app.utils.Base64Utils;
import com.velvovan.waterTreasure.app.utils.BaseSharedPreference;
import com.velvovan.waterTreasure.app.utils.DigestUtils;
import com.velvovan.waterTreasure.app.utils.DownUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.LogUtils;
import com.velvovan.waterTreasure.app.utils.RSAUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.VideoExtractContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.Resp2;
import com.velvovan.waterTreasure.mvp.model.entity.VideoExtractResp;
import com.velvovan.waterTreasure.mvp.ui.adapter.PlatformAdapter;
import com.velvovan.waterTreasure.mvp.ui.widget.MyCustomPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One instance per activity scope; it reaches the screen through mRootView and the network through
 * mModel, both handed to the BasePresenter constructor.
 */
@ActivityScope
public class VideoExtractPresenter extends BasePresenter<VideoExtractContract.Model, VideoExtractContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Result of the last extraction; downloadVideoToLocal saves it, getVideoUrl exposes it, and
     * setVideoUrl can overwrite it.
     */
    private String videoUrl;
    /**
     * Preview image and caption from the last extraction, overwritten on every success and read by
     * the view after refreshView.
     */
    private String cover;
    private String text;
    /**
     * Source link to extract; both extraction paths send it, and extraVideo also hashes it into
     * its signature, so it must be set before either runs.
     */
    private String beforeVideoUrl;
    /**
     * Created lazily by initAdapter and stays null until the first non-empty platform list
     * arrives.
     */
    private PlatformAdapter mAdapter;
    private List<Resp.ListBean> mPlatformList;
    /**
     * Built by setLoadingDialog and dismissed by the download callbacks, so it must exist before
     * they run.
     */
    private MyCustomPopupWindow mLoadingPopupWindow;
    /**
     * Set only to true, by getVipTime when the server reports days left; nothing here clears
     * either flag, so they hold for the presenter's lifetime.
     */
    private boolean isForeverVip = false;
    private boolean isGeneralVip = false;
    /**
     * Guards against overlapping extractions: set before the key request, cleared on every failure
     * branch, or cleared when the worker thread in IiiLabApiExample ends.
     */
    private boolean isExtra = false;


    @Inject
    public VideoExtractPresenter(VideoExtractContract.Model model, VideoExtractContract.View rootView) {
        super(model, rootView);
    }

    public void getExtraVideoKey() {
        // A network type of 0 ends here with the network error toast, before isExtra is touched.
        if (DeviceUtils.getNetworkType(mRootView.getActivity()) == 0) {
            ToastUtils.show(R.string.network_error);
            return;
        }
        // A second call while an extraction runs only shows a toast, so repeated taps or callbacks
        // cannot start a second request.
        if (isExtra) {
            ToastUtils.show(R.string.extracting);
            return;
        }

        isExtra = true;
        String appName = GeneralUtils.getAppName();
        // The io subscribeOn, being nearest the source, decides where the request runs; results
        // arrive on the main thread and stop once the view's lifecycle ends.
        mModel.getExtraVideoKey(appName).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp2>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Clears the guard so the user can retry.
                        isExtra = false;
                        ToastUtils.show(R.string.video_extraction_failed);
                        LogUtils.i(TAG, "onError: ");
                    }

                    @Override
                    public void onNext(Resp2 resp2) {
                        // A missing body or empty sign ends the attempt; isExtra must be cleared
                        // here, or no later extraction could start.
                        if (GeneralUtils.isNull(resp2) || GeneralUtils.isNullOrZeroLength(resp2.getSign())) {
                            ToastUtils.show(R.string.video_extraction_failed2);
                            isExtra = false;
                            return;
                        }
                        try {
                            // the sign carries the RSA-encrypted client credentials as JSON
                            String decodedData = RSAUtils.decode(RSAUtils.privateKey, Base64Utils.decode(resp2.getSign()));
                            Gson gson = new Gson();
                            Resp2 resp2_2 = gson.fromJson(decodedData, new TypeToken<Resp2>() {
                            }.getType());
                            // On this branch isExtra stays set; IiiLabApiExample clears it when
                            // its worker thread finishes.
                            if (resp2_2 != null)
                                IiiLabApiExample(resp2_2.getClientId(), resp2_2.getClinetIdSecretKey(), beforeVideoUrl);
                            else
                                isExtra = false;

                        } catch (Exception e) {
                            // Any decoding or parsing failure, including a sign that is not valid
                            // Base64 or ciphertext, lands here and only resets the guard, with no
                            // toast.
                            e.printStackTrace();
                            isExtra = false;
                        }
                    }
                });
    }

    /**
     * Public entry for the interstitial-ad path to an extraction.
     */
    public void showAd() {
        loadInsertAd();
    }

    /**
     * Runs the extraction whether the ad reports success or onError, so a failed ad never blocks
     * the user.
     */
    private void loadInsertAd() {
        NewInsertAdUtils newInsertAdUtils = new NewInsertAdUtils(mRootView.getActivity());
        newInsertAdUtils.loadAd(new AdStateListener() {
            @Override
            public void success() {
                getExtraVideoKey();
            }

            @Override
            public void onError() {
                getExtraVideoKey();
            }

            @Override
            public void loading() {

            }

            @Override
            public void real() {
                //加载成功
                newInsertAdUtils.showAd();
            }

            @Override
            public void stopLoading() {

            }
        });
    }

    /**
     * Unlike loadInsertAd, the extraction starts only when the rewarded ad reports onSuccess; an
     * error or close does nothing and leaves isExtra unset, so the user can try again.
     */
    public void loadRewardedAd() {
        new RewardAdUtils().loadRewardAd(mRootView.getActivity(), new AdListence() {
            @Override
            public void onSuccess(View value) {
                getExtraVideoKey();
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onClose() {

            }
        });
    }

    public void getVipTime() {
        String appName = GeneralUtils.getAppName();
        String phone = GeneralUtils.getUsername(mRootView.getActivity());
        LogUtils.i(TAG, "getVipTime: " + appName + ", " + phone);
        // RetryWithDelay(1, 2) resubscribes once, two seconds after a failure, before onError is
        // reached.
        mModel.getVipTime(appName, phone).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(1, 2)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.i(TAG, "onError: getVipTime");
                    }

                    @Override
                    public void onNext(Resp resp) {
                        LogUtils.i(TAG, "onNext:  " + resp.getDay() + ", " + resp.getUserPhone());
                        // Only a positive day count grants a flag, and the mark string picks which
                        // one; any other mark leaves both flags false. The day field goes through
                        // Integer.parseInt, so it must hold digits.
                        if (Integer.parseInt(resp.getDay()) > 0) {
                            if ("终身VIP".equals(resp.getMark())) {
                                isForeverVip = true;
                            } else if ("普通VIP".equals(resp.getMark())) {
                                isGeneralVip = true;
                            }
                        }
                    }
                });
    }

    public boolean isForeverVip() {
        return isForeverVip;
    }

    public void showDialog() {
        // Shows a centred purchase prompt with the buy_vip_hint4 text.
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_vip);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        tv_hint.setText(R.string.buy_vip_hint4);

        //创建并显示popWindow
        MyCustomPopupWindow mCustomPopWindow = MyCustomPopupWindow.builder()
                .contentView(view)
                .customListener(contentView -> {
                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(true)
                .isWrapWidth(true)
                .build();
        mCustomPopWindow.show(0.5F);
        //添加按钮监听
        Button btn_open = view.findViewById(R.id.btn_open);
        btn_open.setOnClickListener(v -> {
            // Navigates to the pay route only if checkToken passes for it. Request code 10 lets
            // the activity pick out the result, and the popup closes either way.
            if (GeneralUtils.checkToken(((VideoExtractContract.View) mRootView).getActivity(), "/mine/pay")) {
                ARouter.getInstance().build("/mine/pay")
                        .withBoolean("isSave", true)
                        .navigation(((VideoExtractContract.View) mRootView).getActivity(), 10);
            }

            mCustomPopWindow.dismiss();
        });
    }

    public void setLoadingDialog() {
        // Each call builds a new popup and replaces mLoadingPopupWindow, so the download callbacks
        // can only dismiss the most recent one.
        View view = MyCustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.dialog_loading);
        ImageView iv_loading = view.findViewById(R.id.iv_loading);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        tv_hint.setText(R.string.video_downloading);

        Glide.with(mRootView.getActivity()).load(R.mipmap.loading).into(iv_loading);

        //创建并显示popWindow
        mLoadingPopupWindow = MyCustomPopupWindow.builder()
                .contentView(view)
                .customListener(contentView -> {
                })
                .activity(mRootView.getActivity())
                .gravity(Gravity.CENTER)
                .isWrapHeight(true)
                .isWrapWidth(true)
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        mLoadingPopupWindow.show(1.0F);
    }

    private void initAdapter() {
        // The adapter wraps mPlatformList itself, so later clear/addAll on that list plus
        // notifyDataSetChanged update the screen without a new adapter.
        if (mAdapter == null) {
            mPlatformList = new ArrayList<>();
            mAdapter = new PlatformAdapter(mPlatformList);
            mRootView.setAdapter(mAdapter);
        }
    }

    public void getPlatformList() {
        mModel.getPlatformList().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(1, 2)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(R.string.network_error);
                    }

                    @Override
                    public void onNext(Resp resp) {
                        List<Resp.ListBean> list = resp.getList();
                        // A null or empty list returns early and keeps whatever is already shown;
                        // the adapter is not created in that case.
                        if (GeneralUtils.isNullOrZeroSize(list)) return;

                        LogUtils.i(TAG, "onNext: " + list.toString());

                        initAdapter();
                        mPlatformList.clear();
                        mPlatformList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    public void downloadVideoToLocal() {
        // Does nothing while no video URL is known, so no popup appears before an extraction
        // succeeds.
        if (GeneralUtils.isNotNullOrZeroLength(videoUrl)) {
            setLoadingDialog();
            // Names the file from a timestamp plus .mp4, so saves made at different moments get
            // different names.
            String name = GeneralUtils.getTimeStamp() + ".mp4";
            DownUtils downUtils = new DownUtils(name, new DownUtils.ReturnDownListen() {
                @Override
                public void successful(String data) {
                    // The DownUtils callbacks switch to the UI thread before touching the popup or
                    // showing a toast.
                    mRootView.getActivity().runOnUiThread(() -> {
                        if (mRootView != null) {
                            mLoadingPopupWindow.dismiss();
                            ToastUtils.show(R.string.save_video);
                        }
                    });
                }

                @Override
                public void fail(String msg) {
                    mRootView.getActivity().runOnUiThread(() -> {
                        mLoadingPopupWindow.dismiss();
                        ToastUtils.show(msg);
                    });

                }
            });
            downUtils.downloadUrl(mRootView.getActivity(), videoUrl);
        }
    }

    public void IiiLabApiExample(String clientId, String clinetIdSecretKey, String url) {
        // A plain thread is used because OkHttp's execute blocks; every view change is posted back
        // with runOnUiThread.
        new Thread(() -> {
            // The interceptor rewrites each request through
            // GlobalHttpHandlerImpl.onHttpRequestBefore before it is sent.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(new GlobalHttpHandlerImpl().onHttpRequestBefore(chain, chain.request()))).build();

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // The body is a one-field JSON object such as {"url":"<link>"}; the client id and
            // secret from the decrypted sign travel as headers.
            JsonObject body = new JsonObject();
            body.addProperty("url", url);
            RequestBody requestBody = RequestBody.create(mediaType, body.toString());

            Request request = new Request.Builder()
                    .url("https://service.iiilab.com/openapi/extract")
                    .post(requestBody)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("x-client-id", clientId)
                    .addHeader("x-client-secret", clinetIdSecretKey)
                    .build();

            try {
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    LogUtils.i(TAG, "onNext: " + responseData);
                    System.out.println("响应成功：" + responseData);
                    // The allowance charged depends on the VIP flags. Forever VIP uses vipToday,
                    // which starts at 3; general VIP uses vipGeneralToday, which starts at 5;
                    // everyone else uses today, which starts at 1.
                    if (isForeverVip()) {
                        // Forever VIPs spend a free count only while it is above zero. At 3, the
                        // first extraction stores 2 and the toast shows 2; at 0, only the success
                        // toast appears.
                        if (getTodayVipFreeExtractNum(((VideoExtractContract.View) mRootView).getActivity()) > 0) {
                            setTodayVipFreeExtractNum(((VideoExtractContract.View) mRootView).getActivity());
                            ((VideoExtractContract.View) mRootView).getActivity().runOnUiThread(() -> {
                                if (mRootView != null)
                                    ToastUtils.show(String.format(mApplication.getString(R.string.no_ad_count_tips), getTodayVipFreeExtractNum(((VideoExtractContract.View) mRootView).getActivity()) + ""));
                            });
                        } else {
                            ((VideoExtractContract.View) mRootView).getActivity().runOnUiThread(() -> {
                                ToastUtils.show(R.string.extra_video_success);
                            });


                        }
                    } else if (isGeneralVip) {
                        // General VIP counts drop with no lower bound: 5 becomes 4 and the toast
                        // shows 4, and after five extractions the shown value reaches 0 and keeps
                        // falling.
                        setTodayGeneralVipFreeExtractNum(((VideoExtractContract.View) mRootView).getActivity());
                        ((VideoExtractContract.View) mRootView).getActivity().runOnUiThread(() -> {
                            if (mRootView != null)
                                ToastUtils.show(String.format(mApplication.getString(R.string.extraction_times), getTodayGeneralVipFreeExtractNum(((VideoExtractContract.View) mRootView).getActivity()) + ""));
                        });
                    } else {
                        setTodayExtractNum(((VideoExtractContract.View) mRootView).getActivity());
                        // For other users the default 1 becomes 0 on the first extraction, shown
                        // as 0 left; the second makes it -1, which takes the hurry_up_lifetime_vip
                        // branch. The video is still extracted in both cases.
                        int num = getTodayExtractNum(((VideoExtractContract.View) mRootView).getActivity());
                        if (num >= 0)
                            ((VideoExtractContract.View) mRootView).getActivity().runOnUiThread(() -> {
                                if (mRootView != null)
                                    ToastUtils.show(String.format(mApplication.getString(R.string.extraction_times), num + ""));
                            });
                        else
                            ((VideoExtractContract.View) mRootView).getActivity().runOnUiThread(() -> {
                                ToastUtils.show(R.string.hurry_up_lifetime_vip);
                            });
                    }

                    // take cover, video and text from the first extracted media
                    VideoExtractNewResp videoExtractNewResp = new Gson().fromJson(responseData, VideoExtractNewResp.class);
                    // A missing or empty medias list throws here and is caught below as a
                    // RuntimeException, so cover, videoUrl and text keep their previous values.
                    cover = videoExtractNewResp.getMedias().get(0).getPreviewUrl();
                    videoUrl = videoExtractNewResp.getMedias().get(0).getResourceUrl();
                    text = videoExtractNewResp.getText();

                    // The fields are written on this worker thread before refreshView is posted,
                    // so the view reads the new values when the posted task runs.
                    mRootView.getActivity().runOnUiThread(() -> {
                        if (mRootView != null)
                            mRootView.refreshView();
                    });

                    // Reports the extraction to the server; its Rx chain delivers on the main
                    // thread even though it is started from this worker thread.
                    addVideoExtraCount();
                } else {
                    System.out.println("响应失败：" + response.code() + " - " + response.message());
                    LogUtils.i(TAG, "响应失败：" + response.code() + " - " + response.message());
                    // A non-success status closes the response here and shows nothing to the user.
                    response.close();
                }
            } catch (IOException | RuntimeException e) {
                // a lost connection or an answer without medias; a screen left meanwhile shows nothing
                e.printStackTrace();
                // mRootView is read once, so the null check and the use below see the same
                // reference.
                VideoExtractContract.View view = mRootView;
                if (view != null)
                    view.getActivity().runOnUiThread(() -> ToastUtils.show(R.string.video_extraction_failed));
            }
            // Reached after success, a failed status or a caught exception, so a new extraction
            // becomes possible once this thread ends.
            isExtra = false;
        }).start();
    }

    /**
     * A second extraction route through mModel, signed with a timestamp and pwd; key is passed on
     * unchanged.
     */
    public void extraVideo(String key, String pwd) {
        String s = String.valueOf(GeneralUtils.getTimeStamp());
        // The signature is the MD5 hex of link, timestamp and pwd joined with no separator; for
        // link a, timestamp 100 and pwd p, it hashes the string a100p.
        String sign = DigestUtils.md5Hex(beforeVideoUrl + s + pwd);
        Log.e(TAG, "extraVideo: " + beforeVideoUrl + "___" + s);

        mModel.extraVideo(beforeVideoUrl, s, sign, key).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VideoExtractResp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(R.string.check_net);
                        LogUtils.i(TAG, "onError: ");
                    }

                    @Override
                    public void onNext(VideoExtractResp videoExtractResp) {
                        if (GeneralUtils.isNull(videoExtractResp)) {
                            ToastUtils.show(R.string.parsing_failed);
                            return;
                        }
                        // Only a retDesc equal to 成功 counts as success; any other value shows
                        // parsing_failed2 followed by the retCode.
                        if (!"成功".equals(videoExtractResp.getRetDesc())) {
                            ToastUtils.show(mApplication.getString(R.string.parsing_failed2) + videoExtractResp.getRetCode());
                            return;
                        }

                        com.jess.arms.utils.LogUtils.debugInfo(TAG, "onNext:永久会员 " + isForeverVip() + "普通会员" + isGeneralVip());


                        // Same allowance rules as IiiLabApiExample, but run directly, because
                        // onNext already runs on the main thread.
                        if (isForeverVip()) {
                            if (getTodayVipFreeExtractNum(((VideoExtractContract.View) mRootView).getActivity()) > 0) {
                                setTodayVipFreeExtractNum(((VideoExtractContract.View) mRootView).getActivity());
                                ToastUtils.show(String.format(mApplication.getString(R.string.no_ad_count_tips), getTodayVipFreeExtractNum(((VideoExtractContract.View) mRootView).getActivity()) + ""));
                            } else {
                                ToastUtils.show(R.string.extra_video_success);
                            }
                        } else if (isGeneralVip) {
                            setTodayGeneralVipFreeExtractNum(((VideoExtractContract.View) mRootView).getActivity());
                            ToastUtils.show(String.format(mApplication.getString(R.string.extraction_times), getTodayGeneralVipFreeExtractNum(((VideoExtractContract.View) mRootView).getActivity()) + ""));
                        } else {
                            setTodayExtractNum(((VideoExtractContract.View) mRootView).getActivity());
                            int num = getTodayExtractNum(((VideoExtractContract.View) mRootView).getActivity());
                            if (num >= 0)
                                ToastUtils.show(String.format(mApplication.getString(R.string.extraction_times), num + ""));
                            else
                                ToastUtils.show(R.string.hurry_up_lifetime_vip);
                        }

                        // getDataBean is read without a null check, so a successful retDesc must
                        // come with a data object.
                        cover = videoExtractResp.getDataBean().getCover();
                        videoUrl = videoExtractResp.getDataBean().getVideo();
                        text = videoExtractResp.getDataBean().getText();

                        mRootView.refreshView();

                        addVideoExtraCount();
                    }
                });
    }

    /**
     * Counts the extraction on the server. A failed request is retried once and then only logged,
     * so the user never sees its outcome.
     */
    public void addVideoExtraCount() {
        String appName = GeneralUtils.getAppName();
        String userPhone = GeneralUtils.getUsername(mRootView.getActivity());
        mModel.addVideoExtraCount(appName, userPhone).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(1, 2)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp2>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.i(TAG, "onError: ");
                    }

                    @Override
                    public void onNext(Resp2 resp2) {
                        if (GeneralUtils.isNotNull(resp2) && resp2.getCode() == 0) {
                            LogUtils.i(TAG, "onNext: 统计视频提取次数+1");
                        }
                    }
                });
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setBeforeVideoUrl(String beforeVideoUrl) {
        this.beforeVideoUrl = beforeVideoUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getText() {
        return text;
    }


    public static int getTodayExtractNum(Context context) {
        // The preferences file is named by the date and the key also contains it, so each new date
        // starts again from the default 1.
        BaseSharedPreference sharedPreferences = new BaseSharedPreference(context, GeneralUtils.getDate());
        return sharedPreferences.getInt("today" + GeneralUtils.getDate(), 1);
    }

    public static void setTodayExtractNum(Context context) {
        LogUtils.i("VideoExtract", "getTodayExtractNum: " + getTodayExtractNum(context));

        BaseSharedPreference sharedPreferences = new BaseSharedPreference(context, GeneralUtils.getDate());
        // Writes the current value minus one with no floor, re-reading the stored value through
        // getTodayExtractNum.
        sharedPreferences.saveInt("today" + GeneralUtils.getDate(), getTodayExtractNum(context) - 1);
    }

    public static int getTodayVipFreeExtractNum(Context context) {
        BaseSharedPreference sharedPreferences = new BaseSharedPreference(context, GeneralUtils.getDate());
        // Daily free count for forever VIPs; it is 3 when nothing is stored for today.
        return sharedPreferences.getInt("vipToday" + GeneralUtils.getDate(), 3);
    }

    public static void setTodayVipFreeExtractNum(Context context) {
        LogUtils.i("VideoExtract", "setTodayVipFreeExtractNum: " + getTodayVipFreeExtractNum(context));

        BaseSharedPreference sharedPreferences = new BaseSharedPreference(context, GeneralUtils.getDate());
        // Decrements with no floor; callers only call it while the value is above zero.
        sharedPreferences.saveInt("vipToday" + GeneralUtils.getDate(), getTodayVipFreeExtractNum(context) - 1);
    }

    public static int getTodayGeneralVipFreeExtractNum(Context context) {
        BaseSharedPreference sharedPreferences = new BaseSharedPreference(context, GeneralUtils.getDate());
        // Daily count for general VIPs; it is 5 when nothing is stored for today.
        return sharedPreferences.getInt("vipGeneralToday" + GeneralUtils.getDate(), 5);
    }

    public static void setTodayGeneralVipFreeExtractNum(Context context) {
        LogUtils.i("VideoExtract", "setTodayGeneralVipFreeExtractNum: " + getTodayGeneralVipFreeExtractNum(context));

        BaseSharedPreference sharedPreferences = new BaseSharedPreference(context, GeneralUtils.getDate());
        // Decrements with no floor; both extraction paths call it on every general-VIP extraction.
        sharedPreferences.saveInt("vipGeneralToday" + GeneralUtils.getDate(), getTodayGeneralVipFreeExtractNum(context) - 1);
    }

    public boolean isGeneralVip() {
        return isGeneralVip;
    }

    @Override
    public void onDestroy() {
        // The base presenter tears down first, and then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
