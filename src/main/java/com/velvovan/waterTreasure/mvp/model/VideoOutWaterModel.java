/*
 * Model for the VideoOutWater screen with no requests; it only receives the repository manager
 * through Dagger and hands it to BaseModel.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.VideoOutWaterContract;

import javax.inject.Inject;

@ActivityScope
public class VideoOutWaterModel extends BaseModel implements VideoOutWaterContract.Model {

    @Inject
    public VideoOutWaterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
