/*
 * 把本地服务配置里的门店信息（poiConfig）转成端上的 PoiModel：门店名称与电话。
 */
package com.sankuai.ng.config.converter.poi;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.poi.PoiModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.PoiConfigTO;

public final class PoiConverter implements Converter<PoiConfigTO, PoiModel> {

    @Override
    public PoiModel convert(PoiConfigTO to) {
        // Each call builds a new PoiModel from only the name and phone. A null argument throws
        // NullPointerException because getPoiName is called on it directly.
        return new PoiModel(to.getPoiName(), to.getPhone());
    }
}
