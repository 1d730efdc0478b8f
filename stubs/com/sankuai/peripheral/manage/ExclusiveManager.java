/*
 * Stand-in for the peripheral library's lease registry interface (device SDK, not in the tree):
 * which holder has each device name.
 */
package com.sankuai.peripheral.manage;

import java.util.Map;

public interface ExclusiveManager {
    Exclusive getExclusive(String deviceName);

    Map<String, Exclusive> getAllExclusives();

    boolean addExclusive(String deviceName, Exclusive exclusive);

    void removeExclusive(String deviceName);
}
