/*
 * 流控参数：一包的字节数、两包之间的间隔（毫秒）和发送后读回复的超时；可由 Builder 逐项设置，或从另一份复制。
 */
package com.sankuai.erp.core.bean;

/**
 * Holds three flow-control ints that cannot change after construction, because there are no
 * setters. The values can be passed directly, copied from another instance, or collected in
 * Builder.
 */
public class FlowControlParameter {
    private int buffer;
    private int transmitPackageInterval;
    private int transmitReadTimeout;

    public FlowControlParameter(int buffer, int transmitPackageInterval, int transmitReadTimeout) {
        this.buffer = buffer;
        this.transmitPackageInterval = transmitPackageInterval;
        this.transmitReadTimeout = transmitReadTimeout;
    }

    /**
     * Copies the three ints from parameter; a null parameter throws NullPointerException when its
     * fields are read.
     */
    public FlowControlParameter(FlowControlParameter parameter) {
        this(parameter.buffer, parameter.transmitPackageInterval, parameter.transmitReadTimeout);
    }

    public static Builder newBuilder() {
        return new Builder();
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

    /**
     * Any value left unset builds as 0. The private constructor means instances come only from
     * newBuilder.
     */
    public static final class Builder {
        private int buffer;
        private int transmitPackageInterval;
        private int transmitReadTimeout;

        private Builder() {
        }

        public Builder buffer(int val) {
            buffer = val;
            return this;
        }

        public Builder transmitPackageInterval(int val) {
            transmitPackageInterval = val;
            return this;
        }

        public Builder transmitReadTimeout(int val) {
            transmitReadTimeout = val;
            return this;
        }

        /**
         * Creates a new object from the current builder values on each call, so one builder can
         * produce several independent instances.
         */
        public FlowControlParameter build() {
            return new FlowControlParameter(buffer, transmitPackageInterval, transmitReadTimeout);
        }
    }
}
