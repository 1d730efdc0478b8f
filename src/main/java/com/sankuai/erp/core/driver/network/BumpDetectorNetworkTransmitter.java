/*
 * Works out a printer's status over a network channel and sizes read timeouts from content length.
 * queryPrinterStatus hands off to queryDriverStatusByInstructions and logs any result other than
 * OK. That method sends each detector instruction in turn, reads a single reply byte and maps its
 * bits to a DriverStatus. calcTimeout replaces the base class's timeout sizing.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class BumpDetectorNetworkTransmitter extends CommonBumpDetectorNetworkTransmitter {

    private static final Logger2 log = LoggerFactory2.getLogger("BTP_M300_BumpDetectorNetworkTransmitter");

    /**
     * Package-private, so only code in this package can build it; all arguments go unchanged to
     * the superclass.
     */
    BumpDetectorNetworkTransmitter(String puid, DriverContext driverContext, ChannelParamsProvider configProvider, JobQueue jobQueue, ByteArrayJobBuilder deviceDriver, DataSender connectionHandler, DriverApi driverApi, DriverConfigWrapper configWrapper) {
        super(puid, driverContext, configProvider, jobQueue, deviceDriver, connectionHandler, driverApi, configWrapper);
    }

    @Override
    public DriverStatus queryPrinterStatus(NetworkChannel channel, int printTimeout) throws Exception {
        DriverStatus status = queryDriverStatusByInstructions(channel, printTimeout);
        if(status != DriverStatus.OK){
            log.error("detectorDriver error -> status: {}", status.getStatus());
        }
        return status;
    }

    /**
     * Instructions are sent in the declaration order of DetectorInstructions. The first reply with
     * a checked bit set decides the result, so reordering the enum changes which status wins when
     * several faults show at once. One empty reply stops the scan with DISCONNECT. OK comes back
     * only when every instruction got a reply and no checked bit was set.
     */
    DriverStatus queryDriverStatusByInstructions(NetworkChannel channel, int monitorReadTimeout) throws Exception{
        for (CommonEscInstrutionSet.DetectorInstructions instructions : CommonEscInstrutionSet.DetectorInstructions.values()) {
            // Only the first reply byte is read and decoded for each instruction.
            byte[] array = new byte[1];
            int size = channel.transmitAndRead(instructions.data, array);
            if (size > 0) {
                log.info("queryDriverStatusByInstructions -> receive: {}", ByteUtil.toHexString(array));
                switch (instructions) {
                    case PRINTER_OFFLINE:
                        // The bits are tested in the order 3, 6, 7. For example, a reply of 0x48
                        // has bits 6 and 3 set, so OPEN_BOX is returned.
                        if (ByteUtil.isBitSet(array[0], 3)) { //钱箱
                            return DriverStatus.OPEN_BOX;
                        } else if (ByteUtil.isBitSet(array[0], 6)) { //缺纸
                            return DriverStatus.MISS_PAPER;
                        } else if (ByteUtil.isBitSet(array[0], 7)) {
                            return DriverStatus.RECOVERABLE_ERROR;
                        }
                        break;
                    case PRINTER_STATUS:
                        // Any one of bits 4, 6 or 7 is enough. A reply of 0x10 already gives
                        // OFFLINE.
                        if (ByteUtil.isBitSet(array[0], 4)
                                || ByteUtil.isBitSet(array[0], 6)
                                || ByteUtil.isBitSet(array[0], 7)) {
                            return DriverStatus.OFFLINE;
                        }
                        break;
                    case PRINTER_FAULT:
                        // Bits 3 and 7 both map to RECOVERABLE_ERROR. Bit 3 is tested first, so it
                        // wins over CUT_ERROR and FATAL_ERROR.
                        if (ByteUtil.isBitSet(array[0], 3)) {
                            return DriverStatus.RECOVERABLE_ERROR;
                        } else if (ByteUtil.isBitSet(array[0], 4)) {
                            return DriverStatus.CUT_ERROR;
                        } else if (ByteUtil.isBitSet(array[0], 6)) {
                            return DriverStatus.FATAL_ERROR;
                        } else if (ByteUtil.isBitSet(array[0], 7)) {
                            return DriverStatus.RECOVERABLE_ERROR;
                        }
                        break;
                    case PRINTER_PAPER:
                        // Both bits must be set. 0xC0 gives MISS_PAPER, while 0x40 or 0x80 alone
                        // lets the scan continue.
                        if (ByteUtil.isBitSet(array[0], 6)
                                && ByteUtil.isBitSet(array[0], 7)) {
                            return DriverStatus.MISS_PAPER;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // A reply size of zero or less counts as a lost connection and ends the scan at
                // once.
                log.error("queryDriverStatusByInstructions error -> receive size <= 0");
                return DriverStatus.DISCONNECT;
            }
        }
        return DriverStatus.OK;
    }

    @Override
    public int calcTimeout(int contentLength, boolean isPrinting, boolean my4xx) {
        // A negative content length is clamped to 0, so the result is never below the base read
        // timeout.
        contentLength = contentLength < 0 ? 0 : contentLength;
        // The extra time per unit of content is 2 when my4xx is set and 20 otherwise, and the
        // total is doubled while printing. Example: base 3000 and length 100 with my4xx false
        // gives 3000 + 2000 = 5000, or 10000 when printing.
        int timeout = getReadTimeout(my4xx);
        if (my4xx) {
            timeout += contentLength * 2;
        } else {
            timeout += contentLength * 10 * 2;
        }
        return isPrinting ? timeout * 2 : timeout;
    }
}
