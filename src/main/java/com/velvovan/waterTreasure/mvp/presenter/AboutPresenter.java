/*
 * Drives the about screen through two separate flows. getNewVersionNo asks the model for the
 * newest version, compares it with the installed one using isNewer, and tells the view which
 * message to show. showCancelAnAccountDialog asks for confirmation, and only a positive answer
 * calls cancelAnAccount. Both requests run on the io scheduler, deliver on the main thread, and
 * are bound to the view's lifecycle, so results arriving after the view ends are dropped. Errors
 * go through the injected RxErrorHandler.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import android.app.AlertDialog;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.BaseSharedPreference;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.AboutContract;
import com.velvovan.waterTreasure.mvp.model.entity.LogoutAccountResp;
import com.velvovan.waterTreasure.mvp.model.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/** The newest version from the backend, and cancelling the account. */
@ActivityScope
public class AboutPresenter extends BasePresenter<AboutContract.Model, AboutContract.View> {
    /**
     * Field-injected, so it is set only after the constructor has run; the subscribers below read
     * it when a request starts.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AboutPresenter(AboutContract.Model model, AboutContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the app name; the answer arrives on the main thread, so the view can be touched
     * directly in onNext.
     */
    public void getNewVersionNo() {
        mModel.getNewVersionNo(GeneralUtils.getAppName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onNext(User user) {
                        String newest = user.getVersionNo();
                        // For example, newest "1.10.0" against installed "1.9.2" shows the
                        // new-version message with the number filled in and false. An equal
                        // version shows the up-to-date message and true.
                        if (isNewer(newest, GeneralUtils.getVersionName(mRootView.getActivity()))) {
                            mRootView.setNewVersionNO(mRootView.getActivity().getString(R.string.new_version_found, newest), false);
                        } else {
                            mRootView.setNewVersionNO(mRootView.getActivity().getString(R.string.updated_version), true);
                        }
                    }
                });
    }

    /** True when version a (e.g. "1.10.0") is above b; a missing or malformed a is not. */
    static boolean isNewer(String a, String b) {
        // The pattern accepts only digit groups joined by dots, such as "2" or "1.10.0". Null, an
        // empty string, "1.x" or "v1.2" return false before any parsing. Only a is checked against
        // the pattern; each part of b goes straight to Integer.parseInt.
        if (a == null || !a.matches("\\d+(\\.\\d+)*")) {
            return false;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        // Compares part by part as numbers, so "1.10" beats "1.9" where a text compare would not.
        // A missing part counts as 0. For example, "1.2.1" against "1.2" compares 1 with 1, then 2
        // with 2, then 1 with 0, and returns true.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        // All parts equal, as with "1.2" against "1.2.0", means not newer.
        return false;
    }

    public void showCancelAnAccountDialog() {
        // The negative button has no listener, so it only closes the dialog; cancelAnAccount runs
        // only from the positive button.
        new AlertDialog.Builder(mRootView.getActivity())
                .setMessage(R.string.cancel_account_hint)
                .setPositiveButton(R.string.confirm, (dialog, which) -> cancelAnAccount())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void cancelAnAccount() {
        // Sends the stored username with the app name; the local login state changes only after
        // the server answers "0".
        mModel.cancelAnAccount(GeneralUtils.getUsername(mRootView.getActivity()), GeneralUtils.getAppName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LogoutAccountResp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // super runs first so the shared error handler still sees the failure,
                        // then a network hint toast is shown.
                        super.onError(t);
                        ToastUtils.show(R.string.check_net);
                    }

                    @Override
                    public void onNext(LogoutAccountResp resp) {
                        // The constant is on the left, so a null code falls to the failure toast
                        // and does not throw.
                        if ("0".equals(resp.getCode())) {
                            // the account is gone: log out
                            new BaseSharedPreference(mRootView.getActivity(), "isLogin").saveBoolean("isLogin", false);
                            // An empty username goes together with the cleared isLogin flag.
                            GeneralUtils.saveUsername(mRootView.getActivity(), "");
                            mRootView.setCopyAccount();
                            ToastUtils.show(R.string.cancel_account_success);
                        } else {
                            ToastUtils.show(R.string.cancel_account_fail);
                        }
                    }
                });
    }
}
