/*
 * Mosaic-screen model with no network calls; it exists so Dagger can inject an
 * ImageMosaicContract.Model that carries the repository manager.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.ImageMosaicContract;

import javax.inject.Inject;

@ActivityScope
public class ImageMosaicModel extends BaseModel implements ImageMosaicContract.Model {

    @Inject
    public ImageMosaicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
