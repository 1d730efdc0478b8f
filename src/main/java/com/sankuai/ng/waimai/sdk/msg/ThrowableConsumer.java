/*
 * A shared RxJava 2 error callback for message-center subscriptions that hands every error to the
 * static WmMsgCenterManager.onRegisterError.
 */
package com.sankuai.ng.waimai.sdk.msg;

import io.reactivex.functions.Consumer;

/**
 * <p>
 * 外卖消息订阅的异常回调
 */
class ThrowableConsumer implements Consumer<Throwable> {

    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    public ThrowableConsumer() {
    }

    @Override
    public void accept(Throwable throwable) {
        WmMsgCenterManager.onRegisterError(throwable);
    }
}
