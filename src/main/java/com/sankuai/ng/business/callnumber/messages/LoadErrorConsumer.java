/*
 * A raw Consumer that casts the received error to Throwable and forwards it to
 * OrderLoadHandler.onPullError, which switches on full-order pulling.
 */
package com.sankuai.ng.business.callnumber.messages;

import io.reactivex.functions.Consumer;

class LoadErrorConsumer implements Consumer {
    public static final LoadErrorConsumer instance = new LoadErrorConsumer();

    @Override
    public void accept(Object o) throws Exception {
        OrderLoadHandler.onPullError(((Throwable) o));
    }
}
