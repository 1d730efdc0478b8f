/*
 * Fetches the shop's core info and copies its poi name and id onto the logged-in user, so later
 * steps can see which shop the user belongs to. A response is accepted only when it is non-null
 * and has a non-zero poiId. When the tenant id is positive it is also written into
 * ShopInfoManager, whose singleton state is shared across the process. The UserTO passed in is
 * changed in place and emitted, and apply lets the processor be used in flatMap.
 */
package com.sankuai.ng.account.waiter.login.processor;

import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.net.RmsApi;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.AccountExceptionFactory;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.account.waiter.to.PoiTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 获取门店信息
 */
public class GetPoiInfoProcessor extends BaseProcessor {

    public GetPoiInfoProcessor(String name) {
        super(name);
    }

    /**
     * The user object is changed in place, so any caller holding it sees the new poi fields after
     * success.
     */
    public ObservableSource<UserTO> fetchPoiInfo(final UserTO user) throws Exception {
        Logger2.info(getProcessorName(), "获取门店信息 ");
        AccountMonitor.start(AccountAction.GET_POI_INFO,true);
        return ApiClient.getService(RmsApi.class).queryCoreInfo()
                .compose(ApiTransformers.<PoiTO>applySchedulers())
                .flatMap(new Function<PoiTO, ObservableSource<UserTO>>() {
                    @Override
                    public ObservableSource<UserTO> apply(PoiTO poiTO) throws Exception {
                        // A poiId of 0 is treated as no shop. For example, a response with poiId 0
                        // but a poiName set still fails with GET_POI_INFO_ERROR and leaves the
                        // user unchanged.
                        if (poiTO != null && poiTO.poiId != 0) {
                            AccountMonitor.success(AccountAction.GET_POI_INFO);
                            Logger2.info(getProcessorName(), "获取门店信息成功: " + poiTO);
                            user.setPoiName(poiTO.poiName);
                            user.setPoiId(poiTO.poiId);
                            // A tenantId of 0 or below keeps the stored tenant id as it was
                            // instead of overwriting it.
                            if(poiTO.tenantId > 0){
                                ShopInfoManager.getInstance().setTenantId(poiTO.tenantId);
                            }
                            return Observable.just(user);
                        } else {
                            Logger2.info(getProcessorName(), "获取门店信息异常: " + poiTO);
                            AccountException exception = AccountExceptionFactory.create(null, ExceptionCodeEnum.GET_POI_INFO_ERROR);
                            AccountMonitor.fail(AccountAction.GET_POI_INFO, exception);
                            return Observable.error(exception);
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<UserTO>>() {
                    @Override
                    public ObservableSource<UserTO> apply(Throwable e) throws Exception {
                        Logger2.info(getProcessorName(), "获取门店信息失败", e);
                        AccountException exception = AccountExceptionFactory.create(e, ExceptionCodeEnum.GET_POI_INFO_ERROR);
                        AccountMonitor.fail(AccountAction.GET_POI_INFO, exception);
                        return Observable.error(exception);
                    }
                });
    }

    @Override
    public Object apply(Object o) throws Exception {
        return fetchPoiInfo((UserTO) o);
    }
}
