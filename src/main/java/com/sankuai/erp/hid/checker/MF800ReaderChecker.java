/*
 * MF800 IC reader probe for the peripheral library's buffered checker. It supplies the checker
 * name, a KnownDevice and an Exclusive tagged IcReader with the DHMF800 puid, a 9-byte request and
 * 19200 baud settings.
 */
package com.sankuai.erp.hid.checker;

import com.sankuai.erp.hid.constants.ReaderCardEnum;
import com.sankuai.peripheral.manage.Exclusive;
import com.sankuai.peripheral.manage.KnownDevice;
import com.sankuai.peripheral.manage.PortConfig;
import com.sankuai.peripheral.manage.check.AbstractBufferedChecker;
import com.sankuai.peripheral.manage.constant.BaudRate;

/**
 * <p>
 * MF800检测逻辑
 * <p>
 */
public class MF800ReaderChecker extends AbstractBufferedChecker {
    private static final String NAME = "MF800Checker";
    private static final String TAG = "MF800Checker";
    private static final byte[] REQUEST = { (byte)0xaa, (byte)0xbb, 0x05, 0x00, 0x00, 0x00, 0x03, 0x01, 0x02};
    private static final PortConfig CONFIG = new PortConfig.Builder().baudRate(BaudRate._19200).build();

    public MF800ReaderChecker() {
        super(NAME,
                70,
                "MF800Checker",
                new KnownDevice("IcReader", ReaderCardEnum.DHMF800.getPuid()),
                new Exclusive("IcReader", ReaderCardEnum.DHMF800.getPuid(), "saas"),
                new byte[16],
                REQUEST,
                new byte[12],
                CONFIG);
    }

    @Override
    public boolean matchesResponse() {
        // A reply is accepted when its first byte is aa; no other byte is compared.
        return response[0] == (byte)0xaa;
    }
}
