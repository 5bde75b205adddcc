/*
 * Builds ForgetPsdPresenter instances for Dagger. get() takes the constructor arguments from the
 * model and view providers, constructs the presenter, then fills its four injected fields through
 * ForgetPsdPresenter_MembersInjector's static methods. Every get() makes a new presenter and pulls
 * a fresh value from each provider, so any sharing comes from how the providers are scoped.
 * newForgetPsdPresenter skips field injection, so a presenter made that way has a null error
 * handler, application, image loader and app manager until something else sets them.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.ForgetPsdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgetPsdPresenter_Factory implements Factory<ForgetPsdPresenter> {
  // Supplies the model for the first constructor argument, not for a field write.
  private final Provider<ForgetPsdContract.Model> modelProvider;

  private final Provider<ForgetPsdContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ForgetPsdPresenter_Factory(
      Provider<ForgetPsdContract.Model> modelProvider,
      Provider<ForgetPsdContract.View> rootViewProvider,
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
  public ForgetPsdPresenter get() {
    // Construction comes first because the field writes need an instance. As a result, the
    // presenter's constructor cannot use any injected field.
    ForgetPsdPresenter instance = new ForgetPsdPresenter(modelProvider.get(), rootViewProvider.get());
    ForgetPsdPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ForgetPsdPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ForgetPsdPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ForgetPsdPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ForgetPsdPresenter_Factory create(
      Provider<ForgetPsdContract.Model> modelProvider,
      Provider<ForgetPsdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Builds the same factory as the constructor, with the arguments in field order.
    return new ForgetPsdPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ForgetPsdPresenter newForgetPsdPresenter(ForgetPsdContract.Model model,
      ForgetPsdContract.View rootView) {
    return new ForgetPsdPresenter(model, rootView);
  }
}
