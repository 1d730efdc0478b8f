/*
 * Converts a DiscountEntityConfig into a DiscountEntity. The entity type is copied directly, and
 * the entity id passes through ConfigConverter.convertValue, the helper other converters here use
 * for id values.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.DiscountEntityConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.DiscountEntity;

public final class DiscountEntityConverter implements Converter<DiscountEntityConfig, DiscountEntity> {


    /**
     * 用于Obj，List传参转换
     */
    @Override
    public DiscountEntity convert(DiscountEntityConfig config) {
        return convertEntity(config);
    }

    /**
     * config must be non-null, because its getters are called without a check.
     */
    public final DiscountEntity convertEntity(DiscountEntityConfig config) {
        DiscountEntity discountEntity = new DiscountEntity();
        discountEntity.setEntityType(config.getEntityType());
        discountEntity.setEntityId(ConfigConverter.convertValue(config.getEntityId()));
        return discountEntity;
    }

}
