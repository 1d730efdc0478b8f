/*
 * A no-op ConfigListener2 that accepts every configuration update and ignores it.
 */
package com.sankuai.erp.waiter.ng.config;

import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;

public class DefaultConfigListener implements ConfigListener2 {
    @Override
    public void onConfigUpdate(ConfigsTO conf) {
        // do nothing
    }
}
