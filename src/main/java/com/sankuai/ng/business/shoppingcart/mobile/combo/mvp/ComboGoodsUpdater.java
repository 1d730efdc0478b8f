/*
 * Edits the child list of a combo goods. Adding merges into a similar non-weighed child of the
 * same group or appends a new one. Removing drops a weighed or below-minimum child, or else lowers
 * the count. A separate check looks for another goods with the same group and sku. Both edit
 * methods first copy the children into a new LinkedList, unwrapping each UnionGoods to its deputy,
 * then write that list back with setComboGoodsList and return the same comboGoods object.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import android.text.TextUtils;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;

import io.reactivex.annotations.NonNull;

import java.util.LinkedList;
import java.util.List;

public final class ComboGoodsUpdater  {

    private static final String TAG = "GoodsComboModifyUpdater";

    private ComboGoodsUpdater() {
    }

    /**
     * 套餐加子菜：同分组下相似的非称重菜合并数量，否则新增一个菜品
     *
     * @param comboGoods 套餐菜品
     * @param neoGoods   加的子菜
     * @return IGoods
     */
    @NonNull
    public static IGoods addChildGoods(@NonNull IGoods comboGoods, @NonNull IGoods neoGoods) {
        Logger2.info(TAG, "套餐加子菜-加菜前的套餐：comboGoods=", comboGoods);
        List<IGoods> children = new LinkedList<>();
        for (IGoods goods : comboGoods.getComboGoodsList()) {
            if (goods instanceof UnionGoods) {
                children.add(((UnionGoods) goods).getDeputy());
            } else {
                children.add(goods);
            }
        }
        // Only the first matching child is merged, and it is changed in place: an existing child
        // with count 2 and a neoGoods with count 1 becomes 3, and neoGoods itself is not added.
        boolean needAdd = true;
        for (IGoods old : children) {
            // Weighed children never merge, so each weighed addition becomes its own entry.
            if (!old.isWeight() && old.getGroupId() == neoGoods.getGroupId()
                    && GoodsUtils.isSimilar(old, neoGoods)) {
                old.setCount(old.getCount() + neoGoods.getCount());
                needAdd = false;
                Logger2.info(TAG, "套餐加子菜-增加菜品数量,child goods", old.getCount(),
                        "add innerGoods goods", neoGoods.getCount());
                break;
            }
        }
        if (needAdd) {
            Logger2.info(TAG, "套餐加子菜-新增一个菜品,add innerGoods goods", neoGoods.getCount());
            children.add(neoGoods);
        }
        comboGoods.setComboGoodsList(children);
        Logger2.info(TAG, "套餐加子菜-加菜后的套餐：comboGoods.count=", CollectionUtils2.size(children));
        return comboGoods;
    }

    /**
     * 套餐减子菜：称重菜直接移除；普通菜减去启售数量，剩余少于启售时移除
     *
     * @param comboGoods 套餐菜品
     * @param neoGoods   减的子菜
     * @param combo      子菜的套餐配置
     * @return IGoods
     */
    @NonNull
    public static IGoods removeChildGoods(@NonNull IGoods comboGoods, @NonNull IGoods neoGoods,
                                          ComboSkuItem combo) {
        Logger2.info(TAG, "套餐减子菜-减菜前的套餐：comboGoods=", comboGoods.getName());
        List<IGoods> children = new LinkedList<>();
        List<IGoods> originCombo = comboGoods.getComboGoodsList();
        for (IGoods goods : originCombo) {
            if (goods instanceof UnionGoods) {
                children.add(((UnionGoods) goods).getDeputy());
            } else {
                children.add(goods);
            }
        }
        // The weighed path never reads combo, so only this path tolerates a null combo; the other
        // path dereferences it.
        if (neoGoods.isWeight()) {
            for (IGoods goods : children) {
                if (TextUtils.equals(goods.getUUID(), neoGoods.getUUID())) {
                    Logger2.info(TAG, "套餐减子菜-称重菜-直接移除");
                    // The break right after removing inside the for-each prevents the iterator
                    // from throwing ConcurrentModificationException.
                    children.remove(goods);
                    break;
                }
            }
        } else {
            // The minimum is cast to int for the subtraction but compared uncast. For example,
            // count 5 with minimum 2 gives remain 3, which is not below 2, so the count becomes 3;
            // count 3 gives remain 1 and the child is removed.
            int remain = (neoGoods.getCount() - (int) combo.getMinSaleCount());
            if (remain < combo.getMinSaleCount()) {
                for (IGoods goods : children) {
                    if (TextUtils.equals(goods.getUUID(), neoGoods.getUUID())) {
                        Logger2.info(TAG, "套餐减子菜-普通菜-小于启售，直接移除");
                        children.remove(goods);
                        break;
                    }
                }
            } else {
                Logger2.info(TAG, "套餐减子菜-普通菜-重新设置数量，remain=", remain);
                // The new count is set on neoGoods itself, not on an entry looked up in children.
                neoGoods.setCount(remain);
            }
        }
        // If no child's UUID matches, the list is still rewritten with the unwrapped children.
        comboGoods.setComboGoodsList(children);
        Logger2.info(TAG, "加菜后的套餐：comboGoods.count=", CollectionUtils2.size(children));
        return comboGoods;
    }

    /**
     * 同一套餐分组下，是否存在同一sku的其他菜品
     *
     * @param comboGoods list
     * @param neoGoods   new goods
     * @return boolean
     */
    public static boolean containsSameSkuGoods(IGoods comboGoods, IGoods neoGoods) {
        // Scans the raw list without unwrapping UnionGoods and returns at the first hit;
        // old.getUUID() must be non-null, and an equal UUID marks the same goods, which is
        // excluded.
        for (IGoods old : comboGoods.getComboGoodsList()) {
            if (old.getGroupId() == neoGoods.getGroupId()
                    && old.getSkuId() == neoGoods.getSkuId()
                    && !old.getUUID().equals(neoGoods.getUUID())) {
                Logger2.info(TAG, "套餐分组内，存在同一sku的其他菜品：name", old.getName(), old.getUUID(), neoGoods.getUUID());
                return true;
            }
        }
        return false;
    }
}
