/*
 * Builds a VideoBeautifyPresenter for Dagger in two steps. get() first constructs the presenter
 * from the model and view providers, then fills the four field-injected dependencies through the
 * members injector's static setters. Every get() asks each provider again, so the scoping of those
 * providers decides whether instances are shared. The static create wraps the six providers, and
 * newVideoBeautifyPresenter runs the constructor alone.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.VideoBeautifyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoBeautifyPresenter_Factory implements Factory<VideoBeautifyPresenter> {
  private final Provider<VideoBeautifyContract.Model> modelProvider;

  private final Provider<VideoBeautifyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VideoBeautifyPresenter_Factory(Provider<VideoBeautifyContract.Model> modelProvider,
      Provider<VideoBeautifyContract.View> rootViewProvider,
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
  public VideoBeautifyPresenter get() {
    // The constructor receives only the model and the view; the other four dependencies go in
    // afterwards as fields.
    VideoBeautifyPresenter instance = new VideoBeautifyPresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are set in a fixed order: error handler, application, image loader, app manager.
    VideoBeautifyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VideoBeautifyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VideoBeautifyPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VideoBeautifyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static VideoBeautifyPresenter_Factory create(
      Provider<VideoBeautifyContract.Model> modelProvider,
      Provider<VideoBeautifyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new VideoBeautifyPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * A presenter built here has all four injected fields still null until something injects them.
   */
  public static VideoBeautifyPresenter newVideoBeautifyPresenter(
      VideoBeautifyContract.Model model, VideoBeautifyContract.View rootView) {
    return new VideoBeautifyPresenter(model, rootView);
  }
}
