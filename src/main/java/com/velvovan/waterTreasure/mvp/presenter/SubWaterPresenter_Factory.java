/*
 * Builds a fully wired SubWaterPresenter for Dagger. It keeps six providers: two feed the
 * constructor (model and view) and four supply field dependencies. Each get() call asks every
 * provider once, constructs the presenter, and then uses the static setters of
 * SubWaterPresenter_MembersInjector to set the error handler, application, image loader and app
 * manager before returning it.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.SubWaterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubWaterPresenter_Factory implements Factory<SubWaterPresenter> {
  // Supplies the model that becomes the presenter's first constructor argument; the view provider
  // below supplies the second.
  private final Provider<SubWaterContract.Model> modelProvider;

  private final Provider<SubWaterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SubWaterPresenter_Factory(Provider<SubWaterContract.Model> modelProvider,
      Provider<SubWaterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public SubWaterPresenter get() {
    // Construction comes first because the field setters below need an existing instance to write
    // into.
    SubWaterPresenter instance = new SubWaterPresenter(modelProvider.get(), rootViewProvider.get());
    // The four fields are filled in a fixed order through the shared injector helpers;
    // SubWaterPresenter's onDestroy later clears these same fields.
    SubWaterPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SubWaterPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SubWaterPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SubWaterPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static entry point that only stores the providers; nothing is resolved until get() is called.
  public static SubWaterPresenter_Factory create(
      Provider<SubWaterContract.Model> modelProvider,
      Provider<SubWaterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new SubWaterPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Builds a presenter through the constructor alone, so its four injected fields stay null until
  // something assigns them.
  public static SubWaterPresenter newSubWaterPresenter(SubWaterContract.Model model,
      SubWaterContract.View rootView) {
    return new SubWaterPresenter(model, rootView);
  }
}
