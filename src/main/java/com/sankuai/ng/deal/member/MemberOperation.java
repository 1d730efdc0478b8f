/*
 * 当前订单的会员操作（DealOperations.getMemberOperation()），由 MemberOperationImpl 实现；只列出已接入的调用方所用的成员。
 */
package com.sankuai.ng.deal.member;

import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

public interface MemberOperation {

    /** 当前订单是否已登录会员（挂了会员卡） */
    boolean isMemberLogin();

    /**
     * 当前订单的会员卡 id，没有订单或订单没挂卡时为 0（MemberOperationImpl 的规则）
     */
    default long getVipCardId4() {
        Order order = DealDataContext.getInstance().getOrder();
        return order != null && order.getBase() != null ? order.getBase().getVipCardId() : 0L;
    }
}
