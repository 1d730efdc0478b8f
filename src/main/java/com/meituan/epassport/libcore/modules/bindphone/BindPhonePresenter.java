/*
 * Drives the phone-binding screen: each public request builds a map of string form fields, sends
 * it through the PassportApiClient singleton on the io scheduler, and delivers results to the
 * BindPhoneView on the Android main thread. Every request joins one CompositeSubscription, so
 * onDetach cancels them all together. Send and verify failures go first to an error handler given
 * the activity, the same map and a lambda that calls the same sender again, so the handler can
 * replay the request. Binding runs in two stages: bindPhone verifies the SMS code, then
 * bindMobile2 posts the same map, and a ServerException with code 1018 becomes a conflict prompt
 * on the view instead of a failure.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.error.NetworkErrorHandler;
import com.meituan.epassport.libcore.modules.base.BaseErrorHandler;
import com.meituan.epassport.libcore.network.PassportApiClient;
import com.meituan.epassport.modules.bindphone.model.BizInfoResult;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.ResponseTransformers;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 *       绑定手机P管理类
 */
public class BindPhonePresenter implements BindPhoneContract {
    /**
     * Once onDetach unsubscribes it, an RxJava 1 CompositeSubscription unsubscribes anything added
     * later right away, so requests made after detaching never reach the view.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Receives every result and supplies the activity that the error handlers are given.
     */
    private BindPhoneView view;

    public BindPhonePresenter(BindPhoneView view) {
        this.view = view;
    }

    /**
     * subscribeOn acts on the whole upstream wherever it is written, so the request runs on io
     * even though it comes after observeOn. Any error, including one raised inside the
     * handleResponse transformer, goes straight to onBindInfoError with no retry.
     */
    @Override
    public void loadAccountInfo() {

        subscriptions.add(PassportApiClient.getInstance().getCurrentAccountInfo()
                .compose(ResponseTransformers.<BizInfoResult>handleResponse())
                // 对网络请求加载「观察」行为指定执行线程。
                .observeOn(AndroidSchedulers.mainThread())
                // 对网络请求加载「订阅」行为指定执行线程，一般为后台线程。
                .subscribeOn(Schedulers.io())
                .subscribe(o -> onBindInfoLoaded((BizInfoResult) o), o -> onBindInfoError((Throwable) o)));
    }

    /**
     * The info is saved in the AccountGlobal singleton before the view is told, so code the view
     * runs from this callback can already read it.
     */
    private void onBindInfoLoaded(final BizInfoResult loadPhoneInfo) {
        AccountGlobal.INSTANCE.setBindPhoneData(loadPhoneInfo);

        view.onAccountInfoLoaded(loadPhoneInfo);
    }

    final void onBindInfoError(Throwable throwable) {
        view.onAccountInfoFailed(throwable);
    }

