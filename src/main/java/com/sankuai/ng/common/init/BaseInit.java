/*
 * getName falls back to getClass().getSimpleName(), which is an empty string for an anonymous
 * subclass, so such a task logs with no name unless getInitName is overridden.
 */
package com.sankuai.ng.common.init;

/**
 * 初始化任务：子类实现 runInit/getInitName，或直接覆写 init/getName（此时 init 里调用的 super.init() 什么也不做）
 */
public abstract class BaseInit extends InitTask {

    public void runInit() {
    }

    public String getInitName() {
        return getClass().getSimpleName();
    }

    @Override
    public String getName() {
        return getInitName();
    }

    @Override
    public void init() {
        runInit();
    }

    /**
     * 释放任务持有的资源；默认什么也不做
     */
    public void release() {
    }
}
