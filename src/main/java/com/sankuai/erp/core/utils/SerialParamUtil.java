/*
 * Maps raw integers from serial port settings to the BaudRate, StopBits, DataBits, Parity and
 * FlowCtrl constants of the peripheral library. Each finder scans the enum values in order and
 * returns the first whose getter equals the argument. It falls back to a fixed default instead of
 * failing.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.peripheral.manage.constant.BaudRate;
import com.sankuai.peripheral.manage.constant.DataBits;
import com.sankuai.peripheral.manage.constant.FlowCtrl;
import com.sankuai.peripheral.manage.constant.Parity;
import com.sankuai.peripheral.manage.constant.StopBits;

public class SerialParamUtil {
    /**
     * 根据 baudRate 值获取 {@link BaudRate}
     *
     * @param baudRate 波特率
     * @return 与 baudRate 相同的 {@code BaudRate}
     */
    public static BaudRate findBaudRate(int baudRate) {
        for (BaudRate baudRates : BaudRate.values()) {
            if (baudRates.getRate() == baudRate) {
                return baudRates;
            }
        }
        // An unmatched rate falls back to 9600 with no error; for example, findBaudRate(12345)
        // returns BaudRate._9600.
        return BaudRate._9600;
    }

    /**
     * 根据 stopBits 值获取 {@link StopBits}
     *
     * @param stopBits 停止位
     * @return 与 stopBits 相同的 {@link StopBits}
     */
    public static StopBits findStopBits(int stopBits) {
        for (StopBits stopBits2 : StopBits.values()) {
            if (stopBits2.getBits() == stopBits) {
                return stopBits2;
            }
        }
        // Unmatched values fall back to one stop bit.
        return StopBits._1;
    }

    /**
     * 根据 dataBits 值获取 {@link DataBits}
     *
     * @param dataBit 数据位
     * @return 与 dataBits 相同的 {@link DataBits}
     */
    public static DataBits findDataBits(int dataBit) {
        for (DataBits dataBits : DataBits.values()) {
            if (dataBits.getBits() == dataBit) {
                return dataBits;
            }
        }
        // Unmatched values fall back to 8 data bits.
        return DataBits._8;
    }

    /**
     * 根据 parity 值获取 {@link Parity}
     *
     * @param parity 校验位
     * @return 与 parity 相同的 {@link Parity}
     */
    public static Parity findParity(int parity) {
        for (Parity paritys : Parity.values()) {
            if (paritys.getParity() == parity) {
                return paritys;
            }
        }
        // Unmatched values fall back to no parity.
        return Parity.NONE;
    }

    /**
     * 根据 flowCtrl 值获取 {@link FlowCtrl}
     *
     * @param flowCtrl 流控方式
     * @return 与 flowCtrl 相同的 {@link FlowCtrl}
     */
    public static FlowCtrl findFlowCtrl(int flowCtrl) {
        for (FlowCtrl flowCtrl1s : FlowCtrl.values()) {
            if (flowCtrl1s.getCtrl() == flowCtrl) {
                return flowCtrl1s;
            }
        }
        // Unmatched values fall back to flow control off.
        return FlowCtrl.OFF;
    }

}
