/*
 * Passes each RestoreDataEvent posted on RxBus to the registered IRestoreService, on the scheduler
 * from the common utils Schedulers class. The helper is an eager singleton.
 * registerRestoreListener should be called once, because each call adds another subscription and
 * so another onRestore per event.
 */
package com.sankuai.ng.business.setting.backup;

import com.sankuai.ng.business.setting.common.interfaces.backup.IRestoreService;
import com.sankuai.ng.business.usercenter.common.backup.RestoreDataEvent;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.functions.Consumer;

public final class RestoreEventHelper {

    private static RestoreEventHelper instance = new RestoreEventHelper();

    /**
     * 获取实例
     *
     * @return RestoreEventHelper
     */
    public static RestoreEventHelper getInstance() {
        return instance;
    }

    private RestoreEventHelper() {

    }

    /**
     * 注册还原设置监听事件
     **/
    public void registerRestoreListener() {
        // No error consumer is given. If the service throws, the error goes to RxJava's global
        // error handling and ends this subscription.
        RxBus.getDefault().toObservable(RestoreDataEvent.class)
                .observeOn(Schedulers.getScheduler())
                .subscribe(new Consumer<RestoreDataEvent>() {
                    @Override
                    public void accept(RestoreDataEvent event) {
                        // The service is looked up for every event and used without a null check,
                        // so IRestoreService must be registered before any restore event arrives.
                        ServiceLocator.getService(IRestoreService.class).onRestore(event);
                    }
                });
    }
}
