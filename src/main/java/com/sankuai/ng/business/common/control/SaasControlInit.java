/*
 * Startup hook that listens for account status changes on RxBus and refreshes SaaS control expiry
 * times through SaasControlManager whenever the status is 1.
 */
package com.sankuai.ng.business.common.control;

import com.sankuai.ng.account.common.event.AccountStatusEvent;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class SaasControlInit extends BaseInit {

    public static final String TAG = "SaasControlInit";

    @Override
    public void init() {
        // The base init runs before the subscription is made.
        super.init();
        Logger2.notice(TAG, "Saas control info init");

        // The Disposable passed to onSubscribe is not kept, so this subscription stays active for
        // as long as the bus keeps emitting.
        RxBus.getInstance().toObservable(AccountStatusEvent.class)
                .subscribe(new ApiObserver<AccountStatusEvent>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull AccountStatusEvent accountStatusEvent) {
                        handleAccountStatus(accountStatusEvent);
                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }

                    private void handleAccountStatus(@NonNull AccountStatusEvent accountStatusEvent) {
                        // 状态为1时刷新管控信息
                        if (accountStatusEvent.status == 1) {
                            // The first call here creates SaasControlManager, whose constructor
                            // also registers its websocket handler and starts the registry.
                            SaasControlManager.getInstance().refresh();
                        }
                    }
                });
    }

    @Override
    public String getName() {
        return TAG;
    }
}
