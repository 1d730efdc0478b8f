/*
 * 餐盒菜品的生成：按餐盒规格（SKU）的商品配置生成一份未下单的餐盒，名称、单位取自餐盒 SPU，规格与单价取自 SKU；
 * 经营设置按订单收取餐盒费时，生成的餐盒记为订单餐盒。
 */
package com.sankuai.ng.deal.common.sdk.goods.factory;

import com.sankuai.ng.config.sdk.business.BoxChargeConfig;
import com.sankuai.ng.config.sdk.business.BoxChargeType;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.util.UuidUtils;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

public final class BoxGoodsFactory {

    private BoxGoodsFactory() {
    }

    /**
     * 生成餐盒
     *
     * @param skuId     餐盒的规格 id
     * @param count     餐盒数量，至少 1 份
     * @param boxConfig 餐盒费收取方式，可为 null（按商品收取）
     */
    public static IGoods createBox(long skuId, int count, BoxChargeConfig boxConfig) {
        SkuInfo sku = DataServiceFacade.getInstance().getSku(skuId);
        GoodsConfig spu = DataServiceFacade.getInstance().getSpuBySkuId(skuId);
        Goods box = new Goods();
        // The same fresh uuid is used as both uuid and parent uuid, so the box is its own parent
        // rather than hanging under a dish.
        String uuid = UuidUtils.generateUuid();
        box.setUUID(uuid);
        box.setParentUUID(uuid);
        box.setType(GoodsTypeEnum.BOX);
        // TEMP status marks the box as not yet placed.
        box.setStatus(GoodsStatusEnum.TEMP);
        box.setSkuId(skuId);
        // Counts below 1, including 0 and negatives, are raised to 1. For example, count 0 gives 1
        // box.
        box.setCount(Math.max(count, 1));
        // If the spu lookup fails, the spu id, name and unit keep Goods defaults, but the box is
        // still returned.
        if (spu != null) {
            box.setSpuId(spu.getId());
            box.setName(spu.getName());
            box.setUnit(spu.getUnit());
        }
        if (sku != null) {
            box.setSpecs(sku.getSpecName());
            box.setPrice(sku.getPrice());
            box.setActualPrice(sku.getPrice());
            // Totals use the clamped count, so price 200 with count 3 gives 600. Without a sku,
            // every price keeps its default.
            box.setTotalPrice(sku.getPrice() * box.getCount());
            box.setOriginalTotalPrice(sku.getPrice() * box.getCount());
        }
        // A null config, or any value other than ORDER, gives a per-goods box.
        box.setOrderBox(boxConfig != null && boxConfig.getValue() == BoxChargeType.ORDER);
        return box;
    }
}
