/*
 * 点菜相关的功能开关，由门店的商品配置决定。
 */
package com.sankuai.ng.deal.common.sdk.goods;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.deal.data.sdk.helper.KdsStrikeHelper;

public final class GoodsSwitch {

    private GoodsSwitch() {
    }

    /**
     * 菜名后是否带规格：门店设置里没有这一项，不带（规格在菜品描述里展示）
     */
    public static boolean isSpecsShown() {
        return false;
    }

    /**
     * 做法按做法分组配置：门店的商品配置里有做法分组
     */
    public static boolean isProductionGroupEnabled() {
        // A missing config service or goods config counts as off, as does a null or empty
        // production group list.
        IConfigService service = ServiceLocator.getService(IConfigService.class);
        GoodsConfig2 goods = service == null ? null : service.getGoods();
        return goods != null && goods.getProductionGroups() != null && !goods.getProductionGroups().isEmpty();
    }

    /**
     * 是否同步 KDS 划菜信息：随 KDS 划菜开关（KdsStrikeHelper）
     */
    public static boolean isKdsStrikeSyncEnabled() {
        // Reads KdsStrikeHelper on every call, with nothing cached here.
        return KdsStrikeHelper.isKdsStrikeOn();
    }
}
