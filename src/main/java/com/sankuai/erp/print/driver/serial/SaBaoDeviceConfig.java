/*
 * 主板串口配置文件（/mnt/private/config/mainboardport.config）的内容：钱箱是否支持，以及各个串口
 * 打印机（串口名如 ttyS1、波特率、是否支持、硬件流控、是否接钱箱；开关量 1 为是）。
 */
package com.sankuai.erp.print.driver.serial;

import java.util.List;

/**
 * Fields have only getters and no initializers, so a value never set stays null or 0.
 */
public class SaBaoDeviceConfig {
    private CashBoxBean cashBox;
    /**
     * Null until filled, so code iterating it needs a null check.
     */
    private List<SerialPrinterBean> serialPrinter;

    public CashBoxBean getCashBox() {
        return cashBox;
    }

    public List<SerialPrinterBean> getSerialPrinter() {
        return serialPrinter;
    }

    public static class CashBoxBean {
        /**
         * Kept as the raw int from the file, not converted to a boolean.
         */
        private int support;

        public int getSupport() {
            return support;
        }
    }

    /**
     * One entry per port; its int flags stay raw here, while SerialDevice.Serial keeps the same
     * settings as booleans.
     */
    public static class SerialPrinterBean {
        private int support;
        private String serialPort;
        /**
         * Taken as given; no range check is made here.
         */
        private int baudRate;
        /**
         * A raw int flag, like support and cashBox.
         */
        private int crtscts;
        private int cashBox;

        public int getSupport() {
            return support;
        }

        public String getSerialPort() {
            return serialPort;
        }

        public int getBaudRate() {
            return baudRate;
        }

        public int getCrtscts() {
            return crtscts;
        }

        public int getCashBox() {
            return cashBox;
        }
    }
}
