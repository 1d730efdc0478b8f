package com.sankuai.ng.common.init;

/**
 * 以 runInit/getInitName 实现的初始化任务
 */
public abstract class BaseInit extends InitTask {

    public abstract void runInit();

    public abstract String getInitName();

    @Override
    public String getName() {
        return getInitName();
    }

    @Override
    public void init() {
        runInit();
    }
}
