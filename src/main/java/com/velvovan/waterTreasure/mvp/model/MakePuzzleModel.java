/*
 * Fetches puzzle information for a chosen number of pictures from CommonService.getPuzzleInfo
 * through the injected repository manager.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.MakePuzzleContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.PuzzleResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MakePuzzleModel extends BaseModel implements MakePuzzleContract.Model {

    @Inject
    public MakePuzzleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PuzzleResp> getPuzzleInfo(int picCount) {
        // The count is sent as text, so 4 becomes "4". No range check is made, so zero or a
        // negative count goes out as "0" or "-2".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPuzzleInfo(String.valueOf(picCount));
    }
}
