/*
 * Verifies that the master cashier device reported by the local server belongs to the shop this
 * device is set up for, as a step before offline login. apply casts its input to LoginReqTO and
 * returns an ObservableSource, so the processor can be passed straight to flatMap. On success the
 * same request object is emitted unchanged, so the next step receives the login input. The device
 * info request, the poi id and merchant number checks, and the error mapping all run in one Rx
 * chain. AccountMonitor start, fail and success calls mark the CHECK_MASTER_POS action along the
 * way.
 */
package com.sankuai.ng.account.waiter.login.processor;

import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.net.LsApi;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.AccountExceptionFactory;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 校验主收银信息
 */
public class CheckMasterPosProcessor extends BaseProcessor {

    public CheckMasterPosProcessor(String name) {
        super(name);
    }

    /**
     * Monitoring starts when this method is called, which is when the observable is built, not
     * when it is subscribed. Success is reported only when the final map runs.
     */
    public ObservableSource<LoginReqTO> checkMasterPos(final LoginReqTO request) throws Exception {
        Logger2.info(getProcessorName(), "离线登录 获取主收银信息");
        AccountMonitor.start(AccountAction.CHECK_MASTER_POS,true);
        return ApiClient.getService(LsApi.class).getMasterDeviceInfo()
                .compose(ApiTransformers.<DeviceInfoTO>applySchedulers())
                .flatMap(new Function<DeviceInfoTO, ObservableSource<DeviceInfoTO>>() {
                    @Override
                    public ObservableSource<DeviceInfoTO> apply(DeviceInfoTO deviceInfoTO) throws Exception {
                        // A null device info yields MASTER_POS_IS_EMPTY. A poi id that differs
                        // from ShopInfoManager's, or a matching poi id with a different merchant
                        // number, yields CONNECT_MASTER_NOT_MATCH.
                        if (deviceInfoTO != null) {
                            //判断poi信息是否添加,以及添加poi是否是当前门店
                            if (ShopInfoManager.getInstance().getPoiId() == deviceInfoTO.getPoiId()) {
                                if(StringUtils2.equal(
                                        ShopInfoManager.getInstance().getMerchantNo(),
                                        deviceInfoTO.getMerchantNo())){
                                    Logger2.info(getProcessorName(), "获取主收银信息成功");
                                    return Observable.just(deviceInfoTO);
                                }else{
                                    Logger2.info(getProcessorName(), "获取主收银信息 门店号不一致");
                                    AccountException e = AccountExceptionFactory.create(null, ExceptionCodeEnum.CONNECT_MASTER_NOT_MATCH);
                                    AccountMonitor.fail(AccountAction.CHECK_MASTER_POS,e);
                                    return Observable.error(e);
                                }

                            } else {
                                Logger2.info(getProcessorName(), "获取主收银信息 poi不一致");
                                AccountException e = AccountExceptionFactory.create(null, ExceptionCodeEnum.CONNECT_MASTER_NOT_MATCH);
                                AccountMonitor.fail(AccountAction.CHECK_MASTER_POS,e);
                                return Observable.error(e);
                            }
                        } else {
                            Logger2.info(getProcessorName(), "获取主收银信息失败");
                            AccountException e = AccountExceptionFactory.create(null, ExceptionCodeEnum.MASTER_POS_IS_EMPTY);
                            AccountMonitor.fail(AccountAction.CHECK_MASTER_POS,e);
                            return Observable.error(e);
                        }
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<DeviceInfoTO>>() {
                    @Override
                    public ObservableSource<DeviceInfoTO> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof AccountException) {
                            return Observable.error(throwable);
                        }
                        Logger2.error(getProcessorName(), "获取LS信息失败", throwable);
                        AccountException accountException = AccountExceptionFactory.
                                create(throwable, ExceptionCodeEnum.GET_LS_INFO_ERROR);
                        AccountMonitor.fail(AccountAction.CHECK_MASTER_POS, accountException);
                        return Observable.error(accountException);
                    }
                })
                .map(new Function<DeviceInfoTO, LoginReqTO>() {
                    @Override
                    public LoginReqTO apply(DeviceInfoTO deviceInfoTO) throws Exception {
                        AccountMonitor.success(AccountAction.CHECK_MASTER_POS);
                        return request;
                    }
                });
    }

    /**
     * Entry point used by the processor chain. An input that is not a LoginReqTO fails with a
     * ClassCastException.
     */
    @Override
    public Object apply(Object o) throws Exception {
        return checkMasterPos((LoginReqTO) o);
    }
}
