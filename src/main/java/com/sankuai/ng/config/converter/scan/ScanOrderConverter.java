/*
 * 把本地服务配置里的扫码点餐商户配置（diancan，OdMerchantConfigBo）转成端上的 ScanOrderModel：配置项原样带过。
 */
package com.sankuai.ng.config.converter.scan;

import com.dianping.orderdish.merchant.manage.api.bo.OdMerchantConfigBo;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.scan.ScanOrderModel;

import java.util.HashMap;
import java.util.Map;

public final class ScanOrderConverter implements Converter<OdMerchantConfigBo, ScanOrderModel> {

    @Override
    public ScanOrderModel convert(OdMerchantConfigBo bo) {
        // Copying into a new HashMap means later changes to the source map do not reach the model.
        // A null map becomes an empty one, so ScanOrderModel always gets a non-null map.
        Map<String, String> configMap = bo.getConfigKV() == null
                ? new HashMap<String, String>() : new HashMap<>(bo.getConfigKV());
        return new ScanOrderModel(configMap);
    }
}
