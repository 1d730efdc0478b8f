/*
 * Stand-in for the USB-serial library's FTDI id table (com.felhr.deviceids): the chip's usual
 * vendor/product id only.
 */
package com.felhr.deviceids;

public class FTDISioIds {

    public static boolean isDeviceSupported(int vendorId, int productId) {
        return vendorId == 0x0403 && productId == 0x6001;
    }
}
