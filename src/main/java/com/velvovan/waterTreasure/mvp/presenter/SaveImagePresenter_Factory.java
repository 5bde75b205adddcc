/*
 * Builds a fully wired SaveImagePresenter for Dagger. It keeps six providers: two feed the
 * constructor (model and view) and four supply field dependencies. Each get() call asks every
 * provider once, constructs the presenter, and then passes it to the static setters of
 * SaveImagePresenter_MembersInjector. This way the error handler, application, image loader and
 * app manager are set before the presenter is returned.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.SaveImageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveImagePresenter_Factory implements Factory<SaveImagePresenter> {
  // Supplies the model that becomes the presenter's first constructor argument; the view provider
  // below supplies the second.
  private final Provider<SaveImageContract.Model> modelProvider;

  private final Provider<SaveImageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SaveImagePresenter_Factory(Provider<SaveImageContract.Model> modelProvider,
      Provider<SaveImageContract.View> rootViewProvider,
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
  public SaveImagePresenter get() {
    // The presenter is constructed first because the field setters below need an existing instance
    // to write into.
    SaveImagePresenter instance = new SaveImagePresenter(modelProvider.get(), rootViewProvider.get());
    // The four fields are filled in a fixed order through the shared injector helpers, so any
    // change to the presenter's injected fields must be mirrored both there and here.
    SaveImagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SaveImagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SaveImagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SaveImagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static entry point that only stores the providers; nothing is resolved until get() is called.
  public static SaveImagePresenter_Factory create(
      Provider<SaveImageContract.Model> modelProvider,
      Provider<SaveImageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new SaveImagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Builds a presenter through the constructor alone and leaves the four injected fields unset, so
  // the caller must fill them, for example with the members injector.
  public static SaveImagePresenter newSaveImagePresenter(SaveImageContract.Model model,
      SaveImageContract.View rootView) {
    return new SaveImagePresenter(model, rootView);
  }
}
