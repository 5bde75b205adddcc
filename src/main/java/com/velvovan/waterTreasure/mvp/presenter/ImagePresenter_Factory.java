/*
 * Builds ImagePresenter instances. get() constructs a presenter from the model and view providers,
 * then fills the four field-injected dependencies through ImagePresenter_MembersInjector's static
 * setters. Each get() call creates a new presenter and reads every provider again, so any sharing
 * comes from how the providers are bound. newImagePresenter constructs a presenter without field
 * injection.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.ImageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePresenter_Factory implements Factory<ImagePresenter> {
  // The model and view providers feed the constructor; the other four feed the field setters
  // afterwards.
  private final Provider<ImageContract.Model> modelProvider;

  private final Provider<ImageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ImagePresenter_Factory(Provider<ImageContract.Model> modelProvider,
      Provider<ImageContract.View> rootViewProvider,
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
  public ImagePresenter get() {
    // Construction has to come first because the setters need an existing instance; the four
    // setters each write a separate field, so their order between themselves does not change the
    // result.
    ImagePresenter instance = new ImagePresenter(modelProvider.get(), rootViewProvider.get());
    ImagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ImagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ImagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Takes its arguments in the same order as the constructor and only stores the providers;
  // nothing is read until get() runs.
  public static ImagePresenter_Factory create(Provider<ImageContract.Model> modelProvider,
      Provider<ImageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ImagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Skips the field setters, so the error handler, application, image loader and app manager stay
  // null until something injects them.
  public static ImagePresenter newImagePresenter(ImageContract.Model model,
      ImageContract.View rootView) {
    return new ImagePresenter(model, rootView);
  }
}
