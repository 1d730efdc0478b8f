/*
 * Stand-in for the peripheral library's device configuration (device SDK, not in the tree): the
 * port parameters a checker applies to a connection; the stand-in carries none.
 */
package com.sankuai.peripheral.manage;

public class DeviceConfig {
}
