/*
 * Singleton SyncHandler that casts the input to be and returns TimeBridge.currentTimeText's result
 * for it.
 */
package com.sankuai.ng.business.common.mrnbridge.common;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;

import kotlin.be;

class KotlinBeMapAdapter implements SyncHandler {

    public static final KotlinBeMapAdapter INSTANCE = new KotlinBeMapAdapter();

    public KotlinBeMapAdapter() {
    }

    @Override
    public Object invoke(Object input) {
        return TimeBridge.currentTimeText((be) input);
    }

}
