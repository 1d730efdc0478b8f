/*
 * 购物车与当前订单的只读视图：购物车菜品、按 UUID 取菜、服务费、订单及其基础信息（人数外的业务类型、划菜数、
 * 联台子单数等）；购物车命令经它读数据，OrderCartReader 是它的实现。
 */
package com.sankuai.ng.business.shoppingcart.mobile.model;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import java.util.List;

public interface CartReader {

    List<IGoods> getCartGoods();

    /**
     * This is the batch form of getGoods: it looks up several dishes by uuid in one call.
     */
    List<IGoods> getGoodsByIds(List<String> uuids);

    List<IGoods> getAllGoods();

    int getCartCount3();

    /**
     * Looks up a single uuid; getGoodsByIds is its counterpart for lists.
     */
    IGoods getGoods(String uuid);

    List<OrderServiceFee> getServiceFees();

    Order getOrder();

    OrderBase getOrderBase();

    int getStrikeCount2();

    OrderBusinessTypeEnum getBusinessType2();

    boolean isUnionOrder2();

    /**
     * Gives a count, whereas isUnionOrder2 answers only yes or no.
     */
    int getSubOrderCount();

    String getOrderId2();

    boolean isSnack2();

    boolean isOnDinnerProcess2();

    boolean isSplitAllowed();

    boolean isReturnAllowed();

    /**
     * This is the only method here that changes state: it sets the print-kitchen flag on the
     * underlying data.
     */
    void setPrintKitchen(boolean printKitchen);

    boolean isTakeOut();
}
