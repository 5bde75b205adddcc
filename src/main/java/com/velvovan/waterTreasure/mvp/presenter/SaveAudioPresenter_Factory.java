/*
 * Builds SaveAudioPresenter objects for Dagger by combining constructor and field injection. get()
 * takes the constructor arguments from the model and view providers. It then fills the four
 * @Inject fields through SaveAudioPresenter_MembersInjector's static setters, in the same order
 * that injector uses. The providers are stored once and queried on each get(), and each call
 * constructs a new presenter object.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.contract.SaveAudioContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaveAudioPresenter_Factory implements Factory<SaveAudioPresenter> {
    private final Provider<SaveAudioContract.Model> modelProvider;

    private final Provider<SaveAudioContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public SaveAudioPresenter_Factory(Provider<SaveAudioContract.Model> modelProvider, Provider<SaveAudioContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public SaveAudioPresenter get() {
        // The constructor runs before any field is set, so nothing in it can use mErrorHandler,
        // mApplication, mImageLoader or mAppManager.
        SaveAudioPresenter instance = new SaveAudioPresenter(modelProvider.get(), rootViewProvider.get());
        // The injection order here matches injectMembers in SaveAudioPresenter_MembersInjector, so
        // both paths call the providers in the same sequence.
        SaveAudioPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        SaveAudioPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        SaveAudioPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        SaveAudioPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * This static entry point only stores the providers; none of them is called until get().
     */
    public static SaveAudioPresenter_Factory create(Provider<SaveAudioContract.Model> modelProvider, Provider<SaveAudioContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new SaveAudioPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Skips field injection, so a presenter built here keeps all four injected fields null until
     * something else sets them.
     */
    public static SaveAudioPresenter newSaveAudioPresenter(SaveAudioContract.Model model, SaveAudioContract.View rootView) {
        return new SaveAudioPresenter(model, rootView);
    }
}
