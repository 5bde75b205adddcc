/*
 * Model for the VideoCutSize screen with no requests; Dagger injects the repository manager only
 * so that VideoCutSizeContract.Model is satisfied.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.VideoCutSizeContract;

import javax.inject.Inject;

@ActivityScope
public class VideoCutSizeModel extends BaseModel implements VideoCutSizeContract.Model {

    @Inject
    public VideoCutSizeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
