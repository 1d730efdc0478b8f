/*
 * Singleton h.b implementation whose a() returns SharkInit.getDeviceId(), which is the uuid or the
 * device id.
 */
package com.sankuai.erp.waiter.init;

import com.dianping.nvnetwork.h;

public class SharkHostProvider implements h.b {

    public static final SharkHostProvider INSTANCE = new SharkHostProvider();

    @Override
    public String a() {
        return SharkInit.getDeviceId();
    }

}
