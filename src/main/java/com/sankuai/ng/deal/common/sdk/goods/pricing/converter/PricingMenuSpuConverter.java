/*
 * Turns a MenuSpu into a PricingMenuSpu naming the SPU and the ids of its skus, which
 * SkuIdExtractor takes out. PricingMenuConverter applies it to every SPU of a menu.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.annimon.stream.Stream;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.MenuSpu;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.PricingMenuSpu;

public class PricingMenuSpuConverter implements Converter {
    public static final PricingMenuSpuConverter INSTANCE = new PricingMenuSpuConverter();

    /**
     * 参见{@link #toPricingMenuSpu(MenuSpu)}
     *
     * @return PricingMenuSpu
     */
    @Override
    public Object convert(Object o) {
        return toPricingMenuSpu((MenuSpu) o);
    }

    public PricingMenuSpu toPricingMenuSpu(MenuSpu spuConfig) {
        PricingMenuSpu menuSpu = new PricingMenuSpu();
        menuSpu.setSpuId(spuConfig.getSpuId());
        // Only ids are carried; a PricingMenuSpu built here holds no sku prices.
        menuSpu.setSkuIds(Stream.ofNullable(spuConfig.getSkus())
                .map(SkuIdExtractor.getInstance())
                .toList());
        return menuSpu;
    }
}
