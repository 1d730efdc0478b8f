/*
 * Applies or removes member prices on an order, as chosen by the constructor flag. Applying first
 * runs checkMemberPrice and calls applyMemberPrice only when the check succeeds. A failed check
 * becomes a result carrying the check's code and message plus the unchanged order. Removal wraps
 * the returned order in a success result.
 */
package com.sankuai.ng.business.mobile.member.pay.command;

import com.sankuai.ng.business.mobile.member.pay.operation.PayOperationProvider;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 处理会员价逻辑
 * 应用/移除 会员价
 */
public final class MemberPriceCommand extends PayCommand<MemberResult<Order>> {

    private static final String TAG = "CheckMemberPriceCommand";

    private CompleteCardInfoDTO cardInfo;
    private Order order;
    private boolean applyMemberPrice;


    public MemberPriceCommand(@NonNull CompleteCardInfoDTO cardInfo, @NonNull Order order, boolean applyMemberPrice) {
        this.cardInfo = cardInfo;
        this.order = order;
        this.applyMemberPrice = applyMemberPrice;
    }


    @Override
    protected Observable<MemberResult<Order>> createObservable() {
        return applyMemberPrice ? applyMemberPriceFlow() : removeMemberPriceFlow();
    }

    private Observable<MemberResult<Order>> applyMemberPriceFlow() {
        Logger2.info(TAG,"应用会员价");
        // When the check fails, no apply call is made and the stream emits one result built from
        // the check; the code and message are copied over so callers can see why it was rejected.
        return PayOperationProvider.getCardPayOperation().verifyCard(order, cardInfo).flatMap(new Function<MemberResult<Boolean>, ObservableSource<MemberResult<Order>>>() {
            @Override
            public ObservableSource<MemberResult<Order>> apply(MemberResult<Boolean> booleanMemberResult) throws Exception {
                if (booleanMemberResult.isSuccess()) {
                    Logger2.info(TAG,"校验成功，继续进行应用");
                    return PayOperationProvider.getCardPayOperation().refreshOrder(order, false);
                } else {
                    Logger2.info(TAG,"校验失败："+booleanMemberResult.getMessage());
                    MemberResult<Order> result = new MemberResult<>();
                    result.setCode(booleanMemberResult.getCode());
                    result.setMessage(booleanMemberResult.getMessage());
                    result.setData(order);
                    return Observable.just(result);
                }
            }
        });
    }

    private Observable<MemberResult<Order>> removeMemberPriceFlow() {
        Logger2.info(TAG,"移除会员价");
        // removeMemberPrice emits the updated Order, and each emission becomes a success
        // MemberResult that holds it.
        return PayOperationProvider.getCardPayOperation().loadOrder(order).map(new Function<Order, MemberResult<Order>>() {
            @Override
            public MemberResult<Order> apply(Order order) throws Exception {
                MemberResult<Order> result = new MemberResult<>();
                result.setData(order);
                result.setSuccess();
                return result;
            }
        });
    }

    @Override
    public String getDescription() {
        return "应用（移除）会员价";
    }
}
