/*
 * 流控参数：一包的字节数、两包之间的间隔（毫秒）和发送后读回复的超时。
 */
package com.sankuai.erp.core.bean;

public class FlowControlParameter {
    private int buffer;
    private int transmitPackageInterval;
    private int transmitReadTimeout;

    public FlowControlParameter(int buffer, int transmitPackageInterval, int transmitReadTimeout) {
        this.buffer = buffer;
        this.transmitPackageInterval = transmitPackageInterval;
        this.transmitReadTimeout = transmitReadTimeout;
    }

    public int getBuffer() {
        return buffer;
    }

    public int getTransmitPackageInterval() {
        return transmitPackageInterval;
    }

    public int getTransmitReadTimeout() {
        return transmitReadTimeout;
    }
}
