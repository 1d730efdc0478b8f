/*
 * String constants for launch-source values, such as table or unknown.
 */
package com.sankuai.erp.waiter.ng.load.bean;

/**
 * 启动方式
 */
public class LaunchFrom {

    public static final String TABLE = "table";

    public static final String UNKNOWN = "unknown";
}
