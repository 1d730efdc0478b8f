/*
 * Lombok data holder reporting a job's status, printer name and modification time, built through
 * its all-arguments constructor.
 */
package com.sankuai.sjst.rms.ls.print.push.msg;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * desc: 打印任务状态消息
 */
@Data
@AllArgsConstructor
public class JobStatusMsg {

    private String id;
    private int status;
    private String printerName;
    private long modifyTime;
}
