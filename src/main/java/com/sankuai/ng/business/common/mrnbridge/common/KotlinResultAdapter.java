/*
 * Singleton SyncHandler that casts the bridge input to be and returns what
 * EnvConfigBridge.provideDefaultEnvConfig gives for it; other input types throw
 * ClassCastException.
 */
package com.sankuai.ng.business.common.mrnbridge.common;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;

import kotlin.be;

class KotlinResultAdapter implements SyncHandler {

    public static final KotlinResultAdapter INSTANCE = new KotlinResultAdapter();

    public KotlinResultAdapter() {
    }

    @Override
    public Object invoke(Object input) {
        return EnvConfigBridge.provideDefaultEnvConfig((be) input);
    }

}
