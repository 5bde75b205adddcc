/*
 * Model for the MyWater screen with no requests; it only passes the injected repository manager to
 * BaseModel so that the contract is satisfied.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.MyWaterContract;

import javax.inject.Inject;

@ActivityScope
public class MyWaterModel extends BaseModel implements MyWaterContract.Model {

    @Inject
    public MyWaterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
