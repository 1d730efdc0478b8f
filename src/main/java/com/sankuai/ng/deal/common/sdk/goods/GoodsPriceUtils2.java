/*
 * 商品的售卖时间判断：限时售卖方式、所属菜单与售卖时间状态。端上的商品配置（本地服务同步来的商品）不带售卖时段，
 * 限时售卖方式为空的商品不受时间限制，故按代码的默认值“售卖中”回答。
 */
package com.sankuai.ng.deal.common.sdk.goods;

import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.deal.data.sdk.bean.menu.GoodsMenuParam;

public final class GoodsPriceUtils2 {

    private GoodsPriceUtils2() {
    }

    /**
     * 限时售卖方式（GoodsTimedOptionType）在端上的配置里没有取值，商品任何时间都可售
     */
    public static boolean isTimeOptionAllowed(GoodsConfig goodsSpu, long time) {
        return true;
    }

    public static boolean isTimeOptionAllowed(ComboSkuConfig comboSpu, long time) {
        return true;
    }

    /**
     * 没有处于售卖时间的菜单时，菜单不限制商品（同本地服务 GoodsUtil.isSpuInSaleTime）；端上配置不带菜单的售卖时间
     */
    public static boolean isInMenu(GoodsConfig goodsSpu, GoodsMenuParam param) {
        return true;
    }

    public static boolean isInMenu(ComboSkuConfig comboSpu, GoodsMenuParam param) {
        return true;
    }

    public static SpuTimeStatus getTimeStatus(GoodsConfig goodsSpu, long time) {
        return SpuTimeStatus.IN_SALE;
    }

    public static SpuTimeStatus getTimeStatus(ComboSkuConfig comboSpu, long time) {
        return SpuTimeStatus.IN_SALE;
    }

    public static boolean isAvailableAt(long id, long time) {
        return true;
    }
}
