/*
 * History page of the order area. It asks the presenter for history orders when its views are
 * first set up and again on every page state change. The presenter answers through the HistoryView
 * callbacks, which feed the CalledOrderAdapter and switch between the list state and the empty
 * state.
 */
package com.sankuai.ng.business.callnumber.call;

import com.sankuai.ng.business.callnumber.CallNumberContract;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.List;

/**
 * 已叫号Fragment
 */
public class CfnCalledFragment extends CfnBaseOrderFragment implements CallNumberContract.HistoryView {

    @Override
    public void setupViews() {
        super.setupViews();
        getCallNumberPresenter().showHistoryOrders();
    }

    @Override
    protected void onPageStateChanged(boolean isShowing, int pageId) {
        super.onPageStateChanged(isShowing, pageId);
        // Reloads on every state change, hidden as well as shown, because isShowing is not
        // checked.
        getCallNumberPresenter().showHistoryOrders();
    }

    @Override
    public void showEmptyHistory() {
        showEmptyState();
        getCountView().setText("历史订单 0 单");
        getEmptyView().setText("暂无历史订单");
    }

    @Override
    public void showHistoryList(List<CNOrder> orderList, String totalCount) {
        if (adapter != null) {
            adapter.setData(orderList, totalCount);
            // 数据为空
            if (CollectionUtils2.isEmpty(orderList)) {
                showEmptyHistory();
                // Replaces the generic empty text with a no-search-results message, while the
                // count label keeps the zero set just above.
                getEmptyView().setText("未搜索到订单");
            } else {
                showListState();
            }
        }
    }

    @Override
    public void showHistoryCount(String countText) {
        countView.setText(countText);
    }

    @Override
    CallOrderAdapter createAdapter() {
        return new CalledOrderAdapter(getCallNumberPresenter());
    }
}
