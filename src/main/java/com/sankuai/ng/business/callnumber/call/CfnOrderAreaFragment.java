/*
 * 订单区：待叫号与历史订单两页，同时只显示 presenter 选中的一页；容器转来的列表、计数与空状态交给对应的页
 */
package com.sankuai.ng.business.callnumber.call;

import android.support.v4.app.FragmentTransaction;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.constant.CfnPage;

import java.util.List;

/**
 * Holds the calling page and the history page as child fragments in one container. Both fields
 * stay null until setupViews runs, and the public methods below check them for null, so calls made
 * before then do nothing.
 */
public class CfnOrderAreaFragment extends CfnSubFragment {

    private CfnCallingFragment callingFragment;
    private CfnCalledFragment calledFragment;

    @Override
    public int getLayoutId() {
        return R.layout.cfn_order_area_fragment;
    }

    @Override
    public void setupViews() {
        // Both pages get this fragment's own presenter. setPresenter on this fragment must
        // therefore come before setupViews, or the pages receive null.
        callingFragment = new CfnCallingFragment();
        callingFragment.setPresenter(getCallNumberPresenter());
        calledFragment = new CfnCalledFragment();
        calledFragment.setPresenter(getCallNumberPresenter());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.cfn_order_area_content, callingFragment, "CfnCallingFragment");
        transaction.add(R.id.cfn_order_area_content, calledFragment, "CfnCalledFragment");
        // Both pages go into the same container, and the history page is hidden at once, so the
        // calling page is the one shown first.
        transaction.hide(calledFragment);
        // commitNow attaches the pages before this method returns, so a showPage or list update
        // right after finds them added.
        transaction.commitNow();
    }

    /**
     * Any page other than HISTORY shows the calling page. Only the page being shown gets
     * onPageStateChanged, with the enum ordinal as its id: 0 for CALLING and 1 for HISTORY.
     */
    public void showPage(CfnPage pageId) {
        if (callingFragment == null) {
            return;
        }
        boolean history = pageId == CfnPage.HISTORY;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.show(history ? calledFragment : callingFragment);
        transaction.hide(history ? callingFragment : calledFragment);
        // The transaction runs synchronously, so the page is already shown when onPageStateChanged
        // is called on it.
        transaction.commitNow();
        (history ? calledFragment : callingFragment).onPageStateChanged(true, pageId.ordinal());
    }

    /**
     * totalCount arrives as ready-made text and is passed through unchanged.
     */
    public void showCallingList(List<CNOrder> orderList, String totalCount) {
        if (callingFragment != null) {
            callingFragment.showCallingList(orderList, totalCount);
        }
    }

    public void showHistoryList(List<CNOrder> orderList, String totalCount) {
        if (calledFragment != null) {
            calledFragment.showHistoryList(orderList, totalCount);
        }
    }

    public void showEmptyCalling() {
        if (callingFragment != null) {
            callingFragment.showEmptyCalling();
        }
    }

    public void showEmptyHistory() {
        if (calledFragment != null) {
            calledFragment.showEmptyHistory();
        }
    }

    public void showCallingCount(String countText) {
        if (callingFragment != null) {
            callingFragment.showCallingCount(countText);
        }
    }

    public void showHistoryCount(String countText) {
        if (calledFragment != null) {
            calledFragment.showHistoryCount(countText);
        }
    }
}
