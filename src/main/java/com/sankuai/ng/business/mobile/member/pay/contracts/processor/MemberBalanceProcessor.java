/*
 * Fills the member-balance part of a MemberBenefitContentVO from the card info and order held in
 * MemberBenefitCacheCenter. It first recalculates the cached order and writes it back. It then
 * derives the amount payable and the balance usable now. Usable balance is capped by the total
 * balance, by the available balance when a limit exists, and by what remains unpaid after points.
 * It also decides whether a recharge shortcut may show. All work runs only when the returned
 * Observable is subscribed.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.processor;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.function.ToLongFunction;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class MemberBalanceProcessor extends BaseProcessor {

    @Override
    public Observable doProcess(Object param) {
        // The raw cast means a parameter that is not a MemberBenefitContentVO throws
        // ClassCastException when process is called, not when the Observable is subscribed.
        return processBalance((MemberBenefitContentVO) param);
    }

    public Observable<MemberBenefitContentVO> processBalance(MemberBenefitContentVO content) {
        return loadBalance(content);
    }

    @Override
    public String getTitle() {
        return "会员余额";
    }


    /**
     * 加载余额
     */
    private Observable<MemberBenefitContentVO> loadBalance(final MemberBenefitContentVO content) {
        // Observable.create routes any exception thrown inside subscribe, for example from missing
        // card info, to onError. Subscription uses Schedulers.io() and results are observed on
        // SchedulerUtils.resultScheduler().
        return Observable.create(new ObservableOnSubscribe<MemberBenefitContentVO>() {
            @Override
            public void subscribe(ObservableEmitter<MemberBenefitContentVO> emitter) throws Exception {
                // 获取缓存
                CompleteCardInfoDTO cardInfoDTO = MemberBenefitCacheCenter.ins().getCompleteCardInfo();
                //计算总余额
                long totalAmount = cardInfoDTO.getAssets().getBalance();
                // The limit flag is true only when the card's limit balance is strictly positive;
                // zero or negative means no limit.
                content.getMemberBalance().setTotalBalance(totalAmount);
                //设置可用限额是否>0
                content.getMemberBalance().setLimit(cardInfoDTO.getAssets().getLimitBalance() > 0);
                content.getMemberBalance().setAvailableBalance(cardInfoDTO.getAssets().getAvailableBalance());

                Order order = MemberBenefitCacheCenter.ins().getOrder();
                // The order goes out to an OrderTO, is recalculated in place, and is rebuilt
                // through a new OrderTO before being cached. This must happen before getPayable
                // and calcUsableBalance, because both read the cached order rather than a local
                // one.
                OrderTO transPar = OrderConverter.getInstance().to(order);
                MemberCalculateUtils.calculateOrder(transPar.getOrder(), false);
                Order orderPar = OrderConverter.getInstance().from((new OrderTO()).setOrder(transPar.getOrder()));

                MemberBenefitCacheCenter.ins().setOrder(orderPar);

                // 应付金额
                long orderPayable = MemberCalculateUtils.getUnpaidAmount(MemberBenefitCacheCenter.ins().getOrder());

                //设置应付金额
                content.getMemberBalance().setNeedPay(orderPayable);
                // The same usable value becomes both the amount used this time and the daily
                // maximum.
                long usableBalance = calcUsableBalance(content);
                //设置本次使用金额
                content.getMemberBalance().setCurrentUsedAmount(usableBalance);
                //设置本日余额
                content.getMemberBalance().setTodayMaxBalance(usableBalance);
                //是否显示充值跳转按钮
                boolean showGotoRecharge = isCardUsable();
                content.getMemberBalance().setShowGotoRecharge(showGotoRecharge);
                emitter.onNext(content);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(SchedulerUtils.resultScheduler());
    }

    /**
     * 计算可用余额
     */
    private long calcUsableBalance(MemberBenefitContentVO content) {
        //计算可用余额
        long usable = 0;
        CompleteCardInfoDTO cardInfoDTO = MemberBenefitCacheCenter.ins().getCompleteCardInfo();
        //计算总余额
        long totalAmount = cardInfoDTO.getAssets().getBalance();
        //计算积分抵扣后的待付金额
        long pointsDeduction = calcPointsDeduction(cardInfoDTO, content);
        // When the total balance is zero or negative, neither branch runs and usable stays 0.
        // Example without a limit: balance 5000 with 3000 left to pay gives 3000. With a limit and
        // 2000 available, min(2000, min(5000, 3000)) gives 2000. A negative remaining amount is
        // clamped to 0 first.
        if (totalAmount > 0 && cardInfoDTO.getAssets().getLimitBalance() <= 0) {
            usable = Math.min(totalAmount, nonNegative(pointsDeduction));

        } else if (totalAmount > 0 && cardInfoDTO.getAssets().getLimitBalance() > 0) {
            usable = Math.min(cardInfoDTO.getAssets().getAvailableBalance(), Math.min(totalAmount, nonNegative(pointsDeduction)));
        }
        return usable;
    }

    private long nonNegative(long value) {
        // Clamps an overpaid or over-deducted remainder to 0 so Math.min never yields a negative
        // usable balance.
        return value < 0 ? 0 : value;
    }

    /**
     * 计算积分抵扣后的待付金额
     */
    private long calcPointsDeduction(CompleteCardInfoDTO cardInfoDTO, MemberBenefitContentVO content) {
        PointRule pointRule = MemberCalculateUtils.buildPointRule(cardInfoDTO);
        long pointsDeduction;

        // The card-based calcPointsAmount is used only when there is no point rule and points are
        // in use. In every other case the order-based calculatePoints runs instead. That includes
        // a null rule with points unused, where the used points passed in are 0.
        if (pointRule == null && content.getMemberPoints().isUse()) {
            pointsDeduction = MemberCalculateUtils.calculatePointPay(cardInfoDTO, getUsedPoints(content));
        } else {
            pointsDeduction = MemberCalculateUtils.matchMemberPoint(MemberBenefitCacheCenter.ins().getOrder(), pointRule, getUsedPoints(content)).getPointResult().getAsAmount();
        }

        // The result can be negative when points cover more than the remainder; callers clamp it
        // with nonNegative. Example: receivable 10000, paid 4000 and points worth 1000 give 6000 -
        // 1000 = 5000.
        return calcRemaining(MemberBenefitCacheCenter.ins().getOrder()) - pointsDeduction;
    }

    private long getUsedPoints(MemberBenefitContentVO content) {
        // Points count only when the points section is marked in use; otherwise 0 is passed to
        // either points calculation.
        return content.getMemberPoints().isUse() ? content.getMemberPoints().getUsedPoint() : 0;
    }

    /**
     * 计算尾款
     */
    private long calcRemaining(Order order) {
        // A paid total above the receivable, as after overpayment, gives 0 rather than a negative
        // remainder.
        long due = order.getBase().getReceivable() - sumPaid(order);
        return due >= 0 ? due : 0;
    }

    /**
     * 计算已收金额
     */
    private long sumPaid(Order order) {
        return Stream.ofNullable(order.getPays()).filter(new Predicate<OrderPay>() {
            @Override
            public boolean test(OrderPay pay) {
                // Keeps PAID payments whose type code is positive, plus every CANCEL payment
                // whatever its type.
                return (pay.getType().getCode() > 0 && pay.getStatus() == OrderPayStatusEnum.PAID)
                        || pay.getStatus() == OrderPayStatusEnum.CANCEL;
            }
        }).mapToLong(new ToLongFunction<OrderPay>() {
            @Override
            public long applyAsLong(OrderPay pay) {
                // A PAID payment of any type but CHANGE counts positive; PAID CHANGE payments and
                // CANCEL payments count negative. Example: a PAID 3000 and a CANCEL 1000 map to
                // +3000 and -1000.
                return pay.getStatus() == OrderPayStatusEnum.PAID && pay.getType() != OrderPayTypeEnum.CHANGE
                        ? pay.getPayed() : - pay.getPayed();
            }
        }).sum();
    }


    /**
     * True only when memberType is 1, card info is present, and the card status is none of 2, 3,
     * 4, 5 or 6.
     */
    private boolean isCardUsable() {
        CompleteCardInfoDTO completeCardInfoDTO = MemberBenefitCacheCenter.ins().getCompleteCardInfo();
        return completeCardInfoDTO.memberType == 1
                && completeCardInfoDTO.getCardInfo() != null
                && completeCardInfoDTO.getCardInfo().getStatus() != 5
                && completeCardInfoDTO.getCardInfo().getStatus() != 2
                && completeCardInfoDTO.getCardInfo().getStatus() != 3
                && completeCardInfoDTO.getCardInfo().getStatus() != 4
                && completeCardInfoDTO.getCardInfo().getStatus() != 6;
    }
}
