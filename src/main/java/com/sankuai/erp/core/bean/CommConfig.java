/*
 * 串口参数的取值表：波特率、数据位、停止位（按序号）、校验方式与流控方式。SerialDeviceParams.defaultParams 用它给出默认串口参数。
 */
package com.sankuai.erp.core.bean;

public final class CommConfig {

    private CommConfig() {
    }

    /**
     * Each table here has one constant, so the defaults are fixed: 9600 baud, 8 data bits,
     * stop-bit index 0, parity 0 and hardware flow control.
     */
    public enum BAUD_RATE {
        BR_9600(9600);

        /**
         * Public final, read directly rather than through a getter.
         */
        public final int value;

        BAUD_RATE(int value) {
            this.value = value;
        }
    }

    public enum DATA_BITS {
        EIGHT(8);

        public final int value;

        DATA_BITS(int value) {
            this.value = value;
        }
    }

    /**
     * 停止位按序号传给串口：0 为 1 位
     */
    public enum STOP_BITS {
        ONE(0);

        /**
         * Called index rather than value because it is a position passed to the serial port, not a
         * count of bits.
         */
        public final int index;

        STOP_BITS(int index) {
            this.index = index;
        }
    }

    public enum PARITY {
        NO(0);

        public final int value;

        PARITY(int value) {
            this.value = value;
        }
    }

    /**
     * 流控：0 无，1 硬件（RTS/CTS）
     */
    public enum FLOW_CONTROL {
        HARDWARE(1);

        public final int value;

        FLOW_CONTROL(int value) {
            this.value = value;
        }
    }
}
