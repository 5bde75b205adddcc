/*
 * Shows one of two legal texts fetched from the server. initData picks the kind from the intent
 * extra and builds a GET request on the shared OkHttp client. It parses the JSON body with Gson on
 * an IO thread and puts the result's content into a text view on the main thread. Any network or
 * parse failure shows the check-network text instead.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerPolicyComponent;
import com.velvovan.waterTreasure.di.module.PolicyModule;
import com.velvovan.waterTreasure.mvp.contract.PolicyContract;
import com.velvovan.waterTreasure.mvp.model.api.service.UserService;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.presenter.PolicyPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The user agreement (extra isUserPolicy true) or the privacy policy, as the backend words them.
 */
public class PolicyActivity extends BaseActivity<PolicyPresenter> implements PolicyContract.View {
    /**
     * A query value of "user" or "privacy" is appended to this prefix, which starts from the base
     * address in UserService.
     */
    private static final String POLICY = UserService.IP2 + "Policy.aspx?type=";
    private OkHttpClient mClient;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The client is taken from the app component here, in setup, so initData can reuse it;
        // initData must therefore run after this method.
        mClient = appComponent.okHttpClient();
        DaggerPolicyComponent.builder()
                .appComponent(appComponent)
                .policyModule(new PolicyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_policy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra defaults to true, so the user agreement is shown unless the caller
        // passes false.
        boolean user = getIntent().getBooleanExtra("isUserPolicy", true);
        setTitle(user ? R.string.user_policy : R.string.privacy_policy);
        TextView content = findViewById(R.id.tv_content);
        Request request = new Request.Builder().url(POLICY + (user ? "user" : "privacy")).build();
        // fromCallable with subscribeOn(io) keeps the blocking execute off the main thread. Any
        // exception thrown inside, an IOException included, reaches the error handler instead of
        // crashing. The lifecycle binding drops the subscription when the screen goes away, so
        // setText is not called on a closed screen.
        Observable.fromCallable(() -> {
            try (Response response = mClient.newCall(request).execute()) {
                // The whole body is parsed as one Resp.ListBean, and its getContent supplies the
                // shown text; try-with-resources closes the response after the body is read.
                return new Gson().fromJson(response.body().string(), Resp.ListBean.class);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(policy -> content.setText(policy.getContent()), e -> content.setText(R.string.check_net));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
