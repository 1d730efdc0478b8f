/*
 * Bus event for a cloud exception during a chain upgrade, with an optional server message that is
 * null when the no-arg constructor is used.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 连锁升级云端异常，带服务端下发的提示信息
 */
public class ChainUpgradeCloudExceptionEvent implements BusEvent {
    private String msg;

    public ChainUpgradeCloudExceptionEvent() {
    }

    public ChainUpgradeCloudExceptionEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
