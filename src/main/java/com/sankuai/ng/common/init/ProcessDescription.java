/*
 * ProcessInitializer runs the main task phases only for MAIN; PUSH and OTHER both use the
 * subprocess tasks.
 */
package com.sankuai.ng.common.init;

/**
 * 当前进程的类别：主进程、推送进程、其它进程
 */
public enum ProcessDescription {
    MAIN,
    PUSH,
    OTHER
}
