/*
 * Stand-in for the USB-serial library's PL2303 id table (com.felhr.deviceids): the chip's usual
 * vendor/product id only.
 */
package com.felhr.deviceids;

public class PL2303Ids {

    public static boolean isDeviceSupported(int vendorId, int productId) {
        return vendorId == 0x067B && productId == 0x2303;
    }
}
