/*
 * Singleton SyncHandler that casts the input to String and returns LoadingBridge.showLoading's
 * result; non-String input throws ClassCastException.
 */
package com.sankuai.ng.business.common.mrnbridge.common;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;

class StringResultAdapter implements SyncHandler {

    public static final StringResultAdapter INSTANCE = new StringResultAdapter();

    public StringResultAdapter() {
    }

    @Override
    public Object invoke(Object input) {
        return LoadingBridge.showLoading((String) input);
    }

}
