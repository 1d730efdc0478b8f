/*
 * Template for probing a serial device. Subclasses provide port settings, a command, an expected
 * response length and a match test, and check runs them in a fixed order. It configures the device
 * and writes the command once. It then polls reads into a 1024-byte accumulator until enough bytes
 * arrive, another chunk would overflow it, or about one second passes. Finally it asks
 * isTargetDevice to judge the accumulated bytes.
 */
package com.sankuai.erp.hid.checker;

import com.sankuai.erp.device.SerialDevice2;
import com.sankuai.erp.hid.bean.ChannelConfig;
import com.sankuai.erp.hid.constants.NormalCode;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.ExecutorFactory;
import com.sankuai.erp.hid.util.HexUtils;
import com.sankuai.erp.hid.util.TimeUtils;

import java.util.Arrays;

/**
 * <p>
 * Abstract device checker.
 * <p>
 */
public abstract class AbstractDeviceChecker implements DeviceChecker {
    private static final int READ_TIMEOUT_MS = 1000;

    /**
     * 检测标准流程：
     * 1. 配置通道参数
     * 2. 发送指令
     * 3. 接收响应 -> 验证响应 -> 返回检测结果
     * 请实现以下接口
     * @see this#getTag()
     * @see this#createChannelConfig()
     * @see this#getCheckCommand()
     * @see this#getResponseLength()
     * @see this#isTargetDevice(byte[])
     *
     * @param device
     *         device
     * @return 检测结果
     */
    @Override
    public NormalCode check(final SerialDevice2 device) {
        if (device != null) {
            final ChannelConfig channelConfig = createChannelConfig();
            device.setSerialParams(channelConfig.baudRate,
                    channelConfig.dataBits,
                    channelConfig.stopBits,
                    channelConfig.parity,
                    channelConfig.flowControl);
            byte[] checkCommand = getCheckCommand();
            HIDLog.i(getTag(), "指令检测：请求 -> " + HexUtils.bytesToHexWithSeparator(checkCommand, " "));
            device.write(checkCommand, 0, checkCommand.length);
            byte[] response = new byte[1024];
            byte[] buffer = new byte[1024];

            // Timing uses monotonic nanoTime converted to ms, so wall-clock changes do not shift
            // the one-second limit.
            long preTime = TimeUtils.nanosToMillis(System.nanoTime());
            int readBytes = 0;

            do {
                // The buffer is cleared each pass, so the logged hex shows only the current chunk
                // followed by zeros.
                Arrays.fill(buffer, (byte) 0);
                int size = device.read(buffer, 0, buffer.length);
                HIDLog.i(getTag(), "size -> " + size);
                // An empty or failed read sleeps 100 ms. Inside do-while, continue jumps to the
                // loop condition, so the timeout still ends the loop.
                if (size <= 0) {
                    ExecutorFactory.sleep(100);
                    continue;
                }
                HIDLog.i(getTag(), "指令检测：响应 -> " + HexUtils.bytesToHexWithSeparator(buffer, ""));
                // A chunk is appended only if the total stays under 1024. Example: readBytes 1000
                // and size 30 breaks out and drops that chunk.
                if (readBytes + size < 1024) {
                    System.arraycopy(buffer, 0, response, readBytes, size);
                    readBytes += size;
                } else {
                    break;
                }
            } while (TimeUtils.nanosToMillis(System.nanoTime()) - preTime < READ_TIMEOUT_MS
                    && readBytes < getResponseLength());
            // response is always 1024 bytes with unread positions zero, so length checks in
            // isTargetDevice always pass.
            return isTargetDevice(response) ? NormalCode.SUCCESS : NormalCode.DEVICE_CHECK_FAILURE;
        }
        HIDLog.e(getTag(), "check device is null");
        return NormalCode.DEVICE_PARAMS_ERROR;
    }

    /**
     * Used as the log tag. These abstract methods are package-private, so implementations must
     * live in this package.
     */
    abstract String getTag();

    /**
     * 创建需要配置的通道参数
     *
     * @return 需要配置的通道参数
     */
    abstract ChannelConfig createChannelConfig();

    /**
     * 获取检测指令
     *
     * @return 检测指令
     */
    abstract byte[] getCheckCommand();

    /**
     * 获取响应长度
     *
     * @return 响应长度
     */
    abstract int getResponseLength();

    /**
     * 判断是否目标设备
     *
     * @param response
     *         响应体
     * @return true 是目标设备 false 非目标设备
     */
    abstract boolean isTargetDevice(byte[] response);

}
