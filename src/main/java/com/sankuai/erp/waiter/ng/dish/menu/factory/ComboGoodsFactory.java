/*
 * Builds the order goods record for a whole combo from the combo menu data held in dish.extra.
 * create() is create(false). Unless keepFlag is set, goods already attached to the dish are
 * reused; otherwise a fresh record starts from newBaseGoods and takes its ids, name and prices
 * from the PosComboV1TO. The dish must be set first, as GoodsFactoryBuilder does.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;

public class ComboGoodsFactory extends GoodsFactory {
    public static ChangeQuickRedirect patchRedirect;

    public ComboGoodsFactory() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "98ffe3c9eb964e2f33e6e82f558b0624", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "98ffe3c9eb964e2f33e6e82f558b0624", new Class[0], void.class);
        }
    }

    @Override
    public OrderGoods create() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2378ae703effd9d80b184c2eea22b557", 4611686018427387904L, new Class[0], OrderGoods.class)) {
            return (OrderGoods) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2378ae703effd9d80b184c2eea22b557", new Class[0], OrderGoods.class);
        }
        return create(false);
    }

    @Override
    public OrderGoods create(boolean keepFlag) {
        if (PatchProxy.isSupport(new Object[]{new Byte(keepFlag ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "f8c4cc6eb6c3eff352af6e0fa1088202", 4611686018427387904L, new Class[]{boolean.class}, OrderGoods.class)) {
            return (OrderGoods) PatchProxy.accessDispatch(new Object[]{new Byte(keepFlag ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "f8c4cc6eb6c3eff352af6e0fa1088202", new Class[]{boolean.class}, OrderGoods.class);
        }
        // Reuse path: with keepFlag false an existing dish.dish is returned as is, so no new
        // number is generated. With keepFlag true a new record is always built.
        if (!keepFlag && dish.dish != null) {
            return dish.dish;
        }
        OrderGoods orderGoods = newBaseGoods();
        // The cast holds for dishes routed here by GoodsFactoryBuilder. With a null extra, only
        // the base fields from newBaseGoods are set.
        PosComboV1TO posPosComboV1TO = (PosComboV1TO) dish.extra;
        if (posPosComboV1TO == null) {
            return orderGoods;
        }
        orderGoods.spuId = posPosComboV1TO.spuId;
        orderGoods.skuId = posPosComboV1TO.id;
        orderGoods.type = GoodsTypeEnum.COMBO.getType();
        orderGoods.name = posPosComboV1TO.name;
        orderGoods.spuName = posPosComboV1TO.name;
        orderGoods.isCombo = true;
        // A new combo starts with a zero count and TEMP status, and its name, spuName, price and
        // actualPrice all come straight from the combo.
        orderGoods.spuCount = 0;
        orderGoods.status = GoodsStatusEnum.TEMP.getType();
        orderGoods.count = 0;
        orderGoods.price = posPosComboV1TO.price;
        orderGoods.memberPrice = posPosComboV1TO.memberPrice;
        orderGoods.actualPrice = posPosComboV1TO.price;
        orderGoods.attrs = new ArrayList<>();
        orderGoods.isComboContainMethodPrice = posPosComboV1TO.includeMehtodChangePrice;
        orderGoods.isComboContainSidePrice = posPosComboV1TO.includeSideGoodsPrice;
        // 套餐是否可变价
        orderGoods.priceModified = posPosComboV1TO.getPriceChangeSupport() == 1 ? 1 : 2;
        return orderGoods;
    }
}
