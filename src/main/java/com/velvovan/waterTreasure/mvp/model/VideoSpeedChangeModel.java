/*
 * Model for the VideoSpeedChange screen that makes no network calls; Dagger injects the repository
 * manager only so that the contract is satisfied.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.VideoSpeedChangeContract;

import javax.inject.Inject;

@ActivityScope
public class VideoSpeedChangeModel extends BaseModel implements VideoSpeedChangeContract.Model {

    @Inject
    public VideoSpeedChangeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
