/*
 * Supplies HMinePresenter objects through Dagger's Factory interface. get() builds a presenter
 * from the model and view providers, then assigns its error handler, application, image loader and
 * app manager through HMinePresenter_MembersInjector's static helpers and returns the filled
 * instance. Every get() returns a new object. newHMinePresenter only runs the constructor and
 * leaves the four injected fields null.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.HMineContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HMinePresenter_Factory implements Factory<HMinePresenter> {
  // Model and view are passed to the constructor. The other four providers feed field writes.
  private final Provider<HMineContract.Model> modelProvider;

  private final Provider<HMineContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HMinePresenter_Factory(
      Provider<HMineContract.Model> modelProvider,
      Provider<HMineContract.View> rootViewProvider,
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
  public HMinePresenter get() {
    // The constructor runs first, then the fields are set in the same order as in
    // HMinePresenter_MembersInjector.injectMembers. So the presenter's constructor cannot rely on
    // any injected field.
    HMinePresenter instance = new HMinePresenter(modelProvider.get(), rootViewProvider.get());
    HMinePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HMinePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HMinePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HMinePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static alternative to the constructor, with the same parameter order.
  public static HMinePresenter_Factory create(Provider<HMineContract.Model> modelProvider,
      Provider<HMineContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HMinePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static HMinePresenter newHMinePresenter(HMineContract.Model model,
      HMineContract.View rootView) {
    return new HMinePresenter(model, rootView);
  }
}
