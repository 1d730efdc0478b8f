/*
 * The public value field lets a callee write a number that the caller then reads back.
 */
package com.sankuai.erp.wx.bean;

/**
 * 可变的 int 引用，用于在解析时带回已消费的长度
 */
public class IntRef {
    public int value;

    public IntRef() {
    }

    public IntRef(int value) {
        this.value = value;
    }
}
