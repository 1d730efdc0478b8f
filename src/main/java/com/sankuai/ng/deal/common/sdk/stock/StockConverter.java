/*
 * 销售计划到库存的换算：按菜品 id 给出库存状态——售罄（状态 2 或可售数量为 0）为 SELL_OUT，有剩余为 OVERSTOCK，
 * 未设数量（-1，不限）为 NONE；keepUnset 为 false 时不限量的菜品不进结果。剩余可售数量随之带上（售罄为 0，不限为 null）。
 * 计划按规格给出，菜单上的菜品（SPU）也记一份：只有一个规格的同该规格，各规格都售罄的为售罄。
 * 库存状态再一对一转成原始库存。
 */
package com.sankuai.ng.deal.common.sdk.stock;

import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;
import com.sankuai.ng.kmp.business.deal.stock.beans.KtGoodsSalePlanTO;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockEntity;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum;

import java.util.ArrayList;
import java.util.Map;

public final class StockConverter {

    /**
     * Sale plan status that marks an item as sold out whatever its remaining quantity.
     */
    private static final int STATUS_SALE_OUT = 2;

    private StockConverter() {
    }

    /**
     * plans must be non-null. out is both the result and the lookup table for the second pass, and
     * entries already in it are kept unless an item id is written again.
     */
    public static void toStockInfoMap(Map<Long, KtGoodsSalePlanTO> plans, Map<Long, GoodsStockInfo> out, boolean keepUnset) {
        for (KtGoodsSalePlanTO plan : plans.values()) {
            KtGoodsStockTypeEnum type;
            // Sold out is checked first, so status 2 with 5 remaining still gives SELL_OUT with
            // remain 0, and a remaining quantity of exactly 0 does the same.
            if (plan.getStatus() == STATUS_SALE_OUT || plan.getRemainQuantity() == 0) {
                type = KtGoodsStockTypeEnum.SELL_OUT;
            } else if (plan.getRemainQuantity() > 0) {
                type = KtGoodsStockTypeEnum.OVERSTOCK;
            } else if (keepUnset) {
                type = KtGoodsStockTypeEnum.NONE;
            } else {
                continue;
            }
            // SELL_OUT always reports 0. OVERSTOCK reports its count. NONE, whose count is
            // negative, reports null.
            Double remain = type == KtGoodsStockTypeEnum.SELL_OUT ? Double.valueOf(0)
                    : plan.getRemainQuantity() >= 0 ? Double.valueOf(plan.getRemainQuantity()) : null;
            out.put(plan.getItemId(), new GoodsStockInfo(plan.getItemId(), type, remain));
        }
        // 菜单上的菜品（SPU）按它的规格：只有一个规格的即该规格的库存，各规格都售罄的为售罄
        for (GoodsStockInfo sku : new ArrayList<>(out.values())) {
            GoodsConfig spu = DataServiceFacade.getInstance().getSpuBySkuId(sku.getId());
            // Skipped when the SPU already has an entry, either from the plans or from an earlier
            // sibling SKU, so each SPU is worked out at most once.
            if (spu == null || spu.getSkus() == null || out.containsKey(spu.getSpuId())) {
                continue;
            }
            boolean allSoldOut = true;
            for (SkuInfo each : spu.getSkus()) {
                GoodsStockInfo info = out.get(each.getSkuId());
                // A sibling SKU with no entry in out counts as not sold out.
                allSoldOut &= info != null && info.getType() == KtGoodsStockTypeEnum.SELL_OUT;
            }
            // A single-SKU SPU copies that SKU's type and remain. With several SKUs, for example A
            // sold out and B in stock, no SPU entry is added; if both are sold out, the SPU
            // becomes SELL_OUT with 0.
            if (spu.getSkus().size() == 1) {
                out.put(spu.getSpuId(), new GoodsStockInfo(spu.getSpuId(), sku.getType(), sku.getRemainQuantity()));
            } else if (allSoldOut) {
                out.put(spu.getSpuId(), new GoodsStockInfo(spu.getSpuId(), KtGoodsStockTypeEnum.SELL_OUT, 0d));
            }
        }
    }

    /**
     * One entry per info, keyed by its id. The remaining quantity is not carried over.
     */
    public static void toStockEntityMap(Map<Long, GoodsStockInfo> infos, Map<Long, StockEntity> out) {
        for (GoodsStockInfo info : infos.values()) {
            out.put(info.getId(), new StockEntity(info.getId(), info.getType()));
        }
    }
}
