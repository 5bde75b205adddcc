/*
 * Builds ImageMosaicPresenter objects for dependency injection. Model and view come from providers
 * into the constructor, then the error handler, application, image loader and app manager are set
 * as fields through ImageMosaicPresenter_MembersInjector. No provider is called until get runs,
 * and each get call creates a new presenter.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.ImageMosaicContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageMosaicPresenter_Factory implements Factory<ImageMosaicPresenter> {
  // The model and view providers feed the constructor, and the other four feed field injection.
  private final Provider<ImageMosaicContract.Model> modelProvider;

  private final Provider<ImageMosaicContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Stores the six providers without calling any of them.
  public ImageMosaicPresenter_Factory(Provider<ImageMosaicContract.Model> modelProvider,
      Provider<ImageMosaicContract.View> rootViewProvider,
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
  public ImageMosaicPresenter get() {
    // The instance has to exist before its fields can be set, and the base presenter only gets
    // model and view through this constructor.
    ImageMosaicPresenter instance = new ImageMosaicPresenter(modelProvider.get(), rootViewProvider.get());
    // The four fields are set in a fixed order with one provider call each, so each get pulls a
    // fresh value from every provider.
    ImageMosaicPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ImageMosaicPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImageMosaicPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ImageMosaicPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ImageMosaicPresenter_Factory create(
      Provider<ImageMosaicContract.Model> modelProvider,
      Provider<ImageMosaicContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Static equivalent of the constructor, taking the same six providers in the same order.
    return new ImageMosaicPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ImageMosaicPresenter newImageMosaicPresenter(ImageMosaicContract.Model model,
      ImageMosaicContract.View rootView) {
    // Skips field injection entirely, so the returned presenter has null error handler,
    // application, image loader and app manager until they are set elsewhere.
    return new ImageMosaicPresenter(model, rootView);
  }
}
