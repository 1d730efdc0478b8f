/*
 * Decides whether a login attempt must go online by probing the server health check and weighing
 * the result against the request's first-login flag and the offline-login setting. checkNetwork
 * turns the probe into a plain Boolean that never errors. checkLoginStatus maps that Boolean into
 * a Pair of the online decision and the unchanged LoginReqTO, or into an AccountException when
 * online is required but the probe failed. The processor is applied to a LoginReqTO as one step of
 * a reactive chain.
 */
package com.sankuai.ng.account.waiter.login.processor;

import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.net.RmsApi;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.AccountExceptionFactory;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.util.AccountUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.commonutils.Pair;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 检查当前登录状态：是否需要联网
 */
public class SlaveCheckProcessor extends BaseProcessor {
    @Override
    public Object apply(Object o) throws Exception {
        // The input must be a LoginReqTO; anything else fails with ClassCastException before any
        // network call is made.
        return checkLoginStatus((LoginReqTO) o);
    }

    public SlaveCheckProcessor(String loggerId) {
        super(loggerId);
    }

    public ObservableSource<Pair<Boolean, LoginReqTO>> checkLoginStatus(LoginReqTO loginReqTO) throws Exception {
        String loggerId = getProcessorName();
        Logger2.log(loggerId, "SlaveCheckProcessor");

        // The probe gets two seconds; a timeout counts as offline rather than as an error.
        return checkNetwork(2, TimeUnit.SECONDS).flatMap(new Function<Boolean, ObservableSource<Pair<Boolean, LoginReqTO>>>() {
            @Override
            public ObservableSource<Pair<Boolean, LoginReqTO>> apply(Boolean isOnline) throws Exception {
                boolean isFirstLogin = loginReqTO.isFirstLogin();
                // Online is forced unless offline login is enabled and the method is not a phone
                // verification code. For example, offline enabled with another method gives false,
                // while any phone-code login gives true.
                boolean isForceOnline = !(AccountUtils.isOfflineLoginEnabled() && loginReqTO.getLoginMethod() != LoginMethod.PHONE_VERIFICATION_CODE);

                Logger2.log(loggerId, "是否在线登录--> " + isOnline
                        + " isFirstLogin -> " + isFirstLogin
                        + " isforceOnline-> " + isForceOnline);


                // A forced-online login with no network fails here and is reported to the monitor
                // under CHECK_LOGIN_STATUS.
                if (isForceOnline && !isOnline) {
                    Logger2.log(loggerId, "强制在线登录，无网络");
                    ExceptionCodeEnum accountException = ExceptionCodeEnum.FIRST_NO_NET_FAIL;
                    if (loginReqTO.getLoginMethod() == LoginMethod.PHONE_VERIFICATION_CODE) {
                        accountException.setErrMsg("需要联网操作");
                    }

                    AccountException exception = AccountExceptionFactory.create(null, accountException);
                    AccountMonitor.fail(AccountAction.CHECK_LOGIN_STATUS, exception);
                    return Observable.error(exception);
                }

                // A first login cannot go on offline even when offline login is otherwise allowed.
                if (isFirstLogin && !isOnline) {
                    Logger2.log(loggerId, "首次登录，无网络");
                    AccountException exception = AccountExceptionFactory.create(null, ExceptionCodeEnum.FIRST_NO_NET_FAIL);
                    AccountMonitor.fail(AccountAction.CHECK_LOGIN_STATUS, exception);
                    return Observable.error(exception);
                }

                // Both error branches have already returned, so any forced or first login that
                // reaches here was online. The flag is false only for a non-first, non-forced
                // login whose probe failed. For example, isOnline false, isFirstLogin false and
                // isForceOnline false emit Pair(false, request), which is the offline path.
                boolean isOnlineLogin = isForceOnline || isFirstLogin || isOnline;
                return Observable.just(new Pair<>(isOnlineLogin, loginReqTO));
            }
        });

    }

    public Observable<Boolean> checkNetwork(long timeout, TimeUnit unit) {
        // Only a non-null response that reports success counts as online.
        return ApiClient.create(RmsApi.class).healthCheck().map(new Function<ApiResponse, Boolean>() {
            @Override
            public Boolean apply(ApiResponse apiResponse) throws Exception {
                return apiResponse != null && apiResponse.isSuccessful();
            }
        }).timeout(timeout, unit).onErrorResumeNext(new Function<Throwable, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Throwable throwable) throws Exception {
                // Any failure of the request, including the timeout, becomes false, so subscribers
                // of checkNetwork never see an error.
                return Observable.just(false);
            }
        });
    }


}
