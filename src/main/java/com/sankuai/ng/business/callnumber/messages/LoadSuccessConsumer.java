/*
 * A raw Consumer that casts each emitted value to Boolean and forwards it to
 * OrderLoadHandler.onPullSuccess. One shared instance serves every load.
 */
package com.sankuai.ng.business.callnumber.messages;

import io.reactivex.functions.Consumer;

class LoadSuccessConsumer implements Consumer {
    public static final LoadSuccessConsumer instance = new LoadSuccessConsumer();

    @Override
    public void accept(Object o) throws Exception {
        OrderLoadHandler.onPullSuccess(((Boolean) o));
    }
}
