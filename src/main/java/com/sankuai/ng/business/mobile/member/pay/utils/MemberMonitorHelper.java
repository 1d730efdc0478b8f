/*
 * Turns member verification, coupon and campaign data into key/value maps and sends them to
 * MemberLogger as monitoring events for the order they belong to. Most methods work the same way.
 * They check that the request and its order exist, copy selected fields into a new HashMap under
 * the shared key constants, and call the matching MemberLogger report method with the order id.
 * When the check fails, they write one error line through Logger2 under MONITOR_TAG and report
 * nothing. The class keeps no mutable state, so its static methods can be called in any order;
 * begin, success and failure reporters come in sets for each verification step.
 */
package com.sankuai.ng.business.mobile.member.pay.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.member.MemberLogger;
import com.sankuai.ng.member.vo.CertifyCampaignVO;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountItem;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayResp;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CouponBatchApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MatchCouponParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members and no instance state.
 */
public final class MemberMonitorHelper {

    /**
     * 打印日志的tag
     */
    private static final String MONITOR_TAG = "MobileMemberMonitorHelper";

    /**
     * Map keys shared by the begin, success and failure reports, so a field appears under the same
     * name in every event for one order.
     */
    private static final String DISCOUNT_LIST_KEY = "discountList";

    private static final String PAY_LIST_KEY = "payList";

    private static final String COUPON_LIST_KEY = "couponList";

    private static final String HAS_SPLIT_GOODS_KEY = "hasSplitGoods";

    private static final String POINTS_PAY_RULE_ID_KEY = "pointsPayRuleId";

    private static final String ORDER_VERSION_KEY = "orderVersion";

    private static final String TRADE_NOS_KEY = "tradeNos";


    /**
     * 核销会员开始
     */
    public static void verifyMemberModelBegin2(VipPrePayReq vipPrePayReq, List<VipDiscountItem> discountItemList, List<Long> couponIdList) {
        // Both the request and its order must be non-null, because the order id sent to the logger
        // is read from the request's order field.
        if (vipPrePayReq != null && vipPrePayReq.getOrder() != null) {
            Map<String, Object> ext = new HashMap<>();
            // The discount list is stored as given and may be null; HashMap accepts null values.
            ext.put(DISCOUNT_LIST_KEY, discountItemList);
            ext.put(PAY_LIST_KEY, vipPrePayReq.payList);
            ext.put(COUPON_LIST_KEY, vipPrePayReq.couponList);
            ext.put(HAS_SPLIT_GOODS_KEY, vipPrePayReq.isHasSplitGoods());
            ext.put(POINTS_PAY_RULE_ID_KEY, vipPrePayReq.getPointsPayRuleId());
            MemberLogger.reportVerifyMemberModelBegin(vipPrePayReq.order.orderId, ext);
        } else {
            // On this path only the request's string form is logged and no begin event is sent for
            // the order.
            Logger2.e(MONITOR_TAG, "verifyMemberModelBegin() called with: VipPrePayReq = [" + vipPrePayReq + "]");
        }
    }

    /**
     * 核销会员成功
     */
    public static void verifyMemberModelSuccess2(VipPrePayReq vipPrePayReq, List<VipDiscountItem> discountItemList, List<Long> couponIdList, Integer orderVersion) {
        if (vipPrePayReq != null && vipPrePayReq.getOrder() != null) {
            Map<String, Object> ext = new HashMap<>();
            ext.put(DISCOUNT_LIST_KEY, discountItemList);
            ext.put(PAY_LIST_KEY, vipPrePayReq.payList);
            ext.put(COUPON_LIST_KEY, vipPrePayReq.couponList);
            ext.put(HAS_SPLIT_GOODS_KEY, vipPrePayReq.isHasSplitGoods());
            ext.put(POINTS_PAY_RULE_ID_KEY, vipPrePayReq.getPointsPayRuleId());
            // orderVersion is the only entry that the begin map lacks; a null version is stored as
            // is.
            ext.put(ORDER_VERSION_KEY, orderVersion);
            MemberLogger.reportVerifyMemberModelSuccess(vipPrePayReq.order.orderId, ext);
        } else {
            Logger2.e(MONITOR_TAG, "verifyMemberModelSuccess() called with: VipPrePayReq = [" + vipPrePayReq + "]");
        }
    }

    /**
     * 核销权益模型开始
     */
    public static void verifyMemberEquityModelBegin2(VipDiscountReq req) {
        if (req != null && req.getOrder() != null) {
            Map<String, Object> ext = new HashMap<>();
            // Equity verification reports only the discount list, and it is read from the request
            // itself rather than passed as a separate argument.
            ext.put(DISCOUNT_LIST_KEY, req.getDiscountList());
            MemberLogger.reportVerifyEquityModelBegin(req.getOrder().orderId, ext);
        } else {
            Logger2.e(MONITOR_TAG, "verifyMemberEquityModelBegin() called with: payBizReq = [" + req + "]");
        }
    }

