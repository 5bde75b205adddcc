/*
 * Model for the VideoCup screen with no requests; it only receives the repository manager through
 * Dagger and passes it to BaseModel.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.VideoCupContract;

import javax.inject.Inject;

@ActivityScope
public class VideoCupModel extends BaseModel implements VideoCupContract.Model {

    @Inject
    public VideoCupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
