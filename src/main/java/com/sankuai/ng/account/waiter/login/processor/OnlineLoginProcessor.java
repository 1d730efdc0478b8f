/*
 * Performs online account verification and turns the result into a UserTO that holds the merchant
 * number, access token and account id. login picks one of three paths by login type. Phone
 * verification code goes to loginByTypedCredentials, short account password is delegated to
 * ShortAccountLoginProcessor, and every other type goes to the EPassport account login. Each path
 * yields an Observable of EPassportUserTO, so the final map is shared. The client is given at
 * construction; when it is null, the two EPassport paths fail with IPROVIDELOGIN_IS_NULL, while
 * the short account path never uses it.
 */
package com.sankuai.ng.account.waiter.login.processor;

import com.sankuai.ng.account.waiter.epassport.EPassportClient;
import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.AccountExceptionFactory;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.account.waiter.to.EPassportUserTO;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.rms.ls.login.enums.LoginType;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

/**
 * 在线登录
 */
public class OnlineLoginProcessor extends BaseProcessor {
    /**
     * May be null. Both EPassport methods check it before use.
     */
    private EPassportClient loginProvider;

    public OnlineLoginProcessor(String name,EPassportClient loginProvider) {
        super(name);
        this.loginProvider = loginProvider;
    }

    public ObservableSource<UserTO> login(final LoginReqTO loginReq) throws Exception {
        Observable<EPassportUserTO> employeeTOObservable;
        if (loginReq.getLoginMethod().getLoginType() == LoginType.PHONE_VERIFICATION_CODE) {
            Logger2.info(getProcessorName(), "在线登录 短信验证码 -> " + loginReq);
            // The phone and EPassport paths move downstream work onto Schedulers.io(). The short
            // account path instead relies on the schedulers its own processor applies.
            employeeTOObservable = mobileLogin(loginReq).observeOn(Schedulers.io());
        } else if (loginReq.getLoginMethod().getLoginType() == LoginType.SHORT_ACCOUNT_PASSWORD) {
            Logger2.info(getProcessorName(), "在线登录 简密码 -> " + loginReq);
            // Wrapping the request in just and flatMapping it through a new
            // ShortAccountLoginProcessor reuses that processor's apply. Passing this processor's
            // name means both share one log tag.
            employeeTOObservable = Observable.just(loginReq).flatMap(new ShortAccountLoginProcessor(getProcessorName()));
        } else {
            Logger2.info(getProcessorName(), "EP登录流程 -> " + loginReq);
            employeeTOObservable = epassportLogin(loginReq).observeOn(Schedulers.io());
        }
        return employeeTOObservable.map(new Function<EPassportUserTO, UserTO>() {
            @Override
            public UserTO apply(EPassportUserTO employeeTO) throws Exception {
                Logger2.info(getProcessorName(), "OnlineLoginProcessor 帐号校验成功 -> " + employeeTO);
                // Only merchant number, token and account id are set here, and poi fields stay
                // unset. The merchant number comes from the request, not from the EPassport
                // result.
                UserTO userTO = new UserTO();
                userTO.setMerchantNo(loginReq.getMerchantNo());
                userTO.setToken(employeeTO.getAccessToken());
                userTO.setAccountId(employeeTO.getBizAcctId());
                return userTO;
            }
        });
    }

    /**
     * Monitoring starts before the null check, so a missing client is recorded as a failed
     * EP_LOGIN.
     */
    private Observable<EPassportUserTO> epassportLogin(LoginReqTO mLoginReqTO) {
        AccountMonitor.start(AccountAction.EP_LOGIN,true);

        if (loginProvider == null) {
            Logger2.info(getProcessorName(), "IprovideLogin =null");
            AccountException exception = AccountExceptionFactory.create(null, ExceptionCodeEnum.IPROVIDELOGIN_IS_NULL);
            AccountMonitor.fail(AccountAction.EP_LOGIN,exception);
            return Observable.error(exception);
        }

        Logger2.info(getProcessorName(), "epassport登录-> mLoginReqTO" + mLoginReqTO);

        // Only errors from the client call reach this handler, and each becomes
        // ACCOUNT_LOGIN_FAIL.
        return loginProvider.loginByPassword(mLoginReqTO).onErrorResumeNext(new Function<Throwable, ObservableSource<EPassportUserTO>>() {
                    @Override
                    public ObservableSource<EPassportUserTO> apply(Throwable throwable) throws Exception {
                        Logger2.info(getProcessorName(), "epassport登录失败-> ", throwable);
                        AccountException exception = AccountExceptionFactory.create(throwable,ExceptionCodeEnum.ACCOUNT_LOGIN_FAIL);
                        AccountMonitor.fail(AccountAction.EP_LOGIN, exception);
                        return Observable.error(exception);
                    }
                }).filter(new Predicate<EPassportUserTO>() {
                    @Override
                    public boolean test(EPassportUserTO employeeTO) throws Exception {
                    AccountMonitor.success(AccountAction.EP_LOGIN);
                    return true;
                    }
                });
    }

    /**
     * Works like epassportLogin but records under EP_MOBILE_LOGIN. It sends the phone number and
     * verification code instead of account and password.
     */
    private Observable<EPassportUserTO> mobileLogin(LoginReqTO mLoginReqTO) {
        AccountMonitor.start(AccountAction.EP_MOBILE_LOGIN,true);

        if (loginProvider == null) {
            Logger2.info(getProcessorName(), "IprovideLogin =null");
            AccountException exception = AccountExceptionFactory.create(null, ExceptionCodeEnum.IPROVIDELOGIN_IS_NULL);
            AccountMonitor.fail(AccountAction.EP_MOBILE_LOGIN,exception);
            return Observable.error(exception);
        }

        Logger2.info(getProcessorName(), "epassport 手机号登录-> mLoginReqTO" + mLoginReqTO);

        // 86: 中国大陆区号
        return loginProvider.loginByTypedCredentials(86, mLoginReqTO.getPhone(), mLoginReqTO.getVerifyCode())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<EPassportUserTO>>() {
                    @Override
                    public ObservableSource<EPassportUserTO> apply(Throwable throwable) throws Exception {
                        Logger2.info(getProcessorName(), "epassport登录失败-> ", throwable);
                        AccountException exception = AccountExceptionFactory.create(throwable,ExceptionCodeEnum.ACCOUNT_LOGIN_FAIL);
                        AccountMonitor.fail(AccountAction.EP_MOBILE_LOGIN, exception);
                        return Observable.error(exception);
                    }
                }).filter(new Predicate<EPassportUserTO>() {
                    @Override
                    public boolean test(EPassportUserTO employeeTO) throws Exception {
                        AccountMonitor.success(AccountAction.EP_MOBILE_LOGIN);
                        return true;
                    }
                });

    }

    @Override
    public Object apply(Object o) throws Exception {
        return login((LoginReqTO) o);
    }
}
