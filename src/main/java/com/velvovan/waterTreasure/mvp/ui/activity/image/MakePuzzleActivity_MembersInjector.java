/*
 * Supplies MakePuzzleActivity with its presenter. The static create method wraps a presenter
 * provider, and injectMembers takes one presenter from it per call and stores it through the base
 * activity's presenter setter.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.MakePuzzlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakePuzzleActivity_MembersInjector
    implements MembersInjector<MakePuzzleActivity> {
  private final Provider<MakePuzzlePresenter> mPresenterProvider;

  public MakePuzzleActivity_MembersInjector(Provider<MakePuzzlePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MakePuzzleActivity> create(
      Provider<MakePuzzlePresenter> mPresenterProvider) {
    return new MakePuzzleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MakePuzzleActivity instance) {
    // get() is called once per injectMembers call, and the base injector writes the result into
    // the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
