/*
 * Holds one shared repository for the member (vip) side of an order: searching cards, logging a
 * member in or out of an order, rolling back coupons and member pays, pre-paying and paying with
 * member assets, and querying pay results, member info, cards, tags and coupons. Every call
 * returns an rx Observable that runs its network request on the io scheduler and delivers on the
 * Android main thread. Multi-step flows are chained with flatMap through small function objects
 * built with this repository and the step's arguments, and the public methods such as
 * handleLogoutResult, verifyPrePay, recoverPrePayError and resolvePayResultByOrder take exactly
 * those arguments plus the value from upstream. Most order steps emit an Integer order version,
 * and later requests are built with the latest version. Shared state is the card cache keyed by
 * order id, the member info cache keyed by member id, and the card info held by DishCart, which
 * login sets and logout clears.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.base.service.utils.NetUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.CheckoutPayDialogs;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayResultUtils;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.event.action.CardAction;
import com.sankuai.erp.waiter.ng.member.api.LsNgOrderApi;
import com.sankuai.erp.waiter.ng.member.api.RmsMemberApi;
import com.sankuai.ng.business.mobile.member.common.pay.exceptions.MemberLogoutException;
import com.sankuai.erp.waiter.ng.member.api.bean.req.AccurateCheckReq;
import com.sankuai.erp.waiter.ng.member.api.bean.req.ChangeMemberTagReq;
import com.sankuai.erp.waiter.ng.member.api.bean.req.CheckVerificationCodeReq;
import com.sankuai.erp.waiter.ng.member.api.bean.req.CompleteCardInfoReq;
import com.sankuai.erp.waiter.ng.member.api.bean.req.CompleteMemberInfoReq;
import com.sankuai.erp.waiter.ng.member.api.bean.req.SendVerificationCodeReq;
import com.sankuai.erp.waiter.ng.member.api.bean.req.SimpleSearchReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.req.TaglibReq;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.ChangeMemberTagResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CheckPasswordResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.QueryUserCouponResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.RepResultBaseResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.SimpleSearchCardResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.TaglibResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.ng.checkout.service.common.exception.NotHavePayingException;
import com.sankuai.ng.checkout.service.common.exception.PayTimeoutException;
import com.sankuai.erp.waiter.ng.member.utils.CouponConverter;
import com.sankuai.erp.waiter.ng.member.utils.MemberDiscountUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberLogger;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.retrofit2.exception.HttpException;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderVipPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.CouponBackResultItem;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountItem;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResultItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayResp;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * VipPay数据类
 */
public final class MemberPayRepository {
    /**
     * Log tag for the paths that settle an unknown pay result: recoverPrePayError,
     * resolvePayResultByOrder, queryPayResult and requestPayQuery.
     */
    public static final String TAG_QUERY_PAY_RESULT = "query_pay_result";
    /**
     * Log tag for the pre-pay and pay steps in prePay and verifyPrePay.
     */
    public static final String TAG_MEMBER_PAY = "member_pay";
    /**
     * Passed to MemberLogger as the class label on every member log line written here.
     */
    public static final String CLASS_NAME = MemberPayRepository.class.getSimpleName();
    /**
     * Cards keyed by order id, written only by cacheCard; a second card cached for the same order
     * replaces the first.
     */
    private Map<String, SimpleCardDTO> cardCache;
    /**
     * Member info responses keyed by memberInfo.id, written only by cacheMemberInfo.
     */
    private LongSparseArray<CompleteMemberInfoResp> memberInfoCache;
    /**
     * Creates empty caches; callers normally use getInstance, and any instance built here directly
     * gets caches of its own that getInstance callers never see.
     */
    public MemberPayRepository() {
        cardCache = new HashMap<>();
        memberInfoCache = new LongSparseArray<>();
    }

    /**
     * Holder idiom: the JVM initializes this nested class once, on the first getInstance call, so
     * INSTANCE is created exactly once and only when first needed.
     */
    private static class InstanceHolder {
        private static final MemberPayRepository INSTANCE = new MemberPayRepository();

        public static MemberPayRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the single shared repository, so every caller reads and writes the same card and
     * member caches.
     */
    public static MemberPayRepository getInstance() {
        return InstanceHolder.getInstance();
    }

    // 搜索相关
    public rx.Observable<SimpleSearchCardResp> searchCardByText(String text, int pageNum, int pageSize) {
        // Free-text search; it differs from searchCardByNumber only in how the condition is passed
        // and in using searchType 1 instead of 2.
        SimpleSearchReq request = SimpleSearchReq.newSimpleSearchReq().condition(text).pageNum(pageNum)
                .size(pageSize).searchType(1).searchScope(1).build();
        return doSearchCard(request);
    }

    public rx.Observable<SimpleSearchCardResp> searchCardByNumber(long number, int pageNum, int pageSize) {
        // The number is sent as its decimal text, e.g. 123 becomes "123", with searchType 2.
        SimpleSearchReq request = SimpleSearchReq.newSimpleSearchReq().condition(String.valueOf(number))
                .pageNum(pageNum).size(pageSize).searchType(2).searchScope(1).build();
        return doSearchCard(request);
    }

