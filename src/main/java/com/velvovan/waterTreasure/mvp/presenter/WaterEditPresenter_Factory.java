/*
 * Supplies WaterEditPresenter instances through Dagger's Factory interface. get() builds a
 * presenter from the model and view providers, then sets its four injected fields through
 * WaterEditPresenter_MembersInjector's static methods. Each get() call creates a new presenter and
 * pulls a fresh value from every provider. create wires a factory from providers, and
 * newWaterEditPresenter builds a bare presenter without field injection.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.WaterEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WaterEditPresenter_Factory implements Factory<WaterEditPresenter> {
  private final Provider<WaterEditContract.Model> modelProvider;

  private final Provider<WaterEditContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WaterEditPresenter_Factory(
      Provider<WaterEditContract.Model> modelProvider,
      Provider<WaterEditContract.View> rootViewProvider,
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

  /**
   * Constructor injection comes first and field injection second, so the four fields are still
   * null inside the presenter's constructor. They are all set before the instance is returned.
   */
  @Override
  public WaterEditPresenter get() {
    WaterEditPresenter instance =
        new WaterEditPresenter(modelProvider.get(), rootViewProvider.get());
    WaterEditPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    WaterEditPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WaterEditPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WaterEditPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static WaterEditPresenter_Factory create(
      Provider<WaterEditContract.Model> modelProvider,
      Provider<WaterEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WaterEditPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection, so mErrorHandler, mApplication, mImageLoader and mAppManager stay null
   * on the returned presenter.
   */
  public static WaterEditPresenter newWaterEditPresenter(
      WaterEditContract.Model model, WaterEditContract.View rootView) {
    return new WaterEditPresenter(model, rootView);
  }
}
