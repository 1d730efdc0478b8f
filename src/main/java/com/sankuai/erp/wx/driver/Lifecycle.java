package com.sankuai.erp.wx.driver;

/**
 * 生命周期
 */
public interface Lifecycle {

    /**
     * 启动
     */
    void start();

    /**
     * 停止
     */
    void stop();

    /**
     * 释放
     */
    void release();

}
