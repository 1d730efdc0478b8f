/*
 * Builds the order goods for an add-on SKU node as feeding goods in temporary status. SKU id and
 * price come from the node. The SPU id and name come from its parent when the parent holds an
 * add-on SPU. The group id comes from the grandparent when it holds an add-on group.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

/**
 * 加料sku构建订单商品：sku取自当前节点，spu取自父节点，分组取自祖父节点
 */
public class TempSkuGoodsFactory extends GoodsFactory {

    @Override
    public OrderGoods create() {
        return this.create(false);
    }

    @Override
    public OrderGoods create(boolean copyBo) {
        // copyBo is ignored, so a new object is always built here and nothing is cached on the
        // node.
        OrderGoods goods = newBaseGoods();
        goods.type = GoodsTypeEnum.FEEDING.getType();
        goods.status = GoodsStatusEnum.TEMP.getType();
        if (dish != null && PosSideSkuV1TO.class.isInstance(dish.extra)) {
            PosSideSkuV1TO extra = (PosSideSkuV1TO) dish.extra;
            goods.skuId = extra.id;
            goods.price = extra.price;
            goods.actualPrice = extra.price;
            // The total is price times the count that newBaseGoods set, before any quantity is
            // chosen.
            goods.totalPrice = extra.price * goods.count;
            OrderDishBean parent = dish.parent;
            if (parent != null && PosSideSpuV1TO.class.isInstance(parent.extra)) {
                PosSideSpuV1TO extra1 = (PosSideSpuV1TO) parent.extra;
                goods.spuId = extra1.id;
                goods.name = extra1.name;
                goods.spuName = extra1.name;
                OrderDishBean grandParent = parent.parent;
                // Each ancestor level is checked on its own, so a node without a matching parent
                // gets only its SKU fields and leaves spuId, name and groupId unset.
                if (grandParent != null && PosSideGroupV1TO.class.isInstance(grandParent.extra)) {
                    goods.groupId = (int) ((PosSideGroupV1TO) grandParent.extra).id;
                }
            }
        }
        return goods;
    }

}
