/*
 * Model for the VideoAudioExtract screen; it makes no network calls and exists so Dagger can
 * inject the contract together with its repository manager.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.VideoAudioExtractContract;

import javax.inject.Inject;

@ActivityScope
public class VideoAudioExtractModel extends BaseModel implements VideoAudioExtractContract.Model {

    @Inject
    public VideoAudioExtractModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
