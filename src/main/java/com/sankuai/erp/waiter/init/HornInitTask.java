/*
 * Initialises the Horn configuration center and then refreshes it once on a background scheduler.
 * Only after that first refresh returns does it subscribe to account status events on the RxBus.
 * From then on it refreshes the configuration again for each event of type 1. The subscription is
 * kept in a field so that any later setup disposes the previous one before replacing it.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.account.common.event.AccountStatusEvent;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.common.init.BaseInitTask;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Horn动态配置的初始化
 *
 */
public class HornInitTask extends BaseInitTask {
    /**
     * Holds the live account-event subscription and is replaced, never added to, each time
     * onConfigUpdated runs.
     */
    private Disposable eventSubscription;

    @Override
    public String getName() {
        return "HornInit";
    }

    @Override
    public void execute() {
        // init runs synchronously on the calling thread, before any refresh is scheduled on the
        // same singleton.
        HornConfigCenter.getInstance().init(AppContext.getContext());
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return updateHornConfig();
            }

            private Boolean updateHornConfig() throws Exception {
                HornConfigCenter.getInstance().refresh(AppContext.getContext());
                return true;
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {

                onConfigUpdated(aBoolean);
            }

            private void onConfigUpdated(Boolean aBoolean) throws Exception {
                // Disposing an earlier live subscription first means one account event never
                // starts two refreshes.
                if (eventSubscription != null && !eventSubscription.isDisposed()) {
                    eventSubscription.dispose();
                    eventSubscription = null;
                }
                eventSubscription = RxBus.getInstance().toObservable(AccountStatusEvent.class)
                        .filter(new Predicate<AccountStatusEvent>() {
                            @Override
                            public boolean test(AccountStatusEvent accountStatusEvent) throws Exception {
                                // Only events whose type field equals 1 pass; any other account
                                // status event is dropped without a refresh.
                                return accountStatusEvent.status == 1;
                            }
                        })
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<AccountStatusEvent>() {
                            @Override
                            public void accept(AccountStatusEvent accountStatusEvent) throws Exception {
                                HornConfigCenter.getInstance().refresh(AppContext.getContext());
                            }
                        }, ErrorLogConsumer.INSTANCE);
            }
        });
    }
}
