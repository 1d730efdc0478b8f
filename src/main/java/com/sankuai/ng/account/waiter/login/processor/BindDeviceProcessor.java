/*
 * Binds this device to the current shop's POI as one step of the login chain, turning the
 * callback-based DeviceBindHelper calls into RxJava and writing the resulting deviceId onto the
 * UserTO. apply runs bindPoi, whose result passes through ForceBindFunction. A real deviceId
 * passes straight on. A force-bind prompt instead shows a dialog through loginView and, on
 * confirmation, runs forceBindPoi, which feeds its own result back through the same mapper.
 * Cancelling ends the chain with no user emitted, and any failure leaves apply as an
 * AccountException with BIND_DEVICE_ERROR.
 */
package com.sankuai.ng.account.waiter.login.processor;

import com.sankuai.ng.account.waiter.login.LoginListener;
import com.sankuai.ng.account.waiter.login.LoginView;
import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.AccountExceptionFactory;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.account.waiter.to.BindDeviceResultTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.component.devicesdk.DeviceManager;
import com.sankuai.ng.component.devicesdk.android.DeviceBindHelper;
import com.sankuai.ng.component.devicesdk.callback.BindPoiCallback;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

/**
 * 这个类做登录过程中的设备绑定
 */
public class BindDeviceProcessor extends BaseProcessor<UserTO, ObservableSource<UserTO>> {
    /**
     * Package-private so that ForceBindFunction can show the force-bind dialog and report when it
     * is shown and confirmed.
     */
    LoginView loginView;
    LoginListener bindListener;

    public BindDeviceProcessor(String processorName, LoginView loginView,  LoginListener bindListener) {
        super(processorName);
        this.loginView = loginView;
        this.bindListener = bindListener;
    }

    @Override
    public ObservableSource<UserTO> apply(UserTO user) throws Exception {
        Logger2.info(getProcessorName(), "获取deviceId");
        // bindPoi only emits results that already carry a nonzero device id, because prompts are
        // resolved inside it by the force-bind mapper.
        return bindPoi()
                .flatMap(new Function<BindDeviceResultTO, ObservableSource<UserTO>>() {
                    @Override
                    public ObservableSource<UserTO> apply(BindDeviceResultTO result) throws Exception {
                        Logger2.info(getProcessorName(), "设备绑定成功：deviceId： " + result.deviceId);
                        // The incoming user is changed in place and re-emitted, so later steps see
                        // the same object with deviceId set.
                        user.setDeviceId(result.deviceId);
                        return Observable.just(user);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<UserTO>>() {
                    @Override
                    public ObservableSource<UserTO> apply(Throwable throwable) throws Exception {
                        AccountException exception = AccountExceptionFactory.create(throwable, ExceptionCodeEnum.BIND_DEVICE_ERROR);
                        AccountMonitor.error(AccountAction.BIND_POI, exception);
                        Logger2.error(getProcessorName(), "获取deviceId失败", throwable);
                        return Observable.error(exception);
                    }
                });
    }

    /**
     * POI绑定
     */
    public Observable<BindDeviceResultTO> bindPoi() {
        // The bind starts only on subscription, and the shop's poiId is read at that moment.
        return Single.create((SingleOnSubscribe<BindDeviceResultTO>) emitter -> {
            AccountMonitor.start(AccountAction.BIND_POI, true);
            final int poiId = ShopInfoManager.getInstance().getPoiId();
            Logger2.info(getProcessorName(), "bindPoi ");
            DeviceBindHelper.bindPoi(poiId, new BindPoiCallback() {
                @Override
                public void onBindSuccess() {
                    Logger2.info(getProcessorName(), "bindPoi-> 绑定设备成功");
                    int deviceId = DeviceManager.getDeviceId();
                    // The device id is read from DeviceManager after the helper reports success;
                    // the callback itself does not pass it.
                    BindDeviceResultTO result = new BindDeviceResultTO(deviceId);
                    AccountMonitor.recordDeviceId(deviceId);
                    AccountMonitor.record(AccountAction.BIND_POI);
                    emitter.onSuccess(result);
                }

                @Override
                public void onForceBindTip(String errorMsg, String errorTitle) {
                    Logger2.info(getProcessorName(), "bindPi-> 提示强绑提示  ");
                    AccountMonitor.record(AccountAction.BIND_POI.put("onForceBindPoi", true));
                    // This result carries only the prompt's title and message. ForceBindFunction
                    // routes any result whose deviceId is 0 to the confirmation dialog.
                    BindDeviceResultTO result = new BindDeviceResultTO(errorTitle, errorMsg);
                    emitter.onSuccess(result);
                }

                @Override
                public void onBindFailure(ApiException e) {
                    Logger2.info(getProcessorName(), "bindPoi-> 绑定设备失败  ", e);
                    AccountException exception = AccountExceptionFactory.create(e, ExceptionCodeEnum.BIND_DEVICE_ERROR);
                    AccountMonitor.error(AccountAction.BIND_POI, exception);
                    // The user-facing text from the AccountException is copied onto the
                    // ApiException, and the ApiException is what gets emitted rather than the
                    // AccountException itself.
                    e.errorMsg(exception.getShowMessage());
                    emitter.onError(e);
                }
            });
        }).flatMapObservable(createForceBindMapper());
    }

    /**
     * Builds a new mapper bound to this processor on each call; both bindPoi and forceBindPoi pass
     * their results through it.
     */
    Function<BindDeviceResultTO, ObservableSource<BindDeviceResultTO>> createForceBindMapper() {
        return new ForceBindFunction(BindDeviceProcessor.this);
    }

    /**
     * 强绑POI
     */
    final Observable<BindDeviceResultTO> forceBindPoi() {
        // Uses the same callback bridge as bindPoi, but calls the helper's force variant and tags
        // failures with FORCE_BIND_DEVICE_ERROR.
        return Single.create((SingleOnSubscribe<BindDeviceResultTO>) emitter -> {
            AccountMonitor.start(AccountAction.FORCE_BIND_POI, true);
            final int poiId = ShopInfoManager.getInstance().getPoiId();
            Logger2.info(getProcessorName(), "ForcebindPoi ");
            DeviceBindHelper.forceBindPoi(poiId, new BindPoiCallback() {
                @Override
                public void onBindSuccess() {
                    AccountMonitor.record(AccountAction.FORCE_BIND_POI);
                    Logger2.info(getProcessorName(), "ForcebindPoi-> 绑定设备成功");
                    int deviceId = DeviceManager.getDeviceId();
                    BindDeviceResultTO result = new BindDeviceResultTO(deviceId);
                    emitter.onSuccess(result);
                }

                @Override
                public void onForceBindTip(String errorMsg, String errorTitle) {
                    AccountMonitor.record(AccountAction.FORCE_BIND_POI.put("onForceBindPoi", true));
                    Logger2.info(getProcessorName(), "ForcebindPoi-> 提示强绑提示  ");
                    BindDeviceResultTO result = new BindDeviceResultTO(errorTitle, errorMsg);
                    emitter.onSuccess(result);
                }

                @Override
                public void onBindFailure(ApiException e) {
                    AccountException exception = AccountExceptionFactory.create(e, ExceptionCodeEnum.FORCE_BIND_DEVICE_ERROR);
                    AccountMonitor.error(AccountAction.FORCE_BIND_POI, exception);
                    Logger2.info(getProcessorName(), "ForcebindPoi-> 绑定设备失败");
                    e.errorMsg(exception.getShowMessage());
                    emitter.onError(e);
                }
            });
        }).flatMapObservable(createForceBindMapper());
    }

}
