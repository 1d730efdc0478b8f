/*
 * Bus event for the offline form of the chain-upgrade cloud exception. Its message is whatever
 * text was passed in, or null from the no-arg constructor.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 连锁升级云端异常（离线），带服务端下发的提示信息
 */
public class ChainUpgradeCloudOfflineExceptionEvent implements BusEvent {
    private String msg;

    public ChainUpgradeCloudOfflineExceptionEvent() {
    }

    public ChainUpgradeCloudOfflineExceptionEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
