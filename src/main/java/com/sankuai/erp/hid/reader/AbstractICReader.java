/*
 * Holds one HID reader's channel, its byte-level InstructionProtocol and its InstructionFactory,
 * and runs every command through sendCommand. The protocol and the factory are both created
 * through subclass hooks during construction. sendCommand encodes the action and parameters with a
 * fresh sequence number and writes the frame. It then collects reads until the protocol's minimum
 * response length is reached and hands the bytes back to the protocol for decoding. Failures there
 * are logged and reported as a null response rather than thrown.
 */
package com.sankuai.erp.hid.reader;

import com.sankuai.erp.hid.constants.ICReaderCode;
import com.sankuai.erp.hid.constants.NormalCode;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.HIDChannel;
import com.sankuai.erp.hid.util.EmptyChecks;
import com.sankuai.erp.hid.util.CodeConverter;
import com.sankuai.erp.hid.ICReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 抽象的ICReader实现
 *
 */
public abstract class AbstractICReader implements ICReader {
    private static final String TAG = "AbsInstructICReader";

    private static final int RETRY_LIMIT = 3;
    private static final int TIMEOUT_MS = 3000;
    //计数器
    private static AtomicInteger SEQUENCE = new AtomicInteger(0);
    //读卡器USB唯一编码
    private final String puid;
    //通信接口
    protected HIDChannel channel;
    //协议层
    private InstructionProtocol protocol;
    //指令层
    protected InstructionFactory instruction;
    //具体一台读卡器标识
    protected String deviceId;

    public AbstractICReader(String puid, HIDChannel channel) {
        this.puid = puid;
        this.channel = channel;
        // The factory hooks run inside the base constructor, so subclass fields assigned in the
        // subclass's own constructor are not yet set when these hooks are called.
        protocol = createProtocol();
        instruction = createInstruction();
    }

    @Override
    public void applyConfig(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getSerialNumber() {
        return puid;
    }

    /**
     * 创建协议层
     */
    protected abstract InstructionProtocol createProtocol();

    /**
     * 创建指令层
     */
    protected abstract InstructionFactory createInstruction();

    @Override
    public ICReaderCode getReaderCode() {
        if (channel == null) {
            HIDLog.e(TAG, "closeDevice mChannel is null");
            return ICReaderCode.UNKNOWN_ERROR;
        }

        // The channel state is queried for the deviceId set by applyConfig.
        NormalCode normalCode = channel.toNormalCode(deviceId);
        return CodeConverter.toICReaderCode(normalCode);
    }

    @Override
    public void reset() {
        if (channel == null) {
            HIDLog.e(TAG, "closeDevice mChannel is null");
            return;
        }
        channel.open();
    }

    protected ReaderResponse sendCommand(final byte[] readData, final byte[] action, byte[] param) {
        if (channel == null) {
            HIDLog.e(TAG, "sendCommand action:" + Arrays.toString(action) + ", port is null");
            return null;
        }

        if (protocol == null) {
            HIDLog.e(TAG, "mProtocol is null");
            return null;
        }

        if (EmptyChecks.isEmpty(action)) {
            HIDLog.e(TAG, "action is null");
            return null;
        }

        try {
            // The sequence counter is static, so numbers increase across all reader instances; the
            // first command sends 1.
            ByteArrayOutputStream arrayOutputStream = protocol.encode(
                    SEQUENCE.incrementAndGet(),
                    action,
                    param
            );

            byte[] buffer = arrayOutputStream.toByteArray();
            int written = channel.write(buffer, buffer.length, TIMEOUT_MS);
            // A short write is treated as failure, and no reply is read.
            if (written != arrayOutputStream.size()) {
                HIDLog.w(TAG, String.format("mChannel written length = %s, as size = %s", written, arrayOutputStream.size()));
                return null;
            }

            // The stream is reset so that it can be reused to accumulate the response.
            arrayOutputStream.reset();
            // Runs at most RETRY_LIMIT + 1 = 4 reads. A read that returns nothing just uses up an
            // attempt, and the loop ends early once enough bytes have arrived.
            for (int timer = 0; timer <= RETRY_LIMIT; ++timer) {
                // readData is cleared so that the debug log below does not show bytes left over
                // from an earlier read.
                Arrays.fill(readData, (byte) 0);
                int len = channel.read(readData, readData.length, TIMEOUT_MS);

                if (len <= 0) {
                    continue;
                }
                arrayOutputStream.write(readData, 0, len);
                HIDLog.d(TAG, "read > " + Arrays.toString(readData));

                if (arrayOutputStream.size() >= protocol.getMinResponseLength()) {
                    break;
                }
            }

            // Decoding happens even when the loop ran out of attempts with fewer bytes than the
            // minimum; how that case is handled is up to the protocol.
            return protocol.decode(action, arrayOutputStream.toByteArray());
        } catch (IOException ioe) {
            HIDLog.e(TAG, "send command exception", ioe);
            return null;
        }
    }
}
