/*
 * Model for the policy screen with no requests; Dagger injects the repository manager only so the
 * class satisfies PolicyContract.Model.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.PolicyContract;

import javax.inject.Inject;

@ActivityScope
public class PolicyModel extends BaseModel implements PolicyContract.Model {

    @Inject
    public PolicyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
