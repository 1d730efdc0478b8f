/*
 * Smart-plate chain link. It sends a 9-byte request at 19200 baud, leaving other settings at the
 * builder defaults. It reports SmartPlate with the LAN_KAI puid when the reply begins dd 33 ef.
 */
package com.sankuai.erp.hid.checker;

import com.sankuai.erp.hid.constants.SmartPlateEnum;
import com.sankuai.peripheral.manage.PortConfig;
import com.sankuai.peripheral.manage.constant.BaudRate;

/**
 * <p>
 * 蓝凯智能餐盘检测
 * <p>
 */
public class LanKaiSmartPlateChecker extends ChainedChecker {
    private static final int BUFFER_SIZE = 1024;
    private static final byte[] REQUEST = new byte[]{
            (byte) 0xdd, 0x33, (byte) 0xef, 0x09, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0xc1, 0x1d
    };
    private static final PortConfig CONFIG = new PortConfig.Builder().baudRate(BaudRate._19200).build();

    public LanKaiSmartPlateChecker() {
        super(CONFIG,
                REQUEST,
                new byte[BUFFER_SIZE],
                "SmartPlate",
                SmartPlateEnum.LAN_KAI.getPuid());
    }

    @Override
    public boolean open() {
        // These three bytes are the same as the request's first three, so an echoed request would
        // also match.
        return response[0] == (byte) 0xdd && response[1] == 0x33 && response[2] == (byte) 0xef;
    }
}
