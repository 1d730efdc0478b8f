/*
 * Builds a stock view for a goods item from the deal stock manager, and tells whether a non-SKU
 * item is sold out or stopped for today. For SKU items the stock type is computed here from the
 * remaining quantity, the minimum count and several sale flags. For other items the type and the
 * description come ready-made from the SPU stock record. Both methods are stateless static calls.
 */
package com.sankuai.ng.business.goods.model.helper;

import com.sankuai.ng.business.goods.common.bean.GoodsStockVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;
import com.sankuai.ng.deal.data.sdk.util.GoodsStockUtils;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum;

public final class GoodsStockHelper {

    private GoodsStockHelper() {
    }

    /**
     * 获取商品库存
     */
    public static GoodsStockVO getGoodsStock(GoodsVO goodsVO) {
        // Stays null, and is returned as null, when goodsVO is null or the stock manager has no
        // record for the item, so callers must handle a null result.
        GoodsStockVO stock = null;
        if (goodsVO == null) {
            return stock;
        }
        if (goodsVO.isSku()) {
            final GoodsStockInfo stockInfo = DealOperations.getStockOperations().getStockItem(goodsVO.getSkuId());
            if (stockInfo != null) {
                Double remainNum = stockInfo.getRemainQuantity();
                // The SPU branch reads getType() from its record, but here the type is computed
                // from five inputs: remaining quantity, the item's minimum count, today's
                // stop-sale flag, oversell permission and the mandatory flag.
                GoodsStockTypeEnum dataType = GoodsStockUtils.getStockType(remainNum,
                        goodsVO.getMinCount(),
                        stockInfo.isSaleStopToday(),
                        stockInfo.allowOversold(),
                        goodsVO.isMandatory());
                // The unit name comes from the parent SPU. Without an SPU, null is passed as the
                // unit.
                String desShow = GoodsStockUtils.formatStockDesc(dataType, remainNum,
                        goodsVO.getGoodsSpu() != null ? goodsVO.getGoodsSpu().getUnitName() : null);
                stock = new GoodsStockVO(GoodsStockTypeEnum.getByType(dataType.getCode()), remainNum, desShow);

            }

        } else {
            final GoodsStockInfo stockInfo = DealOperations.getStockOperations().getStockItem(goodsVO.getId());
            if (stockInfo != null) {
                GoodsStockTypeEnum dataType = GoodsStockUtils.getStockType(stockInfo);
                stock = new GoodsStockVO(dataType,
                        stockInfo.getRemainQuantity(),
                        GoodsStockUtils.formatStockDesc(dataType, stockInfo.getRemainQuantity(),
                                goodsVO.getGoodsSpu() != null ? goodsVO.getGoodsSpu().getUnitName() : null));
            }
        }
        return stock;
    }

    public static boolean isSellOutOrStopSaleToday(GoodsVO goodsVO) {
        // Null and SKU items are always reported as not sold out, because only SPU stock is
        // checked.
        if (goodsVO == null || goodsVO.isSku()) {
            return false;
        }
        final GoodsStockInfo stockInfo = DealOperations.getStockOperations().getStockItem(goodsVO.getId());
        if (stockInfo != null) {
            KtGoodsStockTypeEnum dataType = stockInfo.getType();
            return KtGoodsStockTypeEnum.SELL_OUT == dataType ||
                    KtGoodsStockTypeEnum.STOP_SALE_TODAY == dataType;
        }
        return false;
    }
}
