/*
 * Builds a GoodsSpecialCampaign element rule from its config by copying the sku id, combo id and
 * special price one field at a time, with no list handling and no defaults.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.GoodsSpecialCampaignRuleConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;

final class GoodsSpecialCampaignRuleConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        // Casts so the untyped Converter interface can reach toRule. A wrong type throws
        // ClassCastException; a null argument gets through the cast and then throws
        // NullPointerException at the first getter.
        return toRule((GoodsSpecialCampaignRuleConfig) o);
    }

    public final GoodsSpecialCampaign.GoodsSpecialCampaignElementRule toRule(final GoodsSpecialCampaignRuleConfig src) {
        final GoodsSpecialCampaign.GoodsSpecialCampaignElementRule rule = new GoodsSpecialCampaign.GoodsSpecialCampaignElementRule();
        rule.setSkuId(src.getSkuId());
        rule.setComboId(src.getComboId());
        rule.setSpecialPrice(src.getSpecialPrice());
        return rule;
    }
}
