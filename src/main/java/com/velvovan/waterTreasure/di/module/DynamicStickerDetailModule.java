/*
 * Dagger module that keeps the View given at construction and exposes it and
 * DynamicStickerDetailModel, the latter typed as the contract Model, as @ActivityScope bindings.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.DynamicStickerDetailContract;
import com.velvovan.waterTreasure.mvp.model.DynamicStickerDetailModel;

import dagger.Provides;

@dagger.Module
public class DynamicStickerDetailModule {
	private DynamicStickerDetailContract.View view;

	/**
	 * 构建DynamicStickerDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 *
	 * @param view
	 */
	public DynamicStickerDetailModule(DynamicStickerDetailContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	DynamicStickerDetailContract.View provideDynamicStickerDetailView() {
		return this.view;
	}

	@ActivityScope
	@Provides
	DynamicStickerDetailContract.Model provideDynamicStickerDetailModel(DynamicStickerDetailModel model) {
		return model;
	}
}
