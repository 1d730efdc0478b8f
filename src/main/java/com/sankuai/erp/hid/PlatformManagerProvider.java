/*
 * Supplies the AbsPlatformManager; the reflectively loaded Env instance is cast to this type.
 */
package com.sankuai.erp.hid;

public interface PlatformManagerProvider {

    AbsPlatformManager getPlatformManager();
}
