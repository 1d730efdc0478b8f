/*
 * 外卖库存的参数：门店是否绑定了美团外卖、饿了么。
 */
package com.sankuai.ng.config.sdk.waimai;

/**
 * Only getters are declared and nothing here assigns the flags, so a plainly constructed instance
 * reports both as false.
 */
public class WaimaiStockParamConfig {

    private boolean meituanBound;

    private boolean elemeBound;

    public boolean isMeituanBound() {
        return meituanBound;
    }

    public boolean isElemeBound() {
        return elemeBound;
    }
}