    /**
     * 核销权益折扣计算结束
     */
    public static void verifyMemberDiscountEnd2(VipDiscountReq req, boolean isPlaceOrder) {
        if (req != null && req.getOrder() != null) {
            Map<String, Object> ext = new HashMap<>();
            ext.put(DISCOUNT_LIST_KEY, req.getDiscountList());
            // placeOrder uses a literal key instead of one of the shared constants.
            ext.put("placeOrder", isPlaceOrder);
            MemberLogger.reportVerifyDiscountEnd(req.getOrder().orderId, ext);
        } else {
            Logger2.e(MONITOR_TAG, "verifyMemberDiscountEnd() called with: payBizReq = [" + req + "]");
        }
    }

    /**
     * 核销权益模型失败
     */
    public static void verifyMemberEquityModelException2(VipDiscountReq req, @Nullable Throwable throwable) {
        if (req != null && req.getOrder() != null) {
            final HashMap<String, Object> ext = new HashMap<>();
            // Failures go through the generic reportOrderException with the throwable, which may
            // be null.
            ext.put(DISCOUNT_LIST_KEY, req.discountList);
            MemberLogger.reportOrderException(req.getOrder().orderId, ext, throwable);
        } else {
            Logger2.e(MONITOR_TAG, "verifyMemberEquityModelException() called with: payBizReq = [" + req + "]");
        }
    }

    /**
     * 预核销会员属性模型 开始
     */
    public static void preVerifyMemberPropertyModelBegin2(VipPrePayReq payReq) {
        if (payReq != null && payReq.getOrder() != null) {
            Map<String, Object> ext = new HashMap<>();
            ext.put(PAY_LIST_KEY, payReq.getPayList());
            ext.put(COUPON_LIST_KEY, payReq.getCouponList());
            ext.put(HAS_SPLIT_GOODS_KEY, payReq.isHasSplitGoods());
            ext.put(POINTS_PAY_RULE_ID_KEY, payReq.getPointsPayRuleId());
            MemberLogger.reportPreVerifyPropertyBegin(payReq.getOrder().orderId, ext);
        } else {
            Logger2.e(MONITOR_TAG, "preVerifyMemberPropertyModelBegin() called with: payBizReq = [" + payReq + "]");
        }
    }

    /**
     * 上报预核销结果
     */
    public static void reportPrePayResp(VipPrePayResp res) {
        // Passes the response through without a null check, so any handling of null is left to
        // MemberLogger.
        MemberLogger.reportPrePayResp(res);
    }

    /**
     * 预核销会员属性模型 失败
     */
    public static void preVerifyMemberPropertyModelFailed2(VipPrePayReq payReq, ApiException apiException) {

        if (payReq != null && payReq.getOrder() != null) {
            Map<String, Object> ext = new HashMap<>();
            ext.put(PAY_LIST_KEY, payReq.getPayList());
            ext.put(COUPON_LIST_KEY, payReq.getCouponList());
            ext.put(HAS_SPLIT_GOODS_KEY, payReq.isHasSplitGoods());
            ext.put(POINTS_PAY_RULE_ID_KEY, payReq.getPointsPayRuleId());
            // apiException is dereferenced without a check, so callers must pass a non-null
            // exception; its message and code are sent as separate arguments.
            MemberLogger.reportPreVerifyPropertyFailed(payReq.order.orderId, ext,
                    apiException.getErrorMsg(), apiException.getErrorCode());
        } else {
            Logger2.e(MONITOR_TAG, "preVerifyMemberPropertyModelFailed() called with: payBizReq = [" + payReq + "]");
        }
    }

    /**
     * 核销会员属性模型 开始
     */
    public static void verifyMemberPropertyModelBegin2(VipPayReqV2 payReqV2) {
        // Only the request is checked, because the order id is a field of VipPayReqV2 and no order
        // object is needed.
        if (payReqV2 == null) {
            Logger2.e(MONITOR_TAG, "verifyMemberPropertyModelBegin() called with: payBizReq = [" + payReqV2 + "]");
        } else {
            Map<String, Object> ext = new HashMap<>();
            ext.put(TRADE_NOS_KEY, payReqV2.getTradeNos());
            MemberLogger.reportVerifyPropertyBegin(payReqV2.orderId, ext);
        }
    }

