/*
 * Central RxJava 1 pipeline for service responses: callers compose a Transformer from
 * errorTransformer or responseTransformer, which flatMaps each response through validateResponse
 * on the io scheduler and delivers results on the Android main thread. validateResponse accepts
 * ApiResponse and RestThriftResponse and turns failures into ApiException. When the handle flag is
 * set, each failure goes first to ExceptionCenter and then to every registered ApiErrorHandler
 * whose error code matches, which marks it handled. applyErrorHandling emits unwrapped data
 * through ResultEmitter, while applyResponseHandling keeps the whole response, and showError later
 * skips toasts for exceptions already handled.
 */
package com.sankuai.erp.waiter.ng.tech.rx;

import android.text.TextUtils;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.tech.exception.AccountDisabledHandler;
import com.sankuai.erp.waiter.ng.tech.exception.BusinessNoticeHandler;
import com.sankuai.erp.waiter.ng.tech.exception.BusinessWarningHandler;
import com.sankuai.erp.waiter.ng.tech.exception.DeviceUnbindHandler;
import com.sankuai.erp.waiter.ng.tech.exception.LogOutAndUnbindHandler;
import com.sankuai.erp.waiter.ng.tech.exception.LogOutOnlyHandler;
import com.sankuai.erp.waiter.ng.tech.exception.LogoutEventHandler;
import com.sankuai.erp.waiter.ng.tech.exception.LoggedOutHandler;
import com.sankuai.erp.waiter.ng.tech.exception.LoginExpiredHandler;
import com.sankuai.erp.waiter.ng.tech.exception.PermissionDeniedHandler;
import com.sankuai.erp.waiter.ng.tech.exception.StoreInfoErrorHandler;
import com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ExceptionCenter;
import com.sankuai.ng.common.network.exception.NullResponseException;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observable.Transformer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxErrorTransformer {

    public static final String LOG_TAG = "RxErrorTransformer";

    /**
     * Handler types are instantiated once at class load. Their order here is the order in which
     * notifyErrorHandlers runs them, so when several share an error code, the exception keeps the
     * error type of the last one.
     */
    private static final Class[] exceptionClasses = new Class[]{
            AccountDisabledHandler.class,
            LogOutAndUnbindHandler.class,
            LogoutEventHandler.class,
            LoginExpiredHandler.class,
            PermissionDeniedHandler.class,
            StoreInfoErrorHandler.class,
            DeviceUnbindHandler.class,
            LoggedOutHandler.class,
            BusinessWarningHandler.class,
            BusinessNoticeHandler.class,
            LogOutOnlyHandler.class,
    };

    /**
     * Filled only by the static block and read by notifyErrorHandlers; a class whose instance
     * failed to build is simply absent, so its error code gets no handler.
     */
    private static final List<ApiErrorHandler> exceptionHandlers = new ArrayList<>();

    static {
        for (Class clazz : exceptionClasses) {
            try {
                // getConstructor finds only a public no-argument constructor; a class without one
                // throws here, is logged below and skipped, and the remaining classes still load.
                Constructor constructor = clazz.getConstructor();
                constructor.setAccessible(true);
                Object handler = constructor.newInstance();
                // An instance that is not an ApiErrorHandler is dropped without any log entry.
                if (handler instanceof ApiErrorHandler) {
                    exceptionHandlers.add((ApiErrorHandler) handler);
                }
            } catch (Exception e) {
                LoganLogger.error(LOG_TAG, "failed to create instance of " + clazz, e);
            }
        }
    }

    public RxErrorTransformer() {
    }

    /**
     * Posts a toast with the text chosen by getErrorMessage; it can be called from any thread,
     * because the toast itself runs through ToastRunnable on the main thread.
     */
    public static void showError(final Throwable throwable, String message) {
        final String errorMessage = getErrorMessage(throwable, message);
        // A null or empty text shows nothing, and that includes the empty string returned for
        // ApiExceptions that are already handled.
        if (TextUtils.isEmpty(errorMessage)) {
            return;
        }
        AppUtils.postToMainThread(new ToastRunnable(errorMessage));
    }

    public static final void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * For an ApiException already marked handled, as notifyErrorHandlers does, this returns an
     * empty string so no second message appears. For other ApiExceptions the text comes from
     * exception.getErrorMsg(message), and any other throwable yields message as given. For
     * example, a failure whose code matched a registered handler comes back as "", so showError
     * returns early.
     */
    public static String getErrorMessage(Throwable throwable, String message) {
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            if (exception.isHandle()) {
                return "";
            } else {
                return exception.getErrorMsg(message);
            }
        }
        return message;
    }

    /**
     * Same as errorTransformer(true): failures also go to ExceptionCenter and the registered
     * handlers.
     */
    public static <T> Transformer<Object, T> defaultErrorTransformer() {
        return errorTransformer(true);
    }

    /**
     * @param handle 是否要交给特别异常处理逻辑处理
     */
    public static <T> Transformer<Object, T> errorTransformer(final boolean handle) {
        return new ErrorHandlingFunc<Object, T>(handle);
    }

    /**
     * Raw types let one chain serve any element type; the flatMap replaces each response with its
     * data payload, so the result emits T rather than the response type. doOnError sits before
     * flatMap, so it logs only upstream errors, while validation failures are logged inside
     * handleResponse and validateResponse.
     */
    public static final Observable applyErrorHandling(final boolean handle, Observable observable) {
        return observable
                // 用于记录网络返回错误日志
                .doOnError(ErrorLogAction.INSTANCE)
                // 检查 thrift 或者 json 返回值结构是否合法，并记录异常
                .flatMap(new ResponseHandleFunc(handle))
                // 返回数据是空值或者发现业务异常时，跳转到错误数据流
                .onErrorResumeNext(ErrorToObservableFunc.instance)
                // 数据接收以及结果转换的调度线程
                .subscribeOn(Schedulers.io())
                // 切换到主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs once per response inside flatMap. An ApiException is logged and turned into an error
     * Observable, while other exceptions from validateResponse, such as the one for an unknown
     * response type, leave this method uncaught.
     */
    public static final <T> Observable<T> handleResponse(final boolean handle, Object response) {
        try {
            return validateResponseObservable(response, handle);
        } catch (ApiException e) {
            LoganLogger.error(e);
            return Observable.error(e);
        }
    }

    /**
     * Same as responseTransformer(true).
     */
    public static <R> Transformer<R, R> defaultResponseTransformer() {
        return responseTransformer(true);
    }

    /**
     * Works like applyErrorHandling but drops the upstream doOnError log and does no unwrapping:
     * each valid response is re-emitted as is, and ThrowableToObservableFunc forwards any error
     * unchanged.
     */
    public static final Observable applyResponseHandling(final boolean handle, Observable observable) {
        return observable
                // 检查 thrift 或者 json 返回值结构是否合法，并记录异常
                .flatMap(new ResponseCheckFunc(handle))
                // 返回数据是空值或者发现业务异常时，跳转到错误数据流
                .onErrorResumeNext(ThrowableToObservableFunc.INSTANCE)
                // 数据接收以及结果转换的调度线程
                .subscribeOn(Schedulers.io())
                // 切换到主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The flag is passed on as handleErrors and decides whether failures reach ExceptionCenter and
     * the registered handlers.
     */
    public static <R> Transformer<R, R> responseTransformer(boolean exception) {
        return new ResponseHandlingFunc<R>(exception);
    }

    /**
     * Catches every Exception, not only ApiException, so any validation failure, including an
     * unknown response type, is logged and then becomes an error Observable.
     */
    public static final Observable checkResponse(final boolean handleErrors, Object response) {
        try {
            validateResponse(response, handleErrors);
            return Observable.just(response);
        } catch (Exception e) {
            LoganLogger.error(LOG_TAG, "handleException", e);
            return Observable.error(e);
        }
    }

    /**
     * Validation runs eagerly when flatMap calls this method, while reading the data is put off
     * until subscription through ResultEmitter.
     */
    private static <R, T> Observable<T> validateResponseObservable(R response, boolean exception) throws ApiException {
        validateResponse(response, exception);
        return toObservable(response);
    }

    // 验证服务请求返回结果
    private static <R> void validateResponse(R response, boolean exception) throws ApiException {
        // A null response fails in every environment; outside release builds the toast only adds a
        // hint.
        if (response == null) {
            if (!AppHelper.isReleaseEnv()) {
                ToastUtils.show("Response 为 null，请检查 Thrift TO 定义是否正确");
            }
            throw new NullResponseException("Response is null");
        }
        // An ApiResponse reports its own success flag, while a RestThriftResponse is judged by its
        // status code: 0 means success and any other value, say 1, fails.
        if (response instanceof ApiResponse) {
            ApiResponse apiResponse = (ApiResponse) response;
            if (!apiResponse.isSuccessful()) {
                ApiException apiException = ApiException.builder(apiResponse);
                // ExceptionCenter sees the exception before the handlers do, and only when the
                // caller asked for handling. With the flag false the exception is still logged and
                // thrown, but nothing here marks it handled, so showError will toast it.
                if (exception) {
                    ExceptionCenter.handleException(apiException);
                    notifyErrorHandlers(apiException);
                }
                LoganLogger.error(LOG_TAG, String.format("%s:%s", apiException.getErrorCode(), apiException.getErrorMsg()));
                throw apiException;
            }
        } else if (response instanceof RestThriftResponse) {
            RestThriftResponse thriftResponse = (RestThriftResponse) response;
            // Follows the same steps as the ApiResponse branch, with the ApiException built from
            // the thrift status.
            if (thriftResponse.getStatus().getCode() != 0) {
                ApiException apiException = ApiException.builder(thriftResponse.getStatus());
                if (exception) {
                    ExceptionCenter.handleException(apiException);
                    notifyErrorHandlers(apiException);
                }
                LoganLogger.error(LOG_TAG, String.format("%s:%s", apiException.getErrorCode(), apiException.getErrorMsg()));
                throw apiException;
            }
        } else {
            // A response of any other type is rejected even when it carries no failure, so these
            // pipelines accept only the two wrapper types.
            throw new RuntimeException("Response data type error, not json, not thrift");
        }
    }

    /**
     * Every handler whose code equals the exception's runs, in array order, not just the first
     * one. Each sets the error type, marks the exception handled and runs its task synchronously
     * on the calling thread.
     */
    private static void notifyErrorHandlers(ApiException exception) {
        for (ApiErrorHandler handler : exceptionHandlers) {
            if (exception.getErrorCode() == handler.getErrorCode()) {
                exception.errorType(handler.getErrorType());
                exception.setHandle(true);
                handler.createErrorTask(exception).run();
            }
        }
    }

    /**
     * Wraps the response without reading it; getData is called only on subscription, once for each
     * subscriber.
     */
    private static <R, T> Observable<T> toObservable(R response) {
        return Observable.create(new ResultEmitter(response));
    }

    /**
     * Emits exactly one value and then completes, and a response of neither wrapper type yields
     * null. An exception thrown by getData or by the subscriber's own callbacks is delivered as
     * onError instead.
     */
    public static final void emitResponseData(Object response, Subscriber subscriber) {
        try {
            Object result = null;
            if (response instanceof ApiResponse) {
                result = ((ApiResponse) response).getData();
            }
            if (response instanceof RestThriftResponse) {
                result = ((RestThriftResponse) response).getData();
            }
            //noinspection unchecked
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
