/*
 * Loads the common questions for this app on an io thread. On the main thread the view then gets
 * either its empty state or an adapter that shows each entry's title and content. A failed request
 * goes to RxErrorHandler and then to the view's error state. The adapter is a static nested class,
 * so it holds no reference to the presenter.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.mvp.contract.QuestionContract;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/** Loads the common questions with their answers. */
@ActivityScope
public class QuestionPresenter extends BasePresenter<QuestionContract.Model, QuestionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public QuestionPresenter(QuestionContract.Model model, QuestionContract.View rootView) {
        super(model, rootView);
    }

    public void getQuestion() {
        mModel.getQuestion(GeneralUtils.getAppName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.errorLoading();
                    }

                    @Override
                    public void onNext(Resp resp) {
                        // isNullOrZeroSize treats a missing list like an empty one.
                        if (GeneralUtils.isNullOrZeroSize(resp.getList())) {
                            mRootView.emptyLoading();
                        } else {
                            // Each reply builds a fresh adapter over that reply's list.
                            mRootView.setAdapter(new QuestionAdapter(resp.getList()));
                        }
                    }
                });
    }

    /**
     * Binds Resp.ListBean entries into item_question rows.
     */
    static class QuestionAdapter extends DefaultAdapter<Resp.ListBean> {
        QuestionAdapter(List<Resp.ListBean> infos) {
            super(infos);
        }

        @NonNull
        @Override
        public BaseHolder<Resp.ListBean> getHolder(@NonNull View v, int viewType) {
            // The holder looks up tv_title and tv_content on every bind, so item_question must
            // contain both, as TextViews.
            return new BaseHolder<Resp.ListBean>(v) {
                @Override
                public void setData(@NonNull Resp.ListBean data, int position) {
                    ((TextView) itemView.findViewById(R.id.tv_title)).setText(data.getTitle());
                    ((TextView) itemView.findViewById(R.id.tv_content)).setText(data.getContent());
                }
            };
        }

        @Override
        public int getLayoutId(int viewType) {
            // viewType is ignored, so every row uses this one layout.
            return R.layout.item_question;
        }
    }
}
