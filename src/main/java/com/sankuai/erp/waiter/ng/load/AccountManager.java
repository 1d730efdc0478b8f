/*
 * Loads, caches and logs in the waiter's account through Rx observables. loadAccountInfo fetches
 * account info from the RMS API service, stores it and reduces it to a Boolean. loadCachedAccount
 * reads back the copy stored under keys built from the current POI id and account id into the
 * WaiterUser. Both login paths pass their responses through the default error transformer.
 * loginWithCredentials then flat-maps the common result through CommonResultMapper.
 */
package com.sankuai.erp.waiter.ng.load;

import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.bean.CommonResultTo;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiDeviceHelper;
import com.sankuai.ng.account.waiter.to.AccountInfoTO;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsAccountService;
import com.sankuai.erp.waiter.ng.tech.net.service.RmsApiService;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.lite.cache.MTLiteCache;
import com.sankuai.ng.common.info.UserCenter;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import rx.Observable;

/**
 * 账户管理器
 */

public final class AccountManager {
    public AccountManager() {
    }

    public static final Observable requestAccountCheck(Boolean requestAccountTime) {
        return WaiterNetworkManager.getApi(RmsApiService.class).getAccountInfo();
    }

    public static Observable<Boolean> loadAccountInfo() {
        // Starting from a single true lets AccountLoadFunc issue the request per subscription. The
        // result then goes to AccountInfoSaveAction and AccountInfoMapper.
        return Observable.just(true).flatMap(AccountLoadFunc.instance).compose(RxErrorTransformer.<Boolean>defaultErrorTransformer())
                .doOnNext(AccountInfoSaveAction.INSTANCE).map(AccountInfoMapper.INSTANCE);
    }

    /**
     * 填充账户信息
     *
     * @param account 账户信息
     * @return true
     */
    public static final Boolean applyAccountInfo(AccountInfoTO account) {
        // Fills the waiter user held by the component holder with the fetched account; the
        // constant true lets this act as a map step in a Boolean chain.
        ComponentHolder.getComponent().getWaiterUser().inflate(account);
        return true;
    }

    /**
     * 默认加载本地缓存的账户信息
     */
    public static void loadCachedAccount() {
        // Both keys are rebuilt at call time, so the entry read depends on the current POI id and
        // account id and matches only what cacheAccountInfo wrote under those same ids.
        AccountInfoTO cachedAccount = MTLiteCache.get(loadingCacheKey(), accountInfoKey(), AccountInfoTO.class);
        WaiterUser.getInstance().inflate(cachedAccount);
    }

    private static void cacheAccountInfo(AccountInfoTO accountInfoTO) {
        MTLiteCache.put(loadingCacheKey(), accountInfoKey(), accountInfoTO);
    }

    private static String accountInfoKey() {
        // For account id 42 the key is account_info_42, so a cached entry is found only while
        // UserCenter reports that same account.
        return String.format("account_info_%s", UserCenter.getInstance().getAccountId());
    }

    private static String loadingCacheKey() {
        // Groups cache entries per POI, e.g. cache_loading_1001 for POI id 1001.
        return String.format("cache_loading_%s", PoiDeviceHelper.resolvePoiId());
    }

    /**
     * 使用账号密码直接登录的请求方法
     *
     * @param username - 账号 -
     * @param password password
     */
    public static Observable<Boolean> loginWithCredentials(String username, String password) {
        // An error terminates the stream before flatMap, so CommonResultMapper runs only on
        // successful login responses.
        return WaiterNetworkManager.getApi(RmsApiService.class).login(username, password)
                .compose(RxErrorTransformer.<Boolean>defaultErrorTransformer())
                .flatMap(CommonResultMapper.INSTANCE);
    }

    public static final void saveAccountInfo(AccountInfoTO account) {
        // Public entry to the private cache write, keyed by the POI and account ids current at the
        // time of the call.
        cacheAccountInfo(account);
    }

    public static final Observable toResultObservable(CommonResultTo result) {
        // A true result becomes a single true emission; any other result becomes an error, so
        // success reaches subscribers only through onNext.
        if (result.result) {
            return Observable.just(true);
        }
        return Observable.error(ApiException.builder());
    }

    /**
     * 使用指定账号密码登录
     *
     * @param request request
     * @return 登录后的用户信息
     */
    public static Observable<UserTO> requestUserLogin(LoginReq request) {
        // Uses the service registered under the lsNgApi key, not the RMS API service used by the
        // other requests here.
        return NetworkManager.getServiceByKey("lsNgApi", LsAccountService.class).login(request)
                .compose(RxErrorTransformer.<UserTO>defaultErrorTransformer());
    }
}
