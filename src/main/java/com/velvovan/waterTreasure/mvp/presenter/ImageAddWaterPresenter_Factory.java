/*
 * Builds ImageAddWaterPresenter instances for the dependency graph. It keeps one Provider per
 * dependency. On each get() it constructs the presenter from the model and view providers, then
 * fills the four remaining fields through the static setters of
 * ImageAddWaterPresenter_MembersInjector. The static create method wraps the six providers into a
 * factory. newImageAddWaterPresenter builds a presenter with no field injection at all.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.ImageAddWaterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ImageAddWaterPresenter_Factory implements Factory<ImageAddWaterPresenter> {
  /**
   * The model and view providers feed the constructor; the other four providers feed field
   * injection after construction.
   */
  private final Provider<ImageAddWaterContract.Model> modelProvider;

  private final Provider<ImageAddWaterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ImageAddWaterPresenter_Factory(
      Provider<ImageAddWaterContract.Model> modelProvider,
      Provider<ImageAddWaterContract.View> rootViewProvider,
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
  public ImageAddWaterPresenter get() {
    // The constructor runs first, so the presenter already exists before any field is set. Each
    // provider's get() is called once per get() of this factory.
    ImageAddWaterPresenter instance = new ImageAddWaterPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in a fixed order: error handler, application, image loader, app manager. Code
    // inside the presenter's constructor cannot rely on any of them, because none is injected yet
    // at that point.
    ImageAddWaterPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ImageAddWaterPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImageAddWaterPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ImageAddWaterPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no provider is asked for a value until get() is called.
   */
  public static ImageAddWaterPresenter_Factory create(
      Provider<ImageAddWaterContract.Model> modelProvider,
      Provider<ImageAddWaterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ImageAddWaterPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Only model and view are passed in. The four field-injected dependencies are not set here, so
   * the caller must set them, for example through the members injector.
   */
  public static ImageAddWaterPresenter newImageAddWaterPresenter(
      ImageAddWaterContract.Model model, ImageAddWaterContract.View rootView) {
    return new ImageAddWaterPresenter(model, rootView);
  }
}
