/*
 * Decides how the member campaign part of a MemberBenefitContentVO is shown, and may apply a
 * campaign automatically. Stub-check mode only refreshes the display from the order returned by
 * deepCopyOrder. Otherwise, when the order has no campaigns and the card offers exactly one
 * non-goods campaign, that campaign is first verified and then applied through
 * PayOperationProvider. On success the changed order replaces the cached one. Every path ends in
 * fillCampaignInfo, which copies the order's campaign discount into the content.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.processor;

import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.operation.PayOperationProvider;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

public class MemberCampaignProcessor extends BaseProcessor {

    private static final String TAG4 = "MemberCampaignProcessor";

    @Override
    public Observable doProcess(Object param) {
        return processCampaign((MemberBenefitContentVO) param);
    }

    public Observable<MemberBenefitContentVO> processCampaign(MemberBenefitContentVO content) {

        // Both lists are read from the cache when processCampaign is called, not when the returned
        // Observable is subscribed.
        List<AbstractCampaign> cardCampaigns = MemberCalculateUtils.getMemberCampaigns(MemberBenefitCacheCenter.ins().getCompleteCardInfo());
        List<AbstractCampaign> orderCampaigns = MemberCalculateUtils.getDiscountCampaigns(MemberBenefitCacheCenter.ins().getOrder());

        Observable<MemberBenefitContentVO> content4operation;

        // Stub-check mode takes precedence, so auto-apply is skipped even when its conditions
        // hold.
        if (content.isUseStubCheckStatus()) {
            Logger2.log(TAG4, " [method = processInternal] UseStubCheckStatus = " + content.isUseStubCheckStatus());
            content4operation = checkStubStatus(content);
        } else if (shouldAutoApply(cardCampaigns, orderCampaigns)) {
            Logger2.log(TAG4, "[method = processInternal] 只有一个会员折扣校验自动应用");
            content4operation = selectAndApply(MemberBenefitCacheCenter.ins().getOrder(), content);
        } else {
            // The arguments are passed in the reverse order to hasCampaigns's parameter names. The
            // result is unaffected because that method joins both checks with OR.
            content.getMemberCampaign().setShow(hasCampaigns(orderCampaigns, cardCampaigns));
            fillCampaignInfo(content, MemberBenefitCacheCenter.ins().getOrder());
            // fillCampaignInfo has already run on the calling thread; only delivery of the content
            // moves to the result scheduler.
            content4operation = Observable.just(content).observeOn(SchedulerUtils.resultScheduler());
        }

        return content4operation;
    }


    private boolean shouldAutoApply(List<AbstractCampaign> cardCampaigns, List<AbstractCampaign> orderCampaigns) {
        // Example: an empty order list plus a card list holding only a GOODS_SPECIAL_PRICE
        // campaign returns false, so the display-only path runs instead.
        return CollectionUtils2.isEmpty((Collection) orderCampaigns)
                && !CollectionUtils2.isEmpty((Collection) cardCampaigns)
                && cardCampaigns.size() == 1
                && !isDiscountCampaign(cardCampaigns.get(0));
    }


    private boolean isDiscountCampaign(AbstractCampaign campaign) {
        // A null campaign counts as not matching, which lets shouldAutoApply continue with it.
        return campaign != null
                && (campaign.getCampaignType() == CampaignType.GOODS_SPECIAL_PRICE.getValue()
                || campaign.getCampaignType() == CampaignType.GOODS_NTH_DISCOUNT.getValue()
                || campaign.getCampaignType() == CampaignType.GOODS_NTH_REDUCE.getValue()
                || campaign.getCampaignType() == CampaignType.GOODS_NTH_SPECIAL.getValue()
                || campaign.getCampaignType() == CampaignType.GOODS_BUY_FREE.getValue());
    }

    private boolean hasCampaigns(List<AbstractCampaign> cardCampaigns, List<AbstractCampaign> orderCampaigns) {
        return !CollectionUtils2.isEmpty((Collection) cardCampaigns) || !CollectionUtils2.isEmpty((Collection) orderCampaigns);
    }


    @Override
    public String getTitle() {
        return "会员方案折";
    }


    private Observable<MemberBenefitContentVO> checkStubStatus(MemberBenefitContentVO content) {
        // The lists are re-read inside map, so they reflect the cache at subscription time. No
        // scheduler is set, so this work runs on the subscribing thread.
        return Observable.just(content).map(new Function<MemberBenefitContentVO, MemberBenefitContentVO>() {
            @Override
            public MemberBenefitContentVO apply(@NonNull MemberBenefitContentVO processContent) throws Exception {
                List<AbstractCampaign> cardCampaigns = MemberCalculateUtils.getMemberCampaigns(MemberBenefitCacheCenter.ins().getCompleteCardInfo());
                List<AbstractCampaign> orderCampaigns = MemberCalculateUtils.getDiscountCampaigns(MemberBenefitCacheCenter.ins().getOrder());
                boolean campaigns = hasCampaigns(cardCampaigns, orderCampaigns);
                processContent.getMemberCampaign().setShow(campaigns);
                fillCampaignInfo(processContent, MemberBenefitCacheCenter.ins().deepCopyOrder());
                return processContent;
            }
        });
    }


    private Observable<MemberBenefitContentVO> selectAndApply(Order order, MemberBenefitContentVO content) {

        // The order parameter is only passed through. The card campaigns are read again here, and
        // an empty or multi-item list becomes an Observable error rather than a thrown exception.
        List<AbstractCampaign> cardCampaigns = MemberCalculateUtils.getMemberCampaigns(MemberBenefitCacheCenter.ins().getCompleteCardInfo());

        Observable<MemberBenefitContentVO> observable;

        if (CollectionUtils2.isEmpty((Collection) cardCampaigns)) {
            Logger2.log(TAG4, "缺少会员方案折的规则");
            observable = Observable.error(new NullPointerException("缺少会员方案折的规则"));
        } else if (cardCampaigns.size() > 1) {
            Logger2.log(TAG4, "多折扣不能自动应用会员方案折");
            observable = Observable.error(new IllegalStateException("多折扣不能自动应用会员方案折"));
        } else {
            observable = applyCampaign(cardCampaigns.get(0), order, content);
        }

        return observable;
    }

    private Observable<MemberBenefitContentVO> applyCampaign(AbstractCampaign campaign, Order order, final MemberBenefitContentVO content) {
        // Verification and apply use the order in the cache rather than the order parameter.
        return verifyAndApplyCampaign(campaign, MemberBenefitCacheCenter.ins().getCompleteCardInfo(), MemberBenefitCacheCenter.ins().getOrder())
                .onErrorReturn(new Function<Throwable, MemberResult<Order>>() {
                    @Override
                    public MemberResult<Order> apply(Throwable throwable) throws Exception {
                        MemberResult<Order> orderMemberResult = new MemberResult<>();
                        orderMemberResult.setCode(501);
                        orderMemberResult.setMessage("数据异常");
                        return orderMemberResult;
                    }
                }).observeOn(Schedulers.io())
                .map(new Function<MemberResult<Order>, MemberBenefitContentVO>() {
                    @Override
                    public MemberBenefitContentVO apply(MemberResult<Order> result) throws Exception {

                        // Forcing show to true makes fillCampaignInfo always take its populating
                        // branch on this path.
                        content.getMemberCampaign().setShow(true);
                        Order mutatedOrder = result.getData();
                        // Only a successful result replaces the cached order. On failure, whatever
                        // order getData returns is still used to fill the display.
                        if (result.isSuccess()) {
                            MemberBenefitCacheCenter.ins().setOrder(mutatedOrder);
                        }
                        fillCampaignInfo(content, mutatedOrder);
                        return content;
                    }
                }).observeOn(SchedulerUtils.resultScheduler());
    }

    private Observable<MemberResult<Order>> verifyAndApplyCampaign(AbstractCampaign campaign, CompleteCardInfoDTO completeCardInfoDTO, Order order) {
        Logger2.log(TAG4, "应用会员方案折：apply");
        if (campaign == null) {
            Logger2.log(TAG4, "缺少会员方案折的规则");
            return Observable.error(new NullPointerException("缺少会员方案折的规则"));
        } else {
            return PayOperationProvider.getPayOperation().applyCampaignWithCard(order, campaign, completeCardInfoDTO).flatMap(new Function<MemberResult<DiscountUseStateEnum>, ObservableSource<MemberResult<Order>>>() {
                @Override
                public ObservableSource<MemberResult<Order>> apply(MemberResult<DiscountUseStateEnum> result) throws Exception {
                    Observable src;
                    // The campaign is applied only when verification succeeds and reports UNUSED.
                    // Any other outcome emits code 502 carrying the unchanged input order, so the
                    // display reflects the order as it was.
                    if (result.isSuccess() && result.getData() == DiscountUseStateEnum.UNUSED) {
                        Logger2.log(TAG4, "校验成功，继续进行应用");
                        src = PayOperationProvider.getPayOperation().applyCampaign(order, campaign);
                    } else {
                        Logger2.log(TAG4, "校验失败，不应用" + campaign.toString());
                        MemberResult err = new MemberResult<>();
                        err.setData(order);
                        err.setCode(502);
                        src = Observable.just(err);
                    }
                    return src;
                }
            });

        }
    }

    private void fillCampaignInfo(MemberBenefitContentVO content, Order order) {
        // When show is false, amount, description and usage flag are left exactly as they were.
        if (!content.getMemberCampaign().isShow()) {
            Logger2.log(TAG4, "[method = processInternal] 没有折扣不展示");
        } else {
            if (MemberCheckUtils.hasVipDiscount(order)) {
                content.getMemberCampaign().setUsedInOrder(true);
                // Example: a campaign discount of 1250 sets amount 1250 and a description from
                // MoneyUtils.formatMoney(1250). With no member campaign, the amount is reset to 0
                // and the description to empty.
                long discountAmount = MemberCalculateUtils.getOtherMemberDiscountAmount(order);
                content.getMemberCampaign().setAmount(discountAmount);
                content.getMemberCampaign().setCampaignDesc(MoneyUtils.formatMoney(discountAmount));
            } else {
                content.getMemberCampaign().setUsedInOrder(false);
                content.getMemberCampaign().setAmount(0);
                content.getMemberCampaign().setCampaignDesc("");
            }
        }
    }
}
