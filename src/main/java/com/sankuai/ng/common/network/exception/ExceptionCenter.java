/*
 * Maps an ApiException's error code to a classification. It sets the ErrorType, sometimes the
 * handled flag or message, and usually posts a matching RxBus event. After that built-in step,
 * every handler registered through registerHandler runs on the same exception, in registration
 * order. The handler list is static and shared by all callers. The shouldPost flag lets a caller
 * sort an exception without firing events, though a few cases post anyway.
 */
package com.sankuai.ng.common.network.exception;

import com.sankuai.ng.common.network.event.AccountDisableEvent;
import com.sankuai.ng.common.network.event.AccountIsKickEvent;
import com.sankuai.ng.common.network.event.AccountIsLogoutEvent;
import com.sankuai.ng.common.network.event.AccountIsUnbindEvent;
import com.sankuai.ng.common.network.event.AllQuotaExpiredEvent;
import com.sankuai.ng.common.network.event.AnnualFeesDueExpiredEvent;
import com.sankuai.ng.common.network.event.ChainUpgradeCloudExceptionEvent;
import com.sankuai.ng.common.network.event.ChainUpgradeCloudOfflineExceptionEvent;
import com.sankuai.ng.common.network.event.ConfigNotMatchEvent;
import com.sankuai.ng.common.network.event.CurrentPosUnbindEvent;
import com.sankuai.ng.common.network.event.DiskFullEvent;
import com.sankuai.ng.common.network.event.EnvConflictEvent;
import com.sankuai.ng.common.network.event.LoginFailedEvent;
import com.sankuai.ng.common.network.event.LoginLimitEvent;
import com.sankuai.ng.common.network.event.MasterPosUnbindEvent;
import com.sankuai.ng.common.network.event.NeedBuyEvent;
import com.sankuai.ng.common.network.event.NotBuyMainCashierProductEvent;
import com.sankuai.ng.common.network.event.OrderVersionExpireEvent;
import com.sankuai.ng.common.network.event.POSKickedOffEvent;
import com.sankuai.ng.common.network.event.PermissionDeniedEvent;
import com.sankuai.ng.common.network.event.PointControlNotEnoughEvent;
import com.sankuai.ng.common.network.event.PosNotLoginEvent;
import com.sankuai.ng.common.network.event.PosVersionHighEvent;
import com.sankuai.ng.common.network.event.PosVersionLowEvent;
import com.sankuai.ng.common.network.event.QuotaNotPurchasedEvent;
import com.sankuai.ng.common.network.event.ShortCountSwitchOffEvent;
import com.sankuai.ng.common.network.event.SystemTimeErrorEvent;
import com.sankuai.ng.common.network.event.TimeNotSyncEvent;
import com.sankuai.ng.rxbus.RxEvent;
import com.sankuai.ng.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExceptionCenter {

    /**
     * The private constructor keeps this a static utility.
     */
    private ExceptionCenter() {

    }

    /**
     * A synchronized wrapper so that concurrent registerHandler calls are serialized. Nothing
     * removes handlers or checks for duplicates.
     */
    private static final List<IBusinessCustomExceptionHandler> HANDLERS = Collections.synchronizedList(new ArrayList<>());

    /**
     * Same as the two-argument form with shouldPost set to true, so events are posted.
     */
    public static void handleException(ApiException e) {
        handleException(e, true);
    }

    /**
     * Changes e in place rather than returning a new object. Codes without a case keep their type,
     * flag and message, and only the custom handlers see them.
     */
    public static void handleException(ApiException e, boolean shouldPost) {
        switch (e.getErrorCode()) {
            // For 601, 400 and 500 the type is set back to BUSINESS. No event is posted and the
            // handled flag is left alone.
            case ErpCommonErrorCode.CODE_INVALID_PARAMS:
            case ErpCommonErrorCode.CODE_INVALID_REQUEST:
            case ErpCommonErrorCode.CODE_SERVER_ERROR:
                e.errorType(ErrorType.BUSINESS);
                break;
            // errorType is set before getErrorMsg runs. So when the exception has no message of
            // its own, the event gets LOGIN_INVALID's message rather than BUSINESS's.
            case ErpCommonErrorCode.CODE_LOGIN_INVALID:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new LoginFailedEvent(e.getErrorMsg()), shouldPost);
                break;
            // Sets the type and posts the event, but leaves the handled flag at its earlier value.
            case ErpCommonErrorCode.CODE_PERMISSION_DENIED:
                e.errorType(ErrorType.PERMISSION_DENIED);
                postEvent(new PermissionDeniedEvent(), shouldPost);
                break;
            // These three codes become NETWORK but keep the server's message. The 50000 and 50200
            // cases further down replace it.
            case ErpCommonErrorCode.CODE_SERVER_TIMEOUT:
            case ErpCommonErrorCode.CODE_SERVER_LIMTING:
            case ErpCommonErrorCode.CODE_SERVER_FUSE:
                e.errorType(ErrorType.NETWORK);
                break;
            case ErpCommonErrorCode.CODE_VERSION_CHECK_HIGH:
                // 版本过高需要强制提示版本过高
                e.setHandle(true);
                e.errorType(ErrorType.VERSION);
                postEvent(new PosVersionHighEvent(e), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_VERSION_CHECK_LOW:
                // 版本过低需要强制提示版本过低
                e.setHandle(true);
                e.errorType(ErrorType.VERSION);
                postEvent(new PosVersionLowEvent(e), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_WAITER_POS_NOT_LOGIN:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new PosNotLoginEvent(), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_ACCOUNT_IS_UNBIND:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new AccountIsUnbindEvent(), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_ACCOUNT_IS_LOGOUT:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new AccountIsLogoutEvent(), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_ACCOUNT_IS_KICK:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new AccountIsKickEvent(), shouldPost);
                break;
            // Clears the handled flag and does not change the error type.
            case ErpCommonErrorCode.CODE_TIME_NOT_SYNC:
                e.setHandle(false);
                postEvent(new TimeNotSyncEvent(), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_CONFIG_NOT_MATCH:
                e.errorType(ErrorType.CONFIG_ERROR);
                e.setHandle(true);
                postEvent(new ConfigNotMatchEvent(), shouldPost);
                break;
            // Overwrites the message with DISK_FULL's own text, so any server-supplied message is
            // lost before the event is posted.
            case ErpCommonErrorCode.CODE_DISK_FULL:
                e.setHandle(true);
                e.errorType(ErrorType.DISK_FULL);
                e.errorMsg(ErrorType.DISK_FULL.getErrorMsg());
                postEvent(new DiskFullEvent(), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_ENV_CONFLICT:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new EnvConflictEvent(), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_SYSTEM_TIME_ERROR:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new SystemTimeErrorEvent(e.getErrorMsg()), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_WAITER_LOGIN_CLOSE_BY_CLOUD_TASK:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new ChainUpgradeCloudExceptionEvent(e.getErrorMsg()), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_WAITER_LOGIN_CLOSE_BY_CLOUD_TASK_OFFLINE:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new ChainUpgradeCloudOfflineExceptionEvent(e.getErrorMsg()), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_WAITER_POS_IS_KICK:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new POSKickedOffEvent(e.getErrorMsg()), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_SHORT_COUNT_SWITCH_OFF:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new ShortCountSwitchOffEvent(e.getErrorMsg()), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_LOGIN_LIMIT:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new LoginLimitEvent(e.getErrorMsg()), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_WAITER_QUOTA_NOT_PURCHASED:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new QuotaNotPurchasedEvent(e.getErrorMsg()), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_WAITER_POINT_CONTROL_NOT_ENOUGH:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new PointControlNotEnoughEvent(e.getErrorMsg()), shouldPost);
                break;
            // All five purchase-state codes share NEED_BUY and one NeedBuyEvent that carries the
            // message.
            case ErpCommonErrorCode.CODE_NEED_BUY_NOT_BUY:
            case ErpCommonErrorCode.CODE_NEED_BUY_TIMEOUT:
            case ErpCommonErrorCode.CODE_NEED_BUY_CLOSED:
            case ErpCommonErrorCode.CODE_NEED_BUY_LS_NOT_BUY:
            case ErpCommonErrorCode.CODE_NEED_BUY_LS_TIMEOUT:
                e.setHandle(true);
                e.errorType(ErrorType.NEED_BUY);
                postEvent(new NeedBuyEvent(e.getErrorMsg()), shouldPost);
                break;
            case ErpCommonErrorCode.CODE_WAITER_CONTROL_QUOTA_REMAINDER_EXPIRED:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new AllQuotaExpiredEvent(e.getErrorMsg()), shouldPost);
                break;

            case ErpCommonErrorCode.CODE_ANNUAL_FEES_DUE:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new AnnualFeesDueExpiredEvent(e.getErrorMsg()), shouldPost);
                break;

            case ErpCommonErrorCode.CODE_NOT_BUY_MAIN_CASHIER_PRODUCT:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new NotBuyMainCashierProductEvent(e.getErrorMsg()), shouldPost);
                break;

            // Posts straight to RxBus instead of going through postEvent, so this event fires even
            // when shouldPost is false.
            case ErpCommonErrorCode.CODE_MASTER_POS_UNBIND:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                RxBus.getInstance().post(new MasterPosUnbindEvent());
                break;
            case ErpCommonErrorCode.CODE_CURRENT_POS_UNBIND:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                postEvent(new CurrentPosUnbindEvent(), shouldPost);
                break;

            // Passes true instead of shouldPost, so OrderVersionExpireEvent is always posted. It
            // carries the exception itself rather than only its message.
            case ErpCommonErrorCode.CODE_ORDER_VERSION_EXPIRE_1003:
            case ErpCommonErrorCode.CODE_ORDER_VERSION_EXPIRE_1021:
                e.setHandle(true);
                e.errorType(ErrorType.BUSINESS);
                postEvent(new OrderVersionExpireEvent(e), true);
                break;


            // Sets the type to NETWORK and replaces the message with that type's text.
            case ErpCommonErrorCode.CODE_REQUEST_SERVER_TIMEOUT:
            case ErpCommonErrorCode.CODE_SERVER_LIMTING_HOST:
                e.errorType(ErrorType.NETWORK);
                e.errorMsg(ErrorType.NETWORK.getErrorMsg());
                break;

            // Like the master POS case, it posts directly and ignores shouldPost.
            case ErpCommonErrorCode.CODE_WAITER_ACCOUNT_DISABLE:
                e.setHandle(true);
                e.errorType(ErrorType.LOGIN_INVALID);
                RxBus.getInstance().post(new AccountDisableEvent());
                break;

            // Unlisted codes land here, including the default -1 and CODE_NETWORK_ERROR. The
            // exception is left unchanged.
            default:
                break;
        }

        // Handlers run after the built-in switch, so they see the updated type and flag and can
        // override them. Each one gets shouldPost so it can decide whether to post. If a handler
        // throws, the handlers after it do not run.
        for (IBusinessCustomExceptionHandler handler : new ArrayList<>(HANDLERS)) {
            handler.handle(e, shouldPost);
        }
    }

    /**
     * 注册一个自定义错误码处理逻辑
     */
    public static void registerHandler(IBusinessCustomExceptionHandler handler) {
        // Adding the same handler twice makes it run twice per exception.
        HANDLERS.add(handler);
    }

    /**
     * Posts only when shouldPost is true. Most switch cases go through here.
     */
    private static void postEvent(RxEvent event, boolean shouldPost) {
        if (shouldPost) {
            RxBus.getInstance().post(event);
        }
    }

    /**
     * Hook for error codes the switch does not cover, or for extra handling. It receives the
     * exception after the built-in classification.
     */
    public interface IBusinessCustomExceptionHandler {
        void handle(ApiException exception, boolean shouldPost);
    }
}
