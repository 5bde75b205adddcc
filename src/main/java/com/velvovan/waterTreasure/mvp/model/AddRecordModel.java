/*
 * Model for the add-record screen with no calls of its own. It exists so Dagger can inject
 * AddRecordContract.Model, passing the repository manager on to BaseModel.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.AddRecordContract;

import javax.inject.Inject;

@ActivityScope
public class AddRecordModel extends BaseModel implements AddRecordContract.Model {

    @Inject
    public AddRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
