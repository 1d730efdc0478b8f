/*
 * Carries one print job as pushed to a device; Lombok generates its accessors, equals, hashCode
 * and toString, and its numeric settings are plain ints.
 */
package com.sankuai.sjst.rms.ls.print.push.msg;

import lombok.Data;

/**
 * desc: 具体下发的job对象
 */
@Data
public class JobScheduleMsg {
    private boolean test;
    private String jobId;
    private String data;
    private int devId;
    private String puid;
    private String brand;
    private String model;
    private int width;
    private boolean bizz;
    private boolean tspl;
    private int buzzTimes;
    private int printMethod;
    private int buzzLevel;
    private int receiptType;
    private int feedLine;
    private int type;
    private long createTime;
}
