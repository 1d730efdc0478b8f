/*
 * Turns a status reply into a DriverStatus by testing bits in its first three bytes.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class RPNetworkChannel extends DetectorNetworkChannel {

    private static final Logger2 rpChannelLog = LoggerFactory2.getLogger("RPNetworkChannel");

    RPNetworkChannel(String puid, ConnectionParameter networkParameter) {
        super(puid, networkParameter);
    }

    @Override
    protected DriverStatus parseStatus(byte[] ret) {
        DriverStatus status = DriverStatus.OK;
        // OPEN_BOX from bit 6 of ret[0] wins outright, then CUT_ERROR from bit 4 of ret[1]. Only
        // when neither is set do the remaining checks run, and each later match overwrites an
        // earlier one. For example, ret[1] with bits 6 and 7 set gives RECOVERABLE_ERROR, and
        // ret[2] = 3 on top of that gives MISS_PAPER.
        if (ByteUtil.isBitSet(ret[0], 6)) {
            logger.error("开盖");
            status = DriverStatus.OPEN_BOX;
        } else if (ByteUtil.isBitSet(ret[1], 4)) { //自动切刀
            logger.error("切刀错误");
            status = DriverStatus.CUT_ERROR;
        }else{
            if (ByteUtil.isBitSet(ret[1], 6)) { //视为不可恢复的问题
                logger.error("不可恢复的问题");
                status = DriverStatus.FATAL_ERROR;
            }
            if (ByteUtil.isBitSet(ret[1], 7)) {
                logger.error("可恢复错误");
                status = DriverStatus.RECOVERABLE_ERROR;
            }
            if (ret[2] == 3 || ret[2] == 12) {//ret[2] 为 0x03 或 0x0c 时视为缺纸
                logger.error("[2]缺现在就没有了");
                status = DriverStatus.MISS_PAPER;
            }
        }
        return status;
    }

    @Override
    protected Logger2 createLogger() {
        return rpChannelLog;
    }
}
