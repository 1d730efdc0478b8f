/*
 * LingRui probe for AbstractDeviceChecker. It sends a 5-byte request with default COM settings at
 * 115200 baud and requires an exact 5-byte reply.
 */
package com.sankuai.erp.hid.checker;

import com.sankuai.erp.hid.bean.ChannelConfig;
import com.sankuai.erp.hid.constants.HIDAdapterData;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.HexUtils;

/**
 * <p>
 * 智能餐盘检测 - 凌锐
 * <p>
 */
public class SmartPlateLingRuiChecker extends AbstractDeviceChecker {
    private static final String TAG = "SmartPlateLingRuiChecker";
    /**
     * Polling stops once 5 bytes arrive, which is the full reply that isTargetDevice compares.
     */
    private static final int RESPONSE_LENGTH = 5;
    private static final byte[] REQUEST = new byte[]{0x02, 0x05, 0x02, (byte) 0xAA, 0x03};

    @Override
    public HIDAdapterData getAdapterData() {
        // Adapter entry that check's SUCCESS result stands for.
        return HIDAdapterData.DS_LR_601A;
    }

    @Override
    String getTag() {
        return TAG;
    }

    @Override
    ChannelConfig createChannelConfig() {
        return new ChannelConfig.Builder().withDefaultCOMParams().withBaudRate(115200).build();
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
    public boolean isTargetDevice(byte[] response) {
        HIDLog.i(TAG, "isTargetDevice response -> " + HexUtils.bytesToHexWithSeparator(response, " "));
        // The length test always passes on the base class's 1024-byte array. The expected reply
        // differs from the request only at index 3, where it holds 05 instead of AA.
        return response != null && response.length >= RESPONSE_LENGTH && response[0] == 0x02 && response[1] == 0x05 && response[2] == 0x02 && response[3] == 0x05 && response[4] == 0x03;
    }
}
