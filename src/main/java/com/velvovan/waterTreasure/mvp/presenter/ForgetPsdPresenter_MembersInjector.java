/*
 * Sets the four injected fields of an existing ForgetPsdPresenter. Providers are captured at
 * construction. Each injectMembers call fetches one value from each provider and writes it through
 * the matching static helper, in the order error handler, application, image loader, app manager.
 * ForgetPsdPresenter_Factory also calls these static helpers directly after building a presenter,
 * so a change to a helper affects both paths.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgetPsdPresenter_MembersInjector implements MembersInjector<ForgetPsdPresenter> {
  // Queried on every injectMembers call. The injector keeps no value of its own.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ForgetPsdPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<ForgetPsdPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ForgetPsdPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(ForgetPsdPresenter instance) {
    // Calling injectMembers again overwrites all four fields with what the providers return now,
    // even after onDestroy has set them to null.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(ForgetPsdPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A direct field assignment, which works only while the presenter's fields are
    // package-visible.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ForgetPsdPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ForgetPsdPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ForgetPsdPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
