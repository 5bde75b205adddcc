// Stand-in for MVPArms: what BaseActivity/BaseFragment need of a presenter.
package com.jess.arms.mvp;

public interface IPresenter {

    void onDestroy();
}
