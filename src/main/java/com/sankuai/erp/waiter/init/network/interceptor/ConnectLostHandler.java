/*
 * Classifies the cause behind an ApiException. NetworkException and ConnectLostIgnoreException
 * causes get a network-unavailable message and the NETWORK error type. Other causes are checked
 * against the channel state: when the channel is down, or the cause is a timeout, an XMException
 * or a PikeException whose code is not -1, the exception is marked handled, logged and a
 * MarkerEvent is posted on RxBus.
 */
package com.sankuai.erp.waiter.init.network.interceptor;

import com.sankuai.erp.waiter.ng.tech.net.xm.XMException;
import com.sankuai.ng.business.channel.pike.PikeException;
import com.sankuai.ng.business.common.mobile.NetworkChannelManager;
import com.sankuai.ng.business.common.mobile.NetworkException;
import com.sankuai.ng.business.common.service.event.MarkerEvent;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.common.network.rx.ApiExceptionConverter;
import com.sankuai.ng.rxbus.RxBus;

import java.util.concurrent.TimeoutException;

/**
 * 连接异常，包括 pike 和 xm
 */
public class ConnectLostHandler implements ApiExceptionConverter.ExceptionHandler {

    public static final String TAG = "ConnLostExceptionHandler";

    @Override
    public void handle(ApiException e) {
        Throwable cause = e.getCause();
        if (cause == null) {
            return;
        }

        // Both wrapper types return before the connection check, so they never mark the exception
        // handled or post a MarkerEvent.
        if (cause instanceof NetworkException) {
            e.errorMsg("当前网络不可用，请检查你的网络设置");
            e.errorType(ErrorType.NETWORK);
            return;
        }

        if (cause instanceof ConnectLostIgnoreException) {
            e.errorMsg("当前网络不可用，请检查你的网络设置");
            e.errorType(ErrorType.NETWORK);
            return;
        }

        // Example: while connected, a PikeException with code -1 leaves e untouched; code 5, or
        // any cause while disconnected, takes the else branch.
        if (NetworkChannelManager.getInstance().isConnected()
                && !(cause instanceof TimeoutException)
                && !(cause instanceof XMException)
                && !(cause instanceof PikeException && ((PikeException) cause).getCode() != -1)) {
            return;
        } else {
            Logger2.e(TAG, "ls disconnect", cause);
            e.setHandle(true);
            RxBus.getInstance().post(new MarkerEvent());
        }
    }

}
