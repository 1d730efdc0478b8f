/*
 * 把本地服务配置里的一条必点项设置（MDSettingTO）转成端上的 MandatoryDish（按 id 查找）。
 */
package com.sankuai.ng.config.converter.mandatoryDish;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDish;
import com.sankuai.rmscashier.business.thrift.model.mdishes.MDSettingTO;

public final class MandatoryDishItemConverter implements Converter<MDSettingTO, MandatoryDish> {

    @Override
    public MandatoryDish convert(MDSettingTO to) {
        MandatoryDish dish = new MandatoryDish();
        dish.setId(to.getId());
        return dish;
    }
}