    /**
     * 核销会员属性模型成功
     */
    public static void verifyMemberPropertySuccess2(VipPrePayReq vipPrePayReq, VipPayReqV2 payQueryReq, Integer orderVersion) {
        // Any one of these conditions sends the call to the error log. A negative version such as
        // -1 counts as invalid. A null orderVersion also counts as invalid and is logged, not
        // unboxed.
        if (vipPrePayReq == null || orderVersion == null || orderVersion.intValue() < 0 || payQueryReq == null || vipPrePayReq.order == null || vipPrePayReq.order.base == null) {
            Logger2.e(MONITOR_TAG, "verifyMemberPropertySuccess() called with: vipPrePayReq = [" + vipPrePayReq + "], payQueryReq = [" + payQueryReq + "], orderVersion = [" + orderVersion + "]");
        } else {
            // The whole request objects go to the logger instead of an ext map; the last two
            // arguments are fixed at 0L and null.
            MemberLogger.reportVerifyPropertySuccess(vipPrePayReq, payQueryReq, orderVersion.intValue(), 0L, null);
        }
    }

    /**
     * 核销会员属性模型失败
     */
    public static void verifyMemberPropertyModelFailed2(VipPrePayReq vipPrePayReq, VipPayReqV2 payReqV2, Throwable throwable) {
        // Only payReqV2 is checked. vipPrePayReq, its order and the order's base are read below
        // for businessType, so callers must pass them non-null.
        if (payReqV2 == null) {
            Logger2.e(MONITOR_TAG, "verifyMemberPropertyModelFailed() called with: payBizReq = [" + payReqV2 + "]");
        } else {
            // ext is sent empty. The trade numbers go into parameter and are also passed again as
            // the raw tradeNos field.
            HashMap<String, Object> ext = new HashMap<>();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put(TRADE_NOS_KEY, payReqV2.getTradeNos());
            MemberLogger.reportVerifyPropertyFailed(payReqV2.orderId, vipPrePayReq.order.getBase().businessType, parameter, throwable, 0L, ext, payReqV2.tradeNos);
        }
    }


