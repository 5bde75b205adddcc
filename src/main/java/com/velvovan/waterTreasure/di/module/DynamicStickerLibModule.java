/*
 * Dagger module that holds the View passed to its constructor and offers it, plus
 * DynamicStickerLibModel bound as the contract Model, under @ActivityScope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.DynamicStickerLibContract;
import com.velvovan.waterTreasure.mvp.model.DynamicStickerLibModel;

import dagger.Provides;

@dagger.Module
public class DynamicStickerLibModule {
	private DynamicStickerLibContract.View view;

	/**
	 * 构建DynamicStickerLibModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 *
	 * @param view
	 */
	public DynamicStickerLibModule(DynamicStickerLibContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	DynamicStickerLibContract.View provideDynamicStickerLibView() {
		return this.view;
	}

	@ActivityScope
	@Provides
	DynamicStickerLibContract.Model provideDynamicStickerLibModel(DynamicStickerLibModel model) {
		return model;
	}
}
