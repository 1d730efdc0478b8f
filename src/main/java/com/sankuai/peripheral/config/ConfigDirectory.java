/*
 * 外设本地配置文件（peripheral.properties）所在目录：由系统属性 peripheral.config.dir 给出；
 * 未给出时返回 null，ConfigCenter 就不加载本地配置。
 */
package com.sankuai.peripheral.config;

import java.io.File;

final class ConfigDirectory {

    private static final String DIR_PROPERTY = "peripheral.config.dir";

    private ConfigDirectory() {
    }

    /**
     * Reads the property on every call, so a value set later is picked up; an unset or empty value
     * gives null.
     */
    static File getDirectory() {
        String dir = System.getProperty(DIR_PROPERTY);
        return dir == null || dir.isEmpty() ? null : new File(dir);
    }
}
