/*
 * Removes the device binding in three ordered steps: the device SDK unbind, then the self-unbind
 * request to the LS service, then AccountComponent's own unBind. The LS request is limited to two
 * seconds, and its failure is logged and replaced by true, so it never stops the local unbind. The
 * device SDK step logs its failures in a handler that returns ai.a(true).
 */
package com.sankuai.ng.account.waiter.login.processor;

import com.sankuai.ng.account.waiter.init.AccountComponent;
import com.sankuai.ng.account.waiter.net.LsApi;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.component.devicesdk.DeviceSdk;
import com.sankuai.ng.component.devicesdk.android.AndroidDeviceSdk;
import com.sankuai.ng.component.devicesdk.callback.UnbindCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ai;
import io.reactivex.ak;
import io.reactivex.am;
import io.reactivex.ao;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 取消设备绑定
 */
public class DeviceUnbindProcessor extends BaseProcessor {
    public DeviceUnbindProcessor(String loggerId) {
        super(loggerId);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Input must be a Boolean, though unbindAll never reads its value.
        return unbindAll((Boolean) o);
    }

    public ObservableSource<Boolean> unbindAll(Boolean isOnlineLogin) throws Exception {
        return
                unbindDeviceSdk().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        // The device SDK result is ignored; the LS unbind runs next whatever its
                        // value.
                        return unbindLs();
                    }
                }).map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        // Runs only after both remote steps have emitted, and passes on the LS
                        // step's value unchanged.
                        AccountComponent.getInstance().unBind();
                        return aBoolean;
                    }
                });
    }

    public Observable<Boolean> unbindDeviceSdk() {
        return ai.a(new am<Boolean>() {
            @Override
            public void a(final ak<Boolean> emitter) throws Exception {
                Logger2.log(getProcessorName(), "设备sdk解绑");
                // A bind state of 0 is taken as already unbound, so the SDK unbind call is skipped
                // and true is emitted at once.
                if (DeviceSdk.getBindState() == 0) {
                    Logger2.log(getProcessorName(), "设备sdk解绑 -> 已被解绑");
                    emitter.onSuccess(true);
                    return;
                }

                // The emitter is completed from the SDK callback: success emits true, and failure
                // passes the ApiException on as an error.
                AndroidDeviceSdk.unbind(new UnbindCallback() {
                    @Override
                    public void onSuccess() {
                        Logger2.log(getProcessorName(), "设备sdk解绑 -> 成功");
                        emitter.onSuccess(true);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        Logger2.log(getProcessorName(), "设备sdk解绑 -> 失败", e);
                        emitter.onError(e);
                    }
                });
            }
        }).d(2, TimeUnit.SECONDS).k(new Function<Throwable, ao<Boolean>>() {
            @Override
            public ao<Boolean> apply(Throwable throwable) throws Exception {
                // Failures of the SDK step are logged as errors under the processor name and
                // answered with ai.a(true).
                Logger2.error(getProcessorName(), "设备sdk解绑失败", throwable);
                return ai.a(true);
            }
        }).o();
    }

    private Observable<Boolean> unbindLs() {
        Logger2.log(getProcessorName(), "LS解绑");
       // Errors from the request, the two-second timeout or unwrapping the response are all logged
       // and replaced by true, so this method never emits an error.
       return ApiClient.create(LsApi.class)
                .unbindSelf()
               .timeout(2, TimeUnit.SECONDS)
               .compose(ApiTransformers.unwrapResponse())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
                    @Override
                    public ObservableSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                        Logger2.log(getProcessorName(), "LS解绑失败");
                        return Observable.just(true);
                    }
                });
    }

}
