/*
 * Maps the online-order endpoints to type codes, request methods and order sources, and checks
 * entitlement lists for a given endpoint. getExpiredTimeUrls or buildExpiredTimeUrls builds the
 * request list. The returned controlled resources then go to checkUrlStatus or hasAvailableUrl,
 * which both judge expiry through isExpired against TimeManager's clock. getStatusMessage turns
 * the resulting status into a prompt. The URL strings are the keys shared by every lookup, so a
 * new endpoint needs a constant, a case in each switch and an entry in getExpiredTimeUrls.
 */
package com.sankuai.ng.business.onlineorder.utils;

import com.sankuai.ng.business.onlineorder.consts.OnlineOrderPurchaseEnum;
import com.sankuai.ng.business.onlineorder.to.req.ExpiredTimeResp;
import com.sankuai.ng.business.onlineorder.to.req.ExpiredTimeUrl;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class OnlineOrderUrlUtils {

    public static final String MODIFY_ORDER_URL = "/api/ordertaking/modifyorder/permission-auth";
    public static final String SNACK_CHECKOUT_URL = "/api/v1/order/book/snack/checkout";
    public static final String ACCEPTANCE_CONFIRM_URL = "/api/v2/waimai/orders/acceptance/confirm";
    public static final String SELF_RUN_URL = "/api/selfrun/permission-auth";
    public static final String SELF_PICKUP_URL = "/api/selfpickup/permission-auth";

    /**
     * DEFAULT_TYPE is what getTypeByUrl returns for empty or unknown URLs, and it is distinct from
     * MODIFY_ORDER_TYPE; OTHER_TYPE is never produced by the lookups here.
     */
    public static final int DEFAULT_TYPE = 0;
    public static final int MODIFY_ORDER_TYPE = 1;
    public static final int ACCEPTANCE_TYPE = 2;
    public static final int SNACK_CHECKOUT_TYPE = 3;
    public static final int SELF_RUN_TYPE = 4;
    public static final int SELF_PICKUP_TYPE = 5;
    public static final int OTHER_TYPE = 6;

    public static final Integer CHECKOUT_METHOD = 2;
    public static final Integer DEFAULT_METHOD = 1;

    private OnlineOrderUrlUtils() {
    }

    /**
     * Any type not matched below, including DEFAULT_TYPE and OTHER_TYPE, falls back to
     * MODIFY_ORDER_URL, so getTypeByUrl(getUrlByType(0)) returns 1, not 0.
     */
    public static String getUrlByType(int type) {
        if (type == OnlineOrderUrlUtils.ACCEPTANCE_TYPE) {
            return OnlineOrderUrlUtils.ACCEPTANCE_CONFIRM_URL;
        } else if (type == OnlineOrderUrlUtils.SNACK_CHECKOUT_TYPE) {
            return OnlineOrderUrlUtils.SNACK_CHECKOUT_URL;
        } else if (type == OnlineOrderUrlUtils.SELF_RUN_TYPE) {
            return OnlineOrderUrlUtils.SELF_RUN_URL;
        } else if (type == OnlineOrderUrlUtils.SELF_PICKUP_TYPE) {
            return OnlineOrderUrlUtils.SELF_PICKUP_URL;
        }
        return OnlineOrderUrlUtils.MODIFY_ORDER_URL;
    }

    /**
     * Null, empty and unlisted URLs get DEFAULT_METHOD; the result agrees with the method paired
     * with each URL in getExpiredTimeUrls.
     */
    public static int getMethodByUrl(String url) {
        int method = DEFAULT_METHOD;
        if (StringUtils2.isEmpty(url)) {
            return method;
        }
        switch (url) {
            case SNACK_CHECKOUT_URL:
            case ACCEPTANCE_CONFIRM_URL:
                method = CHECKOUT_METHOD;
                break;
            case MODIFY_ORDER_URL:
            case SELF_RUN_URL:
            case SELF_PICKUP_URL:
            default:
                break;
        }
        return method;
    }

    public static int getTypeByUrl(String url) {
        int type = DEFAULT_TYPE;
        if (StringUtils2.isEmpty(url)) {
            return type;
        }
        switch (url) {
            case ACCEPTANCE_CONFIRM_URL:
                type = ACCEPTANCE_TYPE;
                break;
            case SNACK_CHECKOUT_URL:
                type = SNACK_CHECKOUT_TYPE;
                break;
            case SELF_RUN_URL:
                type = SELF_RUN_TYPE;
                break;
            case SELF_PICKUP_URL:
                type = SELF_PICKUP_TYPE;
                break;
            case MODIFY_ORDER_URL:
                type = MODIFY_ORDER_TYPE;
                break;
            default:
                break;
        }
        return type;
    }


    /**
     * The URL must not be null, because a switch on a null String throws NullPointerException;
     * unknown URLs map to OrderSourceEnum.UNKNOWN.
     */
    public static int getSourceByUrl(@NonNull String url) {
        switch (url) {
            case MODIFY_ORDER_URL: return OrderSourceEnum.DC.getSource();
            case SNACK_CHECKOUT_URL: return OrderSourceEnum.PRE_DC.getSource();
            case ACCEPTANCE_CONFIRM_URL: return OrderSourceEnum.MT_WM.getSource();
            case SELF_RUN_URL: return OrderSourceEnum.SELF_TAKE_OUT.getSource();
            case SELF_PICKUP_URL: return OrderSourceEnum.SELF_PICKUP.getSource();
            default: return OrderSourceEnum.UNKNOWN.getSource();
        }
    }

    /**
     * Builds a new list on every call, with one entry per controlled URL in a fixed order; only
     * url and method are set, and expiredTime is read later from the response items in
     * checkUrlStatus.
     */
    public static List<ExpiredTimeUrl> getExpiredTimeUrls() {
        List<ExpiredTimeUrl> resources = new ArrayList<>();

        ExpiredTimeUrl modifyOrder = new ExpiredTimeUrl();
        modifyOrder.url = MODIFY_ORDER_URL;
        modifyOrder.method = DEFAULT_METHOD;
        resources.add(modifyOrder);

        ExpiredTimeUrl snack = new ExpiredTimeUrl();
        snack.url = SNACK_CHECKOUT_URL;
        snack.method = CHECKOUT_METHOD;
        resources.add(snack);

        ExpiredTimeUrl confirm = new ExpiredTimeUrl();
        confirm.url = ACCEPTANCE_CONFIRM_URL;
        confirm.method = CHECKOUT_METHOD;
        resources.add(confirm);

        ExpiredTimeUrl selfRun = new ExpiredTimeUrl();
        selfRun.url = SELF_RUN_URL;
        selfRun.method = DEFAULT_METHOD;
        resources.add(selfRun);

        ExpiredTimeUrl pickUp = new ExpiredTimeUrl();
        pickUp.url = SELF_PICKUP_URL;
        pickUp.method = DEFAULT_METHOD;
        resources.add(pickUp);

        return resources;
    }

    /**
     * Single-entry variant for checking one URL; url and method are stored as given.
     */
    public static List<ExpiredTimeUrl> buildExpiredTimeUrls(String url, int method) {
        List<ExpiredTimeUrl> resources = new ArrayList<>();

        ExpiredTimeUrl modifyOrder = new ExpiredTimeUrl();
        modifyOrder.url = url;
        modifyOrder.method = method;
        resources.add(modifyOrder);

        return resources;
    }

    /**
     * OTHER_STATUS counts as usable alongside AVAILABLE_STATUS; the NOT_AVAILABLE and EXPIRED
     * results of checkUrlStatus do not.
     */
    public static boolean isUsableStatus(int status) {
        return status == OnlineOrderPurchaseEnum.AVAILABLE_STATUS.getType() || status == OnlineOrderPurchaseEnum.OTHER_STATUS.getType();
    }

    /**
     * 检查该接口对应的权益是否存在且未到期
     *
     * @param resp Resp
     * @param url  接口地址
     * @return 服务权益Code
     */
    public static int checkUrlStatus(ExpiredTimeResp resp, String url) {
        // A null response or an empty resource list is reported as NOT_AVAILABLE rather than
        // EXPIRED.
        if (resp == null || CollectionUtils2.isEmpty(resp.getControlUrlResources())) {
            return OnlineOrderPurchaseEnum.NOT_AVAILABLE_STATUS.getType();
        }
        // The first entry with a matching URL and an unexpired time wins, so duplicates pass if
        // any one is valid; a non-empty list that lacks the URL still falls through to EXPIRED.
        for (ExpiredTimeUrl item : resp.getControlUrlResources()) {
            if (item.url.equals(url) && !isExpired(item.expiredTime)) {
                return OnlineOrderPurchaseEnum.AVAILABLE_STATUS.getType();
            }
        }
        return OnlineOrderPurchaseEnum.EXPIRED_STATUS.getType();
    }

    /**
     * Any status other than NOT_AVAILABLE and EXPIRED, including AVAILABLE, gets the generic
     * default text.
     */
    public static String getStatusMessage(int status) {
        String tip = "当前服务未不可用";
        if (status == OnlineOrderPurchaseEnum.NOT_AVAILABLE_STATUS.getType()) {
            tip = "当前服务未开通，如需使用请联系销售人员购买";
        } else if (status == OnlineOrderPurchaseEnum.EXPIRED_STATUS.getType()) {
            tip = "当前服务已过期，如需使用请联系销售人员购买";
        }
        return tip;
    }

    /**
     * Only a time strictly earlier than TimeManager's current time counts as expired, so an expiry
     * equal to now is still valid: 1000 against a current time of 1000 returns false.
     */
    public static boolean isExpired(Long expiredTime) {
        return expiredTime < TimeManager.getInstance().currentTimeMillis();
    }

    /**
     * Same match as checkUrlStatus, but on a plain list and as a boolean; a null or empty list
     * gives false, and url must be non-null because equals is called on it.
     */
    public static boolean hasAvailableUrl(String url, List<ExpiredTimeUrl> resources) {
        if (CollectionUtils2.isEmpty(resources)) {
            return false;
        }
        for (ExpiredTimeUrl item : resources) {
            if (url.equals(item.url) && !OnlineOrderUrlUtils.isExpired(item.expiredTime)) {
                return true;
            }
        }
        return false;
    }
}
