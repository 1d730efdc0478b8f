/*
 * Maps raw printer status bytes to one DriverStatus. Each method starts from OK and lets later
 * checks overwrite earlier ones, so when several bits are set the last match in code order wins.
 * The two branch-level statuses are the exception: they skip the error checks that follow. The
 * first two methods read a four-byte layout, and parseDriverStatusBasic reads three bytes with
 * different bit positions.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.DriverStatus;

/**
 * Description: 打印机状态解析类
 *
 */
public class DriverStatusParser {

    public static DriverStatus parseDriverStatus(byte[] recvCache) {
        DriverStatus status = DriverStatus.OK;
        // A null buffer means nothing was received, which differs from an all-zero buffer that
        // parses as OK. Otherwise at least four bytes are read.
        if(recvCache == null ){
            status = DriverStatus.DISCONNECT;
        }else{
            // 字节0 第4位: 离线
            if (ByteUtil.isBitSet(recvCache[0], 4)) {
                status = DriverStatus.OFFLINE;
            }
            // 字节1 第3位: 上盖打开
            if (ByteUtil.isBitSet(recvCache[1], 3)) {
                // OPEN_BOX overwrites OFFLINE and skips the error block, so byte 0 bit 4 and byte
                // 1 bit 3 both set yield OPEN_BOX.
                status = DriverStatus.OPEN_BOX;
            }
            // 字节1 第6位: 缺纸
            else if (ByteUtil.isBitSet(recvCache[1], 6)) {
                status = DriverStatus.MISS_PAPER;
            }else{
                // 字节1 第7位: 可恢复错误
                if (ByteUtil.isBitSet(recvCache[1], 7)) {
                    status = DriverStatus.RECOVERABLE_ERROR;
                }
                // 字节2 第4位: 切刀错误
                if (ByteUtil.isBitSet(recvCache[2], 4)) {
                    status = DriverStatus.CUT_ERROR;
                }
                // 字节2 第6位: 不可恢复错误
                if (ByteUtil.isBitSet(recvCache[2], 6)) {
                    status = DriverStatus.FATAL_ERROR;
                }
                // 字节3 第3、4位同时置位: 缺纸
                if (ByteUtil.isBitSet(recvCache[3], 3) && ByteUtil.isBitSet(recvCache[3], 4)) {
                    status = DriverStatus.MISS_PAPER;
                }
                // 字节3 第6、7位同时置位: 缺纸
                else if (ByteUtil.isBitSet(recvCache[3], 6) && ByteUtil.isBitSet(recvCache[3], 7)) {
                    status = DriverStatus.MISS_PAPER;
                }
            }
        }
        return status;
    }

    /**
     * Same decoding as parseDriverStatus but with no null guard. The byte-3 pairs are tested
     * independently, which gives the same result because both of them set MISS_PAPER.
     */
    public static DriverStatus parseDriverStatusAlt(byte[] rawData){
        DriverStatus status = DriverStatus.OK;
        // 字节0 第4位: 离线
        if (ByteUtil.isBitSet(rawData[0], 4)) {
            status = DriverStatus.OFFLINE;
        }
        if (ByteUtil.isBitSet(rawData[1], 3)) {
            status = DriverStatus.OPEN_BOX;
        } else if (ByteUtil.isBitSet(rawData[1], 6)) {
            status = DriverStatus.MISS_PAPER;
        }else{
            if (ByteUtil.isBitSet(rawData[1], 7)) {
                status = DriverStatus.RECOVERABLE_ERROR;
            }
            if (ByteUtil.isBitSet(rawData[2], 4)) {
                status = DriverStatus.CUT_ERROR;
            }
            if (ByteUtil.isBitSet(rawData[2], 6)) {
                status = DriverStatus.FATAL_ERROR;
            }
            if (ByteUtil.isBitSet(rawData[3], 3) && ByteUtil.isBitSet(rawData[3], 4)) {
                status = DriverStatus.MISS_PAPER;
            }
            if (ByteUtil.isBitSet(rawData[3], 6) && ByteUtil.isBitSet(rawData[3], 7)) {
                status = DriverStatus.MISS_PAPER;
            }
        }
        return status;
    }

    /**
     * Byte 0 bit 6 stops with OPEN_BOX and byte 1 bit 4 stops with CUT_ERROR. Otherwise later
     * checks overwrite earlier ones, so either full pair in byte 2 ends as MISS_PAPER.
     */
    public static DriverStatus parseDriverStatusBasic(byte[] rawData){
        DriverStatus status = DriverStatus.OK;

        if (ByteUtil.isBitSet(rawData[0], 4)) {
            status = DriverStatus.OFFLINE;
        }
        if (ByteUtil.isBitSet(rawData[0], 6)) {
            status = DriverStatus.OPEN_BOX;
        } else if (ByteUtil.isBitSet(rawData[1], 4)) {
            status = DriverStatus.CUT_ERROR;
        }else{
            if (ByteUtil.isBitSet(rawData[1], 6)) {
                status = DriverStatus.RECOVERABLE_ERROR;
            }
            if (ByteUtil.isBitSet(rawData[1], 7)) {
                status = DriverStatus.FATAL_ERROR;
            }
            if (ByteUtil.isBitSet(rawData[2], 1) && ByteUtil.isBitSet(rawData[2], 2)) {
                status = DriverStatus.MISS_PAPER;
            }
            if (ByteUtil.isBitSet(rawData[2], 3) && ByteUtil.isBitSet(rawData[2], 4)) {
                status = DriverStatus.MISS_PAPER;
            }
        }
        return status;
    }

}
