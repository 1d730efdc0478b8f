/*
 * 叫号的管控状态：向本地服务查询叫号服务的管控开关，成功时记下结果，查询失败时界面用上次记下的状态。
 */
package com.sankuai.ng.business.callnumber.control;

import com.sankuai.ng.business.callnumber.api.CallServiceApi;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class ControlStateManager {

    /**
     * Written inside the Rx chain before observeOn and read from other threads, hence volatile. It
     * stays false until a query succeeds.
     */
    private volatile boolean cachedControlState;

    /**
     * Holder class: the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static final class Holder {
        static final ControlStateManager INSTANCE = new ControlStateManager();
    }

    private ControlStateManager() {
    }

    public static ControlStateManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Nothing is requested until the result is subscribed. Each subscription sends a new query,
     * and results are delivered on the main thread.
     */
    public Observable<Boolean> loadControlState() {
        return ApiClient.getApi(CallServiceApi.class)
                .callService()
                .compose(ApiTransformers.<Boolean>transformer())
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean state) {
                        // A null result is cached as false. An error never reaches doOnNext, so
                        // the last cached value stays.
                        cachedControlState = Boolean.TRUE.equals(state);
                    }
                })
                .observeOn(RxSchedulers.main());
    }

    public boolean getCachedControlState() {
        return cachedControlState;
    }
}
