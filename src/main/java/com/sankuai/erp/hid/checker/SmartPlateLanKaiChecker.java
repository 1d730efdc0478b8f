/*
 * LanKai probe for AbstractDeviceChecker. It sends a 9-byte request with default COM settings,
 * waits for 21 reply bytes, and accepts replies starting dd 33 ef.
 */
package com.sankuai.erp.hid.checker;

import com.sankuai.erp.hid.bean.ChannelConfig;
import com.sankuai.erp.hid.constants.HIDAdapterData;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.HexUtils;

/**
 * <p>
 * 蓝凯智能餐盘检测
 * <p>
 */
public class SmartPlateLanKaiChecker extends AbstractDeviceChecker {
    private static final String TAG = "SmartPlateLanKaiChecker";
    /**
     * Polling ends after 21 bytes or the base timeout, whichever comes first.
     */
    private static final int RESPONSE_LENGTH = 21;
    private static final byte[] REQUEST = new byte[] {
            (byte) 0xdd,
            0x33,
            (byte) 0xef,
            0x09,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0xc1,
            0x1d
    };

    @Override
    public HIDAdapterData getAdapterData() {
        // Adapter entry that check's SUCCESS result stands for.
        return HIDAdapterData.DS_LK_4104;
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
    public boolean isTargetDevice(byte[] response) {
        HIDLog.i(TAG, "isTargetDevice response -> " + HexUtils.bytesToHexWithSeparator(response, " "));
        // The length test always passes on the base class's 1024-byte array. The three matched
        // bytes equal the request's first three, so an echoed request would also match.
        return response != null && response.length >= RESPONSE_LENGTH && response[0] == (byte) 0xdd && response[1] == 0x33 && response[2] == (byte) 0xef;
    }
}
