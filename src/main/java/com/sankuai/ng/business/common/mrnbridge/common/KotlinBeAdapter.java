/*
 * Singleton SyncHandler that casts the input to be and returns the result of
 * LoadingBridge.dismissLoading for it.
 */
package com.sankuai.ng.business.common.mrnbridge.common;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;

import kotlin.be;

class KotlinBeAdapter implements SyncHandler {

    public static final KotlinBeAdapter INSTANCE = new KotlinBeAdapter();


    public KotlinBeAdapter() {
    }

    @Override
    public Object invoke(Object input) {
        return LoadingBridge.dismissLoading((be) input);
    }

}
