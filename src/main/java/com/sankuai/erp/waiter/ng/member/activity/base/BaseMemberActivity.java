/*
 * Base screen for member pages: on creation it takes its view model from the subclass and observes
 * two of its flags. A loading value shows or hides the loading dialog, and a true logout value
 * finishes the screen. getViewModel must return a non-null model because onCreate uses it at once.
 */
package com.sankuai.erp.waiter.ng.member.activity.base;

import android.os.Bundle;

import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;

public abstract class BaseMemberActivity<MemberViewModel extends BaseMemberViewModel>
        extends WaiterBaseActivity {
    protected MemberViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = getViewModel();

        viewModel.loadingLiveData.observe(this, new LoadingStateObserver(this));
        viewModel.logoutLiveData.observe(this, new LogoutObserver(this));
    }

    public abstract MemberViewModel getViewModel();

    public final void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    public final void onLogoutChanged(Boolean hasLogout) {
        if (hasLogout) {
            finish();
            dismissLoading();
        }
    }

    @Override
    public void showLoading() {
        showLoading("加载中...", false);
    }
}
