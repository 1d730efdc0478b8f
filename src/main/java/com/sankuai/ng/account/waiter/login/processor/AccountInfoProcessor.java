/*
 * Loads the account's profile for the user coming out of login and fills in the fields that later
 * steps need. The accountId is sent to RmsApi.getAccountInfo, and the name from the response is
 * copied onto the UserTO. The login name and password come from the LoginReqTO given at
 * construction, depending on whether login was by phone code. Any failure, including an empty
 * response, leaves as an AccountException tagged GET_ACCOUNT_INFO_ERROR.
 */
package com.sankuai.ng.account.waiter.login.processor;

import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.net.RmsApi;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.AccountExceptionFactory;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.account.waiter.to.AccountInfoTO;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.util.AccountUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.sjst.rms.ls.login.enums.LoginType;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class AccountInfoProcessor extends BaseProcessor<UserTO, ObservableSource<UserTO>> {
    /**
     * The request this instance was built with; every user it handles gets its login fields from
     * it.
     */
    private LoginReqTO loginRequest;

    public AccountInfoProcessor(String processorName, LoginReqTO loginRequest) {
        super(processorName);
        this.loginRequest = loginRequest;
    }

    @Override
    public ObservableSource<UserTO> apply(UserTO user) throws Exception {
        return loadAccountInfo(user);
    }

    /**
     * 账户信息
     */
    public ObservableSource<UserTO> loadAccountInfo(final UserTO user) {
        Logger2.info(getProcessorName(), "获取account信息");
        // Monitoring starts when loadAccountInfo builds the chain, before the request is
        // subscribed.
        AccountMonitor.start(AccountAction.GET_ACCOUNT_INFO, true);
        // The numeric accountId is sent as a string, and after handleResult the chain below
        // receives an AccountInfoTO.
        return ApiClient.create(RmsApi.class).getAccountInfo(String.valueOf(user.getAccountId()))
                .compose(ApiTransformers.handleResult())
                .flatMap(new Function<AccountInfoTO, ObservableSource<UserTO>>() {
                    @Override
                    public ObservableSource<UserTO> apply(AccountInfoTO accountInfoTO) throws Exception {
                        // A missing body or missing accountInfo counts as a failure, and the
                        // exception is built with no cause.
                        if (accountInfoTO == null || accountInfoTO.accountInfo == null) {
                            Logger2.info(getProcessorName(), "获取帐号信息异常: " + accountInfoTO);
                            AccountException exception = AccountExceptionFactory.create(null, ExceptionCodeEnum.GET_ACCOUNT_INFO_ERROR);
                            AccountMonitor.error(AccountAction.GET_ACCOUNT_INFO, exception);
                            // This error also reaches onErrorResumeNext below, where it is wrapped
                            // and recorded to the monitor again.
                            return Observable.error(exception);
                        } else {
                            AccountMonitor.record(AccountAction.GET_ACCOUNT_INFO);
                            Logger2.info(getProcessorName(), "获取帐号信息成功: " + accountInfoTO);
                            AccountInfoTO.AccountInfoBean info = accountInfoTO.accountInfo;
                            user.setAccountName(info.name);
                            // Phone-code logins store the phone number as the login and set no
                            // password. All other login types store the user name plus a password
                            // encrypted from the user name and password together.
                            if (loginRequest.getLoginMethod().getLoginType() == LoginType.PHONE_VERIFICATION_CODE) {
                                user.setLogin(loginRequest.getPhone());
                            } else {
                                user.setLogin(loginRequest.getUserName());
                                String password = AccountUtils.encryptPassword(loginRequest.getUserName(), loginRequest.getPassword());
                                user.setPassword(password);
                            }
                            // The same user object is mutated and re-emitted.
                            return Observable.just(user);
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<UserTO>>() {
                    @Override
                    public ObservableSource<UserTO> apply(Throwable throwable) throws Exception {
                        Logger2.info(getProcessorName(), "获取帐号信息异常 ", throwable);
                        AccountException exception = AccountExceptionFactory.create(throwable, ExceptionCodeEnum.GET_ACCOUNT_INFO_ERROR);
                        AccountMonitor.error(AccountAction.GET_ACCOUNT_INFO, exception);
                        return Observable.error(exception);
                    }
                });
    }

}
