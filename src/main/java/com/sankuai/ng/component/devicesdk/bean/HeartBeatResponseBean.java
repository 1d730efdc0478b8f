/*
 * 心跳接口的响应体：云端要求的心跳间隔（秒），不大于 0 表示停止心跳。
 */
package com.sankuai.ng.component.devicesdk.bean;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class HeartBeatResponseBean {
    /**
     * Has no setter; it stays 0 unless filled from the response, and 0 counts as stop.
     */
    private int periodSecond;

    public int getPeriodSecond() {
        return periodSecond;
    }
}
