/*
 * Model for the MyImage screen with no requests: Dagger injects the repository manager, but the
 * class defines no behaviour of its own.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.MyImageContract;

import javax.inject.Inject;

@ActivityScope
public class MyImageModel extends BaseModel implements MyImageContract.Model {

    @Inject
    public MyImageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
