/*
 * Builds ImageOutPresenter objects for dependency injection. The constructor takes the model and
 * view from their providers, and the error handler, application, image loader and app manager are
 * then assigned as fields through ImageOutPresenter_MembersInjector. Providers are only consulted
 * inside get, so each call produces a separate, fully injected presenter.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.ImageOutContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageOutPresenter_Factory implements Factory<ImageOutPresenter> {
  // The first two providers feed the constructor, and the remaining four feed field injection.
  private final Provider<ImageOutContract.Model> modelProvider;

  private final Provider<ImageOutContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Keeps the six providers for later, and none of them is called here.
  public ImageOutPresenter_Factory(Provider<ImageOutContract.Model> modelProvider,
      Provider<ImageOutContract.View> rootViewProvider,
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
  public ImageOutPresenter get() {
    // The constructor runs first because field setters need an instance, and model and view reach
    // the base presenter only this way.
    ImageOutPresenter instance = new ImageOutPresenter(modelProvider.get(), rootViewProvider.get());
    // One provider call per field, in a fixed order, so every get pulls fresh values.
    ImageOutPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ImageOutPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImageOutPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ImageOutPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ImageOutPresenter_Factory create(Provider<ImageOutContract.Model> modelProvider,
      Provider<ImageOutContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Static equivalent of the constructor, with the same six providers in the same order.
    return new ImageOutPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ImageOutPresenter newImageOutPresenter(ImageOutContract.Model model,
      ImageOutContract.View rootView) {
    // Constructor only, with no field injection, so the four injected fields are null on the
    // returned presenter.
    return new ImageOutPresenter(model, rootView);
  }
}
