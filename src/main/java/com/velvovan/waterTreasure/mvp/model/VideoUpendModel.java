/*
 * Model for the video upend screen; it adds no requests of its own and only hands the injected
 * repository manager to BaseModel, one instance per activity scope.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.VideoUpendContract;

import javax.inject.Inject;

@ActivityScope
public class VideoUpendModel extends BaseModel implements VideoUpendContract.Model {

    @Inject
    public VideoUpendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
