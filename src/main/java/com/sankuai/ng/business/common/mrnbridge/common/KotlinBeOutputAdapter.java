/*
 * Singleton SyncHandler that casts the input to be and returns the result of
 * TrackBridge.buildTrackBaseInfo for it.
 */
package com.sankuai.ng.business.common.mrnbridge.common;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;

import kotlin.be;

class KotlinBeOutputAdapter implements SyncHandler {

    public static final KotlinBeOutputAdapter INSTANCE = new KotlinBeOutputAdapter();

    public KotlinBeOutputAdapter() {
    }

    @Override
    public Object invoke(Object input) {
        return TrackBridge.buildTrackBaseInfo((be) input);
    }

}
