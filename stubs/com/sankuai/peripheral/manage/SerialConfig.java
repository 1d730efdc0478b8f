/*
 * Stand-in for the peripheral library's serial port settings (device SDK, not in the tree): made by
 * its Builder from baud rate, data bits, stop bits, parity, flow control and buffer sizes; the
 * stand-in device layer has no port to apply them to.
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.manage.constant.BaudRate;
import com.sankuai.peripheral.manage.constant.DataBits;
import com.sankuai.peripheral.manage.constant.FlowCtrl;
import com.sankuai.peripheral.manage.constant.Parity;
import com.sankuai.peripheral.manage.constant.StopBits;

public class SerialConfig {

    private SerialConfig() {
    }

    public static class Builder {
        public Builder setBaudRate(BaudRate baudRate) {
            return this;
        }

        public Builder setDataBits(DataBits dataBits) {
            return this;
        }

        public Builder setStopBits(StopBits stopBits) {
            return this;
        }

        public Builder setParity(Parity parity) {
            return this;
        }

        public Builder setFlowControl(FlowCtrl flowControl) {
            return this;
        }

        public Builder setReadBufferSize(int readBufferSize) {
            return this;
        }

        public Builder setWriteBufferSize(int writeBufferSize) {
            return this;
        }

        public SerialConfig build() {
            return new SerialConfig();
        }
    }
}
