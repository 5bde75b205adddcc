/*
 * Music picker. initData sets a horizontal list for music types and a vertical one for tracks,
 * then asks the presenter for music. The presenter answers through setTypeAdapter, setAdapter and
 * the three state callbacks, which switch the MultiStateView between content, empty and error.
 * Retry sets the loading state and fetches again. The "no music" button makes the presenter go
 * back with an empty path and null.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.kennyc.view.MultiStateView;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerBgmComponent;
import com.velvovan.waterTreasure.di.module.BgmModule;
import com.velvovan.waterTreasure.mvp.contract.BgmContract;
import com.velvovan.waterTreasure.mvp.presenter.BgmPresenter;

/**
 * Background music: music types and the music list; "no music" hands back an empty path.
 */
public class BgmActivity extends BaseActivity<BgmPresenter> implements BgmContract.View {
    private MultiStateView mMultiStateView;
    private RecyclerView mRvType;
    private RecyclerView mRvMusic;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBgmComponent
                .builder()
                .appComponent(appComponent)
                .bgmModule(new BgmModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bgm;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.choice_music);
        mMultiStateView = findViewById(R.id.multiStateView);
        mRvType = findViewById(R.id.rv_type);
        mRvMusic = findViewById(R.id.recyclerView);
        mRvType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRvMusic.setLayoutManager(new LinearLayoutManager(this));
        // An empty string, not null, marks the choice of no music, and the second argument is
        // passed as null.
        findViewById(R.id.tv_noMusic).setOnClickListener(v -> mPresenter.back("", null));
        findViewById(R.id.again_load).setOnClickListener(v -> {
            // Loading is set by hand before a refetch so the error view is replaced at once. The
            // first fetch in initData does not set it, so that fetch starts in whatever state the
            // layout defines.
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            mPresenter.getMusic();
        });
        mPresenter.getMusic();
    }

    @Override
    public void errorLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void emptyLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    /**
     * Content is shown only through this call. If the presenter sets adapters without calling it,
     * the lists stay hidden behind the current state.
     */
    @Override
    public void hideLoading() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRvMusic.setAdapter(adapter);
    }

    @Override
    public void setTypeAdapter(DefaultAdapter adapter) {
        mRvType.setAdapter(adapter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }
}
