/*
 * Model for the video subtitle screen; it only passes the injected repository manager to BaseModel
 * and adds no data calls, with one instance per activity scope.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.VideoSubtitleContract;

import javax.inject.Inject;

@ActivityScope
public class VideoSubtitleModel extends BaseModel implements VideoSubtitleContract.Model {

    @Inject
    public VideoSubtitleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
