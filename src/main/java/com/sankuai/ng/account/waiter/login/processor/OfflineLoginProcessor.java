/*
 * Logs a waiter in against the local server when working offline, then starts binding the device
 * to the returned shop. offlineLogin turns the input LoginReqTO into a LoginReq, taking the
 * merchant number from ShopInfoManager rather than from the request. sendLoginRequest sends it,
 * maps failures to OFFLINE_LOGIN_FAIL and calls DeviceBinder.bindPoi for each user emitted. The
 * bind outcome is only logged and reported to AccountMonitor; it never changes what the stream
 * emits.
 */
package com.sankuai.ng.account.waiter.login.processor;

import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.net.LsApi;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.AccountExceptionFactory;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.util.AccountUtils;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.RxTransformers;
import com.sankuai.ng.component.devicesdk.android.DeviceBinder;
import com.sankuai.ng.component.devicesdk.callback.BindPoiCallback;
import com.sankuai.sjst.rms.ls.login.enums.LoginType;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * 离线登陆
 */
public class OfflineLoginProcessor extends BaseProcessor {

    public OfflineLoginProcessor(String name) {
        super(name);
    }

    public ObservableSource<UserTO> offlineLogin(LoginReqTO to) throws Exception {
        AccountMonitor.start(AccountAction.LS_LOGIN_OFFLINE,true);
        Logger2.info(getProcessorName(), "离线登录 -> " + to);
        LoginReq req = new LoginReq();
        req.setMerchantNo(ShopInfoManager.getInstance().getMerchantNo());
        // Every offline request is sent with temp off and force on.
        req.setTemp(false);
        req.setForce(true);
        req.setAccount(to.getUserName());
        // The password is hashed with AccountUtils, keyed by the user name, unless the request
        // says it is already encrypted. This keeps a password from being hashed twice.
        String pwd = to.isEncryptPassword() ? to.getPassword() : AccountUtils.encryptPassword(to.getUserName(), to.getPassword());
        req.setPassword(pwd);
        // Only SHORT_ACCOUNT_PASSWORD is kept as is. Every other login type, including phone
        // verification code, is sent as ACCOUNT_PASSWORD.
        if (to.getLoginMethod().getLoginType() == LoginType.SHORT_ACCOUNT_PASSWORD){
            //短密码登录
            req.setLoginType(LoginType.SHORT_ACCOUNT_PASSWORD.getCode());
        } else {
            req.setLoginType(LoginType.ACCOUNT_PASSWORD.getCode());
        }
        req.setBusinessTest(to.isBusinessTest());
        return sendLoginRequest(req);
    }

    /**
     * 发送登录->绑定请求
     */
    private Observable<UserTO> sendLoginRequest(LoginReq req) {
        return ApiClient.getService(LsApi.class).login(req)
                .compose(RxTransformers.<UserTO>applySchedulers())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends UserTO>>() {
                    @Override
                    public ObservableSource<? extends UserTO> apply(Throwable throwable) throws Exception {
                        Logger2.info(getProcessorName(), "离线登录失败", throwable);
                        AccountException exception = AccountExceptionFactory.create(throwable,ExceptionCodeEnum.OFFLINE_LOGIN_FAIL);
                        AccountMonitor.fail(AccountAction.LS_LOGIN_OFFLINE, exception);
                        return Observable.error(exception);
                    }
                }).filter(new Predicate<UserTO>() {
                    @Override
                    public boolean test(UserTO userTO) throws Exception {
                        Logger2.info(getProcessorName(), "离线登录成功");
                        AccountMonitor.success(AccountAction.LS_LOGIN_OFFLINE);
                        return true;
                    }
                })
                //POI绑定
                .map(new Function<UserTO, UserTO>() {
                    @Override
                    public UserTO apply(UserTO userTO) throws Exception {
                        // bindPoi reports its outcome through callbacks, and the map returns
                        // userTO right after the call. The login result is therefore emitted
                        // without waiting for the bind to finish or succeed.
                        DeviceBinder.bindPoi(userTO.poiId, new BindPoiCallback() {
                            @Override
                            public void onBindSuccess() {
                                Logger2.info(getProcessorName(), "离线登录绑定成功");
                                AccountMonitor.reportSuccess(AccountAction.OFFLINE_LOGIN_BIND_POI);
                            }

                            @Override
                            public void onForceBindPoi(String title, String message) {
                                Logger2.info(getProcessorName(), "离线登录强绑提示");
                                // A forced-bind prompt is counted as success and tagged with
                                // onForceBindPoi so reports can tell it apart. The title and
                                // message are only received and not used.
                                AccountMonitor.reportSuccess(AccountAction.OFFLINE_LOGIN_BIND_POI.put("onForceBindPoi", true));
                            }

                            @Override
                            public void onBindFailed(ApiException e) {
                                Logger2.info(getProcessorName(), "离线登录绑定设备失败");
                                AccountException exception = AccountExceptionFactory.create(e,ExceptionCodeEnum.BIND_DEVICE_ERROR);
                                AccountMonitor.reportFail(AccountAction.OFFLINE_LOGIN_BIND_POI, exception);
                            }
                        });

                        return userTO;
                    }
                });
    }

    @Override
    public Object apply(Object o) throws Exception {
        return offlineLogin((LoginReqTO) o);
    }
}
