/*
 * Holds fixed sizes, counts and timings for large data transfer in a class that cannot be
 * instantiated. MAX_TASK_BYTES and MAX_QUEUE_BYTES are 10 << 20, that is 10 × 1,048,576 =
 * 10,485,760 bytes. TIMEOUT_MS and PROGRESS_INTERVAL_MS are marked as milliseconds: 15,000 and
 * 5,000.
 */
package com.sankuai.erp.xm;

public final class LargeDataConstants {
    /*! 单包有效负荷 */
    public static final int MAX_PAYLOAD_SIZE = 0xF000;
    public static final int MIN_CHANNEL = 0x0001;
    public static final int DEFAULT_CHANNEL = 0x0000;
    public static final int MAX_TASK_BYTES = 10 << 20;
    public static final int MAX_QUEUE_BYTES = 10 << 20;
    public static final int MAX_CONCURRENT_SENDS = 5;
    /*! 发送包大小: 40KB */
    public static final int PACKET_CHUNK_SIZE = 0xA000;
    public static final int DEFAULT_CHUNK_SIZE = 0xC800;// default chunk size
    public static final int MAX_RECEIVERS = 100;
    /*! 单个任务超时时间 */
    public static final int TIMEOUT_MS = 15 * 1000;// unit:ms
    public static final int RETRY_INTERVAL_MS = 5 * 1000;
    /*! 发送重试次数 */
    public static final int MAX_RETRY = 2;
    public static final int PROGRESS_INTERVAL_MS = 5 * 1000; // unit:ms
    /*! 拉取重试次数 */
    public static final int RETRY_COUNT = 2;
    public static final int WAIT_MS = 500;

    private LargeDataConstants() {

    }
}
