/*
 * Sends a USB bulk transfer. On Android 8.0 and later it splits the timeout into attempts of at
 * most 300 ms and retries until one moves data or the time budget runs out. Older platforms make
 * one call with the full timeout.
 */
package com.sankuai.erp.print.utils;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.os.Build;

import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 用来兼容 android 8 系统的一些 USB bulkTransfer 问题
 */
public class UsbTransferUtils {
    private static final Logger2 LOG = LoggerFactory2.getLogger("UsbConnUtils");

    private static final boolean IS_ANDROID_O = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    // Android 8.0 及以上每次尝试的最长超时时间(毫秒)
    private static final int CHUNK_SIZE = 300;

    static {
        LOG.info(IS_ANDROID_O ? "当前平台为android8" : "当前平台低于android8");
    }

    /**
     * @param offset 要发送的字节数
     * @param length 超时时间(毫秒)，小于等于 0 时不设超时
     */
    public static int bulkTransfer(UsbDeviceConnection connection, UsbEndpoint pipe,
            byte[] buffer, int offset, int length) {
        int result = -1;
        if (length <= 0) {
            // The offset argument is passed as the transfer length of the four-argument
            // bulkTransfer. A timeout of 0 is used when length is zero or negative.
            result = connection.bulkTransfer(pipe, buffer, offset, 0);
        } else if (IS_ANDROID_O) {
            // 把超时拆成多次较短的尝试，直到发送成功或超时用尽
            int remaining = length;
            do {
                // Example: length 700 gives attempts with timeouts of 300, 300 and 100 ms. A
                // result above 0 stops the loop early, and the last result is returned either way.
                int bytesToSend = Math.min(remaining, CHUNK_SIZE);
                remaining -= bytesToSend;
                result = connection.bulkTransfer(pipe, buffer, offset, bytesToSend);
            } while (result <= 0 && remaining > 0);
        } else {
            // 低于 Android 8.0 直接按给定超时发送
            result = connection.bulkTransfer(pipe, buffer, offset, length);
        }
        return result;
    }
}
