/*
 * Peripheral-library checker that finds out which smart plate is attached to a device. check2
 * claims an exclusive connection and runs the LingRui, LanKai, HaoShun chain over it. The finally
 * block always closes the port. The result is the matched KnownDevice or null.
 */
package com.sankuai.erp.hid.checker;

import com.sankuai.peripheral.manage.Device;
import com.sankuai.peripheral.manage.DeviceConnection;
import com.sankuai.peripheral.manage.DeviceManager;
import com.sankuai.peripheral.manage.Exclusive;
import com.sankuai.peripheral.manage.KnownDevice;
import com.sankuai.peripheral.manage.check.BaseChecker;

/**
 * <p>
 * 智能餐盘版本检测
 * <p>
 */
public class SmartPlateDetector extends BaseChecker {
    private final Exclusive connectionParams;

    public SmartPlateDetector(String uniqueId, int priority) {
        super(uniqueId, priority);
        // Every probe connection is claimed as SmartPlate/check/saas.
        connectionParams = new Exclusive("SmartPlate", "check", "saas");
    }

    @Override
    public KnownDevice check2(Device device) {
        DeviceConnection port = DeviceManager.getInstance().createConnection(device, connectionParams);
        KnownDevice knownDevice = null;
        try {
            // If tryOpen fails the result is null, and the finally block still closes the port.
            if (port.tryOpen()) {
                // A fresh chain is built for every check because each checker keeps its own
                // mutable response buffer.
                ChainedChecker checker = buildCheckerChain();
                knownDevice = checker.check(port);
            }
        } finally {
            port.close();
        }
        return knownDevice;
    }

    /**
     * Order matters because each link applies its own PortConfig before writing. LingRui is tried
     * first at 115200, then LanKai and HaoShun at 19200.
     */
    public static ChainedChecker buildCheckerChain() {
        ChainedChecker lrChecker = new LingRuiSmartPlateChecker();
        ChainedChecker lkChecker = new LanKaiSmartPlateChecker();
        ChainedChecker hsChecker = new HaoShunSmartPlateChecker();
        lrChecker.setNextChecker(lkChecker);
        lkChecker.setNextChecker(hsChecker);
        return lrChecker;
    }
}
