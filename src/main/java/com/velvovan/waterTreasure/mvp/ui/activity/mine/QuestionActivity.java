/*
 * Lists common questions. initData sets up a vertical list and asks the presenter to load, and the
 * presenter answers through setAdapter, emptyLoading or errorLoading. The state text is hidden
 * only when an adapter arrives. The empty and error callbacks only change its wording.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.di.component.DaggerQuestionComponent;
import com.velvovan.waterTreasure.di.module.QuestionModule;
import com.velvovan.waterTreasure.mvp.contract.QuestionContract;
import com.velvovan.waterTreasure.mvp.presenter.QuestionPresenter;

/** The common questions and their answers. */
public class QuestionActivity extends BaseActivity<QuestionPresenter> implements QuestionContract.View {
    private RecyclerView mRvQuestion;
    private TextView mTvState;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQuestionComponent.builder()
                .appComponent(appComponent)
                .questionModule(new QuestionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_question;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.common_question);
        mRvQuestion = findViewById(R.id.rv_question);
        mTvState = findViewById(R.id.tv_state);
        mRvQuestion.setLayoutManager(new LinearLayoutManager(this));
        // The views and the layout manager must be ready before this call, because the presenter's
        // callbacks write to mTvState and mRvQuestion.
        mPresenter.getQuestion();
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        // This is the only place the state text is hidden. A later empty or error call changes its
        // words but does not make it visible again.
        mTvState.setVisibility(View.GONE);
        mRvQuestion.setAdapter(adapter);
    }

    @Override
    public void emptyLoading() {
        mTvState.setText(R.string.question_empty);
    }

    @Override
    public void errorLoading() {
        mTvState.setText(R.string.check_net);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
