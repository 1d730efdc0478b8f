/*
 * Runs three phone SMS requests for a SmsCodeContract.View: sending a code, checking a code and
 * verifying a phone's code, all sharing one parameter map filled by fillRequestParams. Each chain
 * is built from small action and function classes that forward into the package-private handlers
 * here, which hide progress and call the matching view callback. Only the send chain attaches
 * handleServerError; when verification is needed it registers PutRequestCodeFunc, whose call adds
 * the codes to the map and sends again. A successful phone verification stores the server token in
 * the map under VERIFY_SMS_CODE_TOKEN.
 */
package com.meituan.epassport.modules.password.presenter;

import android.text.TextUtils;

import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.AccountParams;
import com.meituan.epassport.core.error.ServerErrorHelper;
import com.meituan.epassport.libcore.network.PassportApiClient;
import com.meituan.epassport.modules.password.contract.SmsCodeContract;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.modules.password.model.SmsCodeVerifyResult;
import com.meituan.epassport.network.ResponseTransformers;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.ResponseTransformer;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class SmsCodePresenter implements SmsCodeContract.Presenter {

    private SmsCodeContract.View mView;
    private CompositeSubscription mSubscriptions;//用于管理全部订阅关系
    private com.meituan.epassport.base.SchedulerProvider mBaseApi; //Scheduler控制器
    private int mVerifyEvent;
    /**
     * May be the caller's map, which is then changed in place; when null, the next
     * fillRequestParams replaces it with a HashMap.
     */
    private Map<String, String> mParams;
    /**
     * The key under which handleSendResponse stores the token from SmsCodeVerifyResult.
     */
    public static final String VERIFY_SMS_CODE_TOKEN = "verify_sms_code_token";

    public SmsCodePresenter(SmsCodeContract.View view, int verifyEvent, Map<String, String> params) {
        mBaseApi = com.meituan.epassport.base.SchedulerProviders.getDefault();
        mView = view;
        mVerifyEvent = verifyEvent;
        mParams = params;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Replaces the whole map, so earlier entries such as a stored token are not carried over.
     */
    public void setParams(Map<String, String> params) {
        this.mParams = params;
    }

    @Override
    public void sendSmsCode(String intercode, String mobile) {
        this.fillRequestParams(intercode, mobile, "");
        this.sendSmsCodeRequest(true);
    }

    @Override
    public void checkSmsCode(String intercode, String mobile, String smsCode) {
        this.fillRequestParams(intercode, mobile, smsCode);
        // Uses the verifySmsCode endpoint, whose success needs PhoneResult data with result 1.
        this.verifySmsCode3();
    }

    @Override
    public void verifyPhoneSmsCode(String intercode, String mobile, String smsCode) {
        this.fillRequestParams(intercode, mobile, smsCode);
        // Uses the ngVerifySmsCode endpoint; the success data is read as SmsCodeVerifyResult, and
        // no HandleErrorFunc is attached.
        mSubscriptions.a(PassportApiClient.getInstance().ngVerifySmsCode(this.mParams).a(ResponseTransformers.responseDataTransformer()).d(this.mBaseApi.subscribeScheduler()).a(this.mBaseApi.observeScheduler()).b(ShowLoadingAction.of(this)).b(SendSmsSuccessAction.of(this), SendSmsErrorAction.of(this)));
    }

    private void sendSmsCodeRequest(final boolean showLoading) {

        // The request is built through SendSmsCodeFunc and ResponseTransformer.create;
        // HandleErrorFunc routes server errors to handleServerError, and showLoading sets the
        // progress flag.
        mSubscriptions.a(ResponseTransformer.create(SendSmsCodeFunc.of(this)).a(ResponseTransformers.responseDataTransformer()).d(this.mBaseApi.subscribeScheduler()).a(this.mBaseApi.observeScheduler()).s(HandleErrorFunc.of(this)).b(ShowLoadingFlagAction.of(this, showLoading)).b(SendSuccessAction.of(this), SendErrorAction.of(this)));

    }

    /**
     * Overwrites verify_event, mobile, intercode and part_type on every call. sms_code is put only
     * when smsCode is non-empty, so an empty or null code leaves any earlier sms_code in place.
     */
    private void fillRequestParams(String intercode, String mobile, String smsCode) {

        if (this.mParams == null) {
            this.mParams = new HashMap<>();
        }

        this.mParams.put("verify_event", com.meituan.epassport.modules.password.VerifyEventHelper.getVerifyEvent(this.mVerifyEvent));
        this.mParams.put("mobile", mobile);
        this.mParams.put("intercode", intercode);
        this.mParams.put("part_type", AccountGlobal.INSTANCE.getAccountParams().getPartType() + "");
        if (!TextUtils.isEmpty(smsCode)) {
            this.mParams.put("sms_code", smsCode);
        }

    }

    @Override
    public void release() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
    }
    final void showLoading() {
        this.mView.showProgress(true);
    }

    /**
     * Writes the channel name and code onto the global AccountParams, which changes shared state,
     * before it builds the send request from mParams.
     */
    final Observable buildSendSmsObservable(String channelName, String channelCode) {
        AccountParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
        accountParams.setChannelName(channelName);
        accountParams.setChannelCode(channelCode);
        return PassportApiClient.getInstance().sendSmsCodeV2(this.mParams);
    }

    /**
     * 设置加载状态
     */
    void setLoading(boolean loading) {
        this.mView.showProgress(loading);
    }

    /**
     * Always returns an errored Observable, so the chain still ends in error even after
     * ServerErrorHelper.handle runs; a retry comes only from PutRequestCodeFunc calling
     * putRequestCodes. If handle throws, its exception replaces the original one.
     */
    Observable<BizApiResponse<PhoneResult>> handleServerError(Throwable throwable) {
        if (throwable instanceof ServerException) {
            this.mView.showProgress(false);
            final ServerErrorHelper.Config.Builder builder = ServerErrorHelper.newBuilder((ServerException) throwable);
            if (builder.isVerifyRequired()) {
                builder.setVerifyCallback(PutRequestCodeFunc.of(this));
                ServerErrorHelper.Config result = builder.build();
                try {
                    ServerErrorHelper.handle(this.mView.getHostContext(), result);
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        }

        return Observable.error(throwable);
    }

    /**
     * A null response or null data only hides progress. Otherwise the token is stored when mParams
     * exists and onVerifySuccess runs, with no result check.
     */
    void handleSendResponse(BizApiResponse response) {
        mView.showProgress(false);
        if (response != null && response.getData() != null) {
            if (this.mParams != null) {
                this.mParams.put(VERIFY_SMS_CODE_TOKEN, ((SmsCodeVerifyResult) response.getData()).getToken());
            }
            this.mView.onVerifySuccess();
        }
    }

    final void handleSendError(Throwable throwable) {
        mView.showProgress(false);
        mView.onVerifyFailure(throwable);
    }

    /**
     * Needs mParams to be non-null, which holds once a fill has happened.
     */
    final Void putRequestCodes(String requestCode, String responseCode) {
        mParams.put("request_code", requestCode);
        mParams.put("response_code", responseCode);
        this.sendSmsCodeRequest(false);
        return null;
    }

    /**
     * Example: data with result 0 hides progress and calls neither onSendSmsSuccess nor
     * onSendSmsFailure.
     */
    final void handleSendSuccess(BizApiResponse response) {

        this.mView.showProgress(false);
        if (response != null && response.getData() != null && ((PhoneResult) response.getData()).result == 1) {
            this.mView.onSendSmsSuccess();
        }
    }

    final void handleSendFailure(Throwable throwable) {
        this.mView.showProgress(false);
        this.mView.onSendSmsFailure(throwable);
    }

    /**
     * In the check chain, VerifyLoadingAction, VerifySuccessAction and VerifyErrorAction lead into
     * startLoading, handleVerifySuccess and handleVerifyError.
     */
    private void verifySmsCode3() {

        mSubscriptions.a(PassportApiClient.getInstance().verifySmsCode(this.mParams).a(ResponseTransformers.responseDataTransformer()).d(mBaseApi.subscribeScheduler()).a(this.mBaseApi.observeScheduler()).b(VerifyLoadingAction.of(this)).b(VerifySuccessAction.of(this), VerifyErrorAction.of(this)));
    }

    final void startLoading() {
        mView.showProgress(true);
    }

    /**
     * Unlike handleSendResponse, this reads PhoneResult, needs result 1 and stores no token.
     */
    final void handleVerifySuccess(BizApiResponse response) {
        mView.showProgress(false);
        if (response != null && response.getData() != null && ((PhoneResult) response.getData()).result == 1) {
            mView.onVerifySuccess();
        }
    }

    final void handleVerifyError(Throwable throwable) {
        mView.showProgress(false);
        mView.onVerifyFailure(throwable);
    }


}
