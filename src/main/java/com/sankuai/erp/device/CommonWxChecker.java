/*
 * Probes an open serial device by sending a fixed query and accepts it when the reply starts with
 * the expected three-byte acknowledgement.
 */
package com.sankuai.erp.device;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonWxChecker {
    /**
     * 查询指令
     */
    public static final byte[] queryCommand = new byte[]{'G', 'E', 'T', '*', '*'};
    /**
     * 参数设置指令
     */
    public static final byte[] setCommand = new byte[]{'S', 'E', 'T'};
    public static final byte[] versionCommand = new byte[]{'G', 'H', '1', '.', '.'};
    public static final byte[] okResponse = new byte[]{'G', 'O', 'K'};
    private static final Logger logger = LoggerFactory.getLogger("dcb." + CommonWxChecker.class.getSimpleName());

    /**
     * 检查类型是否适合
     *
     * @param device 需要检查的设备
     * @return 是否适合
     */

    public boolean checkDevice(SerialDevice2 device) {
        boolean match = false;

        if (device != null) {
            if (!device.isOpen()) {
                logger.info("device is not open");
            } else {
                // The line settings and buffer clear come before the query, so leftover bytes are
                // not read as the reply; a null or unopened device returns false without any I/O.
                device.setSerialParams(115200, 8, 1, 0, 0);
                device.read(new byte[64], 0, 64);

                DeviceOutputBuffer deviceBuffer = device.transfer(queryCommand);
                if (!matchesOkResponse(deviceBuffer)) {
                    logger.info("no a ap  com");
                } else {
                    logger.info("is a ap  com");
                    match = true;
                }
            }
        }
        return match;
    }

    private static boolean matchesOkResponse(DeviceOutputBuffer buffer) {
        // Requires at least three bytes before Utils.startsWithPrefix compares against okResponse
        // with length 3; for example, "GOK1" matches and "GO" fails on size.
        return buffer != null && buffer.size() > 2 &&
                Utils.startsWithPrefix(buffer.toByteArray(), okResponse, 3);
    }
}
