/*
 * Abstract Dagger module whose single @Binds method maps OtherLoginContract.Model to
 * OtherLoginModel, with no module instance or provider body needed.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.OtherLoginContract;
import com.velvovan.waterTreasure.mvp.model.OtherLoginModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the Model only; OtherLoginComponent's builder takes the View.
 */
@Module
public abstract class OtherLoginModule {

    @Binds
    abstract OtherLoginContract.Model bindOtherLoginModel(OtherLoginModel model);
}
