/*
 * Validates a scanned group-buying coupon against the current order, then pays, queries or cancels
 * coupon payments over the network. queryGroupCoupon stores the code, pay method and oddment
 * config, then fetches coupon info. On success, verifyCoupon keeps that info and the usable count
 * that calculatePayNum derives through OrderPayUtil. payCoupon needs a successful queryGroupCoupon
 * first, because it recomputes that count from groupCouponInfo and pays only if the count is
 * unchanged. Requests and the network checks are subscribed on the io scheduler, and results are
 * delivered on the scheduler inherited with order and apiProvider.
 */
package com.sankuai.ng.sdk.groupcoupon.service;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.sdk.groupcoupon.exception.CouponPayNumChangedException;
import com.sankuai.ng.sdk.groupcoupon.exception.CouponVerifyException;
import com.sankuai.ng.sdk.groupcoupon.exception.NetDisableException;
import com.sankuai.ng.sdk.groupcoupon.bean.CouponPayNum;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.sdk.groupcoupon.net.CouponApi;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponContract.ApiProvider;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponContract.GroupCouponService;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponContract.OddmentConfig;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule;
import com.sankuai.sjst.rms.ls.order.bo.CouponCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.CouponDishPayRule;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsSkuId;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.VoucherPayAvailableNumParm;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;
import com.sankuai.sjst.rms.ls.order.to.CouponPayScopeSku;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupCouponServiceImpl extends BaseOrderService implements GroupCouponService {

    private static final String LOG_TAG = "CouponService";
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    /**
     * Holds the latest fetched coupon info, even from a response that failed verification;
     * calculatePayNum and requestPay both read it.
     */
    private GroupCouponInfo groupCouponInfo;
    /**
     * Usable count from the last successful verification; payCoupon compares a fresh calculation
     * against it to detect order changes.
     */
    private CouponPayNum couponPayNum;
    private int payMethod;
    /**
     * Stored by queryGroupCoupon and sent by requestPay, so payment always uses the code from the
     * most recent query.
     */
    private String couponCode = "";
    /**
     * May be null, in which case buildVoucherParm leaves the auto-oddment settings unset.
     */
    private OddmentConfig oddmentConfig;

    protected GroupCouponServiceImpl(Scheduler queryScheduler, Order order, ApiProvider apiProvider) {
        super(order, queryScheduler, apiProvider);
    }

    @Override
    public Observable<ApiResponse<GroupCouponInfo>> queryGroupCoupon(String couponCode, int payMethod, OddmentConfig oddmentConfig) {
        // Stored before the request is sent, so these values replace earlier ones even if the
        // query later fails.
        this.payMethod = payMethod;
        this.couponCode = couponCode;
        this.oddmentConfig = oddmentConfig;
        return NetworkManager.getService(CouponApi.class).queryGroupCouponInfo(couponCode)
                .flatMap(new Function<ApiResponse<GroupCouponInfo>, ObservableSource<ApiResponse<GroupCouponInfo>>>() {

                    @Override
                    public ObservableSource<ApiResponse<GroupCouponInfo>> apply(ApiResponse<GroupCouponInfo> response) throws Exception {
                        // An unsuccessful response skips verification and is passed downstream
                        // unchanged, so the caller gets it as a normal item rather than as an
                        // error.
                        if (!response.isSuccessful()) {
                            return Observable.create(new ObservableOnSubscribe<ApiResponse<GroupCouponInfo>>() {
                                @Override
                                public void subscribe(ObservableEmitter<ApiResponse<GroupCouponInfo>> emitter) throws Exception {
                                    emitter.onNext(response);
                                    emitter.onComplete();
                                }
                            });
                        }
                        // A CouponVerifyException thrown here ends the stream with onError instead
                        // of emitting the response.
                        verifyCoupon(response);
                        return Observable.create(new ObservableOnSubscribe<ApiResponse<GroupCouponInfo>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ApiResponse<GroupCouponInfo>> emitter) throws Exception {
                                emitter.onNext(response);
                                emitter.onComplete();
                            }
                        });
                    }
                }).observeOn(scheduler).subscribeOn(Schedulers.io());
    }

    /**
     * 券验证
     */
    private void verifyCoupon(ApiResponse<GroupCouponInfo> response) throws Exception {
        // Assigned before any check, so each thrown exception carries the data. Error codes used
        // here: 1 means no coupon, 2 means no applicable goods, 3 means no deal info, and 4 means
        // nothing on the order qualifies.
        this.groupCouponInfo = response.getData();
        if (this.groupCouponInfo != null && this.groupCouponInfo.couponInfo != null) {
            if (this.groupCouponInfo.dealInfo == null) {
                //团购信息不存在
                throw new CouponVerifyException(3, this.groupCouponInfo);
            }
            // Per the existing comments, dealType 2 is a dish coupon and dealType 1 is a cash
            // voucher; ruleRestriction is also sent as the black-or-white list flag.
            if (this.groupCouponInfo.dealInfo.dealType == 2 && CollectionUtils.isEmpty(this.groupCouponInfo.goodsRules)) {
                //菜品券未配置适用商品
                throw new CouponVerifyException(2, this.groupCouponInfo);
            }
            if (this.groupCouponInfo.dealInfo.dealType == 1
                    && this.groupCouponInfo.dealInfo.ruleRestriction == 2 && CollectionUtils.isEmpty(this.groupCouponInfo.goodsRules)) {
                //代金券限制类型为2时未配置商品
                throw new CouponVerifyException(2, this.groupCouponInfo);
            }
            // Also written into groupCouponInfo, so the caller's emitted response carries the
            // usable count and the goods names.
            this.couponPayNum = calculatePayNum();
            this.groupCouponInfo.couponPayNum = this.couponPayNum;
            if (this.groupCouponInfo.couponPayNum != null && this.groupCouponInfo.couponPayNum.num == 0) {
                //当前订单可用商品不满足使用条件
                throw new CouponVerifyException(4, this.groupCouponInfo);
            }
        } else {
            //团购券不存在
            throw new CouponVerifyException(1, this.groupCouponInfo);
        }
    }

    /**
     * 计算项目符合使用规则的数量
     */
    public CouponPayNum calculatePayNum() {
        // Public and reads groupCouponInfo.dealInfo without a null check, so it should only run
        // after verifyCoupon has accepted a coupon. The result is the smaller of the order's
        // available quantity and the coupon's own count; for example, 3 qualifying items and a
        // coupon count of 2 give num = 2.
        CouponPayNum couponPayNum = new CouponPayNum();
        // For a dish coupon with no goods this returns early, so goodsList and ruleRestriction are
        // left unset.
        if (groupCouponInfo.dealInfo.dealType == 2
                && CollectionUtils.isEmpty(groupCouponInfo.goodsRules)) {
            couponPayNum.num = 0;
            return couponPayNum;
        }
        //计算可使用数量
        List<OrderGoodsSkuId> usedGoods = new ArrayList<>();
        List<String> goodName = new ArrayList<>();
        // A voucher without a goods restriction may have no rules; the rule is then built with an
        // empty SKU list.
        if (groupCouponInfo.goodsRules != null) {
            for (GroupCouponInfo.Goods goods : groupCouponInfo.goodsRules) {
                OrderGoodsSkuId orderGoodsSkuId = new OrderGoodsSkuId();
                orderGoodsSkuId.setSkuId(goods.goodsId);
                // Goods type 20 maps to COMBO and every other value maps to NORMAL; requestPay
                // uses the same mapping so both sides describe the same SKUs.
                orderGoodsSkuId.setGoodsType((goods.goodsType == 20 ? GoodsTypeEnum.COMBO : GoodsTypeEnum.NORMAL).getType());
                usedGoods.add(orderGoodsSkuId);
                goodName.add(goods.goodsName);
            }
        }
        couponPayNum.goodsList = goodName;
        couponPayNum.ruleRestriction = groupCouponInfo.dealInfo.ruleRestriction;
        if (groupCouponInfo.dealInfo.dealType == 1) {
            CouponCashPayRule rule = new CouponCashPayRule();
            rule.setBlackOrWhite(groupCouponInfo.dealInfo.ruleRestriction);
            rule.setPayDetailType(PayDetailTypeEnum.COUPON_CASH.getType());
            rule.setOrderGoodsSkuIds(usedGoods);
            rule.setDealValue(groupCouponInfo.couponInfo.dealValue);
            // Uses the inherited order, so a later call reflects any order changes made since the
            // query.
            VoucherPayAvailableNumParm voucherPayAvailableNumParm = buildVoucherParm(order, rule);
            int count = OrderPayUtil.computeVoucherPayAvailableNum(voucherPayAvailableNumParm).getAvailableNum();
            AppLog.info(LOG_TAG,
                    order + "\n" + "setBlackOrWhite = " + rule.getBlackOrWhite() + ", canUseNum = " + count);
            // If dealType is neither 1 nor 2, neither branch runs and num keeps whatever default
            // CouponPayNum gives it.
            couponPayNum.num = Math.min(count, groupCouponInfo.couponInfo.count);
        }
        if (groupCouponInfo.dealInfo.dealType == 2) {
            CouponDishPayRule rule = new CouponDishPayRule();
            rule.setOrderGoodsSkuIds(usedGoods);
            rule.setBlackOrWhite(groupCouponInfo.dealInfo.ruleRestriction);
            rule.setPayDetailType(PayDetailTypeEnum.COUPON_DISH.getType());
            VoucherPayAvailableNumParm voucherPayAvailableNumParm = buildVoucherParm(order, rule);
            int count = OrderPayUtil.computeVoucherPayAvailableNum(voucherPayAvailableNumParm).getAvailableNum();
            AppLog.info(LOG_TAG, order + "\n" + ", canUseNum = " + count);
            couponPayNum.num = Math.min(count, groupCouponInfo.couponInfo.count);
        }
        return couponPayNum;
    }
    
    /**
     * Bundles the order, the pay rule and, when configured, the auto-oddment type and pay type
     * into the input that OrderPayUtil reads.
     */
    private VoucherPayAvailableNumParm buildVoucherParm(Order order, AbstractOrderPayRule rule) {
        VoucherPayAvailableNumParm voucherPayAvailableNumParm = new VoucherPayAvailableNumParm();
        voucherPayAvailableNumParm.setOrder(order);
        voucherPayAvailableNumParm.setOrderPayRule(rule);
        if (oddmentConfig != null) {
            voucherPayAvailableNumParm.setAutoOddmentPayType(oddmentConfig.getAutoOddmentPayType());
            voucherPayAvailableNumParm.setAutoOddmentType(oddmentConfig.getAutoOddmentType());
        }
        return voucherPayAvailableNumParm;
    }

    /**
     * 支付团购券
     *
     * @param count 团购券数量
     * @param forceUse 是否强制使用最大可用数
     * @return 支付结果
     */
    @Override
    public Observable<ApiResponse<CouponPayRespV2>> payCoupon(final int count, boolean forceUse) {
        // The network check runs on io. The count comparison and the pay request are then built on
        // the scheduler.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(NetworkManager.checkNetworkAvailable());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(scheduler).flatMap(new Function<Boolean, ObservableSource<ApiResponse<CouponPayRespV2>>>() {
            @Override
            public ObservableSource<ApiResponse<CouponPayRespV2>> apply(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // A mismatch, such as 2 usable at query time but 1 now, fails with
                    // CouponPayNumChangedException. The fresh value is not stored, so the mismatch
                    // repeats until queryGroupCoupon runs again.
                    if (calculatePayNum().num == couponPayNum.num) {
                        return requestPay(count, payMethod, forceUse);
                    }
                    throw new CouponPayNumChangedException();
                }
                // With no network this fails before any request is built, as queryPayResult also
                // does.
                throw new NetDisableException();
            }
        });
    }

    /**
     * @param couponCodes 团购券券码
     */
    @Override
    public Observable<ApiResponse<PayQueryResp>> queryPayResult(final List<String> couponCodes) {
        // The network check gates the query; when it passes, queryPay sends the codes for the
        // current order.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(NetworkManager.checkNetworkAvailable());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(scheduler).flatMap(new Function<Boolean, ObservableSource<ApiResponse<PayQueryResp>>>() {
            @Override
            public ObservableSource<ApiResponse<PayQueryResp>> apply(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    return queryPay(couponCodes);
                }
                throw new NetDisableException();
            }
        });
    }

    /**
     * 撤销团购券支付
     *
     * @param couponCode 团购券券码
     */
    @Override
    public Observable<ApiResponse<Integer>> cancelCoupon(String couponCode) {
        // Does not depend on queryGroupCoupon state and has no network pre-check; it uses only the
        // current order's id and version plus the given code.
        CouponPayCancelReq req = new CouponPayCancelReq();
        req.orderId = order.orderId;
        req.orderVersion = order.orderVersion;
        req.couponNo = couponCode;
        return apiProvider.getApiFactory().cancelCouponPay(req).subscribeOn(Schedulers.io()).observeOn(scheduler);
    }

    /**
     * 批量撤销
     */
    @Override
    public Observable<ApiResponse<CouponPayBatchCancelResp>> batchCancelCoupons(List<String> couponCodes) {
        // Takes the order id, version and code list from the current order; the other constructor
        // arguments are passed as null.
        CouponPayBatchCancelReq req = new CouponPayBatchCancelReq(order.orderId, order.orderVersion, couponCodes, null, null, null);
        return apiProvider.getApiFactory().batchCancelCouponPay(req).subscribeOn(Schedulers.io()).observeOn(scheduler);
    }

    /**
     * 支付
     *
     * @param forceUse 是否强制使用最大可用数
     */
    private Observable<ApiResponse<CouponPayRespV2>> requestPay(final int count, int payMethod, boolean forceUse) {
        // When the coupon, its coupon info or its deal info is missing, this falls through to an
        // Observable that errors with NullPointerException.
        if (groupCouponInfo != null && groupCouponInfo.couponInfo != null && groupCouponInfo.dealInfo != null) {
            CouponPayReqV2 req = new CouponPayReqV2();
            req.setOrderId(order.orderId);
            req.setOrderVersion(order.orderVersion);
            // Uses the stored couponCode rather than anything in groupCouponInfo, so it stays tied
            // to the last queryGroupCoupon call.
            req.couponCode = couponCode;
            req.dealTitle = groupCouponInfo.couponInfo.dealTitle;
            req.couponBuyPrice = groupCouponInfo.couponInfo.couponBuyPrice;
            req.dealValue = groupCouponInfo.couponInfo.dealValue;
            req.count = count;
            req.payMethod = payMethod;
            req.couponType = groupCouponInfo.dealInfo.dealType;
            // Casting to long before String.valueOf always yields a plain integer string.
            req.dealId = String.valueOf((long) groupCouponInfo.dealInfo.dealId);
            List<CouponPayScopeSku> rules = new ArrayList<>();
            // Uses the same goods list that calculatePayNum checked, so the server sees the same
            // scope that the local count was based on.
            if (!CollectionUtils.isEmpty(groupCouponInfo.goodsRules)) {
                for (GroupCouponInfo.Goods goods : groupCouponInfo.goodsRules) {
                    CouponPayScopeSku couponPayScopeSku = new CouponPayScopeSku();
                    couponPayScopeSku.skuId = goods.goodsId;
                    couponPayScopeSku.setGoodsType((goods.goodsType == 20 ? GoodsTypeEnum.COMBO : GoodsTypeEnum.NORMAL).getType());
                    rules.add(couponPayScopeSku);
                }
            }
            req.couponPayScopeSkus = rules;
            req.blackOrWhite = groupCouponInfo.dealInfo.ruleRestriction;
            // The request carries forceUse as 1 or 0.
            req.forceUse = forceUse ? 1 : 0;
            return apiProvider.getApiFactory().payCoupon(req).observeOn(scheduler).subscribeOn(Schedulers.io());
        }
        // The error is emitted only when subscribed, and no request is sent.
        return Observable.create(new ObservableOnSubscribe<ApiResponse<CouponPayRespV2>>() {
            @Override
            public void subscribe(ObservableEmitter<ApiResponse<CouponPayRespV2>> emitter) throws Exception {
                AppLog.error(LOG_TAG, "parameter is null . mGroupCouponInfo = " + groupCouponInfo);
                emitter.onError(new NullPointerException("parameter is null . mGroupCouponInfo = " + groupCouponInfo));
            }
        });
    }

    /**
     * 查询支付结果
     */
    private Observable<ApiResponse<PayQueryResp>> queryPay(List<String> couponCodeList) {
        // Ties the status query to the current order's id and version, so a changed order version
        // is reflected in the request.
        PayQueryReq payQueryReq = new PayQueryReq();
        payQueryReq.orderId = order.orderId;
        payQueryReq.orderVersion = order.orderVersion;
        payQueryReq.couponCodeList = couponCodeList;
        return apiProvider.getApiFactory().queryPayResult(payQueryReq).observeOn(scheduler).subscribeOn(Schedulers.io());
    }
}
