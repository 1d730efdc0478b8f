/*
 * Builds the member-points entry of a MemberBenefitContentVO and keeps the points entry on the
 * cached order in line with the VO's use flag. All work runs inside an Observable.create body
 * subscribed on Schedulers.io() and observed on the main thread. Outside stub-check mode, the
 * switch state comes first, from the business point config. Then, when card info exists, come the
 * total points, limit type, visibility, description and available points, derived from the card's
 * balance, its pay rule and the payable amount. Last, points are either applied, replacing the
 * cached order, or cancelled, depending on isUse().
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.processor;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.PointsPayRule;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MemberPointApplyResult;
import com.sankuai.sjst.rms.order.calculator.util.point.PointResult;
import com.sankuai.sjst.rms.order.calculator.util.point.PointResultWithSharedRelation;
import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import java.util.Collection;

public class MemberPointsProcessor extends BaseProcessor<MemberBenefitContentVO> {

    @Override
    public String getTitle() {
        return "会员积分";
    }

    @Override
    public Observable doProcess(MemberBenefitContentVO contentVO) {
        return calculatePoints(contentVO);
    }

    public Observable<MemberBenefitContentVO> calculatePoints(MemberBenefitContentVO vo) {
        return applyPoints(vo);
    }

    private Observable<MemberBenefitContentVO> applyPoints(MemberBenefitContentVO vo) {
        // The body runs on every subscription, so each subscriber re-reads the cache center's card
        // info and order at that moment.
        Observable<MemberBenefitContentVO> compensation = Observable.create(new ObservableOnSubscribe<MemberBenefitContentVO>() {
            @Override
            public void subscribe(ObservableEmitter<MemberBenefitContentVO> emitter) throws Exception {
                PointsPayRule rule;
                // 首先获取计算相关数据
                CompleteCardInfoDTO vip = MemberBenefitCacheCenter.ins().getCompleteCardInfo();
                // In stub-check mode the switch keeps whatever on/off state the caller already
                // set.
                if (!vo.isUseStubCheckStatus()) {
                    // 按配置设置积分开关是否打开
                    BusinessConfig3 config = DataServiceFacade.getInstance().getBusinessConfig();
                    // False if the business config or its point config is missing, so a missing
                    // config turns the switch off.
                    boolean result = config != null && config.getPointConfig() != null && config.getPointConfig().isEnabled();
                    vo.getMemberPoints().setSwitchOn(result);
                }
                if (vip != null) {
                    // 获取会员内积分规则
                    PointRule pointRule = MemberCalculateUtils.buildPointRule(vip);
                    vo.getMemberPoints().setPointLimitRuleType(pointRule == null ? 0 : pointRule.getPointLimitRuleType());
                    vo.getMemberPoints().setTotalPoint(vip.getAssets().getPointsNum());
                    if (vip.getRule() != null && vip.getRule().getPointRule() != null) {
                        rule = vip.getRule().getPointRule().getPointsPayRule();
                    } else {
                        rule = null;
                    }
                    // Defaults of shown, switch visible and enabled; the branches below only
                    // narrow them.
                    vo.getMemberPoints().setShow(true);
                    // 设置积分开关显示
                    vo.getMemberPoints().setSwitchVisible(true);
                    vo.getMemberPoints().setEnable(true);
                    // With a zero or negative balance the method emits and returns here, skipping
                    // the apply/cancel step. The entry stays shown only if a pay rule exists.
                    // Example: 0 points with a rule gives shown, switch hidden, available 0, and
                    // the order untouched.
                    if (vip.getAssets().getPointsNum() <= 0) {
                        vo.getMemberPoints().setPointDesc("暂无可用积分");
                        vo.getMemberPoints().setAvailablePoint(0L);
                        vo.getMemberPoints().setShow(rule == null ? false : true);
                        // 无可用积分时，隐藏【积分】开关
                        vo.getMemberPoints().setSwitchVisible(false);
                        emitter.onNext(vo);
                        emitter.onComplete();
                        return;
                    } else if (rule == null || rule.getPointsAmount() <= 0 || rule.getAsMoney() <= 0) {
                        vo.getMemberPoints().setShow(false);
                    } else {
                        long payMoney = MemberCalculateUtils.getUnpaidAmount(MemberBenefitCacheCenter.ins().getOrder());
                        // 应付金额小于等于0时积分不可用
                        if (payMoney <= 0) {
                            vo.getMemberPoints().setPointDesc("当前应付金额为0元，无需使用积分");
                            vo.getMemberPoints().setAvailablePoint(0L);
                            // 应付金额为0时，隐藏【积分】开关
                            vo.getMemberPoints().setSwitchVisible(false);
                        } else {
                            // 按可用积分进行匹配
                            PointResultWithSharedRelation result = MemberCalculateUtils.matchMemberPoint(MemberBenefitCacheCenter.ins()
                                    .getOrder(), pointRule, vip.getAssets().getPointsNum());
                            PointResult pointResult = result.getPointResult();
                            // A zero deductible amount means the minimum point count is not met.
                            if (pointResult.getAsAmount() == 0) {
                                vo.getMemberPoints().setPointDesc("积分不满足最低使用数量");
                                vo.getMemberPoints().setAvailablePoint(0L);
                                // 不满足最低使用数量时，隐藏积分开关
                                vo.getMemberPoints().setSwitchVisible(false);
                            } else if (!result.isShare() && !CollectionUtils2.isEmpty((Collection) result.getConflictName())) {
                                String conflict = Stream.ofNullable(result.getConflictName()).collect(Collectors.joining("、"));
                                vo.getMemberPoints().setDisableReason("不能与" + conflict + "同享");
                                vo.getMemberPoints().setEnable(false);
                                vo.getMemberPoints().setSwitchOn(false);
                            }
                            // Example: 200 available points give "使用200积分，抵扣…元", with the amount
                            // formatted by MoneyUtils.formatAmount.
                            if (pointResult.getAsAmount() != 0) {
                                // 设置积分结果
                                vo.getMemberPoints().setPointDesc(String.format("使用%1$d积分，抵扣%2$s元",
                                        pointResult.getAvailablePointNum(),
                                        MoneyUtils.formatAmount(pointResult.getAsAmount())));
                                vo.getMemberPoints().setAvailablePoint(pointResult.getAvailablePointNum());
                                if(pointResult.getAvailablePointNum() == 0){
                                    // 可用积分为0，不支持积分开关
                                    vo.getMemberPoints().setSwitchVisible(false);
                                }
                            }
                            // Used points follow the matched count only while the use flag is on.
                            if (vo.getMemberPoints().isUse()) {
                                vo.getMemberPoints().setUsedPoint(pointResult.getAvailablePointNum());
                            }
                        }
                    }
                } else {
                    // Without card info the entry is hidden, yet the apply/cancel step below still
                    // runs.
                    vo.getMemberPoints().setShow(false);
                }
                if (vo.getMemberPoints().isUse()) {
                    // 使用积分
                    Collection cardInfoDtoS = MemberCalculateUtils.getTempPayNos(MemberBenefitCacheCenter.ins().getOrder());
                    if (CollectionUtils2.isEmpty(cardInfoDtoS)) {
                        PointRule pointRule = MemberCalculateUtils.buildPointRule(vip);
                        // Rebuilds the rule from the card and applies it to the cached order. On
                        // success, the calculated order is wrapped in an OrderTO and converted
                        // back to replace the cached order.
                        MemberPointApplyResult result = MemberCalculateUtils.applyMemberPoint2(MemberBenefitCacheCenter.ins().getOrder(), pointRule);
                        if (result.isSuccess()) {
                            // 计算成功
                            Logger2.info("MemberPointsProcessor", "牛，生成临时积分流水成功");
                            MemberBenefitCacheCenter.ins().setOrder(OrderConverter.getInstance().from(new OrderTO().setOrder(result.getOrder())));
                        } else {
                            Logger2.error("MemberPointsProcessor", "生成临时会员积分流水失败");
                            emitter.onError(new Throwable("生成临时会员积分流水失败"));
                        }
                    }
                } else {
                    // 不使用积分
                    boolean result = MemberCalculateUtils.cancelMemberPoint(MemberBenefitCacheCenter.ins().getOrder());
                    if (!result) {
                        Logger2.error("MemberPointsProcessor", "删除临时会员积分流水失败");
                        emitter.onError(new Throwable("删除临时会员积分流水失败"));
                    }
                }
                emitter.onNext(vo);
                emitter.onComplete();
            }
        });
        // The create body runs on Schedulers.io(), and the VO is delivered on the main thread.
        return compensation.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }
}
