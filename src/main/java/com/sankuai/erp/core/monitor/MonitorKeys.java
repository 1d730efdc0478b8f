/*
 * Holds the constant key names under which monitoring fields for drivers, detected hardware and
 * jobs are read and written in PeripheralMonitorStore, plus a module type value.
 */
package com.sankuai.erp.core.monitor;

/**
 * 打印监控数据常量
 */
public class MonitorKeys {
    //监控模块类型
    static final int MODULE_TYPE = 100;

    /**
     * Both are first written as blank strings by initDriver, and the brand is later filled from
     * DriverHardWareInfo.
     */
    static final String HARDWARE_BRAND_KEY = "hardwareBrand";
    static final String HARDWARE_MODEL_KEY = "hardwareModel";

    /**
     * Product and manufacturer are set together by setHardwareProductInfo.
     */
    static final String HARDWARE_PRODUCT_KEY = "hardwareProduct";
    static final String HARDWARE_MANUFACTURER_KEY = "hardwareManufacturer";
    static final String HARDWARE_FIRMWARE_VERSION_KEY = "hardwareFirmwareVersion";

    /**
     * These driver fields are written under the driver's puid, while the job keys below are used
     * under a job id.
     */
    static final String DRIVER_PUID_KEY = "driverPuid";
    static final String DRIVER_TYPE_KEY = "driverType";
    static final String DRIVER_SELECT_BRAND_KEY = "driverSelectBrand";
    static final String DRIVER_SELECT_MODEL_KEY = "driverSelectModel";
    static final String DRIVER_LAST_STATUS_TIMESTAMP_KEY = "driverLastStatusTimestamp";
    static final String DRIVER_STATUS_KEY = "driverStatus";

    /**
     * These keys name a job's type and the timestamps of its add, schedule, parse and render
     * steps.
     */
    static final String JOB_TYPE_KEY = "jobType";
    static final String JOB_ADD_TIMESTAMP_KEY = "jobAddTimestamp";
    static final String JOB_SCHEDULE_TIMESTAMP_KEY = "jobScheduleTimestamp";
    static final String JOB_PARSE_TIMESTAMP_KEY = "jobParseTimestamp";
    static final String JOB_RENDER_TIMESTAMP_KEY = "jobRenderTimestamp";

    //暂存发送的字节数
    public static final String JOB_TRANSMIT_DATA_SIZE_KEY = "jobTransmitDataSize";

    //钱箱任务Key
    static final String CASH_BOX_JOB_KEY = "CashBoxJob";
}
