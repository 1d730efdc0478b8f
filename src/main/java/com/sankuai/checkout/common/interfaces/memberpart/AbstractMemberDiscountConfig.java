/*
 * 会员优惠配置的公共实现：查单、取订单上的会员优惠、判断会员支付、撤销会员优惠（本地服务的会员折扣请求不带折扣项）；
 * 资产优惠类型和是否允许部分使用会员资产由子类给出。
 */
package com.sankuai.checkout.common.interfaces.memberpart;

import com.sankuai.checkout.common.interfaces.CashierSelfService;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.service.DealServices;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountReq;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the cashier service on the deal SDK. The order checks read only the Order passed in,
 * while getCount and isMemberEnabled depend only on the two abstract hooks. cancelMemberDiscount
 * alone reads shared state, the order held by DealDataContext, and it ends by calling queryOrder,
 * so what it emits comes from that reload.
 */
public abstract class AbstractMemberDiscountConfig implements CashierSelfService {

    /**
     * 会员卡的资产优惠类型：1 整单使用会员资产支付才能享受会员权益，2 至少使用一笔会员资产，0 无限制
     */
    public abstract int getDiscountType();

    /**
     * 是否允许只用会员资产支付订单的一部分
     */
    protected abstract boolean isPartialUseAllowed();

    @Override
    public Observable<Order> queryOrder(String orderId) {
        return DealOperations.getOrderFacade().loadOrderByNoFlag(orderId, 0, false);
    }

    /**
     * 订单上的会员优惠（VIP 模式的优惠）
     */
    @Override
    public List<OrderDiscount> getDiscounts2(Order order) {
        // A new list is returned on every call, and it is empty for a null order or a null
        // discount list.
        List<OrderDiscount> result = new ArrayList<>();
        if (order == null || order.getDiscounts() == null) {
            return result;
        }
        for (OrderDiscount discount : order.getDiscounts()) {
            if (discount.getDiscountMode() == DiscountMode.VIP) {
                result.add(discount);
            }
        }
        return result;
    }

    @Override
    public int getCount() {
        // Reports the card's discount type as is; for example, a card requiring at least one
        // member-asset payment gives 2.
        return getDiscountType();
    }

    /**
     * 订单是否已有会员支付（会员储值或积分，已支付、支付中或退款中）
     */
    @Override
    public boolean hasMember(Order order) {
        if (order == null || order.getPays() == null) {
            return false;
        }
        for (OrderPay pay : order.getPays()) {
            // A CRM pay type counts only in PAID, PAYING or REFUNDING status; any other status is
            // skipped.
            if (PayHelper.isCrmPayType(pay.getPayType()) && (pay.getStatus() == OrderPayStatusEnum.PAID
                    || pay.getStatus() == OrderPayStatusEnum.PAYING || pay.getStatus() == OrderPayStatusEnum.REFUNDING)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 订单绑定了会员卡并且用了会员优惠
     */
    @Override
    public boolean isMemberDiscountable(Order order) {
        // For example, a card id of 0, or a card with no VIP-mode discount, gives false.
        return order != null && order.getBase() != null && order.getBase().getVipCardId() > 0
                && !getDiscounts2(order).isEmpty();
    }

    /**
     * 会员权益能否和其他支付方式一起用：卡要求整单用会员资产支付且不允许部分使用时不能
     */
    @Override
    public boolean isMemberEnabled() {
        // Worked cases: type 0 or 2 gives true, while type 1 gives true only when the subclass
        // allows partial use.
        return getDiscountType() != 1 || isPartialUseAllowed();
    }

    /**
     * 撤销会员优惠：向本地服务发不带折扣项的会员折扣请求（本地服务去掉订单的会员折扣并重算），再重新载入订单
     */
    @Override
    public Observable<Order> cancelMemberDiscount(String orderId) {
        // defer reads the context order only on subscription, so each subscriber checks the order
        // current at that moment.
        return Observable.defer(() -> {
            Order order = DealDataContext.getInstance().getOrder();
            if (order == null || !order.getOrderId().equals(orderId)) {
                return Observable.error(new Exception("订单数据错误"));
            }
            VipDiscountReq req = new VipDiscountReq();
            req.order = OrderConverter.getInstance().to(order).getOrder();
            req.discountList = new ArrayList<>();
            // The reply value is never read; it only triggers queryOrder, and a service error
            // skips the reload.
            return DealServices.memberService().discount(req)
                    .flatMap(version -> queryOrder(orderId));
        });
    }
}
