/*
 * Applies or removes the member discount on an order inside Observables subscribed on
 * Schedulers.io(). Applying first cancels any existing member discount. It then builds a discount
 * detail from the given value, applies it through DiscountCalculator with force set from
 * ignoreError, recalculates, and converts the order back. submitOrder only cancels and
 * recalculates. Orders are converted between the deal SDK Order and OrderTO around each calculator
 * call, and the emitted order is always a fresh conversion.
 */
package com.sankuai.ng.business.mobile.member.pay.operation.impl;

import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.pay.operation.OrderOperation;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.util.DiscountDetailBuilder;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MemberDiscountOperationImpl implements OrderOperation {

    @Override
    public Observable<MemberResult<Order>> submitOrderWithMode(final Order originOrder, final int discount, final boolean ignoreError) {
        // Emits exactly one result and then completes. An exception thrown inside subscribe goes
        // to onError through Observable.create.
        return Observable.create(new ObservableOnSubscribe<MemberResult<Order>>() {
            @Override
            public void subscribe(ObservableEmitter<MemberResult<Order>> emitter) throws Exception {
                Order order = originOrder;
                // Cancelling first means the new member discount replaces the old one instead of
                // being applied on top of it.
                if (MemberCheckUtils.hasMemberDiscount(order)) {
                    order = cancelMemberDiscount(order);
                }
                DiscountApplyParam param = new DiscountApplyParam();
                param.setDiscount(DiscountDetailBuilder.buildMemberDiscountDetail(discount));
                OrderTO orderTO = OrderConverter.getInstance().to(order);
                param.setOrder(orderTO.getOrder());
                // ignoreError is passed as the force flag, letting the calculator apply the
                // discount despite conflicts when it is set.
                param.setForce(ignoreError);
                param.setReason("会员折扣");
                param.setAllSharedGroupParam(DealConfigProvider.getAllSharedGroupParam());

                DiscountApplyResult applyResult = DiscountCalculator.getInstance().applyDiscount(param);
                MemberResult<Order> result = new MemberResult<Order>();
                if (applyResult.isSuccess()) {
                    orderTO.setOrder(applyResult.getOrder());
                    // The emitted order is converted from orderTO's order after this
                    // recalculation.
                    MemberCalculateUtils.calculateOrder(orderTO.getOrder(), false);
                    result.setData(OrderConverter.getInstance().from(new OrderTO().setOrder(orderTO.getOrder())));
                    result.markSuccess();
                } else {
                    result.setCode(502);
                    String conflictDiscount = MemberCalculateUtils.buildConflictDiscountNames(applyResult.getHandleResult(), orderTO.getOrder());
                    // An empty conflict list gives the general conflict text. Otherwise the names
                    // are inserted into the template; for example, one conflicting discount name
                    // appears after the colon.
                    result.setMsg(StringUtils2.isEmpty(conflictDiscount) ? "会员折扣和已使用优惠冲突，请撤销已使用优惠后操作" : String.format("会员折扣和以下优惠不可同时使用：%1$s", conflictDiscount));
                }
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Order> submitOrder(final Order originOrder) {
        return Observable.create(new ObservableOnSubscribe<Order>() {
            @Override
            public void subscribe(ObservableEmitter<Order> emitter) throws Exception {
                Order order = originOrder;
                // Runs unconditionally. cancelMemberDiscount returns the input unchanged when the
                // order has no discounts.
                order = cancelMemberDiscount(order);
                OrderTO orderTO = OrderConverter.getInstance().to(order);
                MemberCalculateUtils.calculateOrder(orderTO.getOrder(), false);
                emitter.onNext(OrderConverter.getInstance().from(new OrderTO().setOrder(orderTO.getOrder())));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Cancels only the first discount whose mode is VIP and whose type is member DISCOUNT. The
     * break limits each call to at most one cancellation. When the order has any discounts, it
     * returns a newly converted order even if nothing matched.
     */
    private Order cancelMemberDiscount(Order originOrder) {
        if (!CollectionUtils2.isEmpty(originOrder.getDiscounts())) {
            OrderTO orderTO = OrderConverter.getInstance().to(originOrder);
            List<OrderDiscount> discountList = orderTO.getOrder().getDiscounts();
            for (int i = 0; i < discountList.size(); i++) {
                OrderDiscount discount = discountList.get(i);
                if (discount.getMode() == DiscountMode.VIP.getValue() && discount.getType() == MemberDiscountType.DISCOUNT.getValue()) {
                    DiscountCalculator.getInstance().cancelDiscount(orderTO.getOrder(), discount);
                    break;
                }
            }
            originOrder = OrderConverter.getInstance().from(orderTO);
        }
        return originOrder;
    }
}
