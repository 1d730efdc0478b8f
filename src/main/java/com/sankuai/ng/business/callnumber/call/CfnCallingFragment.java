/*
 * Pending-call page of the order area. It requests calling orders from the presenter on first
 * setup and on every page state change. The presenter replies through the CallingView callbacks,
 * which fill the CallingOrderAdapter and switch between the list state and the empty state.
 */
package com.sankuai.ng.business.callnumber.call;

import com.sankuai.ng.business.callnumber.CallNumberContract;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.List;

/**
 * 待叫号Fragment
 */
public class CfnCallingFragment extends CfnBaseOrderFragment implements CallNumberContract.CallingView {

    @Override
    public void setupViews() {
        super.setupViews();
        getCallNumberPresenter().showCallingOrders();
    }

    @Override
    protected void onPageStateChanged(boolean isShowing, int pageId) {
        super.onPageStateChanged(isShowing, pageId);
        // isShowing is ignored, so hiding the page also triggers a reload.
        getCallNumberPresenter().showCallingOrders();
    }

    @Override
    public void showEmptyCalling() {
        showEmptyState();
        getCountView().setText("待叫号 0 单");
        getEmptyView().setText("暂无待叫号订单");
    }

    @Override
    public void showCallingCount(String countText) {
        countView.setText(countText);
    }

    @Override
    public void showCallingList(List<CNOrder> orderList, String totalCount) {
        if (adapter != null) {
            adapter.setData(orderList, totalCount);
            // 数据为空
            if (CollectionUtils2.isEmpty(orderList)) {
                showEmptyCalling();
                // Overrides the default empty text with a no-search-results message; the count
                // label still shows zero from showEmptyCalling.
                getEmptyView().setText("未搜索到订单");
            } else {
                showListState();
            }
        }
    }

    @Override
    CallOrderAdapter createAdapter() {
        return new CallingOrderAdapter(getCallNumberPresenter());
    }
}
