/*
 * HaoShun probe for AbstractDeviceChecker. It sends the same 7-byte request as the chained
 * version, uses default COM settings with parity value 2, waits for 27 bytes and matches on 5a a5
 * 03.
 */
package com.sankuai.erp.hid.checker;

import com.sankuai.erp.hid.bean.ChannelConfig;
import com.sankuai.erp.hid.constants.HIDAdapterData;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.HexUtils;

/**
 * <p>
 * 浩顺智能餐盘检测
 * <p>
 */
public class SmartPlateHaoShunChecker extends AbstractDeviceChecker {
    private static final String TAG = "SmartPlateHaoShunChecker";
    /**
     * Polling ends after 27 bytes or the base timeout, whichever comes first.
     */
    private static final int RESPONSE_LENGTH = 27;
    private static final byte[] REQUEST = new byte[]{0x55, (byte) 0xaa, 0x00, 0x01, 0x00, 0x01, 0x01};

    @Override
    public HIDAdapterData getAdapterData() {
        // Adapter entry that check's SUCCESS result stands for.
        return HIDAdapterData.DS_HS_RP9113;
    }

    @Override
    String getTag() {
        return TAG;
    }

    @Override
    ChannelConfig createChannelConfig() {
        return new ChannelConfig.Builder().withDefaultCOMParams().withParity(2).build();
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
        HIDLog.i(TAG, "isTargetDevice response -> " + HexUtils.bytesToHexWithSeparator(response, " "));
        // The length test always passes on the base class's 1024-byte array, so only the first
        // three bytes decide the match.
        return response != null && response.length >= RESPONSE_LENGTH && response[0] == 0x5a && response[1] == (byte) 0xa5 && response[2] == 0x03;
    }
}
