/*
 * 一台机器的串口打印配置：品牌、型号、固件标记（extra）、是否带钱箱，以及各个打印串口
 * （设备名与编号、波特率、硬件流控、是否接钱箱、每包大小与间隔）。来自 assets 的
 * SerialPrinterConfig.json（按品牌/型号/固件匹配）或主板的串口配置文件。
 */
package com.sankuai.erp.print.driver.serial;

import java.util.List;

/**
 * Mutable holder with setters for brand, model, cashBox and printerSerials. extra has only a
 * getter, so this class never changes it from its start value of null.
 */
public class SerialDevice {
    private String brand;
    private String model;
    private String extra;
    /**
     * Starts false when never set.
     */
    private boolean cashBox;
    /**
     * Null until setPrinterSerials is called.
     */
    private List<Serial> printerSerials;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isCashBox() {
        return cashBox;
    }

    public void setCashBox(boolean cashBox) {
        this.cashBox = cashBox;
    }

    public List<Serial> getPrinterSerials() {
        return printerSerials;
    }

    public void setPrinterSerials(List<Serial> printerSerials) {
        this.printerSerials = printerSerials;
    }

    /**
     * Per-port settings, kept as booleans where SaBaoDeviceConfig.SerialPrinterBean keeps 0/1
     * ints.
     */
    public static class Serial {
        /**
         * Device name of the port, kept alongside a separate numeric port.
         */
        private String name;
        private int port;
        /**
         * Starts false, like every boolean here when never set.
         */
        private boolean portValid;
        /**
         * Stored without any range check.
         */
        private int baudRate;
        private boolean crts;
        private boolean cashBox;
        /**
         * flowSize and flowInterval start at 0 when never set; this class defines no units for
         * them.
         */
        private int flowSize;
        private int flowInterval;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public boolean isPortValid() {
            return portValid;
        }

        public void setPortValid(boolean portValid) {
            this.portValid = portValid;
        }

        public int getBaudRate() {
            return baudRate;
        }

        public void setBaudRate(int baudRate) {
            this.baudRate = baudRate;
        }

        public boolean isCrts() {
            return crts;
        }

        public void setCrts(boolean crts) {
            this.crts = crts;
        }

        public void setCashBox(boolean cashBox) {
            this.cashBox = cashBox;
        }

        /**
         * Returns the stored packet size unchanged.
         */
        public int getFlowSize() {
            return flowSize;
        }

        public void setFlowSize(int flowSize) {
            this.flowSize = flowSize;
        }

        /**
         * Returns the stored interval unchanged.
         */
        public int getFlowInterval() {
            return flowInterval;
        }

        public void setFlowInterval(int flowInterval) {
            this.flowInterval = flowInterval;
        }
    }
}
