/*
 * Runs the login screen's network requests on behalf of a LoginView. Each public entry point first
 * checks the view's activity, then builds a post map from a login model, shows loading and starts
 * an RxJava chain. That chain runs the request on the IO scheduler and delivers results on the
 * Android main thread. Errors go to handler methods that hide loading and let BaseErrorHandler
 * supply a replacement Observable with a retry action. Account responses pass through two filter
 * checks before success handlers save data and notify the view. Small callback classes reach the
 * private methods through the static call* bridges, and all subscriptions share one
 * CompositeSubscription that onDestroy cancels.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.core.extra.UserExtras;
import com.meituan.epassport.libcore.modules.base.BaseErrorHandler;
import com.meituan.epassport.libcore.network.PassportApiClient;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.ResponseTransformers;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.ActivityUtils;
import com.meituan.epassport.utils.LoginInfoUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenterImpl implements LoginPresenter {

    /**
     * Collects every request started by this presenter. Once onDestroy has unsubscribed it, RxJava
     * unsubscribes anything added later at once, so requests started after that point never
     * deliver results.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Assigned once in the constructor and never null afterwards; every handler uses it for UI
     * calls and to get the activity passed to storage and error helpers.
     */
    private LoginView view;

    /**
     * A null view fails right here with NullPointerException, so the other methods can dereference
     * view without checks.
     */
    public LoginPresenterImpl(LoginView view) {
        if (view != null) {
            this.view = view;
        } else {
            throw new NullPointerException("IEPassportLoginView is null");
        }
    }

    /**
     * This hook and onStop do nothing, so running requests are not paused; only onDestroy cancels
     * them.
     */
    @Override
    public void onStart(boolean useAnim) {

    }

    @Override
    public void onStop() {

    }

    /**
     * 账号登录
     *
     * @param login    登录账号
     * @param password 密码
     * @param captcha  验证码
     */
    @Override
    public void loginWithAccount(String login, String password, String captcha, int trust) {
        // When the activity is invalid, the call returns silently: no loading indicator, no
        // request and no callback reach the view.
        if (ActivityUtils.isInvalid(view.getFragmentActivity())) {
            return;
        }

        // The info object is kept next to its post map, because the success handler later copies
        // its login name onto the user and saves it.
        AccountLoginInfo accountLoginInfo = AccountLoginInfo.createAccount(login, password, captcha, trust, false);
        loginWithAccountRequest(accountLoginInfo, accountLoginInfo.createPostMap());
    }

    /**
     * 使用 session 的账号登录
     *
     * @param sessionId session id
     * @param password  密码
     */
    @Override
    public void loginWithAccountSession(String sessionId, String password, String captcha, int trust) {
        // Same activity guard as loginWithAccount: an invalid activity means no request and no
        // view callback.
        if (ActivityUtils.isInvalid(view.getFragmentActivity())) {
            return;
        }

        // Passes "0" as the login together with the session id, and sends the request to the
        // loginWithRms endpoint instead of loginWithAccountV2.
        AccountLoginInfo accountLoginInfo = AccountLoginInfo.createAccount("0", password, captcha, sessionId, trust, false);
        loginWithRmsRequest(accountLoginInfo, accountLoginInfo.createPostMap());
    }

    /**
     * subscribeOn moves the request to the IO scheduler and observeOn moves delivery to the main
     * thread, so both error steps, both filters and the final actions may touch the view. The
     * second onErrorResumeNext only sees errors from the Observable that the first one returned. A
     * response rejected by either filter never reaches the success action.
     */
    private void loginWithRmsRequest(final AccountLoginInfo accountLoginInfo, final Map postMap) {
        view.showLoading();

        Subscription subscribe = PassportApiClient
                .getInstance()
                .loginWithRms(postMap)
                .compose(ResponseTransformers.<BizApiResponse<User>>responseDataTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(AccountRmsErrorFunc.create(this, postMap, accountLoginInfo))
                .onErrorResumeNext(RmsMergeRetryFunc.create(this, postMap, accountLoginInfo))
                .filter(AccountResponseFilter.create(this))
                .filter(RmsUserCheckFilter.create(this))
                .subscribe(RmsLoginResponseAction.create(this, accountLoginInfo), RmsLoginFailureAction.create(this));
        // Registering the subscription lets onDestroy cancel this request and any retry that
        // reuses this method.
        addSubscription(subscribe);
    }

    /**
     * Package-visible and final so that AccountRmsErrorFunc can call it directly. Loading is
     * hidden before BaseErrorHandler decides whether to continue, and the retry action it receives
     * is bound to this presenter and the login info.
     */
    final Observable handleRmsError(Map postMap, AccountLoginInfo accountLoginInfo, Throwable throwable) {
        view.hideLoading();
        return BaseErrorHandler.handleError(view.getFragmentActivity(), throwable, postMap, RmsRetryAction.create(this, accountLoginInfo));
    }

    /**
     * Resends with the given map as is, so any parameters merged into it earlier are sent again.
     */
    final void retryLoginWithRms(AccountLoginInfo accountLoginInfo, Map postMap) {
        loginWithRmsRequest(accountLoginInfo, postMap);
    }

    /**
     * 处理登录错误
     */
    final Observable handleAccountError(Map postMap, AccountLoginInfo accountLoginInfo, Throwable throwable) {
        view.hideLoading();
        return BaseErrorHandler.handleErrorWithParams(view.getFragmentActivity(), throwable,
                postMap, AccountErrorRetryAction.create(this, postMap, accountLoginInfo));
    }

    /**
     * putAll changes the caller's map in place, and keys from extraParams overwrite existing ones.
     * For example, {a=1} merged with {a=2, b=3} becomes {a=2, b=3}, and that map is then sent to
     * the RMS endpoint.
     */
    private void mergeAndLoginWithRms(Map postMap, AccountLoginInfo accountLoginInfo, Map extraParams) {
        postMap.putAll(extraParams);
        loginWithRmsRequest(accountLoginInfo, postMap);
    }

    /**
     * Returns the Boolean from ResponseTransformers.handleWeakPassword, together with a callback
     * bound to this presenter; when used as a filter, false drops the response.
     */
    final Boolean checkLoginResponse(BizApiResponse<User> response) {
        return ResponseTransformers.handleWeakPassword(view, response,
                RmsWeakPasswordCallback.create(this));
    }

    private void notifyRmsLoginSuccess(User user) {
        view.onLoginSuccess(user);
    }

    /**
     * Same pattern as checkLoginResponse, but based on handleSensitiveUser.
     */
    final Boolean checkAccountResponse(BizApiResponse<User> response) {
        return ResponseTransformers.handleSensitiveUser(view, response,
                RmsSensitiveUserCallback.create(this));
    }

    private void notifyAccountLoginSuccess(User user) {
        view.onLoginSuccess(user);
    }

    /**
     * 处理从server返回的user对象
     *
     * @param accountLoginInfo request body
     * @param response         user
     */
    private void handleAccountLoginResponse(AccountLoginInfo accountLoginInfo, BizApiResponse<User> response) {
        view.hideLoading();

        if (response.getData() != null) {
            response.getData().setLogin(accountLoginInfo.getLogin());
        }
        UserExtras.saveUser(view.getFragmentActivity(), response.getData());
        LoginInfoUtils.saveLoginInfo(view.getFragmentActivity(), accountLoginInfo);

        view.onLoginSuccess(response.getData());
    }

    private void notifyRmsLoginFailed(Throwable throwable) {
        view.onLoginFailed(throwable);
    }


    @Override
    public void loginWithMobile2(int countryCode, String mobile, String smsCode) {
        // Same silent early return as the account entry points when the activity is invalid.
        if (ActivityUtils.isInvalid(view.getFragmentActivity())) {
            return;
        }
        MobileLoginInfo mobileLoginInfo = MobileLoginInfo
                .createMobile(countryCode, mobile, smsCode, false);

        // Only the post map goes on, because the mobile success handler does not need the login
        // model.
        loginWithMobileRequest(mobileLoginInfo.createPostMap());
    }

    /**
     * Has a single error step (RmsRetryErrorFunc, which reaches handleMobileError) and no filters,
     * so every successful response goes straight to handleMobileResponse.
     */
    private void loginWithMobileRequest(Map postMap) {
        view.showLoading();

        Subscription subscribe = PassportApiClient
                .getInstance()
                .loginWithMobile(postMap)
                .compose(ResponseTransformers.<BizApiResponse<User>>responseDataTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(RmsRetryErrorFunc.create(this, postMap))
                .subscribe(MobileLoginResponseAction.create(this),
                        MobileLoginFailureAction.create(this));
        addSubscription(subscribe);
    }

    private Observable handleMobileError(Map postMap, Throwable throwable) {
        view.hideLoading();
        // The retry action is bound only to the presenter; the post map reaches BaseErrorHandler
        // directly.
        return BaseErrorHandler.handleError(view.getFragmentActivity(), throwable, postMap, MobileRetryAction.create(this));
    }

    /**
     * Unlike the account handlers, no login name is copied and no login info is saved; only the
     * user is stored before success is reported.
     */
    private void handleMobileResponse(BizApiResponse<User> response) {
        view.hideLoading();
        UserExtras.saveUser(view.getFragmentActivity(), response.getData());
        view.onLoginSuccess(response.getData());
    }

    private void notifyMobileLoginFailed(Throwable throwable) {
        view.hideLoading();
        view.onLoginFailed(throwable);
    }


    @Override
    public void sendSms(int countryCode, String mobile) {
        if (ActivityUtils.isInvalid(view.getFragmentActivity())) {
            return;
        }

        RetrieveInfo retrieve = RetrieveInfo.createMobile(countryCode, mobile, false);
        sendSmsRequest(retrieve.createPostMap());
    }

    /**
     * Same scheduler and error pattern as the mobile login. The response is only typed as a raw
     * BizApiResponse, because success needs no user data.
     */
    private void sendSmsRequest(Map postMap) {
        view.showLoading();

        Subscription subscribe = PassportApiClient
                .getInstance()
                .sendMobileLoginSmsV2(postMap)
                .compose(ResponseTransformers.<BizApiResponse>responseDataTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(SmsErrorFunc.create(this, postMap))
                .subscribe(SmsResponseAction.create(this), SmsFailureAction.create(this));

        addSubscription(subscribe);
    }

    private Observable handleSmsError(Map postMap, Throwable throwable) {
        view.hideLoading();
        return BaseErrorHandler.handleError(view.getFragmentActivity(), throwable, postMap, SmsRetryAction.create(this));
    }

    /**
     * The response body is not read; receiving it at all counts as success.
     */
    private void handleSmsResponse(BizApiResponse response) {
        view.hideLoading();
        view.onSendSmsSuccess();
    }

    private void notifySmsFailed(Throwable throwable) {
        view.hideLoading();
        view.onSendSmsFailed(throwable);
    }


    /**
     * 一：account 登录
     *
     * @param accountLoginInfo request body
     * @param accountPostMap   request body
     */
    private void loginWithAccountRequest(final AccountLoginInfo accountLoginInfo, final Map accountPostMap) {
        view.showLoading();

        Subscription subscribe = PassportApiClient
                .getInstance()
                .loginWithAccountV2(accountPostMap)
                .compose(ResponseTransformers.<BizApiResponse<User>>responseDataTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(AccountLoginErrorFunc.create(this, accountPostMap, accountLoginInfo))
                .onErrorResumeNext(AccountRetryErrorFunc.create(this, accountPostMap, accountLoginInfo))
                .filter(SessionResponseFunc.create(this))
                .filter(ResponseCheckFunc.create(this))
                .subscribe(AccountLoginResponseAction.create(this, accountLoginInfo), LoginFailureAction.create(this));
        addSubscription(subscribe);
    }

    /**
     * First error step of the account chain: uses handleError, and its retry action keeps only the
     * login info, not the map.
     */
    private Observable handleAccountLoginError(Map postMap, AccountLoginInfo accountLoginInfo, Throwable throwable) {
        view.hideLoading();
        return BaseErrorHandler.handleError(view.getFragmentActivity(), throwable,
                postMap, AccountLoginRetryAction.create(this, accountLoginInfo));
    }

    /**
     * Starts a completely new request with a new subscription, instead of resubscribing the old
     * chain.
     */
    final void retryAccountLogin(AccountLoginInfo accountLoginInfo, Map accountPostMap) {
        loginWithAccountRequest(accountLoginInfo, accountPostMap);
    }

    /**
     * Second error step: uses handleErrorWithParams, with a retry action bound to the same map and
     * info.
     */
    private Observable handleRetrieveError(Map postMap, AccountLoginInfo accountLoginInfo, Throwable throwable) {
        view.hideLoading();
        return BaseErrorHandler.handleErrorWithParams(view.getFragmentActivity(), throwable,
                postMap, RetrieveRetryAction.create(this, postMap, accountLoginInfo));
    }

    /**
     * Same in-place merge as mergeAndLoginWithRms, with extraParams winning on key clashes; the
     * merged map is sent to loginWithAccountV2.
     */
    private void mergeAndRetryAccountLogin(Map postMap, AccountLoginInfo accountLoginInfo, Map extraParams) {
        postMap.putAll(extraParams);
        loginWithAccountRequest(accountLoginInfo, postMap);
    }

    /**
     * Filter predicate behind SessionResponseFunc; returns the Boolean from handleWeakPassword,
     * together with a session-specific callback.
     */
    private Boolean checkSessionResponse(BizApiResponse<User> response) {
        return ResponseTransformers.handleWeakPassword(view, response,
                SessionWeakPasswordCallback.create(this));
    }

    private void notifySessionLoginSuccess(User user) {
        view.onLoginSuccess(user);
    }

    /**
     * Filter predicate behind ResponseCheckFunc; returns the Boolean from handleSensitiveUser,
     * together with an account-specific callback.
     */
    private Boolean checkResponse(BizApiResponse<User> response) {
        return ResponseTransformers.handleSensitiveUser(view, response,
                AccountSensitiveUserCallback.create(this));
    }

    private void notifyUserLoginSuccess(User user) {
        view.onLoginSuccess(user);
    }


    /**
     * 处理从server返回的user对象
     *
     * @param accountLoginInfo request body
     * @param response         user
     */
    private void handleAccountLoginResult(AccountLoginInfo accountLoginInfo, BizApiResponse<User> response) {
        view.hideLoading();

        if (response.getData() != null) {
            response.getData().setLogin(accountLoginInfo.getLogin());
        }
        UserExtras.saveUser(view.getFragmentActivity(), response.getData());
        LoginInfoUtils.saveLoginInfo(view.getFragmentActivity(), accountLoginInfo);

        view.onLoginSuccess(response.getData());
    }

    /**
     * Hides loading before reporting, so the view does not keep showing progress after a failed
     * account login.
     */
    private void notifyLoginFailure(Throwable throwable) {
        view.hideLoading();
        view.onLoginFailed(throwable);
    }

    @Override
    public void onDestroy() {
        // Cancels every registered request; because nothing is delivered afterwards, the view does
        // not receive calls after destruction.
        subscriptions.unsubscribe();
    }

    /**
     * Public, so code outside the request chains can also tie its subscriptions to this
     * presenter's lifetime.
     */
    public void addSubscription(final Subscription s) {
        subscriptions.add(s);
    }

    // 供回调类调用私有方法的入口

    static Observable callHandleMobileError(LoginPresenterImpl presenter, Map postMap, Throwable throwable) {
        return presenter.handleMobileError(postMap, throwable);
    }

    static void callHandleAccountLoginResponse(LoginPresenterImpl presenter, AccountLoginInfo accountLoginInfo, BizApiResponse response) {
        // The bridges take a raw BizApiResponse and pass it where BizApiResponse<User> is
        // expected; this is an unchecked conversion, and the data type is not checked when it is
        // passed.
        presenter.handleAccountLoginResponse(accountLoginInfo, response);
    }

    static void callNotifyUserLoginSuccess(LoginPresenterImpl presenter, User user) {
        presenter.notifyUserLoginSuccess(user);
    }

    static void callNotifyRmsLoginFailed(LoginPresenterImpl presenter, Throwable throwable) {
        presenter.notifyRmsLoginFailed(throwable);
    }

    static void callSendSmsRequest(LoginPresenterImpl presenter, Map postMap) {
        presenter.sendSmsRequest(postMap);
    }

    static void callMergeAndRetryAccountLogin(LoginPresenterImpl presenter, Map postMap, AccountLoginInfo accountLoginInfo, Map extraParams) {
        presenter.mergeAndRetryAccountLogin(postMap, accountLoginInfo, extraParams);
    }

    static Observable callHandleSmsError(LoginPresenterImpl presenter, Map postMap, Throwable throwable) {
        return presenter.handleSmsError(postMap, throwable);
    }

    static void callHandleAccountLoginResult(LoginPresenterImpl presenter, AccountLoginInfo accountLoginInfo, BizApiResponse response) {
        presenter.handleAccountLoginResult(accountLoginInfo, response);
    }

    static void callNotifySessionLoginSuccess(LoginPresenterImpl presenter, User user) {
        presenter.notifySessionLoginSuccess(user);
    }

    static void callNotifyMobileLoginFailed(LoginPresenterImpl presenter, Throwable throwable) {
        presenter.notifyMobileLoginFailed(throwable);
    }

    static void callLoginWithMobileRequest(LoginPresenterImpl presenter, Map postMap) {
        presenter.loginWithMobileRequest(postMap);
    }

    static void callMergeAndLoginWithRms(LoginPresenterImpl presenter, Map postMap, AccountLoginInfo accountLoginInfo, Map extraParams) {
        presenter.mergeAndLoginWithRms(postMap, accountLoginInfo, extraParams);
    }

    static Observable callHandleAccountLoginError(LoginPresenterImpl presenter, Map postMap, AccountLoginInfo accountLoginInfo, Throwable throwable) {
        return presenter.handleAccountLoginError(postMap, accountLoginInfo, throwable);
    }

    static void callNotifyAccountLoginSuccess(LoginPresenterImpl presenter, User user) {
        presenter.notifyAccountLoginSuccess(user);
    }

    static void callHandleMobileResponse(LoginPresenterImpl presenter, BizApiResponse response) {
        presenter.handleMobileResponse(response);
    }

    static void callNotifySmsFailed(LoginPresenterImpl presenter, Throwable throwable) {
        presenter.notifySmsFailed(throwable);
    }

    static Observable callHandleRetrieveError(LoginPresenterImpl presenter, Map postMap, AccountLoginInfo accountLoginInfo, Throwable throwable) {
        return presenter.handleRetrieveError(postMap, accountLoginInfo, throwable);
    }

    static void callNotifyRmsLoginSuccess(LoginPresenterImpl presenter, User user) {
        presenter.notifyRmsLoginSuccess(user);
    }

    static void callHandleSmsResponse(LoginPresenterImpl presenter, BizApiResponse response) {
        presenter.handleSmsResponse(response);
    }

    static void callNotifyLoginFailure(LoginPresenterImpl presenter, Throwable throwable) {
        presenter.notifyLoginFailure(throwable);
    }

    static Boolean callCheckSessionResponse(LoginPresenterImpl presenter, BizApiResponse response) {
        return presenter.checkSessionResponse(response);
    }

    static Boolean callCheckResponse(LoginPresenterImpl presenter, BizApiResponse response) {
        return presenter.checkResponse(response);
    }
}
