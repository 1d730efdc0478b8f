/*
 * Base for USB channels that detect printer status by sending each detector instruction and
 * collecting one reply byte per instruction. Subclasses supply readData and interpret the
 * collected bytes in parseStatus. The defaults here read nothing and report OK.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public abstract class AbstractUsbChannel extends BaseChannel {

    private static final int INVALID_LENGTH = -1;
    private static final Logger2 logger = LoggerFactory2.getLogger("AbstractUsbChannel");
    protected final FlowControlParameter flowControlParam;

    public AbstractUsbChannel(FlowControlParameter flowControlParameter) {
        this.flowControlParam = flowControlParameter;
    }


    public DriverStatus queryDriverStatus2() {
        try {
            // Sized for four replies, one per DetectorInstructions value in declaration order. A
            // larger enum would overflow this array, and the catch would turn that into
            // DISCONNECT.
            byte[] data = new byte[4];
            int index = 0;
            for (CommonEscInstrutionSet.DetectorInstructions instruction : CommonEscInstrutionSet.DetectorInstructions.values()) {
                byte[] buffer = new byte[1];
                int bytes = readInto(instruction.data, buffer, flowControlParam.getTransmitReadTimeout());
                // Any instruction without a reply, or any exception, makes the whole query return
                // DISCONNECT.
                if (bytes <= 0) {
                    return DriverStatus.DISCONNECT;
                }
                data[index++] = buffer[0];
            }
            logger.debug("queryDriverStatus() -> data : {}", ByteUtil.toHexString(data));
            return parseStatus(data);
        } catch (Exception e) {
            return DriverStatus.DISCONNECT;
        }
    }

    /**
     * 解析驱动给到的状态
     *
     * @param dataArray 数据数组
     * @return 状态
     */
    protected DriverStatus parseStatus(byte[] dataArray) {
        return DriverStatus.OK;
    }

    /**
     * Asks for exactly buffer.length bytes. A null or empty result returns -1; otherwise the first
     * buffer.length bytes are copied, so readData must return at least that many. With the default
     * readData this always returns -1.
     */
    public int readInto(final byte[] instruction, byte[] buffer, int readTimeOut) throws Exception {
        byte[] array = readData(instruction, buffer.length, buffer.length, readTimeOut);
        int i = INVALID_LENGTH;
        if (array == null || array.length == 0) {
            return i;
        }
        System.arraycopy(array, 0, buffer, 0, buffer.length);
        i = buffer.length;
        return i;
    }

    public byte[] readData(final byte[] data, int minReadSize, int maxReadSize, int readTimeOut) {
        return new byte[0];
    }

}
