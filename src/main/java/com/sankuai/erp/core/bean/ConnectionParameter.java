/*
 * Bundles the connection timings and the port that the caller supplies to the print engine:
 * connect and monitor-read timeouts, the monitor interval, the status-query feedback timeout, the
 * gap between print jobs, and the LAN printer port. Instances are built through Builder, either
 * from scratch or seeded from an existing parameter. They can also be copied with the copy
 * constructor and changed afterwards through setters. All six values are plain ints, so a copy
 * never shares state with its source.
 */
package com.sankuai.erp.core.bean;

/**
 * 引擎使用的参数，由调用者统一指定
 */
public class ConnectionParameter {
    /**
     * Copies all six fields one by one, so setters called on the copy leave the original
     * unchanged.
     */
    public ConnectionParameter(ConnectionParameter parameter) {
        this.connectTimeout = parameter.connectTimeout;
        this.monitorReadTimeout = parameter.monitorReadTimeout;
        this.monitorInterval = parameter.monitorInterval;
        this.queryFeedBackTimeout = parameter.queryFeedBackTimeout;
        this.transmitJobInterval = parameter.transmitJobInterval;
        this.detectorPort = parameter.detectorPort;
    }

    /**
     * Only reachable through Builder.build(), which passes in the builder's current values.
     */
    private ConnectionParameter(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.monitorReadTimeout = builder.monitorReadTimeout;
        this.monitorInterval = builder.monitorInterval;
        this.queryFeedBackTimeout = builder.queryFeedBackTimeout;
        this.transmitJobInterval = builder.transmitJobInterval;
        this.detectorPort = builder.detectorPort;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Seeds a builder with every value of an existing parameter, so a caller can override one
     * field and keep the other five. For example, newBuilder(p).connectTimeout(3000).build() keeps
     * p's ports and intervals.
     */
    public static Builder newBuilder(ConnectionParameter parameter) {
        return new Builder()
                .connectTimeout(parameter.getConnectTimeout())
                .monitorReadTimeout(parameter.getMonitorReadTimeout())
                .monitorInterval(parameter.getMonitorInterval())
                .queryFeedBackTimeout(parameter.getQueryFeedBackTimeout())
                .transmitJobInterval(parameter.getTransmitJobInterval())
                .detectorPort(parameter.getDetectorPort());
    }

    /**
     * 链接超时毫秒数
     */
    private int connectTimeout;
    /**
     * 监听超时毫秒数
     */
    private int monitorReadTimeout;
    /**
     * 间隔毫秒数
     */
    private int monitorInterval;
    /**
     * 查询打印机状态，等待厂商反馈超时毫秒数
     */
    private int queryFeedBackTimeout;

    /**
     * 两个打印任务之间的间隔毫秒数
     */
    private int transmitJobInterval;

    /**
     * 局域网网络打印机默认端口号
     */
    private int detectorPort;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getMonitorReadTimeout() {
        return monitorReadTimeout;
    }

    public int getMonitorInterval() {
        return monitorInterval;
    }

    public int getQueryFeedBackTimeout() {
        return queryFeedBackTimeout;
    }

    /**
     * 位图任务的反馈超时，与查询反馈超时相同
     */
    public int getQueryBitmapFeedBackTimeout() {
        return queryFeedBackTimeout;
    }

    public int getDetectorPort() {
        return detectorPort;
    }

    @Override
    public String toString() {
        return "ConnectionParameter{" +
                "connectTimeout=" + connectTimeout +
                ", monitorReadTimeout=" + monitorReadTimeout +
                ", monitorInterval=" + monitorInterval +
                ", queryFeedBackTimeout=" + queryFeedBackTimeout +
                ", transmitJobInterval=" + transmitJobInterval +
                ", detectorPort=" + detectorPort +
                '}';
    }

    public int getTransmitJobInterval() {
        return transmitJobInterval;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setMonitorReadTimeout(int monitorReadTimeout) {
        this.monitorReadTimeout = monitorReadTimeout;
    }

    public void setMonitorInterval(int monitorInterval) {
        this.monitorInterval = monitorInterval;
    }

    public void setQueryFeedBackTimeout(int queryFeedBackTimeout) {
        this.queryFeedBackTimeout = queryFeedBackTimeout;
    }

    public void setTransmitJobInterval(int transmitJobInterval) {
        this.transmitJobInterval = transmitJobInterval;
    }

    public void setDetectorPort(int detectorPort) {
        this.detectorPort = detectorPort;
    }


    /**
     * Any value that is never set stays at the int default of 0, so build() on a fresh builder
     * yields a parameter whose timeouts, intervals and port are all 0.
     */
    public static final class Builder {

        private int connectTimeout;
        private int monitorReadTimeout;
        private int monitorInterval;
        private int queryFeedBackTimeout;
        private int transmitJobInterval;
        private int detectorPort;

        private Builder() {
        }

        public Builder connectTimeout(int val) {
            connectTimeout = val;
            return this;
        }

        public Builder monitorReadTimeout(int val) {
            monitorReadTimeout = val;
            return this;
        }

        public Builder monitorInterval(int val) {
            monitorInterval = val;
            return this;
        }

        public Builder queryFeedBackTimeout(int val) {
            queryFeedBackTimeout = val;
            return this;
        }

        public Builder transmitJobInterval(int val) {
            transmitJobInterval = val;
            return this;
        }

        public Builder detectorPort(int val) {
            detectorPort = val;
            return this;
        }

        /**
         * Each call creates a new instance from the values held at that moment, so one builder can
         * produce several different parameters.
         */
        public ConnectionParameter build() {
            return new ConnectionParameter(this);
        }
    }
}
