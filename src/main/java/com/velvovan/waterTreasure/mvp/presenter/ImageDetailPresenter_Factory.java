/*
 * Builds ImageDetailPresenter objects for dependency injection. The constructor receives the model
 * and view from their providers, then the other four services are written into fields through the
 * static setters of ImageDetailPresenter_MembersInjector. Providers are stored at creation and
 * asked for values only when get runs, so every get call yields a new, fully populated presenter.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.ImageDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageDetailPresenter_Factory implements Factory<ImageDetailPresenter> {
  // Each provider is kept exactly as passed in, and none is called during construction.
  private final Provider<ImageDetailContract.Model> modelProvider;

  private final Provider<ImageDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ImageDetailPresenter_Factory(Provider<ImageDetailContract.Model> modelProvider,
      Provider<ImageDetailContract.View> rootViewProvider,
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
  public ImageDetailPresenter get() {
    // Construction comes first because the field setters need an existing instance, and the base
    // presenter gets model and view only through this constructor.
    ImageDetailPresenter instance = new ImageDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are filled in the order error handler, application, image loader, app manager, and
    // each provider is called once per get.
    ImageDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ImageDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImageDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ImageDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ImageDetailPresenter_Factory create(
      Provider<ImageDetailContract.Model> modelProvider,
      Provider<ImageDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Static equivalent of the constructor that wraps the same six providers without calling any
    // of them.
    return new ImageDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ImageDetailPresenter newImageDetailPresenter(ImageDetailContract.Model model,
      ImageDetailContract.View rootView) {
    // Uses the constructor alone and skips field injection, so the four injected fields stay null
    // until something sets them.
    return new ImageDetailPresenter(model, rootView);
  }
}
