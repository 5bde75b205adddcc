/*
 * Builds ImageBeautifyPresenter instances for the dependency graph. It holds providers for the
 * model, the view and four field-injected services. On each get() it calls the presenter's
 * constructor with model and view, then assigns the other four through
 * ImageBeautifyPresenter_MembersInjector's static setters. create is the static way to build the
 * factory. newImageBeautifyPresenter returns a presenter whose injected fields are left unset.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.ImageBeautifyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ImageBeautifyPresenter_Factory implements Factory<ImageBeautifyPresenter> {
  /**
   * The model and view providers are used by the constructor; the four providers below are used
   * only after construction.
   */
  private final Provider<ImageBeautifyContract.Model> modelProvider;

  private final Provider<ImageBeautifyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ImageBeautifyPresenter_Factory(
      Provider<ImageBeautifyContract.Model> modelProvider,
      Provider<ImageBeautifyContract.View> rootViewProvider,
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
  public ImageBeautifyPresenter get() {
    // Each provider's get() is called once per call of this method, constructor arguments first.
    ImageBeautifyPresenter instance = new ImageBeautifyPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager. The
    // presenter's setupFilters needs mApplication, so the presenter's methods should only be used
    // once this method has returned.
    ImageBeautifyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ImageBeautifyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImageBeautifyPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ImageBeautifyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no values are requested until get().
   */
  public static ImageBeautifyPresenter_Factory create(
      Provider<ImageBeautifyContract.Model> modelProvider,
      Provider<ImageBeautifyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ImageBeautifyPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips field injection entirely. mApplication and the other three fields must be set by the
   * caller before methods that use them, such as initAdapter, run.
   */
  public static ImageBeautifyPresenter newImageBeautifyPresenter(
      ImageBeautifyContract.Model model, ImageBeautifyContract.View rootView) {
    return new ImageBeautifyPresenter(model, rootView);
  }
}
