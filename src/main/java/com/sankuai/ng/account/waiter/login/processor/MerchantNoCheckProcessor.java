/*
 * Confirms which merchant number the logged-in user works under before login goes on. verifyPoi
 * takes the number stored in ShopInfoManager. When that number is absent, it asks the server for
 * the user's merchant list and lets PoiListSelector choose one. The chosen number is then checked
 * with the cashier login request using the user's token. On success the number is written into the
 * same UserTO, which is emitted onward; every failure is reported to AccountMonitor and emitted as
 * an AccountException.
 */
package com.sankuai.ng.account.waiter.login.processor;

import com.sankuai.ng.account.waiter.login.LoginListener;
import com.sankuai.ng.account.waiter.login.PoiSelector;
import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.net.RmsApi;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.AccountExceptionFactory;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.account.waiter.to.PoiListTo;
import com.sankuai.ng.account.waiter.to.ResultTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class MerchantNoCheckProcessor extends BaseProcessor {
    /**
     * Read directly by PoiListSelector when the server returns more than one merchant; it is
     * called there without a null check, so it must be set for that case.
     */
    PoiSelector poiSelector;
    /**
     * Optional; PoiListSelector checks it for null before signalling the start and end of a manual
     * choice.
     */
    LoginListener poiCallback;

    public MerchantNoCheckProcessor(String loggerId,
                                    PoiSelector poiSelector,
                                    LoginListener poiCallback) {
        super(loggerId);
        this.poiSelector = poiSelector;
        this.poiCallback = poiCallback;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Input must be a UserTO; anything else fails with ClassCastException.
        return verifyPoi((UserTO) o);
    }

    public ObservableSource<UserTO> verifyPoi(final UserTO userTO) throws Exception {
        Logger2.log(getProcessorName(), "开始校验门店号： " + userTO);

        // A missing stored number is treated as empty, which sends the chain to the server
        // merchant list instead.
        String merchantNo = ShopInfoManager.getInstance().getMerchantNo() == null ? "" : ShopInfoManager.getInstance().getMerchantNo();
        String token = userTO.getToken();
        // The monitor start is recorded when verifyPoi is called, before the returned chain is
        // subscribed.
        AccountMonitor.start(AccountAction.CHECK_POI_INFO, true);

        return Observable.just(merchantNo).flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String s) throws Exception {
                if (StringUtils2.isEmpty(s)) {
                    // 门店号为空，获取门店号列表
                    Logger2.log(getProcessorName(), "门店号为空，获取门店号列表");
                    // Errors from the list fetch or from selection are emitted as they are. They
                    // do not reach the verification error handler below, since that handler is
                    // attached only to the verification chain.
                    return fetchPoiList(token);
                }
                return Observable.just(s);
            }
        }).flatMap(new Function<String, ObservableSource<UserTO>>() {
            @Override
            public ObservableSource<UserTO> apply(String merchant) throws Exception {
                Logger2.log(getProcessorName(), "开始校验门店号：" + merchant);
                return verifyMerchantNo(token, merchant).flatMap(new Function<ResultTO, ObservableSource<UserTO>>() {
                    @Override
                    public ObservableSource<UserTO> apply(ResultTO to) throws Exception {
                        Logger2.log(getProcessorName(), "门店号校验结果 -> " + to.result);
                        // A successful request whose result is false still counts as a failed
                        // check.
                        if (!to.result) {
                            AccountException accountError = AccountExceptionFactory.create(null, ExceptionCodeEnum.VERIFY_ACCOUNT_RESULT_FALSE);
                            AccountMonitor.fail(AccountAction.CHECK_POI_INFO, accountError);
                            return Observable.error(accountError);
                        }
                        AccountMonitor.success(AccountAction.CHECK_POI_INFO);
                        // The UserTO is changed in place, so the caller's object carries the
                        // verified merchant number.
                        userTO.setMerchantNo(merchant);
                        Logger2.log(getProcessorName(), "门店号校验成功");
                        return Observable.just(userTO);
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<UserTO>>() {
                    @Override
                    public ObservableSource<UserTO> apply(Throwable throwable) throws Exception {
                        // Any error from the request or from the step above, including the
                        // false-result error, reaches here. It is emitted as a
                        // VERIFY_ACCOUNT_ERROR built from the original throwable.
                        Logger2.log(getProcessorName(), "门店号校验异常 ", throwable);
                        AccountException accountError = AccountExceptionFactory.create(throwable, ExceptionCodeEnum.VERIFY_ACCOUNT_ERROR);
                        AccountMonitor.fail(AccountAction.CHECK_POI_INFO, accountError);
                        return Observable.error(accountError);
                    }
                });
            }
        });
    }

    private Observable<String> fetchPoiList(String token) {
        // Starts its own GET_POI_LIST monitor action; success and the empty case are reported
        // later by PoiListSelector.
        AccountMonitor.start(AccountAction.GET_POI_LIST, true);
        // The error handler sits before the flatMap, so only request and unwrap failures become
        // GET_POI_LIST_ERROR; errors raised by PoiListSelector pass through unchanged.
        return ApiClient.create(RmsApi.class).getLoggedMerchants(token).compose(ApiTransformers.unwrapResponse()).onErrorResumeNext(new Function<Throwable, ObservableSource<PoiListTo>>() {
            @Override
            public ObservableSource<PoiListTo> apply(Throwable throwable) throws Exception {
                Logger2.log(getProcessorName(), "获取门店列表失败", throwable);
                AccountException accountError = AccountExceptionFactory.create(throwable, ExceptionCodeEnum.GET_POI_LIST_ERROR);
                AccountMonitor.fail(AccountAction.GET_POI_LIST, accountError);
                return Observable.error(accountError);
            }
        }).flatMap(new PoiListSelector(this));
    }


    private Observable<ResultTO> verifyMerchantNo(String token, String merchant) {
        // The merchant number is sent with the user's token, and the unwrapped ResultTO carries
        // the outcome in its result field.
        return ApiClient.create(RmsApi.class)
                .cashierLogin(merchant, token)
                .compose(ApiTransformers.unwrapResponse());
    }

}
