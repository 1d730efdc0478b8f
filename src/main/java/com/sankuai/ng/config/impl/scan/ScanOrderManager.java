/*
 * 扫码点餐配置在本机的持有者（单例），IConfigService.getScan() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.scan;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.scan.ScanConfig;

public final class ScanOrderManager extends ConfigHolderBase implements ScanConfig {

    private ScanOrderManager() {
    }

    public static ScanOrderManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final ScanOrderManager INSTANCE = new ScanOrderManager();
    }
}
