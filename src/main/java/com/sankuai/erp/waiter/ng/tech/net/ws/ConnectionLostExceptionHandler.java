/*
 * Turns failures of RxJava requests into one of three results: the original error, an ApiException
 * marked as a network error, or a ConnectionLostException that also opens the loading screen.
 * connectionLostTransformer hands out a shared transformer whose call runs
 * withConnectionLostHandling. That method adds a 30-second timeout, moves delivery to the Android
 * main thread and routes any error through ConnectionLostErrorMapper into mapConnectionError. The
 * branches of mapConnectionError are checked in order, so the first matching case decides the
 * outcome.
 */
package com.sankuai.erp.waiter.ng.tech.net.ws;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.load.NgLoadingActivity;
import com.sankuai.erp.waiter.ng.tech.net.NetChannelManager;
import com.sankuai.erp.waiter.ng.tech.net.interceptor.NetworkExceptionInterceptor;
import com.sankuai.erp.waiter.ng.tech.net.xm.XMException;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.common.network.exception.NullResponseException;
import com.sankuai.ng.retrofit2.exception.ConversionException;
import com.sankuai.ng.retrofit2.exception.HttpException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 链接断开异常处理器
 */
public final class ConnectionLostExceptionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "ConnectionLostExceptionHandler";

    public ConnectionLostExceptionHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efd64c353cedc3753e9004e64f28f8df", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efd64c353cedc3753e9004e64f28f8df", new Class[0], void.class);
            return;
        }
    }

    /**
     * Meant for observable.compose(connectionLostTransformer()); one instance serves every element
     * type because the transformer is raw.
     */
    public static <R> rx.Observable.Transformer<R, R> connectionLostTransformer() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "169bed868c2d169a8f8e9e0bf047cb0e", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class)) {
            return (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "169bed868c2d169a8f8e9e0bf047cb0e", new Class[0], rx.Observable.Transformer.class);
        } else {
            return ConnectionLostTransformer.INSTANCE;
        }
    }

    public static final rx.Observable withConnectionLostHandling(rx.Observable upstream) {
        if (PatchProxy.isSupport(new Object[]{upstream}, null, changeQuickRedirect, true, "65ad9e2c3b50fbb6253148fe863efe26", 4611686018427387904L, new Class[]{rx.Observable.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{upstream}, null, changeQuickRedirect, true, "65ad9e2c3b50fbb6253148fe863efe26", new Class[]{rx.Observable.class}, rx.Observable.class);
        } else {
            // Order matters: timeout errors and upstream errors pass through observeOn before
            // reaching onErrorResumeNext, so the mapper, and any activity launch it does, runs on
            // the main thread. RxJava 1's timeout restarts for each item, so the stream fails once
            // 30 seconds pass without an item.
            return upstream.timeout(30L, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).onErrorResumeNext(ConnectionLostErrorMapper.INSTANCE);
        }
    }

    public static final rx.Observable mapConnectionError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, null, changeQuickRedirect, true, "cd2c49e9272e645e1f55dc3c73b35bf6", 4611686018427387904L, new Class[]{Throwable.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{error}, null, changeQuickRedirect, true, "cd2c49e9272e645e1f55dc3c73b35bf6", new Class[]{Throwable.class}, rx.Observable.class);
        } else if (error instanceof ApiException || error instanceof NullResponseException || error instanceof HttpException || error instanceof ConversionException) {
            //这几类异常直接返回，保留原始错误信息
            return rx.Observable.error(error);
        } else if (error instanceof NetworkExceptionInterceptor.NetworkException) {
            // Network failures caught by the interceptor are rewrapped with a user-facing "network
            // unavailable" message and ErrorType.NETWORK, so callers see an ApiException rather
            // than the interceptor's own type.
            ApiException exception = ApiException.builder(error);
            exception.errorMsg("当前网络不可用，请检查你的网络设置");
            exception.errorType(ErrorType.NETWORK);
            return rx.Observable.error(exception);
        } else if (NetChannelManager.getInstance().isConnected() && !(error instanceof TimeoutException) && !(error instanceof XMException)) {
            //链接存在且不是超时或XM异常时，直接返回错误
            return rx.Observable.error(error);
        } else {
            // Reached when the channel is down, or for any TimeoutException or XMException
            // whatever the channel state. For example, a request that yields nothing for 30
            // seconds on a live channel still ends here.
            LoganLogger.e(TAG, "ls disconnect", error);
            // Besides failing the stream, this opens the loading screen from the top context with
            // the connect launch type.
            NgLoadingActivity.launch(AppUtils.getTopContext(), "launch_type_connect");
            return rx.Observable.error(new ConnectionLostException());
        }
    }

    public static class ConnectionLostException extends RuntimeException {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ConnectionLostException() {
            super("local server connection lost");
        }
    }

}
