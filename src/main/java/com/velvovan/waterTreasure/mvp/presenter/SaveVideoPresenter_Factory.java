/*
 * Builds a fully wired SaveVideoPresenter for Dagger. It keeps six providers: two feed the
 * constructor (model and view) and four supply field dependencies. Each get() call asks every
 * provider once, constructs the presenter, and then passes it to the static setters of
 * SaveVideoPresenter_MembersInjector. This way the error handler, application, image loader and
 * app manager are set before the presenter is returned.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.SaveVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveVideoPresenter_Factory implements Factory<SaveVideoPresenter> {
  // Supplies the model that becomes the presenter's first constructor argument; the view provider
  // below supplies the second.
  private final Provider<SaveVideoContract.Model> modelProvider;

  private final Provider<SaveVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SaveVideoPresenter_Factory(Provider<SaveVideoContract.Model> modelProvider,
      Provider<SaveVideoContract.View> rootViewProvider,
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
  public SaveVideoPresenter get() {
    // Construction comes first because the field setters below need an existing instance to write
    // into.
    SaveVideoPresenter instance = new SaveVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // The four fields are filled in a fixed order through the shared injector helpers;
    // SaveVideoPresenter's onDestroy later clears these same fields.
    SaveVideoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SaveVideoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SaveVideoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SaveVideoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static entry point that only stores the providers; nothing is resolved until get() is called.
  public static SaveVideoPresenter_Factory create(
      Provider<SaveVideoContract.Model> modelProvider,
      Provider<SaveVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new SaveVideoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Builds a presenter through the constructor alone, so its four injected fields stay null until
  // something assigns them, for example the members injector.
  public static SaveVideoPresenter newSaveVideoPresenter(SaveVideoContract.Model model,
      SaveVideoContract.View rootView) {
    return new SaveVideoPresenter(model, rootView);
  }
}
