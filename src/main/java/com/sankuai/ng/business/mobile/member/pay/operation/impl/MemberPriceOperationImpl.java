/*
 * Member-price checks and edits on an Order, each run inside Observable.create, subscribed on
 * Schedulers.io() and delivered on the main thread. Each operation converts the Order to an
 * OrderTO, runs DiscountCalculator on the inner order, and converts back through a new OrderTO
 * where a changed order is returned. verifyCard and refreshOrder report failures through a
 * MemberResult with code 502 rather than through onError. loadOrder removes member prices, and
 * refreshOrder applies them; both recalculate the order afterwards.
 */
package com.sankuai.ng.business.mobile.member.pay.operation.impl;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.pay.operation.CardPayOperation;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.member.result.MemberPriceMatchResult;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.BaseApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MatchMemberPriceParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class MemberPriceOperationImpl implements CardPayOperation {

    @Override
    public Observable<MemberResult<Boolean>> verifyCard(final Order order, CompleteCardInfoDTO cardInfoDTO) {
        return Observable.create(new ObservableOnSubscribe<MemberResult<Boolean>>() {
            @Override
            public void subscribe(ObservableEmitter<MemberResult<Boolean>> emitter) throws Exception {
                MemberResult<Boolean> verifyResult = new MemberResult<>();
                OrderTO orderTO = OrderConverter.getInstance().to(order);
                // 检测是否存在价格冲突
                MatchMemberPriceParam param = new MatchMemberPriceParam();
                param.setOrder(orderTO.getOrder());
                // The check time comes from TimeManager's clock, not from the device's own time.
                param.setCheckTime(new Date(TimeManager.getInstance().currentTimeMillis()));
                MemberPriceMatchResult matchResult = DiscountCalculator.getInstance().matchMemberPriceWithSharedRelation(param);
                // Any unusable reason fails the verification, even when some goods could still use
                // the member price.
                if (!CollectionUtils.isEmpty(matchResult.getUnusableReasonList())) {
                    String payConflictMsg = getPayDiscountConflictMessage(matchResult.getUnusableReasonList());
                    String conflictMsg = getOtherConflictMessage(matchResult.getUnusableReasonList());
                    // Other conflicts come first and the pay-discount message is joined after them
                    // on a new line. For example, other reason "X" plus a pay-discount reason "Y"
                    // give "X\n不能与Y同享，请撤销Y后参与".
                    if (!StringUtils2.isEmpty(conflictMsg)) {
                        if (!StringUtils2.isEmpty(payConflictMsg)) {
                            conflictMsg = conflictMsg + "\n" + payConflictMsg;
                        }
                    } else {
                        conflictMsg = payConflictMsg;
                    }
                    verifyResult.setMessage(conflictMsg);
                    verifyResult.setCode(502);
                } else {
                    // With no conflicts, an empty list of usable goods still fails with code 502.
                    if(CollectionUtils2.isEmpty(matchResult.getUsableGoodsNoList())){
                        verifyResult.setMessage("没有适用菜品");
                        verifyResult.setCode(502);
                    } else {
                        verifyResult.success();
                    }
                }
                // Exactly one result is always emitted before completion, whether the check passed
                // or failed.
                emitter.onNext(verifyResult);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * Returns an empty string for an empty list or when no non-null reason has the
     * PAY_DISCOUNT_ERROR code. Otherwise the messages are joined with "/" and the joined text is
     * placed twice in the sentence. For example, A and B give "不能与A/B同享，请撤销A/B后参与".
     */
    public String getPayDiscountConflictMessage(List<UnusableReason> unusableReasonList) {
        String conflictTitle = "";
        if (CollectionUtils2.isEmpty(unusableReasonList)) {
            return conflictTitle;
        }
        List<UnusableReason> payDiscountConflictReason = Stream.ofNullable(unusableReasonList)
                .filter(new Predicate<UnusableReason>() {
                    @Override
                    public boolean test(UnusableReason unusableReason) {
                        return unusableReason != null && unusableReason.getCode() == CampaignUnusableReason.PAY_DISCOUNT_ERROR.getCode();
                    }
                })
                .toList();
        if (CollectionUtils2.isEmpty(payDiscountConflictReason)) {
            return conflictTitle;
        }
        String conflictPayDiscountNameJions = Stream.of(payDiscountConflictReason)
                .map(new Function<UnusableReason, String>() {
                    @Override
                    public String apply(UnusableReason unusableReason) {
                        return unusableReason.getMsg();
                    }
                })
                .collect(Collectors.joining("/"));
        return "不能与" + conflictPayDiscountNameJions + "同享，请撤销" + conflictPayDiscountNameJions + "后参与";
    }

    /**
     * Its predicate is the reverse of the pay-discount one, so a non-null reason lands in exactly
     * one of the two messages. Null entries land in neither. The messages are joined with
     * newlines, and an empty string is returned when none are left.
     */
    private String getOtherConflictMessage(List<UnusableReason> unusableReasonList) {
        String conflictTitle = "";
        if (CollectionUtils2.isEmpty(unusableReasonList)) {
            return conflictTitle;
        }
        List<UnusableReason> payDiscountConflictReason = Stream.ofNullable(unusableReasonList)
                .filter(new Predicate<UnusableReason>() {
                    @Override
                    public boolean test(UnusableReason unusableReason) {
                        return unusableReason != null && unusableReason.getCode() != CampaignUnusableReason.PAY_DISCOUNT_ERROR.getCode();
                    }
                })
                .toList();
        if (CollectionUtils2.isEmpty(payDiscountConflictReason)) {
            return conflictTitle;
        }
        String conflictMsgs = Stream.of(payDiscountConflictReason)
                .map(new Function<UnusableReason, String>() {
                    @Override
                    public String apply(UnusableReason unusableReason) {
                        return unusableReason.getMsg();
                    }
                })
                .collect(Collectors.joining("\n"));
        return conflictMsgs;
    }

    @Override
    public Observable<MemberResult<Order>> refreshOrder(final Order order, final boolean returnSum2Bill) {
        return Observable.create(new ObservableOnSubscribe<MemberResult<Order>>() {
            @Override
            public void subscribe(ObservableEmitter<MemberResult<Order>> emitter) throws Exception {
                BaseApplyParam baseApplyParam = new BaseApplyParam();
                // returnSum2Bill is passed to the calculator unchanged as its force flag.
                baseApplyParam.setForce(returnSum2Bill);
                //转换为订单数据
                OrderTO orderTO = OrderConverter.getInstance().to(order);
                baseApplyParam.setOrder(orderTO.getOrder());
                baseApplyParam.setAllSharedGroupParam(DealConfigProvider.getAllSharedGroupParam());
                // 执行结果
                DiscountApplyResult result = DiscountCalculator.getInstance().applyMemberPrice(baseApplyParam);
                MemberResult<Order> memberResult = new MemberResult<>();
                // On success the calculated order is recalculated and converted into a new Order.
                // On failure the original order is returned unchanged as data, with code 502.
                if (result.isSuccess()) {
                    orderTO.setOrder(result.getOrder());
                    MemberCalculateUtils.calculateOrder(orderTO.getOrder(), false);
                    memberResult.setData(OrderConverter.getInstance().from(new OrderTO().setOrder(orderTO.getOrder())));
                    memberResult.success();
                } else {
                    memberResult.setCode(502);
                    String conflictName = MemberCheckUtils.buildUnavailableDiscountInfo(result.getHandleResult(), order);
                    // The message names the conflicting discount when one is found, and falls back
                    // to a general conflict message when the name is empty.
                    String msg = StringUtils2.isEmpty(conflictName) ? "会员价和已使用优惠冲突，请撤销已使用优惠后操作" : String.format("不能与%s同享", conflictName);
                    memberResult.setMessage(msg);
                    memberResult.setData(order);

                }
                emitter.onNext(memberResult);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread());
    }

    @Override
    public Observable<Order> loadOrder(final Order order) {
        return Observable.create(new ObservableOnSubscribe<Order>() {
            @Override
            public void subscribe(ObservableEmitter<Order> emitter) throws Exception {
                OrderTO orderTO = OrderConverter.getInstance().to(order);
                // A failed conversion ends the stream with a NullPointerException error instead of
                // emitting an order.
                if (orderTO == null || orderTO.getOrder() == null) {
                    emitter.onError(new NullPointerException("订单数据异常"));
                    emitter.onComplete();
                } else {
                    // The member price is cancelled first and the order is recalculated
                    // afterwards, so the emitted order's amounts no longer include member prices.
                    DiscountCalculator.getInstance().cancelMemberPrice(orderTO.getOrder());
                    MemberCalculateUtils.calculateOrder(orderTO.getOrder(), false);
                    emitter.onNext(OrderConverter.getInstance().from(new OrderTO().setOrder(orderTO.getOrder())));
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread());

    }
}
