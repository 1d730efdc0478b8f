/*
 * Contract a detail screen implements so its presenter can show loading and messages, add, remove
 * or update single order items, replace or clear the whole list, and report errors by code and
 * message.
 */
package com.sankuai.erp.waiter.ng.odc.view;

import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;

public interface OdcDetailView extends MvpView {
    void showLoading(String msg);

    void dismissLoading();

    void showMessage(String msg);

    void clearOrderItems();

    void addOrderItem(OdcOrderItem orderItem);

    void removeOrderItem(OdcOrderItem orderItem);

    void updateOrderItem(OdcOrderItem orderItem);

    void refreshList();

    void showOrderItems(OdcOrderItemList orderItemList, boolean changeSize);

    void showError(int errorCode, String errorMsg);
}
