/*
 * 通信通道的配置：串口参数（波特率、数据位、停止位、校验、流控）与 HID 设备的报告号、接口号。
 * withDefaultCOMParams 给出 9600 8N1、无流控。
 */
package com.sankuai.erp.hid.bean;

public class ChannelConfig {
    public final int baudRate;
    public final int dataBits;
    public final int stopBits;
    public final int parity;
    public final int flowControl;
    /**
     * Both report ids are copied from the builder's single reportId, so input and output always
     * share one id.
     */
    public final byte inReportId;
    public final byte outReportId;
    public final int interfaceId;

    /**
     * Builder fields that were never set stay 0; a builder used without withDefaultCOMParams, for
     * example, yields a baud rate of 0.
     */
    private ChannelConfig(Builder builder) {
        baudRate = builder.baudRate;
        dataBits = builder.dataBits;
        stopBits = builder.stopBits;
        parity = builder.parity;
        flowControl = builder.flowControl;
        inReportId = builder.reportId;
        outReportId = builder.reportId;
        interfaceId = builder.interfaceId;
    }

    public static class Builder {
        private int baudRate;
        private int dataBits;
        private int stopBits;
        private int parity;
        private int flowControl;
        private byte reportId;
        private int interfaceId;

        /**
         * Sets only the serial fields: 9600 baud, 8 data bits, 1 stop bit, parity 0 and flow
         * control 0; reportId and interfaceId keep whatever was set before.
         */
        public Builder withDefaultCOMParams() {
            baudRate = 9600;
            dataBits = 8;
            stopBits = 1;
            parity = 0;
            flowControl = 0;
            return this;
        }

        public Builder withBaudRate(int baudRate) {
            this.baudRate = baudRate;
            return this;
        }

        public Builder withParity(int parity) {
            this.parity = parity;
            return this;
        }

        /**
         * A report id of 0, the default, is read by UsbChannel.hasReportId as "no report id".
         */
        public Builder withReportId(byte reportId) {
            this.reportId = reportId;
            return this;
        }

        public Builder withInterfaceId(int interfaceId) {
            this.interfaceId = interfaceId;
            return this;
        }

        /**
         * Copies the current builder values into a new config whose fields are final, so later
         * builder calls do not change configs already built.
         */
        public ChannelConfig build() {
            return new ChannelConfig(this);
        }
    }
}
