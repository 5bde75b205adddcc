/*
 * Model for the watermark edit screen; its only job is passing the injected repository manager to
 * BaseModel, one instance per activity scope.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.WaterEditContract;

import javax.inject.Inject;

@ActivityScope
public class WaterEditModel extends BaseModel implements WaterEditContract.Model {

    @Inject
    public WaterEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
