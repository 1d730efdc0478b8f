/*
 * Contract for a list screen of order items covering loading, messages, list refresh or
 * replacement, and errors reported with a position and a message.
 */
package com.sankuai.erp.waiter.ng.odc.view;

import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;

public interface OdcListView extends MvpView {
    void showLoading(String msg);

    void dismissLoading();

    void showMessage(String msg);

    void refreshList();

    void showOrderItems(OdcOrderItemList orderItemList, boolean changeSize);

    void showError(int position, String eMsg);
}
