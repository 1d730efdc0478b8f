/*
 * Decides whether goods items may be shown. It gets a goods' sale-time status for an order time
 * from GoodsPriceUtils2 and tests it against a query's excluded statuses, and it also checks menu
 * availability. isItemStatusAllowed unwraps the item and delegates to isSpuStatusAllowed. The
 * stop-sale set builders supply the exclusion sets used in those checks, and buildSpuIdString
 * joins spu keys into one string.
 */
package com.sankuai.ng.business.goods.model.utils;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.common.sdk.goods.SpuTimeStatus;
import com.sankuai.ng.deal.data.sdk.bean.menu.GoodsMenuParam;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GoodsStatusUtils {

    private GoodsStatusUtils() {
    }

    /**
     * Each item adds its goods SPU id, then its combo SPU id, each followed by a comma. So two
     * items with keys 11 and 12 give "11,12," with a trailing comma, null items are skipped and an
     * empty list gives "".
     */
    public static String buildSpuIdString(List<GoodsItemVO> itemVOList) {

        if (CollectionUtils3.isEmpty(itemVOList)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (GoodsItemVO itemVO : itemVOList) {
            if (itemVO == null) {
                continue;
            }

            GoodsVO goodsVO = itemVO.getGoodsVO();

            if (goodsVO == null) {
                continue;
            }

            GoodsConfig goodsConfig = goodsVO.getGoodsSpu();

            if (goodsConfig != null) {
                sb.append(goodsConfig.getId()).append(",");
            }

            ComboSkuConfig comboSkuConfig = goodsVO.getComboSpu();

            if (comboSkuConfig != null) {
                sb.append(comboSkuConfig.getSpuId()).append(",");
            }
        }

        return sb.toString();
    }

    /**
     * 检查指定的商品是否满足给定的状态条件
     * 
     * @param goodsVO       商品视图对象
     * @param skuQueryParam 查询参数
     * @param dishTime      点餐时间戳
     * @return 是否允许显示该商品
     */
    public static boolean isSpuStatusAllowed(GoodsVO goodsVO, SkuQueryParam skuQueryParam, long dishTime) {
        if (goodsVO == null || skuQueryParam == null) {
            return false;
        }

        // 如果没有设置状态过滤条件，则允许显示
        if (CollectionUtils2.isEmpty(skuQueryParam.excludedTimeStatuses)) {
            return true;
        }

        // 获取商品的时间状态
        SpuTimeStatus spuTimeStatus;
        // The branch here is chosen by isCombo(), while getSpuTimeStatus tests getComboSpu() for
        // null. With exclusions from getStopSaleStatuses(true), a goods whose status is
        // BEFORE_BEGIN_SALE is rejected while one IN_SALE passes.
        if (goodsVO.isCombo()) {
            spuTimeStatus = GoodsPriceUtils2.getTimeStatus(goodsVO.getComboSpu(), dishTime);
        } else {
            spuTimeStatus = GoodsPriceUtils2.getTimeStatus(goodsVO.getGoodsSpu(), dishTime);
        }

        // 如果商品状态在排除列表中，则不允许显示
        return !skuQueryParam.excludedTimeStatuses.contains(spuTimeStatus);
    }

    /**
     * 检查指定的商品是否满足给定的状态条件
     * 
     * @param itemVO        商品选项视图对象
     * @param skuQueryParam 查询参数
     * @param dishTime      点餐时间戳
     * @return 是否允许显示该商品
     */
    public static boolean isItemStatusAllowed(GoodsItemVO itemVO, SkuQueryParam skuQueryParam, long dishTime) {
        if (itemVO == null || skuQueryParam == null) {
            return false;
        }

        GoodsVO goodsVO = itemVO.getGoodsVO();
        if (goodsVO == null) {
            return false;
        }

        return isSpuStatusAllowed(goodsVO, skuQueryParam, dishTime);
    }

    /**
     * 获取默认的停售状态集合
     * 
     * @return 默认的停售状态集合（仅包含已停售状态）
     */
    public static Set<SpuTimeStatus> getDefaultStopSaleStatuses() {
        // Collections.singleton returns an immutable set; getStopSaleStatuses builds one that can
        // be changed.
        return Collections.singleton(SpuTimeStatus.AFTER_STOP_SALE);
    }

    /**
     * 获取停售状态集合
     * 
     * @param includeBeforeSale 是否包含未进入销售时间的商品
     * @return 停售状态集合
     */
    public static Set<SpuTimeStatus> getStopSaleStatuses(boolean includeBeforeSale) {
        // A new HashSet is built on each call, so callers may change it.
        Set<SpuTimeStatus> stopSaleStatuses = new HashSet<>();
        stopSaleStatuses.add(SpuTimeStatus.AFTER_STOP_SALE);

        if (includeBeforeSale) {
            stopSaleStatuses.add(SpuTimeStatus.BEFORE_BEGIN_SALE);
        }

        return stopSaleStatuses;
    }

    /**
     * 获取商品的时间状态
     * 
     * @param goodsVO  商品视图对象
     * @param dishTime 点餐时间戳
     * @return 商品时间状态
     */
    public static SpuTimeStatus getSpuTimeStatus(GoodsVO goodsVO, long dishTime) {
        // goodsVO must be non-null. A combo config wins when both configs are set, and an item
        // with neither is reported as IN_SALE.
        if (goodsVO.getComboSpu() != null) {
            return GoodsPriceUtils2.getTimeStatus(goodsVO.getComboSpu(), dishTime);
        } else if (goodsVO.getGoodsSpu() != null) {
            return GoodsPriceUtils2.getTimeStatus(goodsVO.getGoodsSpu(), dishTime);
        }

        return SpuTimeStatus.IN_SALE; // 默认状态
    }

    /**
     * 检查商品是否可显示
     * 
     * @param itemVO    商品选项视图对象
     * @param menuParam 菜单参数
     * @return 商品是否可显示
     */
    public static boolean isAvailableForMenu(GoodsItemVO itemVO, GoodsMenuParam menuParam) {
        // itemVO must be non-null. Items that are not goods, and goods with neither config, count
        // as available; for goods the combo config is checked first.
        boolean available = true;

        if (itemVO.isGoodsVO()) {
            if (itemVO.getGoodsVO().getComboSpu() != null) {
                // 套餐商品
                available = GoodsPriceUtils2.isInMenu(itemVO.getGoodsVO().getComboSpu(), menuParam);
            } else if (itemVO.getGoodsVO().getGoodsSpu() != null) {
                // 普通商品
                available = GoodsPriceUtils2.isInMenu(itemVO.getGoodsVO().getGoodsSpu(), menuParam);
            }
        }

        return available;
    }
}
