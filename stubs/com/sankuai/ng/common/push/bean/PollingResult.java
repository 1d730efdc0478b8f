/*
 * 推送 SDK 的替身（stand-in）：轮询接口的返回体——待处理指令、下次轮询间隔（毫秒）和“已处理”标记。
 * 云端消息队列在此无法接入，只保留调用方用到的成员。
 */
package com.sankuai.ng.common.push.bean;

import java.util.List;

public class PollingResult {

    private int interval;

    private List<PollingPullMsg> instructions;

    private boolean handle;

    public int getInterval() {
        return interval;
    }

    public List<PollingPullMsg> getInstructions() {
        return instructions;
    }

    public boolean isHandle() {
        return handle;
    }

    public void setHandle(boolean handle) {
        this.handle = handle;
    }

    @Override
    public String toString() {
        return "PollingResult{interval=" + interval + ", instructions=" + instructions + ", handle=" + handle + '}';
    }
}
