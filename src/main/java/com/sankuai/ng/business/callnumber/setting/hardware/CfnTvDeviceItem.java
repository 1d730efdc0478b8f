/*
 * 硬件设置页电视列表的一项：type 1 是一台电视（带它的配置），type 2 是添加按钮。
 */
package com.sankuai.ng.business.callnumber.setting.hardware;

import com.sankuai.sjst.rms.ls.kds.bo.KdsTVConfig;

public class CfnTvDeviceItem {

    private final KdsTVConfig config;

    /**
     * 1 for a TV entry and 2 for the add entry, as the caller passes it; no other value is
     * checked.
     */
    private final int type;

    public CfnTvDeviceItem(KdsTVConfig config, int type) {
        this.config = config;
        this.type = type;
    }

    public KdsTVConfig getConfig() {
        return config;
    }

    public int getType() {
        return type;
    }
}
