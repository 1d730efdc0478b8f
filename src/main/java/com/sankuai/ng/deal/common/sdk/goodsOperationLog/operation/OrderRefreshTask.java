/*
 * Timer job that reads the listener's stored order, converts it to an Order and passes it to
 * handleOrder; with no listener or no stored order it does nothing.
 */
package com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.TimerTask;

public class OrderRefreshTask extends TimerTask {

    public interface OrderSettlementListener {
        void handleOrder(Order order);

        OrderTO getOrderTO();
    }

    private final OrderSettlementListener listener;

    public OrderRefreshTask(OrderSettlementListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener == null) {
            return;
        }
        OrderTO orderTO = listener.getOrderTO();
        // The stored order may have been cleared between scheduling and running; in that case no
        // conversion happens.
        if (orderTO == null) {
            return;
        }
        //将一下退菜操作全部 先记录 在Timer中兼容
        Order order = OrderConverter.getInstance().from(orderTO);
        listener.handleOrder(order);
    }

}
