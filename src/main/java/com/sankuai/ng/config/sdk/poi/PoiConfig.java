/*
 * 门店（POI）配置的读取接口：当前门店信息（未同步时为 null）；getModel / getData 是部分调用方用的名字。
 */
package com.sankuai.ng.config.sdk.poi;

/**
 * Both default methods delegate to getPoiInfo, so implementations only need to supply that one
 * method.
 */
public interface PoiConfig {

    PoiModel getPoiInfo();

    default PoiModel getModel() {
        return getPoiInfo();
    }

    default PoiModel getData() {
        return getPoiInfo();
    }
}
