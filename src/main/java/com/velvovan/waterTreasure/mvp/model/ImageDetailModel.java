/*
 * Empty model for the image detail screen: it only receives the repository manager through Dagger,
 * which satisfies ImageDetailContract.Model without making any requests of its own.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.ImageDetailContract;

import javax.inject.Inject;

@ActivityScope
public class ImageDetailModel extends BaseModel implements ImageDetailContract.Model {

    @Inject
    public ImageDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
