/*
 * Supplies MyDynamicStickerContract.View by returning
 * MyDynamicStickerModule.provideMyDynamicStickerView, which is the view passed to that module's
 * constructor. If the module was built with a null view, get() throws NullPointerException with
 * the message below.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.MyDynamicStickerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyDynamicStickerModule_ProvideMyDynamicStickerViewFactory
    implements Factory<MyDynamicStickerContract.View> {
  private final MyDynamicStickerModule module;

  public MyDynamicStickerModule_ProvideMyDynamicStickerViewFactory(MyDynamicStickerModule module) {
    this.module = module;
  }

  @Override
  public MyDynamicStickerContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMyDynamicStickerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyDynamicStickerModule_ProvideMyDynamicStickerViewFactory create(
      MyDynamicStickerModule module) {
    return new MyDynamicStickerModule_ProvideMyDynamicStickerViewFactory(module);
  }

  /**
   * Behaves like get() but takes the module as an argument, so no factory instance is needed.
   */
  public static MyDynamicStickerContract.View proxyProvideMyDynamicStickerView(
      MyDynamicStickerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMyDynamicStickerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
