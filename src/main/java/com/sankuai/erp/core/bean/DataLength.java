/*
 * 一次打印任务已生成（发送）的数据量计数：回调里累加 value，任务结束时用于上报和计算等待时间。
 */
package com.sankuai.erp.core.bean;

public class DataLength {
    /**
     * Public mutable counter, incremented in place; nothing here synchronizes it.
     */
    public int value;
}
