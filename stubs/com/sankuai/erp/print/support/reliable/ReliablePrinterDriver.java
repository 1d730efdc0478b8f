/*
 * Stand-in for the print SDK's optional reliable-printer module (private-protocol printers), which
 * the tree lacks. The Android driver factory already treats the module as possibly missing ("Maybe a
 * reliable printer supporter missing") and builds a network driver when this constructor fails;
 * here it always fails that way.
 */
package com.sankuai.erp.print.support.reliable;

import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.driver.DriverParameter;

public class ReliablePrinterDriver {

    public ReliablePrinterDriver(String puid, DriverParams params, DriverParameter parameter) {
        throw new UnsupportedOperationException("reliable printer module is not installed");
    }
}
