/*
 * Logs in with a short account and password through the RMS short account endpoint. It converts
 * the reply into an EPassportUserTO so OnlineLoginProcessor can map it like an EPassport result.
 * The request copies user name, merchant number and password from LoginReqTO unchanged. A reply
 * counts as success only when it is non-null and has a non-empty token; anything else fails with
 * SHORT_ACCOUNT_LOGIN_EMPTY. Request errors fail with SHORT_ACCOUNT_LOGIN_FAIL.
 */
package com.sankuai.ng.account.waiter.login.processor;

import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.net.RmsApi;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.AccountExceptionFactory;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.account.waiter.to.EPassportUserTO;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.to.ShortAccountLoginResultTO;
import com.sankuai.ng.account.waiter.to.ShortAccountLoginTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.StringUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Unlike the other processors, this one emits EPassportUserTO rather than UserTO, because
 * OnlineLoginProcessor feeds its output into the shared UserTO mapping.
 */
public class ShortAccountLoginProcessor extends BaseProcessor {

    public ShortAccountLoginProcessor(String name) {
        super(name);
    }

    public ObservableSource<EPassportUserTO> shortAccountLogin(final LoginReqTO req) throws Exception {
        AccountMonitor.start(AccountAction.SHORT_ACCOUNT_LOGIN,true);
        Logger2.info(getProcessorName(), "短帐号开始登录： ");
        ShortAccountLoginTO shortAccountLoginTO = new ShortAccountLoginTO();
        // loginType is always 1 here, whatever login method the request carries.
        shortAccountLoginTO.setLoginType(1);
        shortAccountLoginTO.setUserName(req.getUserName());
        shortAccountLoginTO.setMerchantNo(req.getMerchantNo());
        // The password is sent as given. Unlike the offline path, no AccountUtils hashing is
        // applied.
        shortAccountLoginTO.setUserPwd(req.getPassword());

        return ApiClient.getService(RmsApi.class).shortAccountLogin(shortAccountLoginTO)
                .compose(ApiTransformers.<ShortAccountLoginResultTO>applySchedulers())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ShortAccountLoginResultTO>>() {
                    @Override
                    public ObservableSource<? extends ShortAccountLoginResultTO> apply(final Throwable throwable) throws Exception {
                        Logger2.info(getProcessorName(), "短帐号登录失败 ", throwable);
                        AccountException exception = AccountExceptionFactory.create(throwable,ExceptionCodeEnum.SHORT_ACCOUNT_LOGIN_FAIL);
                        AccountMonitor.fail(AccountAction.SHORT_ACCOUNT_LOGIN, exception);
                        return Observable.error(exception);
                    }
                })
                .flatMap(new Function<ShortAccountLoginResultTO, ObservableSource<EPassportUserTO>>() {
                    @Override
                    public ObservableSource<EPassportUserTO> apply(ShortAccountLoginResultTO user) throws Exception {
                        // A reply whose token is empty fails as empty even when it carries a
                        // bizAcctId.
                        if (user != null && !StringUtils2.isEmpty(user.getToken())) {
                            AccountMonitor.success(AccountAction.SHORT_ACCOUNT_LOGIN);
                            Logger2.info(getProcessorName(), "短帐号登录失败");
                            // Only the token and bizAcctId are carried over; other reply fields
                            // are dropped.
                            EPassportUserTO passportUserTO = new EPassportUserTO();
                            passportUserTO.setAccessToken(user.getToken());
                            passportUserTO.setBizAcctId(user.getBizAcctId());
                            return Observable.just(passportUserTO);
                        }else {
                            Logger2.info(getProcessorName(), "短帐号登录失败 user = null" + user);
                            AccountException exception = AccountExceptionFactory.create(null, ExceptionCodeEnum.SHORT_ACCOUNT_LOGIN_EMPTY);
                            AccountMonitor.fail(AccountAction.SHORT_ACCOUNT_LOGIN, exception);
                            return Observable.error(exception);
                        }
                    }
                });
    }

    /**
     * Entry point for flatMap. OnlineLoginProcessor calls it with a LoginReqTO.
     */
    @Override
    public Object apply(Object o) throws Exception {
        return shortAccountLogin((LoginReqTO) o);
    }
}
