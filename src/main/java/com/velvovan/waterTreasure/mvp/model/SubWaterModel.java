/*
 * Model for the SubWater screen that defines no requests and only hands the injected repository
 * manager to BaseModel.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.SubWaterContract;

import javax.inject.Inject;

@ActivityScope
public class SubWaterModel extends BaseModel implements SubWaterContract.Model {

    @Inject
    public SubWaterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
