/*
 * 设备发现的订阅本身出错时记下（DeviceDiscoverManager.onRegisterError）
 */
package com.sankuai.ng.account.waiter.discover;

import io.reactivex.functions.Consumer;

class RegisterErrorConsumer implements Consumer<Throwable> {

    /**
     * Stateless, so one shared instance is reused for every subscription.
     */
    static final RegisterErrorConsumer INSTANCE = new RegisterErrorConsumer();

    @Override
    public void accept(Throwable throwable) throws Exception {
        DeviceDiscoverManager.onRegisterError(throwable);
    }
}
