/*
 * Attaches, detects and removes takeaway box entries on order dishes held in DishCart. packDish
 * first clears any earlier packing with unpackDish and sets the pack flag. It then calls
 * attachBox, either directly or per combo item through packChildren. attachBox resolves box
 * settings with getBoxInfo, fetches the box SPU dish from DishCart and appends it to the target's
 * children with a derived count. The query helpers (isPacked, isBox, getBoxDishes, hasBoxChildren)
 * read those same children lists, and mergeSameSku folds equal dishes into summed counts.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import android.text.TextUtils;

import com.meituan.android.time.ServerTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsPackEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DishBoxUtils {

    /**
     * This is the Robust hot-patch redirect. Every method here first asks PatchProxy.isSupport;
     * when that returns true, the method returns whatever accessDispatch produces instead of
     * running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * These are the map keys under which getBoxInfo stores the box SPU id and the per-unit box
     * count, and under which attachBox reads them back.
     */
    private static final String BOX_ID_KEY = "box_id";
    private static final String BOX_COUNT_KEY = "box_count";

    /**
     * There are no fields to set; the body holds only the patch hook.
     */
    public DishBoxUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "62cd9ce85c6a74788448d07b5dbf29b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "62cd9ce85c6a74788448d07b5dbf29b2", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * Returns false for a null dish or a null dish.dish. Returns true when the pack flag equals
     * PACK or when any direct child passes isBox. Grandchildren are not searched.
     */
    public static boolean isPacked(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, patchRedirect, true, "0e00f29def03ee608f60d854a115c9f6", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, patchRedirect, true, "0e00f29def03ee608f60d854a115c9f6", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return (orderDish != null && orderDish.dish != null) &&
                (orderDish.dish.pack == GoodsPackEnum.PACK.getType().intValue() || CollectionUtils2.findFirst(orderDish.children, BoxDishFilter.BOX_FILTER) != null);
    }

    /**
     * True only when dish.dish is set and its type equals the BOX goods type. orderDish itself
     * must be non-null.
     */
    public static final boolean isBox(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, patchRedirect, true, "a21b252829c758386d9e7989b813706b", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, patchRedirect, true, "a21b252829c758386d9e7989b813706b", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return !(orderDish.dish == null || orderDish.dish.type != GoodsTypeEnum.BOX.getType().intValue());
    }

    /**
     * getBoxDishes always returns a list, so this is a test for at least one box entry found
     * there.
     */
    public static boolean hasBoxChildren(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, patchRedirect, true, "71965be088fc1ad6bf6ad137bdcc908f", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, patchRedirect, true, "71965be088fc1ad6bf6ad137bdcc908f", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return !CollectionUtils2.isEmpty(getBoxDishes(orderDish));
    }

    /**
     * 打包信息
     *
     * @param orderDish 菜品
     * @return 餐盒id与餐盒数量，找不到时为null
     */
    private static Map<String, Long> getBoxInfo(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, patchRedirect, true, "5d6026ceacec688b0133a8d498c1b1a0", 4611686018427387904L, new Class[]{OrderDishBean.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{orderDish}, null, patchRedirect, true, "5d6026ceacec688b0133a8d498c1b1a0", new Class[]{OrderDishBean.class}, Map.class);
        }
        // First source: an SPU extra supplies the settings of its SKU whose id equals dish.skuId
        // and whose boxId is positive, as chosen by BoxSkuMatcher.
        PosGoodsSpuV1TO posGoodSPU = orderDish.extra instanceof PosGoodsSpuV1TO ? (PosGoodsSpuV1TO) orderDish.extra : null;

        if (posGoodSPU != null && orderDish.dish != null) {

            PosGoodsSkuV1TO sku = CollectionUtils2.findFirst(posGoodSPU.goodsSkuList, new BoxSkuMatcher(orderDish));
            // When no such SKU exists, control falls through to the later checks instead of
            // returning.
            if (sku != null) {
                Map<String, Long> boxInfo = new HashMap<>();
                boxInfo.put(BOX_ID_KEY, sku.boxId);
                // relationBoxCount is widened to long so that both map values share one type.
                boxInfo.put(BOX_COUNT_KEY, (long) sku.relationBoxCount);
                return boxInfo;
            }
        }

        // Second source: a combo extra applies only when its own id equals dish.skuId. Its boxId
        // and relationBoxCount then serve for the whole combo.
        PosComboV1TO posCombo = orderDish.extra instanceof PosComboV1TO ? (PosComboV1TO) orderDish.extra : null;
        if (posCombo != null && orderDish.dish != null) {
            if (posCombo.id == orderDish.dish.skuId) {
                Map<String, Long> boxInfo = new HashMap<>();
                boxInfo.put(BOX_ID_KEY, posCombo.boxId);
                boxInfo.put(BOX_COUNT_KEY, (long) posCombo.relationBoxCount);
                return boxInfo;
            }
        }

        // Third source: for a combo SKU extra, the cart dish found under the same skuId through
        // DishCart.findSkuDishById is used. Its SPU's SKU list is then searched with
        // DishSkuMatcher.
        PosComboSkuV1TO posComboSku = (orderDish.extra instanceof PosComboSkuV1TO) ? (PosComboSkuV1TO) orderDish.extra : null;
        if (null != posComboSku && orderDish.dish != null) {
            OrderDishBean parentDishBean = DishCart.getInstance().findSkuDishById(orderDish.dish.skuId);
            if (null != parentDishBean) {
                posGoodSPU = parentDishBean.extra instanceof PosGoodsSpuV1TO ? (PosGoodsSpuV1TO) parentDishBean.extra : null;
                if (posGoodSPU != null && parentDishBean.dish != null) {
                    PosGoodsSkuV1TO sku = CollectionUtils2.findFirst(posGoodSPU.goodsSkuList, new DishSkuMatcher(parentDishBean));
                    if (sku != null) {
                        Map<String, Long> boxInfo = new HashMap<>();
                        boxInfo.put(BOX_ID_KEY, sku.boxId);
                        boxInfo.put(BOX_COUNT_KEY, (long) sku.relationBoxCount);
                        return boxInfo;
                    }
                }
            }
        }

        // A null result means no box settings were found; attachBox then only logs.
        return null;
    }

    /**
     * True when the SKU is the dish's own SKU (equal ids) and names a box (boxId > 0). For
     * example, a matching id with boxId 0 gives false. Both arguments and orderDish.dish must be
     * non-null.
     */
    public static final boolean isBoxSkuForDish(OrderDishBean orderDish, PosGoodsSkuV1TO skuBean) {
        if (PatchProxy.isSupport(new Object[]{orderDish, skuBean}, null, patchRedirect, true, "dd6810933417fe04d5821baa2cce0ad5", 4611686018427387904L, new Class[]{OrderDishBean.class, PosGoodsSkuV1TO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish, skuBean}, null, patchRedirect, true, "dd6810933417fe04d5821baa2cce0ad5", new Class[]{OrderDishBean.class, PosGoodsSkuV1TO.class}, Boolean.TYPE)).booleanValue();
        }
        return (skuBean.id == orderDish.dish.skuId) && (skuBean.boxId > 0);
    }

    /**
     * Applies the same test as isBoxSkuForDish.
     */
    public static final boolean isBoxSku(OrderDishBean orderDish, PosGoodsSkuV1TO skuBean) {
        if (PatchProxy.isSupport(new Object[]{orderDish, skuBean}, null, patchRedirect, true, "2fdef81b6969e69da3a384099ff0f0df", 4611686018427387904L, new Class[]{OrderDishBean.class, PosGoodsSkuV1TO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish, skuBean}, null, patchRedirect, true, "2fdef81b6969e69da3a384099ff0f0df", new Class[]{OrderDishBean.class, PosGoodsSkuV1TO.class}, Boolean.TYPE)).booleanValue();
        }
        return skuBean.id == orderDish.dish.skuId && skuBean.boxId > 0;
    }

    /**
     * Does nothing for a null dish or a null dish.dish.
     */
    public static void packDish(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, patchRedirect, true, "927bbafb86c0118d1b671c8d7e21d8c0", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDish}, null, patchRedirect, true, "927bbafb86c0118d1b671c8d7e21d8c0", new Class[]{OrderDishBean.class}, Void.TYPE);
        } else if (orderDish != null && orderDish.dish != null) {
            // An already packed dish is unpacked first, so repeated calls replace the earlier box
            // entries instead of adding a second set.
            if (isPacked(orderDish)) {
                unpackDish(orderDish);
            }
            orderDish.dish.pack = (GoodsPackEnum.PACK.getType());
            // Combos go through packChildren, which chooses between a combo-level box and per-item
            // boxes. Anything else gets its box attached directly.
            if (OrderDishUtils.isCombo(orderDish)) {
                packChildren(orderDish);
            } else {
                attachBox(orderDish);
            }
        }
    }

    /**
     * 套餐打包：按餐盒配置给套餐本身或组内单品挂餐盒
     *
     * @param orderDish 套餐
     */
    private static void packChildren(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, patchRedirect, true, "eacb4ee364037a49ba41ae7fdecb7c19", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDish}, null, patchRedirect, true, "eacb4ee364037a49ba41ae7fdecb7c19", new Class[]{OrderDishBean.class}, Void.TYPE);
            return;
        }
        // The config type comes only from a combo extra. Without one, the no/parentNo comparison
        // decides the branch.
        PosComboV1TO combo = orderDish.extra instanceof PosComboV1TO ? (PosComboV1TO) orderDish.extra : null;
        if (combo != null && combo.boxConfigType == 2)
        // 套餐维度打包，标记套餐本身
        {
            attachBox(orderDish);
        } else if (!TextUtils.equals(orderDish.dish.no, orderDish.dish.parentNo)) {
            // 子单对打包
            attachBox(orderDish);
        }
        // 组内单品维度打包，给数量大于0的单品挂餐盒
        else if (!CollectionUtils2.isEmpty(orderDish.children)) {
            for (OrderDishBean child : orderDish.children) {
                // Skipped here are group rows, items with a zero or negative count, and items
                // without dish data. Each remaining item gets its own pack flag and its own box
                // entry, which attachBox counts as box count × item count.
                if (child.dish != null && !child.isGroup() && child.dish.count > 0) {
                    child.dish.pack = GoodsPackEnum.PACK.getType();
                    attachBox(child);
                }
            }
        }

    }

    /**
     * Appends at most one box entry to orderDish.children. Nothing is added when getBoxInfo finds
     * no settings or the box id is missing or not positive; those cases log the zero-id message.
     * Nothing is added either when DishCart has no SPU dish for the id; that case logs the
     * null-SPU message.
     */
    private static void attachBox(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, patchRedirect, true, "32bbf54e534bbdfa4b601990265635f1", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDish}, null, patchRedirect, true, "32bbf54e534bbdfa4b601990265635f1", new Class[]{OrderDishBean.class}, Void.TYPE);
            return;
        }
        Map<String, Long> rule = getBoxInfo(orderDish);
        Long boxId = 0L;
        // boxId is assigned inside the condition, so the lookup below uses the value that was just
        // tested.
        if (rule != null && (boxId = rule.get(BOX_ID_KEY)) != null && boxId > 0) {
            OrderDishBean boxBean = DishCart.getInstance().findSpuDishById(boxId);
            if (boxBean == null) {
                LoganLogger.log("餐盒SPU查询为NULL");
                return;
            }
            OrderGoods box = OrderDishUtils.buildDishGoods(boxBean);
            // The box points back to its owner through parentNo, which is set to the owner's no.
            box.parentNo = orderDish.dish.no;

            // A missing count defaults to 1. The max(..., 1) calls below also turn a zero or
            // negative count into 1.
            Long boxCount = rule.get(BOX_COUNT_KEY) == null ? 1L : rule.get(BOX_COUNT_KEY);
            // 套餐维度打包
            if (TextUtils.equals(orderDish.dish.no, orderDish.dish.parentNo)) {
                // 套餐单品
                if (orderDish.dish.isCombo) {
                    // A combo row gets one fixed amount regardless of quantity; for example,
                    // relationBoxCount 2 gives 2 boxes.
                    box.count = Math.max(boxCount.intValue(), 1);
                } else {
                    // For a top-level row that is not a combo, the count is multiplied by
                    // spuCount. For example, 2 boxes per unit × spuCount 3 gives 6.
                    box.count = Math.max(boxCount.intValue(), 1) * orderDish.dish.spuCount;
                }
            }
            // 组内单品、单品维度打包
            else {
                // The count is multiplied by dish.count. For example, relationBoxCount 0 with
                // count 4 gives max(0,1) × 4 = 4.
                box.count = Math.max(boxCount.intValue(), 1) * orderDish.dish.count;
            }
            box.spuCount = orderDish.dish.spuCount;
            // The SPU dish returned by DishCart gets its dish replaced by the newly built box
            // goods, and that same object is what gets added as a child.
            boxBean.dish = box;
            boxBean.dish.isCombo = orderDish.dish.isCombo;
            // Setting the BOX type is what lets isBox, BoxDishFilter and isPacked recognise this
            // entry later.
            boxBean.dish.type = GoodsTypeEnum.BOX.getType();
            boxBean.dish.createdTime = (ServerTimeUtils.currentTimeMillis());

            // children is created on demand, so a dish with no children list can still receive a
            // box.
            if (orderDish.children == null) {
                orderDish.children = new ArrayList<>();
            }
            orderDish.children.add(boxBean);
        } else {
            LoganLogger.log("餐盒id查询为0");
        }
    }

    /**
     * Does nothing unless the dish is non-null and isPacked. Otherwise it clears the pack flag and
     * removes the direct children matched by ValidDishMatcher. It then removes, from each
     * remaining child, the sub-entries matched by DishFlagMatcher.
     */
    public static void unpackDish(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, patchRedirect, true, "01eb829c907dd87b1f2222cf3a6a60d6", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDish}, null, patchRedirect, true, "01eb829c907dd87b1f2222cf3a6a60d6", new Class[]{OrderDishBean.class}, Void.TYPE);
            return;
        }
        if ((orderDish != null) && isPacked(orderDish) && orderDish.dish != null) {
            orderDish.dish.pack = (GoodsPackEnum.UN_PACK.getType());
            CollectionUtils2.removeMatching(orderDish.children, ValidDishMatcher.instance);
            // The method stops here when no children remain after the removal.
            if (CollectionUtils2.isEmpty(orderDish.children)) return;
            for (OrderDishBean child : orderDish.children) {
                CollectionUtils2.removeMatching(child.children, DishFlagMatcher.instance);
            }
        }
    }

    /**
     * Applies the same type test as isBox.
     */
    public static final boolean isBoxItem(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, patchRedirect, true, "95a85b295497b7cda1629192c266dd01", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, patchRedirect, true, "95a85b295497b7cda1629192c266dd01", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return !(orderDish.dish == null || orderDish.dish.type != GoodsTypeEnum.BOX.getType().intValue());
    }

    /**
     * Applies the same type test as isBox.
     */
    public static final boolean isBoxGoods(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, patchRedirect, true, "dbc35ec83705fd079509c406beb915b0", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, patchRedirect, true, "dbc35ec83705fd079509c406beb915b0", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return !(orderDish.dish == null || orderDish.dish.type != GoodsTypeEnum.BOX.getType().intValue());
    }

    /**
     * Collects at most one entry from the direct children, namely the first DishMenuMatcher hit.
     * It then adds at most one per child from that child's own children, namely the first
     * DishSaleMatcher hit, in child order. The result is a new list, empty when nothing matches.
     */
    public static List<OrderDishBean> getBoxDishes(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, patchRedirect, true, "64d1de43c5891b0b8b6e32bfe468e5d6", 4611686018427387904L, new Class[]{OrderDishBean.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{orderDish}, null, patchRedirect, true, "64d1de43c5891b0b8b6e32bfe468e5d6", new Class[]{OrderDishBean.class}, List.class);
        }
        List<OrderDishBean> dishes = new ArrayList<>();
        OrderDishBean menuBox = CollectionUtils2.findFirst(orderDish.children, DishMenuMatcher.instance);
        if (menuBox != null) {
            dishes.add(menuBox);
        }
        if (!CollectionUtils2.isEmpty(orderDish.children)) {
            for (OrderDishBean child : orderDish.children) {
                // Children without sub-entries are skipped before any search.
                if (CollectionUtils2.isEmpty(child.children)) {
                    continue;
                }
                OrderDishBean saleBox = CollectionUtils2.findFirst(child.children, DishSaleMatcher.instance);
                if (saleBox != null) {
                    dishes.add(saleBox);
                }
            }
        }
        return dishes;
    }

    /**
     * Null, empty and one-element input is returned as the same list object, with nothing cloned.
     * Otherwise each dish is compared, through DishEqualityMatcher, with the entries already in
     * the result. The first of an equal group is stored as cloneCompleted(), and later equal
     * dishes add their count to it. For example, [A×2, B×1, A'×3] with A' equal to A gives [A×5,
     * B×1], keeping the order of first appearance.
     */
    public static List<OrderDishBean> mergeSameSku(List<OrderDishBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "db9512d1398d56408740871a038bfc26", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "db9512d1398d56408740871a038bfc26", new Class[]{List.class}, List.class);
        }
        if (!CollectionUtils2.isEmpty(list) && list.size() != 1) {
            List<OrderDishBean> result = new ArrayList<>();
            for (OrderDishBean orderDish : list) {
                OrderDishBean clone = CollectionUtils2.findFirst(result, new DishEqualityMatcher(orderDish));
                if (clone == null) {
                    result.add(orderDish.cloneCompleted());
                } else {
                    // The sum goes into the result entry, which is the object cloneCompleted
                    // returned for the first equal dish.
                    clone.dish.count += orderDish.dish.count;
                }
            }
            return result;
        }
        return list;
    }

    /**
     * Compares by skuId alone. Both beans and their dish fields must be non-null.
     */
    public static final boolean isSameSku(OrderDishBean orderDish1, OrderDishBean orderDish2) {
        if (PatchProxy.isSupport(new Object[]{orderDish1, orderDish2}, null, patchRedirect, true, "36ffe340da6092538bf0812235f5502a", 4611686018427387904L, new Class[]{OrderDishBean.class, OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish1, orderDish2}, null, patchRedirect, true, "36ffe340da6092538bf0812235f5502a", new Class[]{OrderDishBean.class, OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return orderDish2.dish.skuId == orderDish1.dish.skuId;
    }
}
