package com.sankuai.ng.common.init;

/**
 * 以 init 实现的初始化任务；子类覆写 init 时先调 super.init()
 */
public abstract class BaseInitializer extends InitTask {

    @Override
    public void init() {
    }
}
