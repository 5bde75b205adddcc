/*
 * Empty model for the VideoBeautify screen: only the repository manager is injected and passed on,
 * and no requests are defined.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.VideoBeautifyContract;

import javax.inject.Inject;

@ActivityScope
public class VideoBeautifyModel extends BaseModel implements VideoBeautifyContract.Model {

    @Inject
    public VideoBeautifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
