/*
 * Builds the order goods record for one item inside a combo. Its PosComboSkuV1TO in dish.extra
 * only points at a sku id, so the full spu and sku are looked up in the configured menu through
 * DishCart. Name, unit, specs, category, starting count, default cooking methods and price are
 * then copied into a record from newBaseGoods. When the lookup fails, the found dish is not a spu,
 * or the sku is missing from the spu, the base record is returned with those details unset.
 * create() is create(false), which reuses goods already on the dish.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMethodGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMethodV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class ComboSkuGoodsFactory extends GoodsFactory {
    public static ChangeQuickRedirect patchRedirect;

    public ComboSkuGoodsFactory() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ec455c6cd6086aa95ff1cec3d4caaa2c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ec455c6cd6086aa95ff1cec3d4caaa2c", new Class[0], void.class);
        }
    }

    @Override
    public OrderGoods create() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "191fd709ce169c3341ff8c29af097822", 4611686018427387904L, new Class[0], OrderGoods.class)) {
            return (OrderGoods) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "191fd709ce169c3341ff8c29af097822", new Class[0], OrderGoods.class);
        }
        return create(false);
    }

    @Override
    public OrderGoods create(boolean keepFlag) {
        if (PatchProxy.isSupport(new Object[]{new Byte(keepFlag ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "b24efec47a301b44b1d1b37855a335d2", 4611686018427387904L, new Class[]{boolean.class}, OrderGoods.class)) {
            return (OrderGoods) PatchProxy.accessDispatch(new Object[]{new Byte(keepFlag ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "b24efec47a301b44b1d1b37855a335d2", new Class[]{boolean.class}, OrderGoods.class);
        }
        if (!keepFlag && dish.dish != null) {
            return dish.dish;
        }
        OrderGoods orderGoods = newBaseGoods();
        // extra must be a non-null PosComboSkuV1TO, since its skuId is read right away.
        PosComboSkuV1TO posComboSkuV1TO = (PosComboSkuV1TO) dish.extra;
        // Finds the configured menu dish that owns this sku id, because the combo item itself
        // holds no spu data.
        OrderDishBean cloneDish = DishCart.getInstance().findSkuDishById(posComboSkuV1TO.skuId);
        if (cloneDish != null && cloneDish.extra instanceof PosGoodsSpuV1TO) {
            PosGoodsSpuV1TO spu = (PosGoodsSpuV1TO) cloneDish.extra;
            if (spu == null) {
                LoganLogger.log("套餐子菜在配置菜品中找不到，skuId是：" + posComboSkuV1TO.skuId);
                return orderGoods;
            }
            PosGoodsSkuV1TO sku = null;
            // Linear search for the sku whose id matches; the first match wins.
            for (PosGoodsSkuV1TO s : spu.goodsSkuList) {
                if (s.id == posComboSkuV1TO.skuId) {
                    sku = s;
                    break;
                }
            }
            if (sku == null) {
                return orderGoods;
            }

            orderGoods.spuId = spu.id;
            orderGoods.type = GoodsTypeEnum.NORMAL.getType(); // 套餐子菜的类型为普通菜
            orderGoods.skuId = sku.id;
            orderGoods.name = spu.name;
            orderGoods.spuName = spu.name;
            orderGoods.isCombo = true; // 菜品层面为套餐子菜
            // The combo's price-inclusion flags are copied from the goods already built for the
            // grandparent node. If that chain or its goods is missing, they keep the OrderGoods
            // defaults.
            if (dish.parent != null && dish.parent.parent != null && dish.parent.parent.dish != null) {
                orderGoods.isComboContainMethodPrice = dish.parent.parent.dish.isComboContainMethodPrice;
                orderGoods.isComboContainSidePrice = dish.parent.parent.dish.isComboContainSidePrice;
            }

            orderGoods.unit = spu.unitName;
            orderGoods.setUnitId(spu.unitId);

            // Specs are set only when OrderDishUtils.isSingleSkuDish reports that the configured
            // dish is not single-sku.
            if (!OrderDishUtils.isSingleSkuDish(cloneDish)) {
                orderGoods.specs = sku.spec;
            }

            orderGoods.status = GoodsStatusEnum.TEMP.getType();
            // 分类信息
            if (cloneDish.parent != null && cloneDish.parent.isGroup() && cloneDish.parent.extra instanceof PosGoodsCateV1TO) {
                orderGoods.cateId = ((PosGoodsCateV1TO) cloneDish.parent.extra).id;
            }

            // An item that is required, default, or in a group where isRequiredByCombo holds
            // starts at minAmount, or at 1 when minAmount is below 1; minAmount 3 gives 3 and
            // minAmount 0 gives 1. A default item outside OrderDishUtils.isWithinEffectiveTime
            // starts at 0, and every other item also starts at 0.
            if (posComboSkuV1TO.requiredSku || posComboSkuV1TO.defaultSku || isRequiredByCombo()) {
                if (posComboSkuV1TO.defaultSku && !OrderDishUtils.isWithinEffectiveTime(dish)) {
                    orderGoods.count = 0;
                } else {
                    orderGoods.count = posComboSkuV1TO.minAmount >= 1 ? posComboSkuV1TO.minAmount : 1;
                }
                // Default cooking methods are pre-filled only when spu.methodRequired is 1. An
                // empty result leaves attrs null until the empty-list step below.
                boolean requiredChoose = spu.methodRequired == 1;
                if (requiredChoose) {
                    List<OrderGoodsAttr> attrs = buildAttrs(spu);
                    if (!CollectionUtils2.isEmpty(attrs)) {
                        orderGoods.attrs = attrs;
                    }
                }
            } else {
                orderGoods.count = 0;
            }

            orderGoods.price = sku.price;
            // A zero priceChange leaves comboAddPrice at its default, while price and actualPrice
            // both take the sku's own price.
            if (posComboSkuV1TO.priceChange != 0) {
                orderGoods.comboAddPrice = posComboSkuV1TO.priceChange;
            }
            orderGoods.actualPrice = sku.price;
            // Ensures attrs is not null on this path, even when no methods were pre-filled.
            if (orderGoods.attrs == null) {
                orderGoods.attrs = new ArrayList<>();
            }
        } else {
            // Reached when DishCart has no dish for the sku id or that dish's extra is not a spu;
            // the base record is returned.
            LoganLogger.log("套餐子菜在配置菜品中找不到，skuId是：" + posComboSkuV1TO.skuId);
        }

        return orderGoods;
    }

    /**
     * True only when the parent node's extra is a PosComboGroupV1TO whose type is 1. A null dish
     * or a null parent gives false.
     */
    private boolean isRequiredByCombo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "984a8545bc1ee7dc8701c22315d5d88c", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "984a8545bc1ee7dc8701c22315d5d88c", new Class[0], boolean.class);
        }
        if (dish == null) {
            return false;
        }
        return dish.parent != null && dish.parent.extra instanceof PosComboGroupV1TO &&
                ((PosComboGroupV1TO) dish.parent.extra).type == 1;
    }

    /**
     * Emits one COOK attribute for each method flagged defaultMethod == 1. Each attribute is named
     * after its method group and holds a single value with the method's id, name, price and change
     * type. Two defaults in one group give two attributes with the same name, and no defaults give
     * an empty list.
     */
    private List<OrderGoodsAttr> buildAttrs(PosGoodsSpuV1TO spu) {
        if (PatchProxy.isSupport(new Object[]{spu}, this, patchRedirect, false, "53879ae0dc80ce666a07b71868050f41", 4611686018427387904L, new Class[]{PosGoodsSpuV1TO.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{spu}, this, patchRedirect, false, "53879ae0dc80ce666a07b71868050f41", new Class[]{PosGoodsSpuV1TO.class}, List.class);
        }

        List<OrderGoodsAttr> attrs = new ArrayList<>();

        for (PosMethodGroupV1TO group : spu.goodsMethodGroupList) {
            for (PosMethodV1TO method : group.goodsMethodList) {
                if (method.defaultMethod == 1) {
                    OrderGoodsAttr attr = new OrderGoodsAttr();
                    attr.name = group.name;
                    attr.values = new ArrayList<>();
                    attr.type = GoodsAttrTypeEnum.COOK.getType();

                    OrderGoodsAttrValue value = new OrderGoodsAttrValue();
                    value.value = method.name;
                    value.changeType = method.changePriceType;
                    value.id = method.id;
                    value.price = method.changePrice;

                    attr.values.add(value);
                    attrs.add(attr);
                }
            }
        }
        return attrs;
    }


}
