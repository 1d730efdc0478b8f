/*
 * Builds the order goods for a plain SPU menu node from the SPU stored in the node's extra. Type
 * and flags come from the SPU type code, and price, SKU and spec come from the cheapest SKU.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;

/**
 * SPU菜品
 */
public class SpuGoodsFactory extends GoodsFactory {

    @Override
    public OrderGoods create() {
        return this.create(false);
    }

    @Override
    public OrderGoods create(boolean copyBo) {
        // Without copyBo, the goods already cached on the node are returned as is. Passing true
        // always builds a fresh object.
        if (!copyBo && dish.dish != null) {
            return dish.dish;
        }
        OrderGoods goods = newBaseGoods();
        // Class.cast returns null for a null extra and throws ClassCastException when extra holds
        // anything other than an SPU.
        PosGoodsSpuV1TO spu = PosGoodsSpuV1TO.class.cast(dish.extra);
        if (spu == null) {
            return null;
        }
        // spu类型: 4 盒装, 3 称重, 1 临时菜
        if (spu.type == 4) {
            goods.type = GoodsTypeEnum.BOX.getType();
        } else {
            goods.type = GoodsTypeEnum.NORMAL.getType();
        }
        goods.name = spu.name;
        goods.spuName = spu.name;
        goods.isCombo = false;
        goods.status = GoodsStatusEnum.TEMP.getType();
        goods.spuId = spu.id;
        goods.isWeight = spu.type == 3;
        // 临时菜
        goods.isTemp = spu.type == 1;
        goods.unit = spu.unitName;
        goods.setUnitId(spu.unitId);
        goods.attrs = new ArrayList<>();
        // 赋值默认规格
        goods.count = 0;
        goods.spuCount = 0;
        PosGoodsSkuV1TO sku = OrderDishUtils.getCheapestSku(spu);
        if (null != sku) {
            goods.price = sku.price;
            goods.skuId = sku.id;
            // The spec text is shown only when the dish has more than one SKU to choose from.
            if (!OrderDishUtils.isSingleSkuDish(dish)) {
                goods.specs = sku.spec;
            }
            goods.memberPrice = sku.memberPrice;
            goods.actualPrice = sku.price;
        }
        // A support flag of 1 maps to 1, and any other value maps to 2.
        goods.priceModified = (spu.getPriceChangeSupport() == 1) ? 1 : 2;
        return goods;
    }

}
