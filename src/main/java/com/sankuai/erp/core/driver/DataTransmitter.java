/*
 * Driver channel that also sends bytes, either whole or in delayed segments, and reports through a
 * callback.
 */
package com.sankuai.erp.core.driver;

public interface DataTransmitter extends DriverChannel {

    void sendRange(byte[] rangeData, int sizePerSeg, int delayPerSeg, AsyncTransmitter.JobStatusCallback callback);

    void send(byte[] data, AsyncTransmitter.JobStatusCallback callback);
}
