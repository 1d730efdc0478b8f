package com.sankuai.sjst.rms.ls.print.push.msg;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 打印机状态变化的推送消息
 */
@Data
@AllArgsConstructor
public class PrinterStatusMsg {
    // 打印机id
    private int id;
    // 打印机状态
    private int status;
}
