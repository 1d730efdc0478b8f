/*
 * 取餐叫号容器里的子页面：不建自己的 presenter，用容器交来的那一个；所在页签切换时收到 onPageStateChanged
 */
package com.sankuai.ng.business.callnumber.call;

import com.sankuai.ng.business.callnumber.CallNumberContract;
import com.sankuai.ng.common.mvp.MvpPresenter;

/**
 * Subclasses get their presenter through setPresenter instead of the MVP presenter factory.
 */
public abstract class CfnSubFragment extends CfnBaseFragment {

    private CallNumberContract.PresenterContract callNumberPresenter;

    @Override
    public MvpPresenter createPresenter() {
        // No presenter is made here; the shared one comes through setPresenter.
        return null;
    }

    public void setPresenter(CallNumberContract.PresenterContract presenter) {
        this.callNumberPresenter = presenter;
    }

    public CallNumberContract.PresenterContract getCallNumberPresenter() {
        return callNumberPresenter;
    }

    /**
     * Empty by default. Where CfnOrderAreaFragment calls it, pageId is a CfnPage ordinal.
     */
    protected void onPageStateChanged(boolean isShowing, int pageId) {
    }
}
