/*
 * Builds coupon requests from the current order and the service's platform, then sends them
 * through CouponPayModel. Work is subscribed on Schedulers.io() and results are delivered on the
 * constructor's scheduler. When isDouYinCoupon is true, the given codes go into encrypted-code
 * fields; for every other platform the same strings go into coupon-code fields. Consume validates
 * its parameter and fills a CouponPayReqV2 from the coupon, deal and goods rules. On a successful
 * response it writes the returned order version, and the order id if missing, back into the shared
 * order so later requests carry them.
 */
package com.sankuai.ng.sdk.groupcoupon.service;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.sdk.groupcoupon.bean.CouponPayNum;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponService.ApiProvider;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponService.CouponCountProvider;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponService.CouponOperations;
import com.sankuai.ng.sdk.groupcoupon.service.bean.ConsumeParam;
import com.sankuai.ng.sdk.groupcoupon.util.CouponAssistUtil;
import com.sankuai.ng.sdk.groupcoupon.util.CouponMonitorReporter;
import com.sankuai.ng.sdk.groupcoupon.util.LogTagFactory;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.CouponPlatformEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;
import com.sankuai.sjst.rms.ls.order.to.CouponPayScopeSku;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 团购券核销、撤销及查询服务
 */
public class CouponService extends BaseCouponService implements CouponOperations {
    private static final String LOG_TAG = LogTagFactory.createLogTag("CouponService");
    public CouponPayNum couponPayNum;
    /**
     * Sent as payMethod on every consume. It defaults to 0 and is read at each consume call, so it
     * must be set before consume to take effect.
     */
    public int payMethod;
    public CouponCountProvider payCountProvider;
    public static final int PAY_MODE_NORMAL = 0;
    public static final int PAY_MODE_FORCE = 1;

    protected CouponService(@NonNull Scheduler scheduler, @NonNull Order order, @NonNull ApiProvider apiProvider,
            String couponPlatform) {
        super(order, scheduler, apiProvider, couponPlatform);
    }

    /**
     * 核销提交团券支付
     *
     * @param param 核销参数
     * @return 核销结果
     */
    @Override
    public Observable<ApiResponse<CouponPayRespV2>> consume(ConsumeParam param) {
        return consumeCouponReal(param, payMethod);
    }

    /**
     * 查询团券核销结果
     * 抖音券时encryptedCodes按密文串传入，其他平台按券码传入
     *
     * @param encryptedCodes 团券密文校验码
     * @param tradeNoList    团券支付记录流水号
     * @return 团券核销结果
     */
    @Override
    public Observable<ApiResponse<PayQueryResp>> queryPay(@NonNull List<String> encryptedCodes,
            List<String> tradeNoList) {
        // orderId and orderVersion are copied from the order at call time. The request therefore
        // reflects any version written back by an earlier consume or set through updateOrder.
        PayQueryReq req = new PayQueryReq();
        req.orderId = order.orderId;
        req.orderVersion = order.orderVersion;
        req.couponPlatform = couponPlatform;
        req.tradeNoList = tradeNoList;
        // Only one of encryptedCodes and couponCodeList is set; the other field is left untouched
        // on the new request.
        if (CouponPlatformEnum.isDouYinCoupon(couponPlatform)) {
            req.encryptedCodes = encryptedCodes;
        }
        else {
            req.couponCodeList = encryptedCodes;
        }
        // subscribeOn applies to the whole chain wherever it appears, so the subscription, and
        // with it the API call, starts on Schedulers.io(), and the caller receives results on
        // scheduler. Placing observeOn before subscribeOn, unlike the other methods, does not
        // change this.
        return couponPayModel.queryPay(req)
                .observeOn(scheduler)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 取消团券核销
     * 抖音券时encryptedCode按密文串传入，其他平台按券码传入
     *
     * @param encryptedCode 团券密文校验码
     * @param payNo         团券支付记录流水号
     * @return 取消结果
     */
    @Override
    public Observable<ApiResponse<CouponPayCancelResp>> cancelCoupon(@NonNull String encryptedCode, String payNo) {
        CouponPayCancelReq req = new CouponPayCancelReq();
        req.orderId = order.orderId;
        req.orderVersion = order.orderVersion;
        req.couponPlatform = couponPlatform;
        req.payNo = payNo;

        // When isDouYinCoupon is false, encryptedCode is sent as couponNo; payNo is sent in either
        // case.
        if (CouponPlatformEnum.isDouYinCoupon(couponPlatform)) {
            req.encryptedCode = encryptedCode;
        }
        else {
            req.couponNo = encryptedCode;
        }
        return couponPayModel.cancelCouponPay(req)
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler);
    }

