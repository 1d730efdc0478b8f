/*
 * Singleton SharkGlobal.DeviceIdProvider whose getDeviceId() returns SharkInit.getDeviceId(), which is the uuid or the
 * device id.
 */
package com.sankuai.erp.waiter.init;

import com.dianping.nvnetwork.SharkGlobal;

public class SharkHostProvider implements SharkGlobal.DeviceIdProvider {

    public static final SharkHostProvider INSTANCE = new SharkHostProvider();

    @Override
    public String getDeviceId() {
        return SharkInit.getDeviceId();
    }

}
