/*
 * init only calls execute, so overriding init without calling super.init() skips execute.
 */
package com.sankuai.ng.common.init;

/**
 * 以 execute 实现的初始化任务；子类覆写 execute
 */
public abstract class BaseInitTask extends InitTask {

    public void execute() {
    }

    @Override
    public void init() {
        execute();
    }
}
