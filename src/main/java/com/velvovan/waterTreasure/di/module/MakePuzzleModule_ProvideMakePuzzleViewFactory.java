/*
 * Supplies MakePuzzleContract.View by returning MakePuzzleModule.provideMakePuzzleView, which
 * gives back the view passed to the module's constructor. A null view causes NullPointerException
 * in get().
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.MakePuzzleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MakePuzzleModule_ProvideMakePuzzleViewFactory
    implements Factory<MakePuzzleContract.View> {
  private final MakePuzzleModule module;

  public MakePuzzleModule_ProvideMakePuzzleViewFactory(MakePuzzleModule module) {
    this.module = module;
  }

  @Override
  public MakePuzzleContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMakePuzzleView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MakePuzzleModule_ProvideMakePuzzleViewFactory create(MakePuzzleModule module) {
    return new MakePuzzleModule_ProvideMakePuzzleViewFactory(module);
  }

  /**
   * The same module call and null check as get(), for callers that hold a MakePuzzleModule rather
   * than this factory.
   */
  public static MakePuzzleContract.View proxyProvideMakePuzzleView(MakePuzzleModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMakePuzzleView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
