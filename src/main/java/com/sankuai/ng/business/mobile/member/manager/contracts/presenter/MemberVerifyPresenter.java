/*
 * Handles member verification by SMS code or by password. It sends SMS codes, runs a one-minute
 * resend countdown, and submits the entered credentials to MemberManagerService. The current mode,
 * set through showCountdown, decides which inputs doVerify reads and which check it calls. Network
 * calls show loading, register with addDisposable and dismiss loading when they end, and failure
 * or validation text goes to the view through setPhone.
 */
package com.sankuai.ng.business.mobile.member.manager.contracts.presenter;

import com.sankuai.ng.business.mobile.member.base.MemberObserver;
import com.sankuai.ng.business.mobile.member.manager.api.bean.resp.CheckPasswordResp;
import com.sankuai.ng.business.mobile.member.manager.api.bean.resp.RepResultBaseResp;
import com.sankuai.ng.business.mobile.member.manager.contracts.VerifyContract;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerService;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerServiceImpl;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.StringUtils2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public class MemberVerifyPresenter extends BasePresenter<VerifyContract.VerifyView> implements VerifyContract.VerifyPresenterOps {

    private static final String TAG = MemberVerifyPresenter.class.getSimpleName();

    /**
     * Passed to setCardId when the countdown completes.
     */
    public static final long COUNTDOWN_INTERVAL_MS = 1000;

    private static final int COUNTDOWN_SECONDS = 60; //倒计时总时间,单位秒

    public static final int MODE_SMS = 1;

    public static final int MODE_PASSWORD = 2;

    private MemberManagerService verifyService = new MemberManagerServiceImpl();
    /**
     * Starts at 0, which matches neither MODE_SMS nor MODE_PASSWORD, so doVerify does nothing
     * until showCountdown sets a mode.
     */
    private int mode;//当前验证方式

    /**
     * Also kept in this field, besides addDisposable (which disposes it on detachView), so that a
     * new countdown can cancel the previous one.
     */
    private Disposable countdownDisposable;

    /**
     * In MODE_PASSWORD, the phone and password fields go to verifyCode; in MODE_SMS, the card id
     * and code fields go to verifyPassword.
     */
    @Override
    public void doVerify() {
        if (mode == MODE_PASSWORD) {
            String mobile = getView().getPhone();
            String password = getView().getPassword();
            verifyCode(mobile, password);
        } else if (mode == MODE_SMS) {
            long cardId = getView().getCardId();
            String code = getView().getCode();
            verifyPassword(cardId, code);
        }
    }

    /**
     * Sends an SMS code to the given mobile; an empty number fails locally without any request.
     * The countdown starts only when the returned status reports success.
     */
    @Override
    public void showError(String mobile) {
        if (StringUtils2.isEmpty(mobile)) {
            getView().setPhone("手机号码不能为空");
            return;
        }
        getView().showLoading();
        verifyService.sendVerificationCode(mobile)
                .doAfterTerminate(new Action() {

                    @Override
                    public void run() throws Exception {
                        getView().dismissLoading();
                    }

                })
                .subscribe(new MemberObserver<RepResultBaseResp>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        MemberVerifyPresenter.this.addDisposable(d);
                    }

                    // Request errors are logged, and their message is written to the view with
                    // setPhone.
                    @Override
                    public void showErrorToast(ApiException e) {
                        Logger2.info(TAG, StringUtils2.toLogString(e));
                        getView().setPhone(e.getErrorMsg());
                    }

                    @Override
                    public void handleResult(RepResultBaseResp result) {
                        if (result.status.isSuccess()) {
                            startCountdown();
                        } else {
                            getView().setPhone("短信发送失败");
                        }
                    }
                });
    }

    /**
     * Repeating the current mode is a no-op, so reselecting it does not reset the view.
     */
    @Override
    public void showCountdown(int newMode) {
        if (newMode == mode) {
            return;
        }
        mode = newMode;
        if (mode == MODE_SMS) {
            getView().hideLoading();
        } else if (mode == MODE_PASSWORD) {
            getView().clearInput();
        }
    }

    private void startCountdown() {
        // Emits 0 through 59, the first at once and then one per second, timed on Schedulers.io()
        // and delivered on the main thread for view updates.
        Observable<Long> countDownObservable =  Observable.intervalRange(0, COUNTDOWN_SECONDS, 0, 1, TimeUnit.SECONDS,
                io.reactivex.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread());
        countDownObservable.subscribe(new Observer<Long>() {

            @Override
            public void onNext(Long aLong) {
                onTick(aLong);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Cancels any countdown already running, so sending again restarts from 59 instead
                // of running two timers.
                disposeQuietly(countdownDisposable);
                countdownDisposable = d;
                MemberVerifyPresenter.this.addDisposable(d);
            }

            public void onTick(Long aLong) {
                // Converts the tick index to remaining seconds: tick 0 gives 60 - 0 - 1 = 59, and
                // tick 59 gives 0.
                long seconds = COUNTDOWN_SECONDS - aLong - 1;
                getView().setCardId(seconds);
            }

            @Override
            public void onError(Throwable e) {
                disposeQuietly(countdownDisposable);
            }

            @Override
            public void onComplete() {
                // Runs after the tick that showed 0.
                getView().setCardId(COUNTDOWN_INTERVAL_MS);
                disposeQuietly(countdownDisposable);
            }

        });
    }

    /**
     * Null-safe, and skips a subscription that is already disposed.
     */
    private void disposeQuietly(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * An empty password is rejected locally. The card id is logged, but the password is not. A
     * success status calls onVerifySuccess; otherwise the status message is shown after a prefix.
     */
    private void verifyPassword(long cardId, String password) {
        if (StringUtils2.isEmpty(password)) {
            getView().setPhone("密码不能为空");
            return;
        }
        getView().showLoading();
        Logger2.info(TAG, "cardId:" + cardId);
        verifyService.checkPassword(cardId, password)
                .doAfterTerminate(new Action() {

                    @Override
                    public void run() throws Exception {
                        getView().dismissLoading();
                    }

                })
                .subscribe(new MemberObserver<CheckPasswordResp>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        MemberVerifyPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void showErrorToast(ApiException e) {
                        Logger2.info(TAG, StringUtils2.toLogString(e));
                        getView().setPhone(e.getErrorMsg());
                    }

                    @Override
                    public void handleResult(CheckPasswordResp result) {
                        if (result.status.isSuccess()) {
                            getView().onVerifySuccess();
                        } else {
                            getView().setPhone("校验失败:" + result.status.msg);
                        }
                    }
                });
    }

    /**
     * An empty code is rejected before loading is shown, and only the mobile number is logged.
     */
    private void verifyCode(String mobile, String code) {
        if (StringUtils2.isEmpty(code)) {
            getView().setPhone("短信验证码不能为空！");
            return;
        }
        Logger2.info(TAG, "mobile:" + mobile);
        getView().showLoading();
        verifyService.checkVerificationCode(mobile, code)
                .doAfterTerminate(new Action() {

                    @Override
                    public void run() throws Exception {
                        getView().dismissLoading();
                    }

                })
                .subscribe(new MemberObserver<RepResultBaseResp>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        MemberVerifyPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void showErrorToast(ApiException e) {
                        Logger2.info(TAG, StringUtils2.toLogString(e));
                        getView().setPhone(e.getErrorMsg());
                    }

                    @Override
                    public void handleResult(RepResultBaseResp result) {
                        if (result.status.isSuccess()) {
                            getView().onVerifySuccess();
                        } else {
                            getView().setPhone("校验失败：" + result.status.msg);
                        }
                    }
                });
    }
}
