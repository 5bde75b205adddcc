/*
 * Model that fetches the music list through the repository manager's CommonService. getMusic
 * returns the Retrofit Observable as is, so subscription and threading are up to the caller.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.BgmContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.Music;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class BgmModel extends BaseModel implements BgmContract.Model {

    @Inject
    public BgmModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Music> getMusic() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMusic();
    }
}
