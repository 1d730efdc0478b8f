/*
 * Converts one shared-relation config into a CampaignSharedRelation. The entity goes through a
 * DiscountEntityConverter that is created once and kept for the converter's lifetime, and the
 * relation value is copied unchanged. CampaignConverter reuses one instance for every relation of
 * a campaign, wrapped by SharedRelationFunction.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.SharedRelationConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignSharedRelation;

public final class SharedRelationConverter implements Converter<SharedRelationConfig, CampaignSharedRelation> {

    /**
     * 每个层级的转换规则
     */
    private DiscountEntityConverter entityConverter;


    public SharedRelationConverter() {
        entityConverter = new DiscountEntityConverter();
    }
    /**
     * 用于Obj，List传参转换
     */
    @Override
    public CampaignSharedRelation convert(SharedRelationConfig config) {
        return convertSharedRelation(config);
    }

    /**
     * config must be non-null, since it is read without a check. Only the entity and relation are
     * carried over.
     */
    public final CampaignSharedRelation convertSharedRelation(SharedRelationConfig config) {
        CampaignSharedRelation campaignSharedRelation = new CampaignSharedRelation();
        campaignSharedRelation.setEntity(ConfigConverter.convert(config.getEntity(), entityConverter));
        campaignSharedRelation.setRelation(config.getRelation());
        return campaignSharedRelation;
    }

}
