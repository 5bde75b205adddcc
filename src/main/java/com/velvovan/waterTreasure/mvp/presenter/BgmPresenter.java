/*
 * Loads the background-music list once and fills the full list, the shown list and the distinct
 * types from it. It then builds two list adapters over those same list objects, so filtering in
 * place needs only notifyDataSetChanged. A tap on a type rebuilds the shown list from the full
 * list. A tap on a piece of music looks in the cache directory for a file named after the URL's
 * last path segment and downloads it when absent. The path and name then go back to the caller as
 * result 10, and the activity finishes.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.OkhttpManager;
import com.velvovan.waterTreasure.app.ReqCallBack;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.BgmContract;
import com.velvovan.waterTreasure.mvp.model.entity.Music;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The music list from the backend with its types; a type narrows the list, a piece of music is
 * downloaded (once) and handed back as result 10 ("bgmPath", "bgmName").
 */
@ActivityScope
public class BgmPresenter extends BasePresenter<BgmContract.Model, BgmContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Every piece of music as received; each filter pass rebuilds mShown from this list.
     */
    private final List<Music.ListBean> mAll = new ArrayList<>();
    /**
     * The music adapter holds this list by reference, so it is cleared and refilled, never
     * replaced.
     */
    private final List<Music.ListBean> mShown = new ArrayList<>();
    /**
     * Distinct types in first-seen order; the type adapter holds this list by reference.
     */
    private final List<String> mTypes = new ArrayList<>();
    /**
     * The selected type, or null while all music is shown; the type adapter marks only the item
     * equal to it.
     */
    private String mChosenType;

    @Inject
    public BgmPresenter(BgmContract.Model model, BgmContract.View rootView) {
        super(model, rootView);
    }

    public void getMusic() {
        mModel.getMusic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Music>(mErrorHandler) {
                    @Override
                    public void onNext(Music music) {
                        // An empty or missing list shows the empty state and builds no adapters,
                        // so no click listeners exist afterwards.
                        if (GeneralUtils.isNullOrZeroSize(music.getList())) {
                            mRootView.emptyLoading();
                            return;
                        }
                        mAll.addAll(music.getList());
                        // The shown list starts as everything, which matches a null chosen type.
                        mShown.addAll(mAll);
                        // Types are collected in first-seen order: types A, B, A give the list A,
                        // B.
                        for (Music.ListBean bean : mAll) {
                            if (!mTypes.contains(bean.getType())) {
                                mTypes.add(bean.getType());
                            }
                        }
                        // Adapters are made only after the lists are filled, and they keep these
                        // same list objects.
                        initAdapters();
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.errorLoading();
                    }
                });
    }

    private void initAdapters() {
        DefaultAdapter<String> typeAdapter = new TextAdapter<String>(mTypes) {
            @Override
            String text(String data) {
                return data;
            }

            @Override
            boolean chosen(String data) {
                return data.equals(mChosenType);
            }
        };
        DefaultAdapter<Music.ListBean> musicAdapter = new TextAdapter<Music.ListBean>(mShown) {
            @Override
            String text(Music.ListBean data) {
                return data.getName();
            }
        };
        // Choosing the chosen type again shows every type.
        typeAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            // With A chosen, tapping A again sets null and shows everything; tapping B sets B.
            mChosenType = data.equals(mChosenType) ? null : data;
            mShown.clear();
            for (Music.ListBean bean : mAll) {
                if (mChosenType == null || mChosenType.equals(bean.getType())) {
                    mShown.add(bean);
                }
            }
            // Both adapters refresh: the type list for its selection mark, the music list for its
            // new contents.
            typeAdapter.notifyDataSetChanged();
            musicAdapter.notifyDataSetChanged();
        });
        musicAdapter.setOnItemClickListener((view, viewType, data, position) -> useMusic(data));
        mRootView.setTypeAdapter(typeAdapter);
        mRootView.setAdapter(musicAdapter);
    }

    private void useMusic(Music.ListBean music) {
        String url = music.getUrl();
        // The cache file name is the URL's last path segment, so two URLs ending in the same name
        // share one file; a URL without a slash is used whole.
        String path = GeneralUtils.getCacheFilePath(mRootView.getActivity(), 107) + url.substring(url.lastIndexOf("/") + 1);
        // A file already on disk is returned without downloading again.
        if (FileUtils.fileIsExists(path)) {
            back(path, music.getName());
            return;
        }
        OkhttpManager.getInstance(mRootView.getActivity()).downLoadFile(url, path, new ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                back(path, music.getName());
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A failed download only shows a toast, and the screen stays open.
                ToastUtils.show(R.string.network_error);
            }
        });
    }

    /** An empty path means no music. */
    public void back(String path, String name) {
        // The download callback can arrive after the view is gone; nothing is returned then.
        if (mRootView == null) {
            return;
        }
        // Result code 10 carries the path and name under these two extra keys.
        mRootView.getActivity().setResult(10, new Intent().putExtra("bgmPath", path).putExtra("bgmName", name));
        mRootView.getActivity().finish();
    }

    /**
     * Binds each item's text and selected state through text and chosen. The holder casts
     * itemView, so the item layout's root must be a TextView.
     */
    private abstract static class TextAdapter<T> extends DefaultAdapter<T> {
        TextAdapter(List<T> infos) {
            super(infos);
        }

        abstract String text(T data);

        boolean chosen(T data) {
            return false;
        }

        @NonNull
        @Override
        public BaseHolder<T> getHolder(@NonNull View v, int viewType) {
            return new BaseHolder<T>(v) {
                @Override
                public void setData(@NonNull T data, int position) {
                    ((TextView) itemView).setText(text(data));
                    // chosen is false unless overridden, so only the type list ever shows a
                    // selection.
                    itemView.setSelected(chosen(data));
                }
            };
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_bgm;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