    /**
     * 批量撤销支付
     * 抖音券时encryptedCodes按密文串传入，其他平台按券码传入
     *
     * @param encryptedCodes 团券密文校验码
     * @param payNos         团券支付记录流水号
     */
    @Override
    public Observable<ApiResponse<CouponPayBatchCancelResp>> cancelCouponBatch(List<String> encryptedCodes,
            List<String> payNos) {
        CouponPayBatchCancelReq req = new CouponPayBatchCancelReq();
        req.orderId = order.orderId;
        req.orderVersion = order.getOrderVersion();
        req.couponPlatform = couponPlatform;
        req.payNos = payNos;
        if (CouponPlatformEnum.isDouYinCoupon(couponPlatform)) {
            req.encryptedCodes = encryptedCodes;
        }
        else {
            req.couponCodes = encryptedCodes;
        }
        return couponPayModel.cancelCouponPayBatch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler);
    }

    /**
     * 查询团券撤销结果
     * 抖音券时encryptedCodes按密文串传入，其他平台按券码传入
     *
     * @param encryptedCodes 团券密文校验码
     * @param payNos         团券支付记录流水号
     * @return 团券撤销查询结果
     */
    @Override
    public Observable<ApiResponse<PayQueryResp>> queryRefund(List<String> encryptedCodes, List<String> payNos) {
        PayQueryReq req = new PayQueryReq();
        req.orderId = order.getOrderId();
        req.orderVersion = order.getOrderVersion();
        req.payNos = payNos;
        if (CouponPlatformEnum.isDouYinCoupon(couponPlatform)) {
            req.encryptedCodes = encryptedCodes;
        }
        else {
            req.couponCodeList = encryptedCodes;
        }
        req.couponPlatform = couponPlatform;
        return couponPayModel.queryRefund(req)
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler);
    }

    private Observable<ApiResponse<CouponPayRespV2>> consumeCouponReal(final ConsumeParam param, int payMethod) {
        Observable<ApiResponse<CouponPayRespV2>> result;
        // If param, its GroupCouponInfo, or that info's coupon or deal info is null, no request is
        // built. Instead, the returned Observable logs and emits a NullPointerException each time
        // it is subscribed, so callers see the failure through onError rather than as a thrown
        // exception.
        if (param == null || param.getGroupCouponInfo() == null || param.getGroupCouponInfo().getCouponInfo() == null
                || param.getGroupCouponInfo().getDealInfo() == null) {
            // This branch has no subscribeOn or observeOn, so the error arrives on the subscribing
            // thread.
            result = Observable.create(new ObservableOnSubscribe<ApiResponse<CouponPayRespV2>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponse<CouponPayRespV2>> emitter) throws Exception {
                    Logger2.e(LOG_TAG, "consumeCouponReal() consumeParam = " + String.valueOf(param));
                    emitter.onError(new NullPointerException(
                            "parameter is null : consumeParam = " + String.valueOf(param)));
                }
            });
        }
        else {
            CouponPayReqV2 req = new CouponPayReqV2();
            req.setDishCouponPayType(param.isBeforePay() ? 1 : 2);
            req.setOrderId(order.orderId);
            req.setOrderVersion(order.orderVersion);
            req.couponCode = param.getGroupCouponInfo().getCouponInfo().couponCode;
            req.dealTitle = param.getGroupCouponInfo().getCouponInfo().dealTitle;
            req.couponBuyPrice = param.getGroupCouponInfo().getCouponInfo().couponBuyPrice;
            req.dealValue = param.getGroupCouponInfo().getCouponInfo().dealValue;
            req.count = param.getCount();
            req.encryptedCodes = param.getEncryptedCodes();
            req.payMethod = payMethod;
            // couponType comes from CouponAssistUtil.getPayType using the deal's own platform and
            // deal type, not the service's couponPlatform.
            req.couponType = CouponAssistUtil.getPayType(param.getGroupCouponInfo().dealInfo.couponPlatform,
                    param.getGroupCouponInfo().dealInfo.dealType);
            // This check uses the coupon's own platform, while every other platform decision in
            // this class uses the service's couponPlatform field. verifyToken is added only on
            // this branch.
            if (CouponPlatformEnum.isDouYinCoupon(param.getGroupCouponInfo().couponInfo.couponPlatform)) {
                //构造抖音平台差异字段
                req.verifyToken = param.getGroupCouponInfo().couponInfo.verifyToken;
            }
            // If String.valueOf of the deal id is in scientific notation, for example 1.2345678E7,
            // the string contains E. It is reported, and BigDecimal.toPlainString turns it into
            // 12345678. The check is case-sensitive, and any other string is sent unchanged.
            String dealIdStr = String.valueOf(param.getGroupCouponInfo().getDealInfo().dealId);
            try {

                if (dealIdStr.contains("E")) {
                    Logger2.e(LOG_TAG, "consumeCouponReal: ", "dealidStr = ", dealIdStr, "; dealidInt = ",
                            param.getGroupCouponInfo().dealInfo.dealId);
                    CouponMonitorReporter.reportError(order.getOrderId(), -1,
                            "dealid是科学计数法", null);
                    // 科学计数法转换
                    dealIdStr = new BigDecimal(dealIdStr).toPlainString();
                }
            }
            catch (Exception e) {
                // If the conversion, the logging or the reporting throws, the error is logged and
                // reported and dealIdStr keeps the value it had. The request still goes out with
                // the unconverted string.
                Logger2.e(LOG_TAG, "consumeCouponReal: ", e);
                CouponMonitorReporter.reportError(order.getOrderId(), -1,
                        "科学计数法转换成int类型异常", e);
            }
            req.dealId = dealIdStr;
            req.couponPlatform = couponPlatform;

            // A null or empty goods-rule list yields an empty list, never null, so
            // couponPayScopeSkus is always set.
            List<CouponPayScopeSku> list = new ArrayList<>();
            if (!CollectionUtils2.isEmpty(param.getGroupCouponInfo().getGoodsRules())) {
                for (GroupCouponInfo.Goods sku : param.getGroupCouponInfo().getGoodsRules()) {
                    CouponPayScopeSku skuNew = new CouponPayScopeSku();
                    skuNew.skuId = (sku.goodsId);
                    // Goods type 20 maps to COMBO; every other value maps to NORMAL.
                    skuNew.setGoodsType(
                            sku.goodsType == 20 ? GoodsTypeEnum.COMBO.getType() : GoodsTypeEnum.NORMAL.getType());
                    list.add(skuNew);
                }
            }
            req.couponPayScopeSkus = list;

            req.blackOrWhite = param.getGroupCouponInfo().getDealInfo().ruleRestriction;

            req.forceUse = param.isForceUse() ? 1 : 0; // 是否强制核销

            // param.isForceOperate() chooses the forceOperate header through CouponPayModel.pay,
            // while forceUse above goes in the body; the two flags are independent. The order
            // update runs in doOnNext before observeOn(scheduler), so it has already happened when
            // the caller's subscriber receives the same response.
            result = couponPayModel
                    .pay(req, param.isForceOperate())
                    .doOnNext(new Consumer<ApiResponse<CouponPayRespV2>>() {
                        @Override
                        public void accept(ApiResponse<CouponPayRespV2> response) throws Exception {
                            // 更新 orderVersion
                            if (response.isSuccessful()) {
                                // Only a successful response with data changes the order.
                                // orderVersion is then overwritten unconditionally. The order id
                                // is filled only when the order has none yet and the response
                                // carries an order. Any other response leaves the order untouched.
                                CouponPayRespV2 data = response.getData();
                                if (data != null) {
                                    order.orderVersion = data.orderVersion;
                                    if (StringUtils2.isEmpty(order.orderId) && data.order != null) {
                                        order.orderId = data.getOrder().orderId;
                                    }
                                }
                            }
                        }
                    })
                    .observeOn(scheduler)
                    .subscribeOn(Schedulers.io());
        }
        return result;
    }
}
