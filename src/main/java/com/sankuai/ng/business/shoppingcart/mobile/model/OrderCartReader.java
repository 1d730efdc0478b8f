/*
 * Reads cart and order state by delegating to the shopping-cart operation, the order facade and
 * the GoodsManager singleton; both operation objects are fetched once at construction. Nothing is
 * cached: every order accessor calls getOrder() again. Most of them turn a missing order into a
 * neutral value such as 0, an empty id or false.
 */
package com.sankuai.ng.business.shoppingcart.mobile.model;

import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.shoppingcart.sdk.IShoppingCartOperation;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import java.util.List;

public class OrderCartReader implements CartReader {

    private IShoppingCartOperation cartOperation;
    private OrderFacade orderOperation;

    public OrderCartReader() {
        cartOperation = DealOperations.getGoodsOperation();
        orderOperation = DealOperations.getOrderFacade();
    }

    @Override
    public List<IGoods> getCartGoods() {
        return cartOperation.getGoods();
    }

    @Override
    public List<IGoods> getGoodsByIds(List<String> uuids) {
        return GoodsManager.getInstance().getGoodsList(uuids);
    }

    @Override
    public List<IGoods> getAllGoods() {
        return GoodsManager.getInstance().getAllGoods();
    }

    /**
     * The count comes from the shopping-cart operation, not from the order;
     * ShoppingCartModel.getCartCount2 reads the order's own cart count instead.
     */
    @Override
    public int getCartCount3() {
        return cartOperation.getGoodsSize();
    }

    @Override
    public IGoods getGoods(String uuid) {
        return GoodsManager.getInstance().getGoods(uuid);
    }

    @Override
    public List<OrderServiceFee> getServiceFees() {
        return orderOperation.getServiceFees(true);
    }

    @Override
    public Order getOrder() {
        return orderOperation.getCachedOrder();
    }

    /**
     * Expects a current order, since getOrder() is not checked here; getBusinessType2 calls this
     * only after its own null check.
     */
    @Override
    public OrderBase getOrderBase() {
        return getOrder().getBase();
    }

    @Override
    public int getStrikeCount2() {
        // Without an order or base this yields 0; getOrder() may be called up to three times.
        return getOrder() == null || getOrder().getBase() == null ? 0 : getOrder().getBase().getStrikeCount();
    }

    @Override
    public OrderBusinessTypeEnum getBusinessType2() {
        return getOrder() != null ? getOrderBase().getBusinessType() : null;
    }

    /**
     * Like getOrderBase, expects a current order.
     */
    @Override
    public boolean isUnionOrder2() {
        return getOrder().isUnionOrder();
    }

    /**
     * Falls back to 1 when there is no order or it is not a union order; a union order with three
     * sub-orders gives 3.
     */
    @Override
    public int getSubOrderCount() {
        Order order = getOrder();
        return order != null && order.isUnionOrder() ? order.getSubOrders().size() : 1;
    }

    @Override
    public String getOrderId2() {
        return getOrder() == null ? "" : getOrder().getOrderId();
    }

    @Override
    public boolean isSnack2() {
        return getOrder() == null ? false : getOrder().isSnack();
    }

    @Override
    public boolean isOnDinnerProcess2() {
        return getOrder() == null ? false : getOrder().isOnDinnerProcess();
    }

    @Override
    public boolean isSplitAllowed() {
        return false;
    }

    @Override
    public boolean isReturnAllowed() {
        return false;
    }

    /**
     * Skips the flag when no order is loaded, so the value is not kept for a later order.
     */
    @Override
    public void setPrintKitchen(boolean printKitchen) {
        if (getOrder() != null) {
            getOrder().setPrintOrderKitchen(printKitchen);
        }
    }

    @Override
    public boolean isTakeOut() {
        return false;
    }
}
