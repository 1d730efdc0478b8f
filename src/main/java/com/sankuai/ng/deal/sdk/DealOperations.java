/*
 * 点餐/结账业务的统一入口（单例）：界面与流程从这里取当前订单。当前订单保存在 DealDataContext 中。
 * 各业务操作的访问方法随其实现一同加入：订单门面（OrderFacadeImpl）与点菜操作（ShoppingCartCore）由 init() 建立
 * （配置首次同步后），在此之前取用时按需建立。
 */
package com.sankuai.ng.deal.sdk;

import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.order.sdk.OrderFacadeImpl;
import com.sankuai.ng.deal.pay.sdk.IPayOperation;
import com.sankuai.ng.deal.pay.sdk.PayOperationImpl;
import com.sankuai.ng.deal.shoppingcart.sdk.IShoppingCartOperation;
import com.sankuai.ng.deal.shoppingcart.sdk.ShoppingCartCore;

public class DealOperations {

    private static final DealOperations INSTANCE = new DealOperations();

    private static OrderFacade orderFacade;

    private static IShoppingCartOperation goodsOperation;

    private static final IPayOperation payOperation = new PayOperationImpl();

    public static DealOperations getInstance() {
        return INSTANCE;
    }

    /** 建立各业务操作 */
    public synchronized void init() {
        if (orderFacade == null) {
            orderFacade = new OrderFacadeImpl();
        }
        if (goodsOperation == null) {
            goodsOperation = new ShoppingCartCore();
        }
    }

    public static OrderFacade getOrderFacade() {
        if (orderFacade == null) {
            INSTANCE.init();
        }
        return orderFacade;
    }

    public static IShoppingCartOperation getGoodsOperation() {
        if (goodsOperation == null) {
            INSTANCE.init();
        }
        return goodsOperation;
    }

    public static IPayOperation getPayOperation() {
        return payOperation;
    }

    public Order getCurrentOrder() {
        return DealDataContext.getInstance().getCurrentOrder();
    }

    public Order getOrder() {
        return DealDataContext.getInstance().getOrder();
    }

    public String getOrderId() {
        return DealDataContext.getInstance().getOrderId();
    }

    /** 当前是快餐单 */
    public boolean isSnack() {
        Order order = getCurrentOrder();
        return order != null && order.isSnack();
    }
}
