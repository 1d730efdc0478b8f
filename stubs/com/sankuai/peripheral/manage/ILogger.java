/*
 * Stand-in for the peripheral library's pluggable logger (device SDK, not in the tree).
 */
package com.sankuai.peripheral.manage;

public interface ILogger {
}
