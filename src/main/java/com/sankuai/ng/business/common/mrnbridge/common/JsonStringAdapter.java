/*
 * Singleton SyncHandler that casts the input to String and returns ToastBridge.showToast's result
 * for that text.
 */
package com.sankuai.ng.business.common.mrnbridge.common;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;

class JsonStringAdapter implements SyncHandler {

    public static final JsonStringAdapter INSTANCE = new JsonStringAdapter();

    public JsonStringAdapter() {
    }

    @Override
    public Object invoke(Object input) {
        return ToastBridge.showToast((String) input);
    }

}
