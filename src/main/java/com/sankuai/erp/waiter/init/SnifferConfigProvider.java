/*
 * Singleton javax.inject Provider handed to SnifferReporter; each get() returns a fresh empty
 * JSONObject from SnifferInit.getParams().
 */
package com.sankuai.erp.waiter.init;

import javax.inject.Provider;

public class SnifferConfigProvider implements Provider {

    public static final SnifferConfigProvider INSTANCE = new SnifferConfigProvider();

    @Override
    public Object get() {
        return SnifferInit.getParams();
    }
}
