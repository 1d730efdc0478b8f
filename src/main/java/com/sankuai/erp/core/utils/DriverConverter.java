/*
 * Copies the identity and status fields of a Driver2 into a new DriverTO; a null driver still
 * yields an empty DriverTO, never null.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.Driver2;
import com.sankuai.erp.core.bean.DriverTO;

public class DriverConverter {

    public static DriverTO toDriverTO(Driver2 driver) {
        DriverTO driverTO = new DriverTO();
        if (driver != null) {
            driverTO.setPuid(driver.getPuid());
            driverTO.setBrand(driver.getBrand2());
            driverTO.setModel(driver.getModel());
            driverTO.setType(driver.getDriverType());
            driverTO.setStatus(driver.getStatus());
        }
        return driverTO;
    }
}
