/*
 * Stand-in for the USB-serial library's CP210x id table (com.felhr.deviceids): the chip's usual
 * vendor/product id only.
 */
package com.felhr.deviceids;

public class CP210xIds {

    public static boolean isDeviceSupported(int vendorId, int productId) {
        return vendorId == 0x10C4 && productId == 0xEA60;
    }
}