    /**
     * 上报记录计算后的优惠信息
     */
    public static void reportCampaignMatch(Order order, List<AbstractCampaign> abstractCampaignList, MatchCampaignResult combinationPriority) {
        // Only campaign ids are kept. A null or empty campaign list gives an empty id list; it
        // does not skip the report.
        List<Long> campaignIdList = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(abstractCampaignList)) {
            for (AbstractCampaign abstractCampaign : abstractCampaignList) {
                campaignIdList.add(abstractCampaign.getCampaignId());
            }
        }
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("campaignIds", campaignIdList);
        // Each result list is reported as its size, with -1 for both null and empty, so 0 never
        // appears. For example, three conflicting campaigns give 3 and none give -1.
        // combinationPriority itself must be non-null.
        stringObjectMap.put("campaignMatchResultList", CollectionUtils2.isEmpty(combinationPriority.getCampaignMatchResultList()) ? -1 : combinationPriority.getCampaignMatchResultList().size());
        stringObjectMap.put("upgradableCampaigns", CollectionUtils2.isEmpty(combinationPriority.getUpgradableCampaigns()) ? -1 : combinationPriority.getUpgradableCampaigns().size());
        stringObjectMap.put("conflictCampaignList", CollectionUtils2.isEmpty(combinationPriority.getConflictCampaignList()) ? -1 : combinationPriority.getConflictCampaignList().size());
        stringObjectMap.put("unusableCampaignList", CollectionUtils2.isEmpty(combinationPriority.getUnusableCampaignList()) ? -1 : combinationPriority.getUnusableCampaignList().size());
        MemberLogger.reportCampaignInfo(order, stringObjectMap);
    }

    /**
     * 上报可核销的优惠信息
     */
    public static void reportCertifyCampaigns(Order order, List<AbstractCampaign> abstractCampaignList, List<CertifyCampaignVO> certifyCampaignVOS) {

        Map<String, Object> stringObjectMap = new HashMap<>();

        StringBuilder sb = new StringBuilder();
        // Each VO's toString() is appended with no separator; a null or empty list appends
        // nothing.
        if (!CollectionUtils2.isEmpty(certifyCampaignVOS)) {
            for (CertifyCampaignVO certifyCampaignVO : certifyCampaignVOS) {
                sb.append(certifyCampaignVO.toString());
            }
        }
        stringObjectMap.put("CertifyCampaignVOS", sb.toString());
        MemberLogger.reportCampaignInfo(order, stringObjectMap);
    }


    /**
     * 优惠应用或取消 成功
     */
    public static void campaignApplyOrCancelSuccess2(AbstractCampaign discount, DiscountApplyResult discountApplyResult) {
        // The event is keyed by the order taken from the result after the apply or cancel, so all
        // three levels must be present. discount is not checked and is stored as is.
        if (discountApplyResult == null || discountApplyResult.getAfterLsOrder() == null || discountApplyResult.getAfterLsOrder().order == null) {
            Logger2.e(MONITOR_TAG, "campaignApplyOrCancelSuccess() called with: result = error");
        } else {
            HashMap<String, Object> ext = new HashMap<>();
            ext.put("Discount", discount);
            // Only the success flag is logged under this key, not the whole result object.
            ext.put("DiscountApplyResult", discountApplyResult.isSuccess());
            MemberLogger.reportCampaignApplyResult(discountApplyResult.getAfterLsOrder().order, ext);
        }
    }

    /**
     * 选择优惠 失败
     */
    public static void campaignChooseFailed2(Order order, AbstractCampaign vipBusinessModel, Exception throwable) {
        // A null order is the only case rejected; the campaign and the exception are passed on
        // unchecked.
        if (order == null) {
            Logger2.e(MONITOR_TAG, "campaignChooseFailed() called with: order = null");
        } else {
            HashMap<String, Object> ext = new HashMap<>();
            ext.put("Discount", vipBusinessModel);
            MemberLogger.reportCampaignChooseFailed(ext, order, throwable);
        }
    }

    public static void reportCouponBatchApply(@NonNull CouponBatchApplyParam param) {
        MemberLogger.reportCouponBatchApply(param);
    }

    /**
     * The fully qualified result type differs from the imported DiscountApplyResult used by
     * campaignApplyOrCancelSuccess2; the last argument is fixed at 0L.
     */
    public static void reportCouponBatchApplyResult(@NonNull CouponBatchApplyParam param,
                                                    @NonNull com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult result) {
        MemberLogger.reportCouponBatchApplyResult(param, result, 0L);
    }

    /**
     * 优惠券核销失败
     */
    public static void applyCouponFailure2(Order order, long couponId, Throwable throwable) {
        if (order == null) {
            Logger2.e(MONITOR_TAG, "applyCouponFailure() called with: order = null");
        } else {
            HashMap<String, Object> ext = new HashMap<>();
            // The primitive couponId is boxed to a Long when stored in the map.
            ext.put("couponId", couponId);
            MemberLogger.reportOrderException(order.orderId, ext, throwable);
        }
    }

    /**
     * 取消优惠券 开始
     */
    public static void cancelCouponBegin2(String orderId, List<Long> couponIds) {
        // The report is skipped when orderId is null or when there are no coupon ids; the error
        // line logs only orderId.
        if (orderId == null || CollectionUtils2.isEmpty(couponIds)) {
            Logger2.e(MONITOR_TAG, "cancelCouponBegin() called with: orderId = [" + orderId + "]");
        } else {
            Map<String, Object> ext = new HashMap<>();
            ext.put("couponIds", couponIds);
            MemberLogger.reportCancelCouponBegin(orderId, ext);
        }
    }

    /**
     * 取消优惠券 结束
     */
    public static void cancelCouponEnd2(String orderId, List<Long> couponIds) {
        if (orderId == null || CollectionUtils2.isEmpty(couponIds)) {
            Logger2.e(MONITOR_TAG, "cancelCouponEnd() called with: orderId = [" + orderId + "], couponIds = [" + couponIds + "]");
        } else {
            Map<String, Object> ext = new HashMap<>();
            // cancelCouponBegin2 stores the list object, but the end and failure reports store its
            // toString() form, for example [101, 102].
            ext.put("couponIds", couponIds.toString());
            MemberLogger.reportCancelCouponEnd(orderId, ext);
        }
    }

    /**
     * 取消优惠券 失败
     */
    public static void cancelCouponFailure2(Order order, List<Long> couponIds, Throwable throwable) {
        if (order == null || CollectionUtils2.isEmpty(couponIds)) {
            Logger2.e(MONITOR_TAG, "cancelCouponFailure() called with: order = null, couponIds = [" + couponIds + "]");
        } else {
            Map<String, Object> ext = new HashMap<>();
            ext.put("couponIds", couponIds.toString());
            MemberLogger.reportCancelCouponFailure(order, ext, throwable);
        }
    }

    /**
     * 上报优惠券计算后的优惠信息
     */
    public static void reportMatchCoupon(MatchCouponParam couponParam, MatchCouponResult couponResult) {
        // Pass-through to MemberLogger with no checks on either argument.
        MemberLogger.reportMatchCoupon(couponParam, couponResult);
    }

    /**
     * 上报当前订单信息
     */
    public static void reportOrder(@NonNull Order order) {
        // Pass-through; the order is annotated @NonNull and is not checked here.
        MemberLogger.reportOrder(order);
    }
}
