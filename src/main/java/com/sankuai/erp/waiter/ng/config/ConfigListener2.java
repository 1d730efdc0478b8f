package com.sankuai.erp.waiter.ng.config;

import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;

/**
 * 文件描述   : 配置更新的回调
 */
public interface ConfigListener2 {

    /**
     * @param conf 配置对象
     */
    void onConfigUpdate(ConfigsTO conf);
}
