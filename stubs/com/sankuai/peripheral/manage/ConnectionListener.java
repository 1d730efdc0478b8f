/*
 * Stand-in for the peripheral library's connection listener (device SDK, not in the tree).
 */
package com.sankuai.peripheral.manage;

public interface ConnectionListener {
}
