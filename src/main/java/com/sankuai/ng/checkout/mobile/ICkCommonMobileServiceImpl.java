/*
 * Registered under the ICkCommonMobileService key, this service gives other modules checkout
 * helpers. They cover async execution with repeat-pay handling tied to the top activity, the
 * enabled payment methods, pay type tests, and member and discount queries. Every member call goes
 * to one MemberDiscountConfig, built on first use and kept for the life of this object.
 */
package com.sankuai.ng.checkout.mobile;

import com.sankuai.checkout.common.interfaces.CashierSelfService;
import com.sankuai.ng.checkout.mobile.member.MemberDiscountConfig;
import com.sankuai.ng.checkout.mobile.pay.base.RepeatPayHelper;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.service.common.ICkCommonMobileService;
import com.sankuai.ng.checkout.service.common.interfaces.ResultLoader;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

import io.reactivex.Observable;

import java.util.List;

@ServiceInterface(interfaceClass = ICkCommonMobileService.class, key = "ICkCommonMobileService")
public class ICkCommonMobileServiceImpl implements ICkCommonMobileService {

    private CashierSelfService memberService;

    @Override
    public <T> Observable<T> runAsync(ResultLoader<T> resultLoader) {
        // Ties the work to whichever activity is on top at the moment of the call.
        return RepeatPayHelper.executeWithTryWithContext(resultLoader, ActivityUtils.getTopActivity());
    }

    @Override
    public List<PaymentConfig> getPayMethods() {
        // The result of the filtering call is not used, so it has to act on this same list;
        // callers get that filtered list.
        List<PaymentConfig> payConfigs = MobilePayTypeHelper.getEnabledPayConfigs(true);
        MobilePayTypeHelper.removeNonPaymentFormPayConfigs(payConfigs);
        return payConfigs;
    }

    @Override
    public boolean isTypeEnabled(int type) {
        // Here "enabled" means a scan or third-party pay type, while isTypeAllowed below means a
        // cashier-like type.
        return PayHelper.isScanOrThirdPartyPayType(type);
    }

    @Override
    public boolean isTypeAllowed(int type) {
        return PayHelper.isCashierLikePayType(type);
    }

    @Override
    public Observable<Order> queryOrder(String orderId) {
        ensureMemberService();
        return memberService.queryOrder(orderId);
    }

    @Override
    public List<OrderDiscount> getDiscounts2(Order order) {
        ensureMemberService();
        return memberService.getDiscounts2(order);
    }

    @Override
    public int getCount() {
        ensureMemberService();
        return memberService.getCount();
    }

    @Override
    public boolean hasMember(Order order) {
        ensureMemberService();
        return memberService.hasMember(order);
    }

    @Override
    public boolean isMemberDiscountable(Order order) {
        ensureMemberService();
        return memberService.isMemberDiscountable(order);
    }

    @Override
    public boolean isMemberEnabled() {
        ensureMemberService();
        return memberService.isMemberEnabled();
    }

    @Override
    public Observable<Order> cancelMemberDiscount(String orderId) {
        ensureMemberService();
        return memberService.cancelMemberDiscount(orderId);
    }

    /**
     * Creates the delegate on the first member call and reuses it for every later one.
     */
    private void ensureMemberService() {
        if (memberService == null) {
            memberService = new MemberDiscountConfig();
        }
    }
}
