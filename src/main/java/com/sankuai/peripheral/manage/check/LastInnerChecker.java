/*
 * Checker that never recognizes a device: doCheck always returns null. It uses the default
 * priority, and its fixed uniqueId lets callers spot it through isLastInnerChecker.
 */
package com.sankuai.peripheral.manage.check;

import com.sankuai.peripheral.manage.CnxException;
import com.sankuai.peripheral.manage.Device;
import com.sankuai.peripheral.manage.KnownDevice;

/**
 * 用作最后一个checker的内部checker，检测结果始终为空
 */
public class LastInnerChecker extends DeviceChecker {

    private static final String CHECKER_ID = "com.sankuai.peripheral.manage.check.LastInnerChecker";

    public LastInnerChecker() {
        super(CHECKER_ID);
    }

    @Override protected KnownDevice doCheck(Device device)
            throws CnxException {
        return null;
    }

    public static boolean isLastInnerChecker(DeviceChecker checker) {
        // Null-safe, and matches by id, so any checker carrying this uniqueId counts.
        return null != checker && CHECKER_ID.equals(checker.getUniqueId());
    }
}