    @Override
    public void requestLoggedInSmsCode(int interCode, final String mobile) {
        // Form for sending a code to an already logged-in account; part type is read from
        // AccountGlobal at call time, and interCode is sent as its decimal string, so 86 becomes
        // "86".
        Map<String ,String > smsArgs= new HashMap<>();
        smsArgs.put("part_type", String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        smsArgs.put("verify_event", "6");
        smsArgs.put("intercode", String.valueOf(interCode));
        smsArgs.put("mobile", mobile);
        sendLoggedInSmsCode(smsArgs);
    }

    /**
     * onErrorResumeNext sits before subscribe, so onLoggedInSmsFailed only sees errors emitted by
     * the Observable that onLoggedInSmsError returns, not the original request error.
     */
    private void sendLoggedInSmsCode(Map<String, String> smsArgs) {
        view.showLoading();
        subscriptions.add(PassportApiClient.getInstance().sendLoggedInAccountSmsCode(smsArgs)
                .compose(ResponseTransformers.<BizApiResponse<PhoneResult>>responseDataTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(o -> onLoggedInSmsError(smsArgs, (Throwable) o))
                .subscribe(o -> onLoggedInSmsSent((BizApiResponse<PhoneResult>) o),
                        o -> onLoggedInSmsFailed((Throwable) o)));
    }

    /**
     * The retry lambda calls sendLoggedInSmsCode with the same map, so a replay shows loading
     * again and adds a new subscription rather than reusing this one.
     */
    final Observable onLoggedInSmsError(Map smsArgs, Throwable throwable) {
        view.hideLoading();
        return BaseErrorHandler.handleError(
            view.getFragmentActivity(),
                throwable,
                smsArgs,
                o -> sendLoggedInSmsCode((Map<String, String>) o)
        );
    }

    /**
     * Only a non-null payload whose result equals SUCCESS_CODE notifies the view; any other result
     * just hides loading and the view gets no further call.
     */
    private void onLoggedInSmsSent(BizApiResponse<PhoneResult> apiResponse) {
        view.hideLoading();
        if (apiResponse.getData() != null && apiResponse.getData().result == BindPhoneCodes.SUCCESS_CODE) {
            view.onLoggedInSmsCodeSent();
        }
    }

    private void onLoggedInSmsFailed(Throwable throwable) {
        view.hideLoading();
        view.onLoggedInSmsCodeFailed(throwable);
    }

    @Override
    public void requestSmsCode(int interCode, String mobile) {
        // Same fields as the logged-in variant, but sent through the sendSmsCode endpoint.
        Map<String, String> smsArgs = new HashMap<>();
        smsArgs.put("part_type", String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        smsArgs.put("verify_event", "6");
        smsArgs.put("intercode", String.valueOf(interCode));
        smsArgs.put("mobile", mobile);

        sendSmsCode2(smsArgs);
    }

    /**
     * Same pipeline as sendLoggedInSmsCode: errors are routed to onSmsError first, and its retry
     * lambda re-enters this method with the identical map.
     */
    private void sendSmsCode2(Map<String, String> smsArgs) {
        view.showLoading();
        subscriptions.add(PassportApiClient.getInstance().sendSmsCode(smsArgs)
                .compose(ResponseTransformers.<BizApiResponse<PhoneResult>>responseDataTransformer())
                // observe on android ui thread
                .observeOn(AndroidSchedulers.mainThread())
                // subscribe on io thread
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(o -> onSmsError(smsArgs, (Throwable) o))
                .subscribe(o -> onSmsSent((BizApiResponse<PhoneResult>) o), o -> onSmsFailed((Throwable) o)));
    }

    final Observable onSmsError(Map smsArgs, Throwable throwable) {
        view.hideLoading();
        return BaseErrorHandler.handleError(
            view.getFragmentActivity(),
                throwable,
                smsArgs,
                o -> sendSmsCode2((Map<String, String>) o));
    }

    /**
     * Mirrors onLoggedInSmsSent: a null payload or a result other than SUCCESS_CODE produces no
     * view callback.
     */
    private void onSmsSent(BizApiResponse<PhoneResult> apiResponse) {
        view.hideLoading();
        if (apiResponse.getData() != null && apiResponse.getData().result == BindPhoneCodes.SUCCESS_CODE) {
            view.onSmsCodeSent();
        }
    }

    private void onSmsFailed(Throwable throwable) {
        view.hideLoading();
        view.onSmsCodeFailed(throwable);
    }

    @Override
    public void submitLoggedInSmsCode(int interCode, String mobile, String smsCode) {
        // Adds sms_code to the send fields; verifyLoggedInSmsCode reuses this exact map on every
        // retry.
        Map<String ,String > smsArgs= new HashMap<>();
        smsArgs.put("mobile", mobile);
        smsArgs.put("verify_event", "6");
        smsArgs.put("sms_code", smsCode);
        smsArgs.put("intercode", String.valueOf(interCode));
        smsArgs.put("part_type", String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        verifyLoggedInSmsCode(smsArgs);
    }

    /**
     * Unlike the send paths, errors here go to NetworkErrorHandler rather than BaseErrorHandler.
     */
    private void verifyLoggedInSmsCode(Map<String, String> smsArgs) {
        view.showLoading();
        subscriptions.add(PassportApiClient.getInstance().verifyLoggedInAccountSmsCode(smsArgs)
                .subscribeOn(Schedulers.io())
                .compose(ResponseTransformers.<BizApiResponse<PhoneResult>>responseDataTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(o -> onVerifyLoggedInError(smsArgs, (Throwable) o))
                 .subscribe(o -> onVerifySuccess((BizApiResponse<PhoneResult>)o), o -> onVerifyError((Throwable) o)));
    }

    final Observable onVerifyLoggedInError(Map smsArgs, Throwable throwable) {
        view.hideLoading();
        return NetworkErrorHandler.handleError(
            view.getFragmentActivity(),
                throwable,
                smsArgs,
                o -> verifyLoggedInSmsCode((Map<String, String>) o));
    }

    /**
     * Also guards against a null apiResponse, then requires result to equal SUCCESS_CODE before
     * reporting verification.
     */
    private void onVerifySuccess(BizApiResponse<PhoneResult> apiResponse) {
        view.hideLoading();
        if (apiResponse != null && apiResponse.getData() != null && apiResponse.getData().getResult() == BindPhoneCodes.SUCCESS_CODE) {
            view.onLoggedInSmsCodeVerified();
        }
    }

    private void onVerifyError(Throwable throwable) {
        view.hideLoading();
        view.onLoggedInSmsCodeVerifyFailed(throwable);
    }

    /**
     * Unlike the other senders, this only builds the request; nothing is subscribed until
     * bindPhone does it. The retry lambda in onVerifySmsError rebuilds it from the same map.
     */
    private Observable<BizApiResponse<PhoneResult>> verifySmsCode2(Map<String, String> map) {
        return PassportApiClient.getInstance().verifySmsCode(map)
                .compose(ResponseTransformers.<BizApiResponse<PhoneResult>>responseDataTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(o -> onVerifySmsError(map, (Throwable) o));
    }

    final Observable onVerifySmsError(Map smsArgs, Throwable throwable) {
        view.hideLoading();
        return NetworkErrorHandler.handleError(
            view.getFragmentActivity(),
                throwable,
                smsArgs,
                o -> verifySmsCode2((Map<String, String>) o));
    }

    @Override
    public void bindPhone(int interCode, String mobile, String smsCode, int forceBind) {
        // Adds forcebind to the verify fields; this one map is used for verification and then
        // unchanged for the bind post, so both calls carry the same mobile, sms_code and
        // forcebind.
        Map<String, String> args = new HashMap<>();
        args.put("mobile", mobile);
        args.put("verify_event", "6");
        args.put("sms_code", smsCode);
        args.put("intercode", String.valueOf(interCode));
        args.put("part_type", String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        args.put("forcebind", String.valueOf(forceBind));

        // verifySmsCode2 already recovers through onVerifySmsError; the first onErrorResumeNext
        // here sends any remaining error to onBindMobileError, and the second only sees errors
        // from the Observable that handler returns, where a 1018 becomes a conflict prompt. A
        // verification emission triggers retryBind.
        subscriptions.add(verifySmsCode2(args)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(o -> onBindMobileError(args, (Throwable) o))
                        .onErrorResumeNext(o -> recoverFromBindError(args, (Throwable) o))
                        .subscribe(o -> retryBind(args, (BizApiResponse<PhoneResult>)o), o -> reportBindError((Throwable) o))
        );
    }

    private Observable onBindMobileError(Map args, Throwable throwable) {
        view.hideLoading();
        return BaseErrorHandler.handleError(
            view.getFragmentActivity(),
                throwable,
                args,
                o -> bindMobile2((Map<String, String>) o));
    }

    /**
     * Returns an empty Observable for code 1018, so the chain completes without reaching the
     * subscriber's error callback; every other throwable, including other ServerException codes,
     * is re-emitted unchanged.
     */
    private Observable recoverFromBindError(Map args, Throwable throwable) {
            if (throwable instanceof ServerException) {
                // 1018: the server asks the user to confirm the binding
                if(((ServerException)throwable).code == 1018){
                    view.hideLoading();
                    view.onBindConflict(args,((ServerException)throwable).message);
                    return Observable.empty();
                };
            }
        return Observable.error(throwable);
    }

    /**
     * Runs for any verification emission, whatever its result field holds, and passes the
     * unchanged map to bindMobile2.
     */
    private void retryBind(Map args, BizApiResponse<PhoneResult> apiResponse) {
        bindMobile2(args);
    }

    /**
     * Reached only when every recovery stage before subscribe still emits an error.
     */
    private void reportBindError(Throwable throwable) {
        view.onBindPhoneFailed(throwable);
    }

    /**
     * Adds its own subscription, separate from bindPhone's; a 1018 here also becomes
     * onBindConflict with the same map, and any other error ends in onBindMobileFailed.
     */
    public void bindMobile2(Map<String, String> args) {
        subscriptions.add(PassportApiClient.getInstance().bindMobile(args)
                .compose(ResponseTransformers.<BizApiResponse<PhoneResult>>responseDataTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(o -> recoverFromBindError(args, (Throwable) o))
                .subscribe(o -> onBindMobileSuccess(args, (BizApiResponse<PhoneResult>) o),
                        o -> onBindMobileFailed((Throwable) o)));
    }

    /**
     * On success the view gets intercode and mobile back as the strings stored in the map, such as
     * "86" and the number as entered.
     */
    private void onBindMobileSuccess(Map<String, String> args, BizApiResponse<PhoneResult> apiResponse) {
        view.hideLoading();
        if (apiResponse != null && apiResponse.getData() != null && apiResponse.getData()
                .result == BindPhoneCodes.SUCCESS_CODE) {
            view.onBindPhoneSuccess(args.get("intercode"), args.get("mobile"));
        }
    }

    private void onBindMobileFailed(Throwable throwable) {
        view.hideLoading();
        view.onBindPhoneFailed(throwable);
    }

    @Override
    public void onConfigChanged(boolean isConfigChanged) {
    }

    @Override
    public void onBindSucceeded() {
    }

    /**
     * Cancels every request added so far; later requests are unsubscribed as soon as they are
     * added.
     */
    @Override
    public void onDetach() {
        subscriptions.unsubscribe();
    }

    /**
     * Returns the live composite itself, so anything a caller adds or cancels there is the same
     * set onDetach cancels.
     */
    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    /**
     * Values of PhoneResult.result that the callbacks compare against; only SUCCESS_CODE leads to
     * a success callback.
     */
    public interface BindPhoneCodes {
        int SUCCESS_CODE = 1;
        int FAILURE_CODE = 0;
    }
}
