/*
 * Dagger module that stores the View passed to its constructor and supplies it, plus BgmModel
 * bound as BgmContract.Model, both under @ActivityScope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.BgmContract;
import com.velvovan.waterTreasure.mvp.model.BgmModel;

import dagger.Provides;

@dagger.Module
public class BgmModule {
		private BgmContract.View view;

		/**
		 * 构建BgmModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
		 *
		 * @param view
		 */
		public BgmModule(BgmContract.View view) {
				this.view = view;
		}

		@ActivityScope
		@Provides
		BgmContract.View provideBgmView() {
				return this.view;
		}

		@ActivityScope
		@Provides
		BgmContract.Model provideBgmModel(BgmModel model) {
				return model;
		}
}
