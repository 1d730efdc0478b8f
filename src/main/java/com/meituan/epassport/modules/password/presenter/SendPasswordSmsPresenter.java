/*
 * Sends a password-flow SMS and reports the outcome to a PasswordSmsContract.View. sendPasswordSms
 * fills a shared parameter map and starts a request whose chain is built from the Password*
 * callback classes, each of which forwards into a package-private method here. When the server's
 * ServerException asks for verification, handleServerError registers PasswordPutRequestCodeFunc
 * with ServerErrorHelper, and its call reaches putRequestCodes, which adds the codes to the same
 * map and sends again. release unsubscribes everything held in mSubscriptions.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.error.ServerErrorHelper;
import com.meituan.epassport.libcore.network.PassportApiClient;
import com.meituan.epassport.modules.password.contract.PasswordSmsContract;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.ResponseTransformers;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SendPasswordSmsPresenter implements PasswordSmsContract.Presenter {

    private PasswordSmsContract.View mView;
    private rx.subscriptions.CompositeSubscription mSubscriptions;//用于管理全部订阅关系
    private com.meituan.epassport.base.SchedulerProvider mBaseApi; //Scheduler控制器

    private int mVerifyEvent;
    /**
     * Shared by the first send and every resend; it may be the caller's map, which is then changed
     * in place, or null until sendPasswordSms creates one.
     */
    private Map<String, String> mParams;


    public SendPasswordSmsPresenter(PasswordSmsContract.View view, int verifyEvent, Map<String, String> params) {
        mBaseApi = com.meituan.epassport.base.SchedulerProviders.getDefault();
        mView = view;
        mVerifyEvent = verifyEvent;
        mParams = params;
        mSubscriptions = new rx.subscriptions.CompositeSubscription();
    }


    @Override
    public void sendPasswordSms(String partKey, String login) {
        if (this.mParams == null) {
            this.mParams = new HashMap();
        }
        mParams.put("part_type", AccountGlobal.INSTANCE.getAccountParams().getPartType() + "");
        this.mParams.put("verify_event", com.meituan.epassport.modules.password.VerifyEventHelper.getVerifyEvent(this.mVerifyEvent));
        this.mParams.put("login", login);
        mParams.put("part_key", partKey);
        // Only putRequestCodes passes false here.
        this.sendPasswordSmsRequest(true);
    }

    @Override
    public void release() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
    }

    /**
     * Each call builds a new chain over the current mParams, so a resend carries the request_code
     * and response_code added before it.
     */
    private void sendPasswordSmsRequest(final boolean showLoading) {

        mSubscriptions.a(PassportApiClient.getInstance().sendSmsForPasswordV2(this.mParams).a(ResponseTransformers.responseDataTransformer()).d(mBaseApi.subscribeScheduler()).a(mBaseApi.observeScheduler()).s(PasswordErrorFunc.of(this)).b(PasswordShowLoadingAction.of(this, showLoading)).b(PasswordSendSuccessAction.of(this), PasswordSendErrorAction.of(this)));

    }

    /**
     * 设置加载状态
     */
    void setLoading(boolean loading) {
        mView.showProgress(loading);
    }


    void handlePasswordSendSuccess(BizApiResponse response) {
        mView.showProgress(false);
        // The data is cast to PhoneResult, and a result other than 1 only hides progress, so the
        // view gets neither success nor failure.
        if (response != null && response.getData() != null && ((PhoneResult) response.getData()).result == 1) {
            mView.onSendSmsSuccess();
        }
    }

    void handlePasswordSendError(Throwable throwable) {
        mView.showProgress(false);
        mView.onSendSmsFailure(throwable);
    }

    /**
     * Every path returns an errored Observable. A ServerException that needs verification is first
     * passed to ServerErrorHelper.handle, and if that throws, its exception replaces the original
     * one.
     */
    Observable<BizApiResponse<PhoneResult>> handleServerError(Throwable throwable) {
        if (throwable instanceof ServerException) {
            mView.showProgress(false);
            final ServerErrorHelper.Config.Builder builder = ServerErrorHelper.newBuilder((ServerException) throwable);
            if (builder.isVerifyRequired()) {
                builder.setVerifyCallback(PasswordPutRequestCodeFunc.of(this));
                ServerErrorHelper.Config result = builder.build();
                try {
                    ServerErrorHelper.handle(mView.getHostContext(), result);
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        }

        return Observable.error(throwable);
    }

    /**
     * Reached through PasswordPutRequestCodeFunc, and the Void return only satisfies Func2.
     */
    final Void putRequestCodes(String requestCode, String responseCode) {
        mParams.put("request_code", requestCode);
        mParams.put("response_code", responseCode);
        sendPasswordSmsRequest(false);
        return null;
    }
}
