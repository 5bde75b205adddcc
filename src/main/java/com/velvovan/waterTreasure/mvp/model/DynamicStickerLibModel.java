/*
 * Merges two sticker-class requests into one response. Observable.zip waits for both the
 * recommended list and the full class list. It then appends to the recommended list each class
 * whose getClassName2 does not yet appear there.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.DynamicStickerLibContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class DynamicStickerLibModel extends BaseModel implements DynamicStickerLibContract.Model {

    @Inject
    public DynamicStickerLibModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /** The recommended sticker classes first, then all the others. */
    @Override
    public Observable<DynamicStickerResp> setDynamicStickerList() {
        CommonService service = mRepositoryManager.obtainRetrofitService(CommonService.class);
        // zip emits once per pair of results and passes on an error from either request, so if one
        // request fails no merged list is produced.
        return Observable.zip(service.getDynamicStickerRecommend(), service.getDynamicStickerClass(), (recommend, all) -> {
            for (DynamicStickerResp.ListBean bean : all.getList()) {
                boolean found = false;
                for (DynamicStickerResp.ListBean r : recommend.getList()) {
                    // Matching is by getClassName2 alone; recommended [A, B] and all [B, C] give
                    // [A, B, C]. Because the scan covers entries added earlier in this loop, a
                    // class repeated in the full list is added only once.
                    found |= r.getClassName2().equals(bean.getClassName2());
                }
                if (!found) {
                    recommend.getList().add(bean);
                }
            }
            // The recommended response object itself is changed and returned, rather than a new
            // one.
            return recommend;
        });
    }
}
