/*
 * MF800 probe for AbstractDeviceChecker. It uses default COM settings and a 9-byte command, and
 * waits for 12 reply bytes.
 */
package com.sankuai.erp.hid.checker;

import com.sankuai.erp.hid.bean.ChannelConfig;
import com.sankuai.erp.hid.constants.HIDAdapterData;
import com.sankuai.erp.hid.log.HIDLog;

import java.util.Arrays;

/**
 * <p>
 * MF800检测逻辑
 * <p>
 */
public class MF800IcReaderChecker extends AbstractDeviceChecker {
    private static final String TAG = "MF800ICReaderChecker";
    /**
     * Polling stops once 12 bytes are collected.
     */
    private static final int RESPONSE_LENGTH = 12;
    private static final byte[] REQUEST = new byte[] {
            (byte) 0xaa,
            (byte) 0xbb,
            (byte) 0x05,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x03,
            (byte) 0x01,
            (byte) 0x02
    };

    @Override
    public HIDAdapterData getAdapterData() {
        // Adapter entry that check's SUCCESS result stands for.
        return HIDAdapterData.IC_MF800;
    }

    @Override
    String getTag() {
        return TAG;
    }

    @Override
    ChannelConfig createChannelConfig() {
        return new ChannelConfig.Builder().withDefaultCOMParams().build();
    }

    @Override
    byte[] getCheckCommand() {
        return REQUEST;
    }

    @Override
    int getResponseLength() {
        return RESPONSE_LENGTH;
    }

    @Override
    boolean isTargetDevice(byte[] response) {
        HIDLog.i(TAG, "isTargetDevice response -> " + Arrays.toString(response));
        // The base class always passes a 1024-byte array, so the length test passes. The decision
        // rests on the first two bytes being aa bb, which repeat the request's first two.
        return response != null && response.length >= RESPONSE_LENGTH && response[0] == (byte) 0xaa && response[1] == (byte) 0xbb;
    }
}
