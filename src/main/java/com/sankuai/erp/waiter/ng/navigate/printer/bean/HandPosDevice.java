/*
 * A mutable holder pairing a brand string with a model string.
 */
package com.sankuai.erp.waiter.ng.navigate.printer.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class HandPosDevice {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String model;
    public String brand;
    /**
     * Takes brand first and model second, the reverse of the field order.
     */
    public HandPosDevice(String brand, String model){
        this.model = model;
        this.brand = brand;
    }
}
