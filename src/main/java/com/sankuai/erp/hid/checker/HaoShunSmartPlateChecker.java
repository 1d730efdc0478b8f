/*
 * Smart-plate chain link. It sends a 7-byte request at 19200 baud with even parity and accepts the
 * device when the reply starts 5a a5 03, reporting it as SmartPlate with the HAO_SHUN puid.
 */
package com.sankuai.erp.hid.checker;

import com.sankuai.erp.hid.constants.SmartPlateEnum;
import com.sankuai.peripheral.manage.PortConfig;
import com.sankuai.peripheral.manage.constant.BaudRate;
import com.sankuai.peripheral.manage.constant.Parity;

/**
 * <p>
 * 浩顺智能餐盘检测
 * <p>
 */
public class HaoShunSmartPlateChecker extends ChainedChecker {
    private static final int BUFFER_SIZE = 1024;
    private static final byte[] REQUEST = new byte[]{0x55, (byte) 0xaa, 0x00, 0x01, 0x00, 0x01, 0x01};
    private static final PortConfig CONFIG = new PortConfig.Builder()
            .baudRate(BaudRate._19200)
            .parity(Parity.EVEN)
            .build();

    public HaoShunSmartPlateChecker() {
        super(CONFIG, REQUEST, new byte[BUFFER_SIZE], "SmartPlate", SmartPlateEnum.HAO_SHUN.getPuid());
    }

    @Override
    public boolean open() {
        // Only the first three bytes decide the match; the rest of the 1024-byte buffer is
        // ignored.
        return response[0] == 0x5a && response[1] == (byte)0xa5 && response[2] == 0x03;
    }
}
