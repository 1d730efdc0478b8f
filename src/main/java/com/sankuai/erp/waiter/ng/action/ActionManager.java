/*
 * Runs one network action described by an ActionCallback. request builds the callback's
 * Observable, passes it through shared response and connection-loss transformers, shows a loading
 * dialog on subscribe and hides it after the stream ends. The result then goes back to the
 * callback: success payloads are unwrapped and passed to onData, and errors are sorted by type
 * into onBusinessError, onException or showMessage. Each start call makes a new manager, so the
 * dialog field belongs to that one action. ShowLoadingTask and HideLoadingTask hold the manager so
 * Rx hooks can call showLoading and hideLoading.
 */
package com.sankuai.erp.waiter.ng.action;

import android.support.annotation.UiThread;
import android.text.TextUtils;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.builder.ActionType;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.widget.dialog.LoadingDialog2;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ActionManager<R, T, H> {
    private static final String logTag = "AManager";
    private ActionCallback<R, T, H> callback;
    /**
     * Created on the first showLoading and reused for later shows by this manager.
     */
    private LoadingDialog2 dialog = null;

    public ActionManager(ActionCallback<R, T, H> callback) {
        this.callback = callback;
    }

    /**
     * The subscription is not kept, so the caller has no handle to cancel the action once it
     * starts.
     */
    @UiThread
    public static <R, T, H> void start(ActionCallback<R, T, H> callback) {
        ActionManager<R, T, H> manager = new ActionManager<>(callback);
        manager.request();
    }

    /**
     * When the Wi-Fi check fails, the action stops through onNotLoggedIn before the Observable is
     * built. Otherwise subscribeOn puts the subscription, and so the doOnSubscribe dialog display,
     * on the main thread. doAfterTerminate hides the dialog after either onCompleted or onError.
     */
    private void request() {
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            callback.onNotLoggedIn();
            return;
        }
        if (callback == null) {
            Logger.error(logTag, "action error");
            return;
        }
        // 构造Observable流
        Observable<H> observable = callback.getObservable();
        //全局异常处理 全局响应处理 loading处理
        observable
                .compose(RxErrorTransformer.defaultResponseTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .doOnSubscribe(new ShowLoadingTask(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new HideLoadingTask(this))
                .subscribe(new ActionSubscriber());
    }

    public final void showLoading() {
        showLoadingDialog(callback.getLoadingMessage());
    }

    private void showLoadingDialog(String message) {
        // The dialog takes the top context at the time it is first shown; later shows reuse that
        // same dialog.
        if (dialog == null) {
            dialog = new LoadingDialog2(AppUtils.getTopContext());
        }
        dialog.setMessage(TextUtils.isEmpty(message) ? "" : message);
        DialogUtils2.showDialog(dialog);
    }

    private void dismissDialog() {
        // Dismisses only a dialog that is currently showing, so hiding before any show, or hiding
        // twice, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void hideLoading() {
        dismissDialog();
    }


    private class ActionSubscriber extends Subscriber<H> {
        @Override
        public void onStart() {
            // Logs the action name and the request data as JSON before the stream starts emitting.
            int actionTypeId = callback.getActionTypeId();
            String requestJson = JsonUtils.toJson(callback.getRequestData());
            Logger.print(logTag, "[onStart]\n <actionType>:"
                    + ActionType.fromTypeId(actionTypeId).getActionName() + "\n" + " <requestData>:" + requestJson);
            if (callback.getActionTypeId() == ActionResponseType.UN_KNOW_OPERATION.getActionTypeId()) {
                return;
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // BUSINESS and NETWORK errors go to onBusinessError with the server's code and
            // message. PERMISSION_DENIED errors go to onException, and any other ApiException type
            // reaches no callback. A lost connection is wrapped in an ApiException marked as
            // handled before going to onException. Every other error only triggers showMessage
            // with an empty string.
            LoganLogger.error(logTag, "http request error", e);
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                int actionTypeId = callback.getActionTypeId();
                if(apiException.getErrorType() == ErrorType.BUSINESS || apiException.getErrorType() == ErrorType.NETWORK){
                    callback.onBusinessError(apiException.getErrorCode(), apiException.getErrorMsg());
                }else if(apiException.getErrorType() == ErrorType.PERMISSION_DENIED){
                    LoganLogger.error(logTag, "权限异常已被通用处理，无需业务处理:" + apiException.toString());
                    callback.onException(apiException);
                }
            }else if(e instanceof ConnectionLostExceptionHandler.ConnectionLostException){
                LoganLogger.error(logTag,"to loading page",e);
                ApiException ne = ApiException.builder(e);
                ne.setHandle(true);
                callback.onException(ne);
            } else {
                callback.showMessage("");
            }
        }

        @Override
        public void onNext(H data) {
            // 只取出包装响应中的数据，其他类型回调null
            Object result = null;
            // Only ApiResponse and RestThriftResponse are unwrapped to their data; any other type
            // reaches onData as null. If getData throws, the error is logged and null is still
            // delivered. The cast to T is unchecked, so a payload of the wrong type fails only
            // where the callback uses it.
            LogHelper.fatal(logTag,"",data);
            try {
                if (data instanceof ApiResponse) {
                    ApiResponse response = (ApiResponse) data;
                    result = response.getData();
                    Logger.print(logTag,"");
                }if(data instanceof RestThriftResponse){
                    RestThriftResponse response = (RestThriftResponse) data;
                    result = response.getData();
                    Logger.print(logTag,"");
                }
            } catch (Exception e) {
                Logger.error(e);
            }
            callback.onData((T) result);
            Logger.print(logTag, "[onSuccess] <response>:" + JsonUtils.toJson(result));
        }
    }
}
