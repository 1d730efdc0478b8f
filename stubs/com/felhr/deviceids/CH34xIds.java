/*
 * Stand-in for the USB-serial library's CH34x id table (com.felhr.deviceids): the chip's usual
 * vendor/product id only.
 */
package com.felhr.deviceids;

public class CH34xIds {

    public static boolean isDeviceSupported(int vendorId, int productId) {
        return vendorId == 0x1A86 && productId == 0x7523;
    }
}
