/*
 * Pairs the pad order page's view and presenter contracts, each extending the shared
 * goods-operation contract typed with the other. The view can show a page index, the order number,
 * a detail header, the item list or an empty state, and refreshOrders is the presenter's only
 * added call.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.pad;

import com.sankuai.ng.business.shoppingcart.mobile.order.GoodsOperationContract;
import com.sankuai.ng.business.shoppingcart.mobile.order.bean.OrderItemVO;

import java.util.List;

public interface OrderContract {
    interface View2 extends GoodsOperationContract.GoodsOperationPresenter<Presenter> {

        void showPageIndex(int index);

        void showOrderNo(String orderNo);

        void showOrderDetail(String orderNo, long createTime, String vipCardNo, boolean isVip, boolean isReturnable);

        void showOrderItems(List<OrderItemVO> orderItems);

        void showEmpty();
    }

    interface Presenter extends GoodsOperationContract.GoodsOperationView<View2> {
        void refreshOrders();
    }
}
