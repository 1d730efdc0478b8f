/*
 * Applies or removes the traditional member discount on an order, as chosen by the constructor
 * flag, and wraps the outcome in a MemberResult.
 */
package com.sankuai.ng.business.mobile.member.pay.command;

import com.sankuai.ng.business.mobile.member.pay.operation.PayOperationProvider;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 处理传统会员优惠的逻辑
 * 应用/移除 传统会员优惠
 */
public class MemberDiscountCommand extends PayCommand<MemberResult<Order>> {

    private CompleteCardInfoDTO cardInfo;
    private Order order;
    private boolean applyMemberDiscount;


    public MemberDiscountCommand(@NonNull CompleteCardInfoDTO cardInfo, @NonNull Order order, boolean applyMemberDiscount) {
        this.cardInfo = cardInfo;
        this.order = order;
        this.applyMemberDiscount = applyMemberDiscount;
    }

    @Override
    protected Observable<MemberResult<Order>> createObservable() {
        return applyMemberDiscount ? applyDiscount() : removeDiscount();
    }

    @Override
    public String getDescription() {
        return "应用（移除）会员折（旧）";
    }

    private Observable<MemberResult<Order>> applyDiscount() {
        // The discount value comes from the card's rights; the final false argument is passed
        // unchanged to the discount operation.
        return PayOperationProvider.getOrderOperation().submitOrderWithMode(order, getDiscountValue2(), false);
    }

    private Observable<MemberResult<Order>> removeDiscount() {
        // Removal emits a bare Order, so each one is wrapped into a success result that carries
        // the updated order.
        return PayOperationProvider.getOrderOperation().submitOrder(order).map(new Function<Order, MemberResult<Order>>() {
            @Override
            public MemberResult<Order> apply(Order order) throws Exception {
                MemberResult<Order> result = new MemberResult<>();
                result.setData(order);
                result.setSuccess();
                return result;
            }
        });

    }

    /**
     * Walks card, right and discount info, and returns 100 if any link is null; for example, a
     * card whose right has no discountInfo gives 100.
     */
    private int getDiscountValue2() {
        if (cardInfo != null && cardInfo.getRight() != null && cardInfo.getRight().getDiscountInfo() != null) {
            return cardInfo.getRight().getDiscountInfo().getDiscountValue();
        }
        // 无折扣信息时不打折
        return 100;
    }
}
