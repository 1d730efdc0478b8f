/*
 * Implements EPassportClient by driving the SDK's LoginPresenter and exposing each attempt as an
 * Observable backed by a PublishSubject. Each call cancels the pending loading timer, builds an
 * anonymous EPassportLoginCallback whose overrides push results into the subject, creates a fresh
 * presenter, starts the SDK request and returns the subject. A PublishSubject delivers only to
 * observers already subscribed, so callers must subscribe before the SDK answers. The password and
 * credential logins share a 500 ms timer and the loginActive flag, so the listener's loading view
 * appears only if the request is still running after the delay.
 */
package com.sankuai.ng.account.waiter.epassport;

import android.support.v4.app.FragmentActivity;
import android.util.Pair;

import com.meituan.epassport.base.login.LoginPresenter;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.sankuai.ng.account.waiter.login.LoginListener;
import com.sankuai.ng.account.waiter.to.EPassportUserTO;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.utils.ActivityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class EPassportLoginService implements EPassportClient {

    public static final String LOG_TAG = "ProvideLogin";

    /**
     * This is replaced on every call and holds only the presenter of the latest attempt.
     */
    private LoginPresenter passportLogin;

    private LoginListener loginListener;

    /**
     * The pending 500 ms timer that shows loading; at most one exists at a time.
     */
    private Disposable disposable;

    /**
     * This is true while a login request is running, and the timer reads it before showing
     * loading.
     */
    private AtomicBoolean loginActive = new AtomicBoolean(true);

    public EPassportLoginService(LoginListener loginListener) {
        this.loginListener = loginListener;
    }


    @Override
    public Observable<EPassportUserTO> loginByPassword(LoginReqTO loginReqTO) {
        // Disposing any earlier timer keeps a stale one from showing loading during this attempt.
        cancelPendingLogin();
        final PublishSubject<EPassportUserTO> subject = PublishSubject.create();
        EPassportLoginCallback callback = new EPassportLoginCallback() {
            @Override
            public void onLoginSuccess(TokenBaseModel tokenBaseModel) {
                // Marking the login finished first cancels the timer and clears the flag before
                // the subscriber sees the result.
                markLoginFinished();

                Logger2.info(LOG_TAG, "epassport登录成功 -> " + tokenBaseModel.toString());
                EPassportUserTO userTO = new EPassportUserTO();
                // The token and the business account id are read from nested objects of the SDK
                // response.
                userTO.setAccessToken(tokenBaseModel.getAccessToken().getAccessToken());
                userTO.setBizAcctId(tokenBaseModel.getBizAcct().getId());
                // The subject is never completed; each success emits one user.
                subject.onNext(userTO);
            }

            @Override
            public void onRequestStart() {
                // The flag is set before scheduling, so a timer that fires sees this request as
                // active.
                loginActive.getAndSet(true);
                scheduleDelayedCheck();
            }

            @Override
            public FragmentActivity getFragmentActivity() {
                // The top activity must be a FragmentActivity, otherwise this cast throws a
                // ClassCastException.
                return (FragmentActivity) ActivityUtils.getTopActivity();
            }

            @Override
            public void onLoginInterrupted() {
                markLoginFinished();
                if (loginListener != null) {
                    loginListener.onLoginInterrupted();
                }
            }

            @Override
            public void onLoginFailed(ApiException exception) {
                markLoginFinished();
                // onError terminates the subject, so a later callback for this attempt reaches no
                // observer.
                subject.onError(exception);
            }
        };
        passportLogin = new LoginPresenter(callback);
        passportLogin.loginByAccount(loginReqTO.getUserName(), loginReqTO.getPassword(), loginReqTO.isRememberPwd());
        return subject;
    }

    /**
     * Only sends an SMS code, without touching the loading timer or the flag. It emits (true,
     * null) once sent, (false, exception) when verification is needed, and an error on failure.
     */
    @Override
    public Observable<Pair<Boolean, ApiException>> loginByCode(int requestType, String secretKey) {
        cancelPendingLogin();
        final PublishSubject<Pair<Boolean, ApiException>> subject = PublishSubject.create();
        EPassportLoginCallback callback = new EPassportLoginCallback() {
            @Override
            public void onSmsSendFailed(ApiException exception) {
                subject.onError(exception);
            }

            @Override
            public void onSendSmsSuccess() {
                // A raw Pair is used, so the element types are checked only by the declared return
                // type.
                subject.onNext(new Pair(true, null));
            }

            @Override
            public FragmentActivity getFragmentActivity() {
                return (FragmentActivity) ActivityUtils.getTopActivity();
            }

            @Override
            public void onVerificationRequired(ApiException exception) {
                subject.onNext(new Pair(false, exception));
            }
        };
        passportLogin = new LoginPresenter(callback);
        passportLogin.sendSmsCode(requestType, secretKey);

        return subject;
    }

    @Override
    public Observable<EPassportUserTO> loginByTypedCredentials(int authType, String secretKey, String authCode) {
        cancelPendingLogin();
        final PublishSubject<EPassportUserTO> subject = PublishSubject.create();
        EPassportLoginCallback callback = new EPassportLoginCallback() {
            @Override
            public void onLoginSuccess(TokenBaseModel tokenBaseModel) {
                markLoginFinished();
                Logger2.info(LOG_TAG, "epassport登录成功 -> " + tokenBaseModel.toString());
                EPassportUserTO userTO = new EPassportUserTO();
                userTO.setAccessToken(tokenBaseModel.getAccessToken().getAccessToken());
                userTO.setBizAcctId(tokenBaseModel.getBizAcct().getId());
                subject.onNext(userTO);
            }

            @Override
            public void onRequestStart() {
                loginActive.getAndSet(true);
                scheduleDelayedCheck();
            }


            @Override
            public FragmentActivity getFragmentActivity() {
                return (FragmentActivity) ActivityUtils.getTopActivity();
            }

            @Override
            public void onLoginInterrupted() {
                if (loginListener != null) {
                    loginListener.onLoginInterrupted();
                }
                markLoginFinished();
            }


            @Override
            public void onLoginFailed(ApiException exception) {
                markLoginFinished();
                subject.onError(exception);
            }
        };
        passportLogin = new LoginPresenter(callback);
        passportLogin.loginBySmsCode(authType, secretKey, authCode);
        return subject;
    }

    /**
     * For example, a request that starts at 0 ms and succeeds at 300 ms has its timer disposed, so
     * no loading appears. If it is still running at 500 ms, showLoading is called.
     */
    private void scheduleDelayedCheck() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // delay runs on RxJava's computation scheduler by default, so the result is moved to the
        // main thread before showLoading is called.
        disposable = Observable.just("")
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onDelayElapsed((String) o);
                    }

                    public void onDelayElapsed(String string) throws Exception {
                        // The flag check skips showLoading when the login ended but the timer was
                        // not disposed in time.
                        if (loginListener != null && loginActive.get()) {
                            loginListener.showLoading();
                        }
                    }
                });
    }

    private void markLoginFinished() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Clearing the flag also stops a timer that is already firing from calling showLoading.
        loginActive.getAndSet(false);
    }

    @Override
    public void cancelPendingLogin() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
