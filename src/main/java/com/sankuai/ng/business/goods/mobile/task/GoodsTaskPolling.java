/*
 * Wraps a caller-supplied Runnable as a repeating polling task at priority 99 with a 60,000 ms
 * interval that declares no need for network; each doAction call runs the Runnable.
 */
package com.sankuai.ng.business.goods.mobile.task;

import com.sankuai.ng.common.polling.BasePollingTask;

/**
 *
 * @description: 商品 定时 1分钟执行一次。
 **/
public class GoodsTaskPolling extends BasePollingTask {
    private String tag;

    private Runnable action;

    public GoodsTaskPolling(Runnable action) {
        // A null action is accepted; doAction then does nothing on each tick.
        this.action = action;

    }

    @Override
    public int getPriority() {
        return 99;
    }

    @Override
    public long getInterval() {
        return 60 * 1000;
    }

    @Override
    public boolean isPolling() {
        return true;
    }

    @Override
    public boolean isNeedNetWork() {
        return false;
    }

    @Override
    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void doAction() {
        if (action != null) {
            action.run();
        }
    }
}
