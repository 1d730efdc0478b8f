/*
 * Keeps no state: attachView and detachView do nothing, and getView always returns null, so
 * getMvpView always returns null too.
 */
package com.sankuai.ng.mobile.table.managetable;

import com.sankuai.ng.common.mvp.MvpView;

public class StubManagerActivityPresenter implements ManagerActivityContract.ManagerActivityPresenter {
    public MvpView getMvpView() {
        return getView();
    }

    @Override
    public void detachView() {

    }

    @Override
    public void attachView(ManagerActivityContract.ManagerActivityView view) {

    }

    public ManagerActivityContract.ManagerActivityView getView() {
        return null;
    }
}
