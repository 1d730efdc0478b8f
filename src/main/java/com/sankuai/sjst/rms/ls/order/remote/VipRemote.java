/*
 * Wraps four member-card and coupon calls to the cloud CRM service: card details, order checkout,
 * coupon details and checkout reversal. Each method sends one request through the injected
 * cloudApi and unwraps the result with get(). Each method catches only CloudTimeoutException and
 * CloudBusinessException, and these failures become a null or empty result rather than an
 * exception. The one exception to this is an unauthorized-access code on reversal, which is
 * rethrown. Any other exception reaches the caller.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmBillCancelReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPayBillReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmBillCancelResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmCompleteCardInfoResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmPayBillResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmUserCouponDetailResp;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.helper.OrderVipHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 会员卡远程
 *
 */
@Singleton
@Slf4j
@Log
public class VipRemote {

    /**
     * Field-injected CRM client that every method in this class depends on.
     */
    @Inject
    CloudApi cloudApi;

    /**
     * Left empty because the injector sets cloudApi after construction, so the field is still null
     * inside this constructor.
     */
    @Inject
    public VipRemote() {

    }

    /**
     * 查询会员卡详情接口
     *
     * @param vipCardId
     * @return
     */
    public CrmCompleteCardInfoResp getCompleteCardInfo(Long vipCardId) {
        // On a CloudBusinessException the assignment below never completes, so the caller gets
        // this empty object; on a timeout it gets null instead, so callers must handle both.
        CrmCompleteCardInfoResp crmCompleteCardInfoResp = new CrmCompleteCardInfoResp();
        try {
            log.info("调用查询会员卡详情接口crmGetCompleteCardInfo, vipCardId = {} ", vipCardId);
            crmCompleteCardInfoResp = cloudApi.crmGetCompleteCardInfo(vipCardId).get();
            log.info("调用查询会员卡详情接口crmGetCompleteCardInfo 返回, crmCompleteCardInfoResp = {} ", crmCompleteCardInfoResp);
        } catch (CloudTimeoutException e) {
            log.warn("调用查询会员卡详情接口Timeout", e);
            // A timeout is reported as null, unlike a business error.
            crmCompleteCardInfoResp = null;
        } catch (CloudBusinessException e) {
            log.warn("调用查询会员卡详情接口ERROR", e);
        }
        return crmCompleteCardInfoResp;
    }

    /**
     * 会员订单结账接口
     *
     * @param order
     * @return
     */
    public CrmPayBillResp payBill(Order order) {
        // Starting at null means both caught failures return null.
        CrmPayBillResp crmPayBillResp = null;
        try {
            // Built inside the try, so a timeout or business exception raised while building the
            // request also yields null.
            CrmPayBillReq crmPayBillReq = OrderVipHelper.buildCrmPayBillReq(order);
            log.info("调用会员订单结账接口crmPayBill, crmPayBillReq = {} ", crmPayBillReq);
            // The app code of the current request context travels with the checkout.
            crmPayBillResp = cloudApi.crmPayBill(crmPayBillReq, RequestContext.getAppCode()).get();
        } catch (CloudTimeoutException e) {
            log.warn("调用会员订单结账接口Timeout", e);
            crmPayBillResp = null;
        } catch (CloudBusinessException e) {
            log.error("调用会员订单结账接口ERROR", e);
            crmPayBillResp = null;
        }
        return crmPayBillResp;
    }

    /**
     * 查询优惠券详情接口
     *
     * @param couponId
     * @return
     */
    public CrmUserCouponDetailResp queryUserCouponById(Long couponId) {
        // Both caught failures leave this empty object as the result.
        CrmUserCouponDetailResp crmUserCouponDetailResp = new CrmUserCouponDetailResp();
        try {
            crmUserCouponDetailResp = cloudApi.crmQueryUserCouponById(couponId).get();
            log.info("调用会员订单结账接口crmQueryUserCouponById 返回, crmUserCouponDetailResp = {} ", crmUserCouponDetailResp);
        } catch (CloudTimeoutException e) {
            log.warn("调用会员订单结账接口Timeout", e);
        } catch (CloudBusinessException e) {
            log.warn("调用会员订单结账接口ERROR", e);
        }
        return crmUserCouponDetailResp;
    }

    /**
     * 会员订单反结接口
     *
     * @param cardId
     * @param orderId
     * @param reason
     * @return
     */
    public CrmBillCancelResp cancelPayBill(Long cardId, String orderId, String reason) {
        CrmBillCancelResp crmBillCancelResp = null;

        // Built outside the try, so nothing thrown here is caught.
        CrmBillCancelReq request = new CrmBillCancelReq(cardId, orderId, reason);
        try {
            crmBillCancelResp = cloudApi.crmPayBillCancel(request).get();
        } catch (CloudTimeoutException e) {
            log.warn("调用会员订单反结账接口Timeout", e);
            crmBillCancelResp = null;
        } catch (CloudBusinessException e) {
            log.warn("调用会员订单反结账接口ERROR", e);
            // Only an unauthorized-access code is escalated as ORDER_STRIKE_VIP_CANCEL_ERROR; any
            // other business code returns null.
            if (e.getCode() == ExceptionCode.UNAUTHORIZED_ACCESS.getCode()) {
                throw new RmsException(ExceptionCode.ORDER_STRIKE_VIP_CANCEL_ERROR);
            }
            crmBillCancelResp = null;
        }
        return crmBillCancelResp;
    }

}