    private rx.Observable<SimpleSearchCardResp> doSearchCard(SimpleSearchReq request) {
        // Shared by both searches: the request is flattened to a query map, errors go through the
        // default transformer, and SearchCardAction.instance sees each response before observeOn
        // hands it to the main thread.
        return NetworkManager.getService(RmsMemberApi.class).searchSimpleCards(request.convertToMap())
                .compose(RxErrorTransformer.<SimpleSearchCardResp>defaultErrorTransformer()).doOnNext(SearchCardAction.instance).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sorts response.list in place with SimpleCardDTOComparator; a null response or an empty list
     * returns at once, and any exception thrown while sorting is logged rather than rethrown, so
     * the caller still gets the list, just without a guaranteed order.
     */
    public static final void sortCardList(SimpleSearchCardResp response) {
        if (response == null) {
            return;
        }

        final List<SimpleCardDTO> list = response.list;
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }

        try {
            Collections.sort(list, SimpleCardDTOComparator.instance);
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
    }

    /**
     * Ascending by cardInfo.status, except that status 2 is raised by 10 first so it sorts after
     * the low statuses. Example: statuses 1 and 2 compare as 1 - 12 = -11, so the status-1 card
     * comes first, while 0 and 3 compare as 0 - 3 = -3. Both cards must have a non-null cardInfo.
     */
    public static final int compareCardStatus(SimpleCardDTO c1, SimpleCardDTO c2) {
        byte status1 = c1.cardInfo.status;
        byte status2 = c2.cardInfo.status;

        if (status1 == 2) {
            status1 += 10;
        }

        if (status2 == 2) {
            status2 += 10;
        }

        return status1 - status2;
    }

    // 核销相关
    public rx.Observable<Integer> logout(Order order) {
        // Chooses between two logout paths: an order with member pays or coupons has those assets
        // rolled back first, and any other order goes straight to the logout request.
        MemberLogger.logFormatted(CLASS_NAME, "[method = logoutV2] order:", order);
        if (MemberDiscountUtils.hasMemberPayOrCoupon(order)) {
            // The rollback request carries the order's current version and every coupon back item
            // MemberDiscountUtils derives from the order.
            VipPayBackReq backReq = new VipPayBackReq();
            backReq.orderId = order.getOrderId();
            backReq.orderVersion = order.getOrderVersion();
            backReq.couponList = MemberDiscountUtils.getCouponBackItems(order);

            // Only valid pays of the CRM point or CRM store type are rolled back; each is
            // identified by its tradeNo as text, with an empty reason, and other pay types are
            // left out of payList.
            List<OrderPay> validPays = MemberDiscountUtils.getValidPays(order);
            List<VipPayBackItem> payItems = new ArrayList<>();
            for (int i = 0; i < validPays.size(); i++) {
                if (validPays.get(i).payType == PayTypeEnum.CRM_POINT_PAY.getTypeId()
                        || validPays.get(i).payType == PayTypeEnum.CRM_STORE_PAY.getTypeId()) {
                    VipPayBackItem item = new VipPayBackItem();
                    item.payId = String.valueOf(validPays.get(i).tradeNo);
                    item.reason = "";
                    payItems.add(item);
                }
            }
            backReq.payList = payItems;
            // After the asset rollback succeeds, OrderLookupFunc receives this repository and the
            // original order to continue the logout.
            return logoutWithAsset(backReq).flatMap(new OrderLookupFunc(this, order));
        } else {
            // With nothing to roll back, the logout is confirmed with the order's own version.
            return confirmLogout(order.getOrderId(), order.getOrderVersion());
        }
    }

    /**
     * Confirms logout with a caller-supplied version instead of the one on the order, e.g. the
     * newer version emitted after an asset rollback.
     */
    public final rx.Observable logoutWithVersion(Order order, Integer orderVersion) {
        return confirmLogout(order.getOrderId(), orderVersion);
    }

    private rx.Observable<Integer> logoutWithAsset(VipPayBackReq req) {
        MemberLogger.logInfo(CLASS_NAME, "[method = logoutV2WithAsset] :" + req);
        // The start time is taken when this method is called, not when the Observable is
        // subscribed, so the elapsed time logged later also covers any delay before subscription.
        final long startTime = ServerTimeUtils.currentTimeMillis();
        // Uses the V2 cancel endpoint; its raw response goes to VipPayBackFunc together with this
        // repository, the request and the start time, which are the arguments handleLogoutResult
        // takes.
        return WaiterNetworkManager.getRoutedService(LsNgOrderApi.class).cancelVipPayV2(req)
                .compose(RxErrorTransformer.<Integer>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(new VipPayBackFunc(this, req, startTime))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The rollback counts as successful only if every coupon item and every pay item reports
     * status true; a null or empty list counts as all succeeded. Example: two coupons succeed but
     * one pay item fails, so success becomes false, the response JSON is logged with code -1 and
     * the failure dialog Observable is returned. On success the new order version from the
     * response is emitted.
     */
    public final rx.Observable handleLogoutResult(VipPayBackReq request, long startTime, VipPayBackResp resp) {
        boolean success = true;
        List<CouponBackResultItem> couponList = resp.getCouponList();
        if (!CollectionUtils2.isEmpty(couponList)) {
            for (int i = 0; i < couponList.size(); i++) {
                // One failed item is enough to decide the result, so the loop stops at the first
                // false status.
                if (!couponList.get(i).status) {
                    success = false;
                    break;
                }
            }
        }

        List<VipPayBackResultItem> payBackItem = resp.getPayList();
        if (!CollectionUtils2.isEmpty(payBackItem)) {
            for (int i = 0; i < payBackItem.size(); i++) {
                if (!payBackItem.get(i).status) {
                    success = false;
                    break;
                }
            }
        }

        if (success) {
            BusinessMonitor.logMemberPay("会员资产撤销-成功", request.getOrderId(), "", "", BusinessMonitor.elapsedSince(startTime), 0);
            return rx.Observable.just(resp.orderVersion);
        } else {
            BusinessMonitor.logMemberPay("会员资产撤销-失败", request.getOrderId(), JsonUtils.toJson(resp), "", BusinessMonitor.elapsedSince(startTime), -1);
            return buildCancelFailDialog(resp);
        }
    }

    /**
     * Builds the message shown when a rollback fails. Every failed coupon message is included, but
     * a failed pay item adds its message only if its type is BALANCE or POINT. The HashSet drops
     * duplicate messages and has no fixed order, so failures "A", "A", "B" show as two lines, "A"
     * and "B", in either order. With no matching failures the message is empty.
     */
    private rx.Observable<Integer> buildCancelFailDialog(VipPayBackResp memberPayed) {
        MemberLogger.logInfo(CLASS_NAME, "[method = showCancelFailDialog] memberPayed:" + memberPayed);
        Set<String> messageSet = new HashSet<>();
        List<CouponBackResultItem> couponList = memberPayed.getCouponList();
        if (!CollectionUtils2.isEmpty(couponList)) {
            for (int i = 0; i < couponList.size(); i++) {
                CouponBackResultItem item = couponList.get(i);
                if (!item.status) {
                    messageSet.add(item.getMsg());
                }
            }
        }

        List<VipPayBackResultItem> payList = memberPayed.getPayList();
        if (!CollectionUtils2.isEmpty(payList)) {
            for (int i = 0; i < payList.size(); i++) {
                VipPayBackResultItem item = payList.get(i);
                if (!item.status) {
                    boolean isPointOrStore = item.type == OrderVipPayTypeEnum.BALANCE.getCode().intValue()
                            || item.type == OrderVipPayTypeEnum.POINT.getCode().intValue();
                    if (isPointOrStore) {
                        messageSet.add(item.getMsg());
                    }
                }
            }
        }

        // Messages are joined with a newline between them and none after the last one.
        final StringBuilder stringBuilder = new StringBuilder();
        for (String msg : messageSet) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n");
            }
            stringBuilder.append(msg);
        }
        // The dialog is not shown here; StringBuilderAppendAction receives the built text and this
        // repository when the Observable is subscribed, and showCancelFailDialog takes that same
        // builder plus the subscriber.
        return rx.Observable.create(new StringBuilderAppendAction(this, stringBuilder));
    }

    /**
     * Shows a confirm dialog over the current top activity with the joined failure text. The
     * subscriber receives no value: confirming ends it with a MemberLogoutException, so a logout
     * chain that reaches here finishes as an error rather than with an order version. Like any
     * Android dialog, it must be shown on the main thread.
     */
    public final void showCancelFailDialog(StringBuilder builder, final rx.Subscriber subscriber) {
        subscriber.onStart();
        ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopActivity());
        dialog.setTitle(R.string.nw_vip_cancel_fail);
        dialog.setMessage(builder.toString());
        dialog.setChecked(Boolean.valueOf(true));
        dialog.setConfirmTextResId(R.string.nw_confirm_vip_ok);
        dialog.setProgress(2);
        // The throttled listener ignores rapid repeat taps, so one confirm press ends the
        // subscriber only once.
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                subscriber.onError(new MemberLogoutException(AppUtils.getString(R.string.nw_vip_cancel_fail)));
                subscriber.onCompleted();
            }
        });
        dialog.show();
    }
    /**
     * 通过会员支付记录进行会员相关核销回退操作
     *
     * @param payBackItem 核销退款记录
     */
    public rx.Observable<Integer> payBackByOrderPay(Order order, OrderPay payBackItem) {
        // Rolls back a single member pay, identified by its tradeNo as text, using the order's
        // current version. No coupon list is set, and the older cancelVipPay endpoint is used, so
        // the emitted Integer is passed through without the per-item status check that
        // handleLogoutResult applies.
        VipPayBackReq request = new VipPayBackReq();
        request.orderId = order.orderId;
        request.orderVersion = order.orderVersion;
        request.payList = new ArrayList<>();

        VipPayBackItem item = new VipPayBackItem();
        item.payId = String.valueOf(payBackItem.tradeNo);
        item.reason = "";
        request.payList.add(item);

        MemberLogger.logFormatted(CLASS_NAME, "[method = payBack OrderPay] req:", request);
        return WaiterNetworkManager.getRoutedService(LsNgOrderApi.class).cancelVipPay(request)
                .compose(RxErrorTransformer.<Integer>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Rolls back only the verified coupons given, mapped to back items by MemberDiscountUtils
     * against the order; no pay list is sent.
     */
    public rx.Observable<Integer> payBackByCoupons(Order order, List<CertifyCouponVO> certifyCoupons) {
        VipPayBackReq request = new VipPayBackReq();
        request.orderId = order.orderId;
        request.orderVersion = order.orderVersion;
        request.couponList = MemberDiscountUtils.getCertifiedCouponBackItems(order, certifyCoupons);

        MemberLogger.logFormatted(CLASS_NAME, "[method = payBack CertifyCouponVO] req:", request);
        return WaiterNetworkManager.getRoutedService(LsNgOrderApi.class).cancelVipPay(request)
                .compose(RxErrorTransformer.<Integer>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 通过会员优惠记录进行会员相关核销回退操作
     *
     * @param discountItem 会员优惠记录
     */
    public rx.Observable<Integer> payBackByDiscount(Order order, OrderDiscount discountItem) {
        // Rolls back one member discount by converting it into a single coupon back item with
        // CouponConverter.
        VipPayBackReq request = new VipPayBackReq();
        request.orderId = order.orderId;
        request.orderVersion = order.orderVersion;
        request.couponList = new ArrayList<>();

        request.couponList.add(CouponConverter.toCouponBackItem(discountItem));

        MemberLogger.logFormatted(CLASS_NAME, "[method = payBack OrderDiscount] req:", request);
        return WaiterNetworkManager.getRoutedService(LsNgOrderApi.class).cancelVipPay(request)
                .compose(RxErrorTransformer.<Integer>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Pre-pays after optionally removing verified coupons. If there are none, it goes straight to
     * prePayWithDiscount; otherwise the coupons are rolled back first and VipPrePayItemsFunc gets
     * the request and discount items, the same arguments prePayWithVersion takes along with the
     * version emitted by the rollback.
     */
    public rx.Observable<Integer> prePayWithCoupons(VipPrePayReq preSelect, List<VipDiscountItem> delta,
            Order order, List<CertifyCouponVO> certifyCoupons) {
        if (CollectionUtils2.isEmpty(certifyCoupons)) {
            return prePayWithDiscount(preSelect, delta);
        } else {
            return payBackByCoupons(order, certifyCoupons)
                    .flatMap(new VipPrePayItemsFunc(this, preSelect, delta))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        }
    }

    /**
     * Writes the given version into request.order in place, so the caller's request object keeps
     * the new version afterwards; request.order must not be null.
     */
    public final rx.Observable prePayWithVersion(VipPrePayReq request, List<VipDiscountItem> discountItems, Integer orderVersion) {
        request.order.orderVersion = orderVersion;
        return prePayWithDiscount(request, discountItems);
    }

    /**
     * Caches the card under the order id and then posts a CardAction on the RxBus. If the order id
     * is empty, the cache write is skipped but the event is still posted.
     */
    public void saveCardAndPostEvent(SimpleCardDTO card, Order order, int balancePayType) {
        cacheCard(card, order.orderId);
        RxBus.getInstance().post(new CardAction(order.orderId, card));
    }
    // 获取会员卡信息密码校验
    public rx.Observable<CheckPasswordResp> checkPassword(long cardNo, String password) {
        // Checks a card password; the card number and password are packed into a query map by
        // AccurateCheckReq.createTO.
        AccurateCheckReq req = AccurateCheckReq.createTO(cardNo, password);
        return NetworkManager.getService(RmsMemberApi.class)
                .checkCardPassword(req.convertToMap())
                .compose(RxErrorTransformer.<CheckPasswordResp>defaultErrorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<RepResultBaseResp> sendVerificationCode(String phone) {
        // Fills the request the same way as checkVerificationCode: device context from AppHelper,
        // the local IP, the device uuid and the version code, with the same fixed deviceType and
        // smsType values.
        SendVerificationCodeReq request = new SendVerificationCodeReq();
        request.mobile = phone;
        request.ua = AppHelper.buildQueryParams(true);
        request.ip = NetUtils.getLocalIpAddress();
        request.deviceType = 23;
        request.smsType = 113;
        request.uuid = DeviceInfo2.getDeviceUuid();
        request.version = String.valueOf(DeviceInfo2.versionCode);
        return NetworkManager.getService(RmsMemberApi.class).sendVerificationCode(request)
                .compose(RxErrorTransformer.<RepResultBaseResp>defaultErrorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<RepResultBaseResp> checkVerificationCode(String phone, String verificationCode) {
        // Same fields as sendVerificationCode, plus the code the user typed.
        CheckVerificationCodeReq request = new CheckVerificationCodeReq();
        request.mobile = phone;
        request.ua = AppHelper.buildQueryParams(true);
        request.ip = NetUtils.getLocalIpAddress();
        request.deviceType = 23;
        request.smsType = 113;
        request.uuid = DeviceInfo2.getDeviceUuid();
        request.version = String.valueOf(DeviceInfo2.versionCode);
        request.smsCode = verificationCode;
        return NetworkManager.getService(RmsMemberApi.class).checkVerificationCode(request)
                .compose(RxErrorTransformer.<RepResultBaseResp>defaultErrorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * Binds the member to the order; it emits the full login response, which loginWithOrder and
     * the functions after it need for the card id, the discount recombination and the order
     * version.
     */
    public rx.Observable<VipLoginResp> login(VipLoginReq request) {
        return WaiterNetworkManager.getRoutedService(LsNgOrderApi.class).bindVip(request)
                .compose(RxErrorTransformer.<VipLoginResp>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * Despite its name, this sends queryVipPrice for the order at the given version and emits the
     * resulting Integer; handleLoginWithFlag calls it after the member accepts the discount
     * change.
     */
    private rx.Observable<Integer> logoutByVersion(String orderId, Integer orderVersion) {
        return WaiterNetworkManager.getRoutedService(LsNgOrderApi.class).queryVipPrice(orderId, orderVersion)
                .compose(RxErrorTransformer.<Integer>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    private rx.Observable<Integer> confirmLogout(String orderId, Integer orderVersion) {
        // orderVersion is unboxed with intValue, so a null version fails when the request is
        // built. ApiResponseFunc gets the order id, version and start time, the same values
        // onLogoutSuccess takes along with the response. The map runs before the error
        // transformer, so those side effects happen on each response before errors are converted.
        final long start = ServerTimeUtils.currentTimeMillis();
        return WaiterNetworkManager.getRoutedService(LsNgOrderApi.class)
                .vipLogout(orderId, orderVersion.intValue())
                .map(new ApiResponseFunc(orderId, orderVersion, start))
                .compose(RxErrorTransformer.<Integer>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Clears the member card from the shared DishCart, so later cart work no longer applies member
     * pricing from it, logs the elapsed time, and returns the response unchanged.
     */
    public static final ApiResponse onLogoutSuccess(String orderId, Integer orderVersion, long start, ApiResponse response) {
        DishCart.getInstance().setCardInfo((CompleteCardInfoResp) null);
        BusinessMonitor.logMemberManage("会员退出-成功", orderId, "orderVersion:" + orderVersion, "", BusinessMonitor.elapsedSince(start), 0);
        return response;
    }
    /**
     * Static step that uses the shared instance to load full card info for the login request's
     * vipCardId; CompleteCardInfoFunc gets the login response, the first argument of
     * cacheCardInfo, whose second is the fetched card.
     */
    public static final rx.Observable loginAndFetchCard(VipLoginReq request, VipLoginResp response) {
        return MemberPayRepository.getInstance().queryCardInfo(request.vipCardId).flatMap(new CompleteCardInfoFunc(response));
    }
    /**
     * Login flow: bind the member, then go through VipLoginReqFunc with the request, then
     * VipLoginOrderFunc with this repository, the order and the request, which are the arguments
     * handleLoginDiscount takes along with the login response.
     */
    public rx.Observable<Integer> loginWithOrder(final VipLoginReq request, final Order order) {
        // 会员登录操作
        return login(request)
                .flatMap(new VipLoginReqFunc(request))
                .flatMap(new VipLoginOrderFunc(this, order, request));

    }
    /**
     * Stores the fetched card on DishCart and then re-emits the login response, so the next step
     * still has the response rather than the card.
     */
    public static final rx.Observable cacheCardInfo(VipLoginResp response, CompleteCardInfoResp cardInfo) {
        DishCart.getInstance().setCardInfo(cardInfo);
        return rx.Observable.just(response);
    }
    /**
     * When the login response has no discount recombination, the login's order version is emitted
     * at once. Otherwise the member is asked first, and VipLoginFunc gets this repository, the
     * response and the request, matching handleLoginWithFlag along with the answer.
     */
    public final rx.Observable handleLoginDiscount(Order order, VipLoginReq request, VipLoginResp response) {
        if (response.getDiscountRecombination() == null) {
            return rx.Observable.just(response.getOrderVersion());
        }
        return checkDiscountRecombination(response, order)
                .flatMap(new VipLoginFunc(this, response, request));
    }

    /**
     * A false answer keeps the version returned by login. A true answer sends logoutByVersion with
     * that version and emits its result instead. The Boolean is unboxed, so a null answer fails
     * here.
     */
    public final rx.Observable handleLoginWithFlag(VipLoginResp response, VipLoginReq request, Boolean discountCheckPassed) {
        if (!discountCheckPassed) {
            return rx.Observable.just(response.getOrderVersion());
        }
        return logoutByVersion(request.getOrderId(), response.getOrderVersion());
    }

    /**
     * With no response or no recombination it emits true without showing anything; otherwise
     * VipLoginResultAction, built from the response and the order, which showDiscountDialog takes
     * along with the subscriber, produces the answer.
     */
    private rx.Observable<Boolean> checkDiscountRecombination(VipLoginResp resp, Order order) {
        if (resp == null || resp.getDiscountRecombination() == null) {
            return rx.Observable.just(true);
        }

        return rx.Observable.create(new VipLoginResultAction(resp, order));
    }

    /**
     * Shows the discount-loss dialog for the recombination in the login response, with the order
     * and cancel-use and confirm-use texts. The result goes to SubscriberNotifyAction, built with
     * the waiting subscriber, whose arguments match emitBoolean.
     */
    public static final void showDiscountDialog(VipLoginResp loginResp, Order order, rx.Subscriber<? super Boolean> s) {
        s.onStart();
        CheckoutPayDialogs.DiscountLossParams params = new CheckoutPayDialogs.DiscountLossParams();
        params.discountRecombination = loginResp.getDiscountRecombination();
        params.order = order;
        params.title = AppUtils.getString(R.string.nw_discount_hint);
        params.negativeText = AppUtils.getString(R.string.nw_cancel_use);
        params.positiveText = AppUtils.getString(R.string.nw_confirm_use);
        params.subtitle = AppUtils.getString(R.string.nw_campaign_loss);
        CheckoutPayDialogs.checkDiscountLoss(params)
                .subscribe(new SubscriberNotifyAction(s));
    }
    /**
     * Emits exactly one answer and then completes, so a flatMap waiting on the dialog continues
     * with that single value.
     */
    public static final void emitBoolean(rx.Subscriber<? super Boolean> subscriber, Boolean isContinue) {
        subscriber.onNext(isContinue);
        subscriber.onCompleted();
    }
    /**
     * Sends the pre-pay request; its response goes to VipPrePayAmountFunc with this repository,
     * the request and the start time, which verifyPrePay takes along with the response. The result
     * stays on the io scheduler until the final observeOn.
     */
    public rx.Observable<Integer> prePay(final VipPrePayReq request) {
        AppLog.info(TAG_MEMBER_PAY, "开始进行预核销请求");
        final long start = ServerTimeUtils.currentTimeMillis();
        return WaiterNetworkManager.getRoutedService(LsNgOrderApi.class).vipPrePay(request)
                .compose(RxErrorTransformer.<Integer>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(new VipPrePayAmountFunc(this, request, start))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * When the pre-pay returns no trade numbers there is nothing to pay, so its order version is
     * emitted. Otherwise the pay request is built entirely from the pre-pay response (order id,
     * the version it returned and its trade numbers), so it targets the exact trades just
     * reserved.
     */
    public final rx.Observable verifyPrePay(final VipPrePayReq request, long start, VipPrePayResp resp) {
        if (CollectionUtils2.isEmpty(resp.tradeNos)) {
            return rx.Observable.just(resp.getOrderVersion());
        }

        AppLog.info(TAG_MEMBER_PAY, "会员预核销成功，马上进行核销请求");

        final VipPayReqV2 payReq = new VipPayReqV2();
        payReq.setOrderId(resp.getOrderId());
        payReq.setOrderVersion(resp.getOrderVersion());
        payReq.setTradeNos(resp.getTradeNos());
        BusinessMonitor.logMemberPay("会员预核销成功", request.getOrder().getOrderId(), JsonUtils.toJson(resp), "", BusinessMonitor.elapsedSince(start), 0);

        // Any error from the pay call, including one from the transformers, is handed to
        // VipPayFailureFunc with this repository, the pre-pay request, the start time and the pay
        // request, the same first three arguments recoverPrePayError takes before the error.
        return WaiterNetworkManager.getRoutedService(LsNgOrderApi.class).vipPayV2(payReq)
                .compose(RxErrorTransformer.defaultErrorTransformer())
                .compose(ObservableFlatMapper.instance)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(new VipPayFailureFunc(this, request, start, payReq));
    }

    /**
     * Fails the stream with a TimeoutException if the wrapped Observable emits nothing for 15
     * seconds; it does not resubscribe.
     */
    public static final rx.Observable withTimeout15Retry(rx.Observable observable) {
        return observable.timeout(15, TimeUnit.SECONDS);
    }

    /**
     * A failed pay call does not say whether the payment went through, so the order is queried,
     * with isTryCache set to true, and the answer, passed through ObservableSwitchMapper, goes to
     * VipPayCompletionFunc along with the pay request, pre-pay request, start time and error, the
     * same arguments resolvePayResultByOrder takes before the order.
     */
    public final rx.Observable recoverPrePayError(final VipPrePayReq request, final long start, VipPayReqV2 payReq, Throwable throwable) {
        AppLog.info(TAG_QUERY_PAY_RESULT, "核销遇到错误，查询订单后确定结果:", throwable);
        BusinessMonitor.logMemberPayError("会员核销-遇到错误", request.getOrder().getOrderId(), "核销结果未知", BusinessMonitor.elapsedSince(start), throwable);

        return queryOrder(payReq.getOrderId(), true)
                .compose(ObservableSwitchMapper.instance)
                .flatMap(new VipPayCompletionFunc(this, payReq, request, start, throwable));
    }

    /**
     * Fails the stream with a TimeoutException if nothing is emitted for 10 seconds.
     */
    public static final rx.Observable withOrderQueryTimeout(rx.Observable observable) {
        return observable.timeout(10, TimeUnit.SECONDS);
    }

    /**
     * Keeps the trade numbers that appear both in what PayResultUtils extracts from the queried
     * order and in the pay request. An empty result counts as success and emits the queried
     * order's version. A non-empty one becomes a PayTimeoutException carrying those trade numbers,
     * the cloud-timeout error code and the unknown-result message. Example: the order yields [A,
     * B] and the request sent [B, C], so [B] is carried in the error.
     */
    public final rx.Observable resolvePayResultByOrder(VipPayReqV2 payReq, VipPrePayReq request, long start, Throwable throwable, OrderTO order) {
        List<String> tradeNoList = intersectTradeNos(PayResultUtils.getTradeNos(order.getOrder()), payReq.tradeNos);
        if (CollectionUtils2.isEmpty(tradeNoList)) {
            BusinessMonitor.logMemberPay("会员核销-遇到错误-查询订单成功", request.getOrder().getOrderId(), "会员核销，通过查询订单，确定核销成功", "", BusinessMonitor.elapsedSince(start), 0);
            return rx.Observable.just(order.getOrder().getOrderVersion());
        } else {
            // resolve evidence is untrackable
            AppLog.info(TAG_QUERY_PAY_RESULT, "核销的时候网络不可达，未能获取核销结果");
            BusinessMonitor.logMemberPayError("会员核销-遇到错误-查询订单失败", request.getOrder().getOrderId(), "核销的时候网络不可达，未能获取核销结果", BusinessMonitor.elapsedSince(start), throwable);
            PayTimeoutException exception = new PayTimeoutException();
            exception.setTradeNos(tradeNoList);
            exception.errorCode(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT.getCode());
            exception.errorMsg(AppUtils.getString(R.string.nw_checkout_unknown_pay_result_toast));
            return rx.Observable.error(exception);
        }
    }
    /**
     * Keeps the first list's order and any duplicates it has, because each element is checked with
     * contains on the second list, which costs a linear scan per element. Either list null or
     * empty gives an immutable empty list.
     */
    private List<String> intersectTradeNos(List<String> TradeNosInCached, List<String> TradeNosInResp) {
        if (CollectionUtils2.isEmpty(TradeNosInCached) || CollectionUtils2.isEmpty(TradeNosInResp)) {
            return Collections.emptyList();
        }

        List<String> intersectTradeNos = new ArrayList<>();
        for (int i = 0; i < TradeNosInCached.size(); i++) {
            String tradeNo = TradeNosInCached.get(i);
            if (TradeNosInResp.contains(tradeNo)) {
                intersectTradeNos.add(tradeNo);
            }
        }

        return intersectTradeNos;
    }

    /**
     * An ApiException is retryable if its cause is a timeout, socket, unknown-host or HTTP error,
     * if it carries either of the two listed cloud error codes, or if its cause is retryable when
     * checked the same way. Any other throwable is retryable only if it is itself one of those
     * network types. The recursion stops at a null cause, which matches none of the types.
     * Example: ApiException wrapping SocketTimeoutException gives true; ApiException with another
     * code wrapping IllegalStateException gives false.
     */
    public static boolean isRetryableError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            final Throwable cause = throwable.getCause();
            boolean isNetworkError = cause instanceof SocketTimeoutException
                    || cause instanceof TimeoutException
                    || throwable instanceof TimeoutException
                    || cause instanceof SocketException
                    || cause instanceof UnknownHostException
                    || cause instanceof HttpException;
            final ApiException apiException = (ApiException) throwable;
            return isNetworkError
                    || (apiException.getErrorCode() == ExceptionCode.ORDER_VIP_PAY_CLOUD_BUSINESS_ERROR.getCode())
                    || (apiException.getErrorCode() == ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT.getCode())
                    || isRetryableError(throwable.getCause());
        } else {
            return (throwable instanceof SocketTimeoutException
                    || throwable instanceof TimeoutException
                    || throwable instanceof SocketException
                    || throwable instanceof UnknownHostException
                    || throwable instanceof HttpException);
        }
    }
    public rx.Observable<PayQueryResp> queryPayResult(Order order, List<String> list) {
        // Trade numbers to check default to those PayResultUtils extracts from the order; if there
        // are still none, NotHavePayingException is emitted as an error to signal that nothing is
        // pending, and no request is sent.
        if (CollectionUtils2.isEmpty(list)) {
            list = PayResultUtils.getTradeNos(order);
        }
        if (CollectionUtils2.isEmpty(list)) {
            LoganLogger.info(TAG_QUERY_PAY_RESULT, "查询支付结果，tradeNos为空，直接成功");
            return rx.Observable.error(new NotHavePayingException());
        }
        // The request holds the given list itself, not a copy, and starts with the order's
        // version, which requestPayQuery may replace.
        final PayQueryReq payQueryReq = new PayQueryReq();
        payQueryReq.tradeNoList = list;
        payQueryReq.orderId = order.getOrderId();
        payQueryReq.orderVersion = order.getOrderVersion();
        // The order is fetched fresh, with isTryCache false, and PayQueryFunc gets the request,
        // which requestPayQuery takes along with the fetched order.
        return queryOrder(order.getOrderId(), false).flatMap(new PayQueryFunc(payQueryReq));
    }
    /**
     * Refreshes the request's version from the fetched order when it has one, and otherwise keeps
     * the old version, then queries the pay results. The request object is changed in place.
     */
    public static final rx.Observable requestPayQuery(PayQueryReq request, OrderTO order) {
        if (order != null && order.getOrder() != null) {
            request.orderVersion = order.getOrder().getOrderVersion();
            LoganLogger.info(TAG_QUERY_PAY_RESULT, "查询支付结果，更新订单版本号:" + order.getOrder().getOrderVersion());
        }
        return WaiterNetworkManager.getRoutedService(LsNgOrderApi.class).queryPayResult(request)
                .compose(RxErrorTransformer.defaultErrorTransformer())
                .compose(ObservableMapper.instance)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Fails the stream with a TimeoutException if the wrapped Observable emits nothing for 15
     * seconds.
     */
    public static final rx.Observable withTimeout10Retry(rx.Observable observable) {
        return observable.timeout(15, TimeUnit.SECONDS);
    }
    /**
     * Updates the member discounts on the order and emits the resulting order version.
     */
    public rx.Observable<Integer> queryDiscount(final VipDiscountReq request) {
        return WaiterNetworkManager.getRoutedService(LsNgOrderApi.class).queryVipDiscount(request)
                .compose(RxErrorTransformer.<Integer>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The discount request shares the same order object as the pre-pay request, not a copy. The
     * discount result goes to VipPrePayDiscountFunc with this repository, both requests and the
     * start time, which applyDiscountResult takes along with the new version.
     */
    public rx.Observable<Integer> prePayWithDiscount(final VipPrePayReq request, final List<VipDiscountItem> discountItems) {
        final VipDiscountReq discountReq = new VipDiscountReq();
        discountReq.order = request.order;
        discountReq.discountList = discountItems;
        final long start = ServerTimeUtils.currentTimeMillis();
        return queryDiscount(discountReq)
                .flatMap(new VipPrePayDiscountFunc(this, request, discountReq, start))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * Writing the version into request.order also updates discountReq.order, since they are the
     * same object, so the pre-pay is sent with the version produced by the discount update and not
     * the version read before it.
     */
    public final rx.Observable applyDiscountResult(VipPrePayReq request, VipDiscountReq discountReq, long start, Integer orderVersion) {
        request.order.setOrderVersion(orderVersion);
        BusinessMonitor.logMemberPay("更新会员权益成功", request.getOrder().getOrderId(), JsonUtils.toJson(discountReq), "", BusinessMonitor.elapsedSince(start), 0);
        return prePay(request);
    }
    /**
     * isTryCache is passed straight to the order query. The pay-recovery path passes true, and
     * queryPayResult passes false to get a fresh order.
     */
    public rx.Observable<OrderTO> queryOrder(String orderId, boolean isTryCache) {
        return WaiterNetworkManager.getRoutedService(LsNgOrderApi.class)
                .queryOrder(orderId, isTryCache)
                .compose(RxErrorTransformer.<OrderTO>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * Loads full member info by member id; it does not read or write memberInfoCache.
     */
    public rx.Observable<CompleteMemberInfoResp> queryMemberInfo(long memberId) {
        return NetworkManager.getService(RmsMemberApi.class).queryCompleteMemberInfo(new CompleteMemberInfoReq(memberId).convertToMap())
                .compose(RxErrorTransformer.<CompleteMemberInfoResp>defaultErrorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * Loads full card info by card id; the login flow uses it through loginAndFetchCard.
     */
    public rx.Observable<CompleteCardInfoResp> queryCardInfo(long cardId) {
        return NetworkManager.getService(RmsMemberApi.class)
                .queryCompleteCardInfo(new CompleteCardInfoReq(cardId).convertToMap())
                .compose(RxErrorTransformer.<CompleteCardInfoResp>defaultErrorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * Loads the member tag library in one request.
     */
    public rx.Observable<TaglibResp> queryTaglibs() {
        TaglibReq request = new TaglibReq(0, Integer.MAX_VALUE);
        return NetworkManager.getService(RmsMemberApi.class)
                .queryTagList(request.convertToMap())
                .compose(RxErrorTransformer.<TaglibResp>defaultErrorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * Sends the tag change request object as is.
     */
    public rx.Observable<ChangeMemberTagResp> changeMemberTag(ChangeMemberTagReq request) {
        return NetworkManager.getService(RmsMemberApi.class)
                .changeMemberTag(request)
                .compose(RxErrorTransformer.<ChangeMemberTagResp>defaultErrorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Loads the verified coupons for the given card number and card id.
     */
    public rx.Observable<QueryUserCouponResp> queryUserCoupons(long cardNo, long cardId, int discountType, int deviceType) {
        return NetworkManager.getService(RmsMemberApi.class)
                .queryCertifyCoupons(cardNo, cardId, 1)
                .compose(RxErrorTransformer.<QueryUserCouponResp>defaultErrorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * A null or empty order id is ignored, since TextUtils.isEmpty covers both. A null card is
     * still stored under a valid order id.
     */
    public void cacheCard(SimpleCardDTO card, String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        cardCache.put(orderId, card);
    }
    /**
     * A null response is ignored; responses for the same member id replace one another. memberInfo
     * must be non-null to read its id.
     */
    public void cacheMemberInfo(CompleteMemberInfoResp memberInfoResp) {
        if (memberInfoResp == null) {
            return;
        }
        memberInfoCache.put(memberInfoResp.memberInfo.id, memberInfoResp);
    }
    /**
     * Older login endpoint that emits only an Integer rather than the full login response, so none
     * of the card caching or discount-recombination steps of loginWithOrder run after it.
     */
    @Deprecated
    public rx.Observable<Integer> vipLoginDeprecated(VipLoginReq request) {
        return WaiterNetworkManager.getRoutedService(LsNgOrderApi.class).vipLogin(request)
                .compose(RxErrorTransformer.<Integer>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
