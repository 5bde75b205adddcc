/*
 * Presenter for the policy screen; it only hands its model and view to BasePresenter and adds no
 * logic of its own.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.waterTreasure.mvp.contract.PolicyContract;

import javax.inject.Inject;

@ActivityScope
public class PolicyPresenter extends BasePresenter<PolicyContract.Model, PolicyContract.View> {

    @Inject
    public PolicyPresenter(PolicyContract.Model model, PolicyContract.View rootView) {
        super(model, rootView);
    }
}
