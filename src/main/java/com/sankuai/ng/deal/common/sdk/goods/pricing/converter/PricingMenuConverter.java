/*
 * Builds the item-center PricingMenu from a GoodsMenu: the menu id, the combo ids pulled out by
 * ComboIdExtractor, and one PricingMenuSpu per SPU from PricingMenuSpuConverter, which in turn
 * lists each SPU's sku ids.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.annimon.stream.Stream;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.GoodsMenu;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.PricingMenu;

public class PricingMenuConverter implements Converter {
    public static final PricingMenuConverter INSTANCE = new PricingMenuConverter();

    /**
     * 参见{@link #toPricingMenu(GoodsMenu)}
     *
     * @return PricingMenu
     */
    @Override
    public Object convert(Object o) {
        return toPricingMenu((GoodsMenu) o);
    }

    public PricingMenu toPricingMenu(GoodsMenu goodsMenu) {
        PricingMenu menu = new PricingMenu();
        menu.setMenuId(goodsMenu.getMenuId());
        // Combos contribute only their ids here, while SPUs become full PricingMenuSpu objects.
        menu.setComboIdList(Stream.ofNullable(goodsMenu.getCombos())
                .map(ComboIdExtractor.getInstance())
                .toList());
        menu.setPriceSpuList(ConfigConverter.convertList(goodsMenu.getSpus(), PricingMenuSpuConverter.INSTANCE));
        return menu;
    }
}
