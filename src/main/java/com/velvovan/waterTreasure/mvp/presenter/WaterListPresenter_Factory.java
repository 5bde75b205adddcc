/*
 * Builds WaterListPresenter objects for Dagger. The model and view providers feed the constructor.
 * The error handler, application, image loader and app manager providers are then written into
 * fields through the static setters of WaterListPresenter_MembersInjector. The factory keeps no
 * instance, so each get() call asks all six providers again and returns a new presenter.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.WaterListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WaterListPresenter_Factory implements Factory<WaterListPresenter> {
  private final Provider<WaterListContract.Model> modelProvider;

  private final Provider<WaterListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WaterListPresenter_Factory(
      Provider<WaterListContract.Model> modelProvider,
      Provider<WaterListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public WaterListPresenter get() {
    // Construction comes first because the field setters below need an existing object, so field
    // injection always follows the constructor.
    WaterListPresenter instance =
        new WaterListPresenter(modelProvider.get(), rootViewProvider.get());
    // The four fields are set in the same order that injectMembers uses in the members injector,
    // each from its own provider.
    WaterListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    WaterListPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    WaterListPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    WaterListPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the six providers; nothing is resolved until get() is
   * called.
   */
  public static WaterListPresenter_Factory create(
      Provider<WaterListContract.Model> modelProvider,
      Provider<WaterListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WaterListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from ready objects without touching any provider, so its four injected
   * fields stay unset until the members injector runs on it.
   */
  public static WaterListPresenter newWaterListPresenter(
      WaterListContract.Model model, WaterListContract.View rootView) {
    return new WaterListPresenter(model, rootView);
  }
}
