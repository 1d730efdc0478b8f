/*
 * Pairs an activity-level presenter type with its view type; neither adds methods beyond the MVP
 * base, so the pair only fixes generic types.
 */
package com.sankuai.ng.mobile.table.managetable;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

public interface ManagerActivityContract {

    interface ManagerActivityPresenter extends MvpPresenter<ManagerActivityContract.ManagerActivityView> {
    }

    interface ManagerActivityView extends MvpView<ManagerActivityContract.ManagerActivityPresenter> {
    }
}
