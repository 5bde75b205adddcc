/*
 * Model for the watermark detail screen; it only forwards the injected repository manager to
 * BaseModel and defines no data calls, one instance per activity scope.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.WaterDetailContract;

import javax.inject.Inject;

@ActivityScope
public class WaterDetailModel extends BaseModel implements WaterDetailContract.Model {

    @Inject
    public WaterDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
