/*
 * Smart-plate chain link. It sends a 5-byte request at 115200 baud and reports SmartPlate with the
 * LING_RUI puid only for one exact 5-byte reply.
 */
package com.sankuai.erp.hid.checker;

import com.sankuai.erp.hid.constants.SmartPlateEnum;
import com.sankuai.peripheral.manage.PortConfig;
import com.sankuai.peripheral.manage.constant.BaudRate;

/**
 * <p>
 * 凌锐智能餐盘检测
 * <p>
 */
public class LingRuiSmartPlateChecker extends ChainedChecker {
    private static final int BUFFER_SIZE = 1024;
    private static final byte[] REQUEST = new byte[]{0x02, 0x05, 0x02, (byte) 0xAA, 0x03};
    private static final PortConfig CONFIG = new PortConfig.Builder().baudRate(BaudRate._115200).build();

    public LingRuiSmartPlateChecker() {
        super(CONFIG,
                REQUEST,
                new byte[BUFFER_SIZE],
                "SmartPlate",
                SmartPlateEnum.LING_RUI.getPuid());
    }

    @Override
    public boolean open() {
        // The expected reply differs from the request only at index 3, where it holds 05 instead
        // of AA.
        return response[0] == 0x02 && response[1] == 0x05 && response[2] == 0x02 && response[3] == 0x05 && response[4] == 0x03;
    }
}
