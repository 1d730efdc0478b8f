/*
 * Adapts any Converter to the stream library's Function so that a list can be converted with
 * Stream.map. apply hands each element to the wrapped converter and casts the result to
 * CampaignSharedRelation. The cast throws ClassCastException if a non-null result of another type
 * comes back.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.SharedRelationConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignSharedRelation;

final class SharedRelationFunction implements Function<SharedRelationConfig, CampaignSharedRelation> {

    private final Converter converter;

    private SharedRelationFunction(Converter converter) {
        this.converter = converter;
    }

    public static Function of(Converter converter) {
        return new SharedRelationFunction(converter);
    }

    @Override
    public CampaignSharedRelation apply(SharedRelationConfig value) {
        return (CampaignSharedRelation) converter.convert(value);

    }
}
