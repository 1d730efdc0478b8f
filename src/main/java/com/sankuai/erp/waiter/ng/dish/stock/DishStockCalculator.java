/*
 * Computes, per SKU id, how many units a set of order dishes would take from stock, without
 * checking whether that stock exists. collectSkuQuantities sums the per-dish maps built by
 * collectDishSkuQuantities. That method resolves each dish's catalog model from its extra field,
 * looking up the SPU in the DishCart singleton when extra holds a campaign object instead. It then
 * branches on goods, combo, combo SKU or side SKU. accumulateChildSkuQuantities adds side dishes
 * and feedings under an item, with a ratio chosen by the parent's type. Dishes with no dish data,
 * or whose number is in the exclusion list, add nothing.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import android.support.annotation.NonNull;
import android.util.LongSparseArray;

import com.sankuai.erp.base.service.utils.ListUtils;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideSkuV1TO;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.List;

/**
 * 菜品库存计算工具类. <br>
 * 用于计算菜品各SKU扣减库存的数量, 仅计算, 不做库存校验. </br>
 */
public final class DishStockCalculator {

    public DishStockCalculator() {
    }

    /**
     * 统计组成所有传入的菜品列表的各SKU的数量映射关系.
     *
     * @param dishList      菜品列表
     * @param weightedSkuId 需要排除的菜品编号
     * @return SKU的ID与数量
     */
    @NonNull
    public static LongSparseArray<Double> collectSkuQuantities(List<OrderDishBean> dishList, List<String> weightedSkuId) {
        // Keys are SKU ids and values are summed quantities across every dish in the list.
        LongSparseArray<Double> skuIdToQuantities = new LongSparseArray<>();
        for (OrderDishBean dish : dishList) {
            double dishQuantity = OrderDishUtils.getDishQuantity(dish);
            LongSparseArray<Double> dishSkuIdToQuantities = collectDishSkuQuantities(dish, dishQuantity, weightedSkuId);
            // 累加该菜品各SKU的数量
            for (int i = 0, N = dishSkuIdToQuantities.size(); i < N; i++) {
                long skuId = dishSkuIdToQuantities.keyAt(i);
                Double quantity = dishSkuIdToQuantities.valueAt(i);
                // A SKU seen for the first time starts from zero, and a null value counts as zero,
                // so dishes sharing a SKU add up: 2 from one dish and 1.5 from another give 3.5.
                double originQuantity = skuIdToQuantities.get(skuId, 0d);
                skuIdToQuantities.put(skuId, NumberUtils.add(originQuantity, quantity != null ? quantity : 0d));
            }
        }
        return skuIdToQuantities;
    }

    @NonNull
    public static LongSparseArray<Double> collectSkuQuantities(List<OrderDishBean> dishList) {
        // Passes null as the exclusion list.
        return collectSkuQuantities(dishList, null);
    }

    /**
     * 统计组成菜品的各SKU的数量映射关系.
     *
     * @param dish          菜品实体
     * @param dishQuantity  菜品数量
     * @param weightedSkuId 需要排除的菜品编号
     * @return SKU的ID与数量
     */
    @NonNull
    public static LongSparseArray<Double> collectDishSkuQuantities(OrderDishBean dish,
                                                                   double dishQuantity,
                                                                   List<String> weightedSkuId) {
        LongSparseArray<Double> dishSkuIdToQuantities = new LongSparseArray<>();
        // A null or excluded dish yields an empty map rather than null, keeping the @NonNull
        // contract.
        if (dish == null || isExcludedDish(dish, weightedSkuId)) {
            return dishSkuIdToQuantities;
        }
        Object dishOriginalFormat = dish.extra;
        // When extra holds a campaign detail or a full-free or full-addition element rule instead
        // of a catalog model, the SPU is looked up in DishCart by the dish's skuId, and the
        // branches below test that object.
        if (dishOriginalFormat instanceof AbstractCampaignDetail
                || dishOriginalFormat instanceof OrderFullFreeCampaign.OrderFullFreeElementCampaignRule
                || dishOriginalFormat instanceof OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule) {
            dishOriginalFormat = DishCart.getInstance().findSpuById(dish.dish.skuId);
        }
        if (dishOriginalFormat instanceof PosGoodsSpuV1TO) {
            // 商品
            if (ListUtils.isEmpty(((PosGoodsSpuV1TO) dishOriginalFormat).goodsSkuList)) {
                // Goods with an empty SKU list count nothing, not even the dish's own SKU.
                return dishSkuIdToQuantities;
            }
            // 商品自身库存
            dishSkuIdToQuantities.put(dish.dish.skuId,
                    NumberUtils.add(dishSkuIdToQuantities.get(dish.dish.skuId, 0d), dishQuantity));
            // 商品子项库存
            return accumulateChildSkuQuantities(dish, dish, dishQuantity, weightedSkuId, dishSkuIdToQuantities);
        } else if (dishOriginalFormat instanceof PosComboV1TO) {
            // 套餐
            List<OrderDishBean> dishes = dish.children;
            // A combo adds no entry for itself; with no children the map stays empty.
            if (ListUtils.isEmpty(dishes)) {
                return dishSkuIdToQuantities;
            }
            for (OrderDishBean childDish : dishes) {
                if (isExcludedDish(childDish, weightedSkuId)) {
                    continue;
                }
                // Only children backed by a combo SKU with a positive count are counted: 2 combos
                // holding 3 of a child give 6 for that child's SKU.
                if (childDish.extra instanceof PosComboSkuV1TO && childDish.dish.count > 0) {
                    PosComboSkuV1TO comboSkuV1TO = (PosComboSkuV1TO) childDish.extra;
                    // 相同子商品数量 = (套餐数量 * 每套餐子商品数量)
                    double childDishQuantity = NumberUtils.multiply(dishQuantity, childDish.dish.count, 3);
                    dishSkuIdToQuantities.put(comboSkuV1TO.skuId,
                            NumberUtils.add(dishSkuIdToQuantities.get(comboSkuV1TO.skuId, 0d), childDishQuantity));
                    // 套餐子项库存
                    dishSkuIdToQuantities = accumulateChildSkuQuantities(childDish, dish, dishQuantity,
                            weightedSkuId, dishSkuIdToQuantities);
                }
            }
            return dishSkuIdToQuantities;
        } else if (dishOriginalFormat instanceof PosComboSkuV1TO) {
            // 套餐sku
            PosComboSkuV1TO comboSkuV1TO = (PosComboSkuV1TO) dishOriginalFormat;
            // A combo SKU ordered on its own counts its SKU once per unit, then its children with
            // the combo-SKU ratio.
            dishSkuIdToQuantities.put(comboSkuV1TO.skuId,
                    NumberUtils.add(dishSkuIdToQuantities.get(comboSkuV1TO.skuId, 0d), dishQuantity));
            return accumulateChildSkuQuantities(dish, dish, dishQuantity, weightedSkuId, dishSkuIdToQuantities);
        } else if (dishOriginalFormat instanceof PosSideSkuV1TO) {
            // 配菜SKU库存
            dishSkuIdToQuantities.put(dish.dish.skuId,
                    NumberUtils.add(dishSkuIdToQuantities.get(dish.dish.skuId, 0d), dishQuantity));
            // A side SKU counts only itself and has no children walked.
            return dishSkuIdToQuantities;
        }
        // Any other extra type contributes nothing.
        return dishSkuIdToQuantities;
    }

    /**
     * 累加菜品子项(配菜、加料)的SKU数量, 计算方式由父菜品的类型决定.
     */
    private static LongSparseArray<Double> accumulateChildSkuQuantities(OrderDishBean dish, OrderDishBean parentDish,
                                                                        double dishQuantity,
                                                                        List<String> weightedSkuId,
                                                                        LongSparseArray<Double> dishSkuIdToQuantities) {
        // dish is the item whose children are walked, while parentDish decides which formula
        // applies; they are the same object except when called for a combo child.
        Object dishOriginalFormat = parentDish.extra;
        if (dishOriginalFormat instanceof AbstractCampaignDetail
                || dishOriginalFormat instanceof OrderFullFreeCampaign.OrderFullFreeElementCampaignRule
                || dishOriginalFormat instanceof OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule) {
            dishOriginalFormat = DishCart.getInstance().findSpuById(parentDish.dish.skuId);
        }

        if (!CollectionUtils2.isEmpty(dish.children)) {
            for (OrderDishBean childDish : dish.children) {
                if (isExcludedDish(childDish, weightedSkuId)) {
                    continue;
                }
                // A child counts if it is a side SKU or has the feeding type, and only with a
                // positive count.
                if ((childDish.extra instanceof PosSideSkuV1TO
                        || childDish.dish != null && childDish.dish.type == GoodsTypeEnum.FEEDING.getType().intValue())
                        && childDish.dish.count > 0) {
                    // 相同SKU的数量累加
                    if (dishOriginalFormat instanceof PosGoodsSpuV1TO) {
                        // 商品, 称重菜品按一份计算
                        if (OrderDishUtils.isWeighed(dish)) {
                            // For weighed goods the per-unit ratio, child count over dish count,
                            // is multiplied by 1 instead of the weighed quantity: child count 4 on
                            // dish count 2 adds 2.
                            dishSkuIdToQuantities.put(childDish.dish.skuId,
                                    NumberUtils.add(dishSkuIdToQuantities.get(childDish.dish.skuId, 0d),
                                            NumberUtils.multiply(NumberUtils.divide(childDish.dish.count, dish.dish.count, 3), 1, 3)));
                        } else {
                            // The per-unit ratio is scaled by the dish quantity: child count 4 on
                            // dish count 2 with quantity 3 adds 6.
                            dishSkuIdToQuantities.put(childDish.dish.skuId,
                                    NumberUtils.add(dishSkuIdToQuantities.get(childDish.dish.skuId, 0d),
                                            NumberUtils.multiply(NumberUtils.divide(childDish.dish.count, dish.dish.count, 3), dishQuantity, 3)));
                        }
                    } else if (dishOriginalFormat instanceof PosComboV1TO) {
                        // 套餐
                        dishSkuIdToQuantities.put(childDish.dish.skuId,
                                NumberUtils.add(dishSkuIdToQuantities.get(childDish.dish.skuId, 0d),
                                        NumberUtils.multiply(childDish.dish.count, dishQuantity, 3)));
                    } else if (dishOriginalFormat instanceof PosComboSkuV1TO) {
                        // 套餐sku
                        dishSkuIdToQuantities.put(childDish.dish.skuId,
                                NumberUtils.add(dishSkuIdToQuantities.get(childDish.dish.skuId, 0d),
                                        NumberUtils.multiply(NumberUtils.divide(childDish.dish.count, parentDish.dish.count, 3), dishQuantity, 3)));
                    }
                }
            }
        }
        // The same map that was passed in is mutated and returned, so callers may keep using their
        // own reference.
        return dishSkuIdToQuantities;
    }

    private static boolean isExcludedDish(OrderDishBean orderDishBean, List<String> weightedSkuIds) {
        // A dish with no dish data is treated as excluded, so callers skip it before reading its
        // fields.
        if (orderDishBean.dish == null) {
            return true;
        }
        // With no exclusion ids, nothing is excluded.
        if (CollectionUtils2.isEmpty(weightedSkuIds)) {
            return false;
        }
        for (String id : weightedSkuIds) {
            // Matching is by the dish's number field against each id, not by SKU id.
            if (orderDishBean.dish.no.equals(id)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static LongSparseArray<Double> collectDishSkuQuantities(OrderDishBean dish,
                                                                   double dishQuantity) {
        // Passes null as the exclusion list.
        return collectDishSkuQuantities(dish, dishQuantity, null);
    }

    public static double truncateQuantity(OrderDishBean goods, double quantity) {
        // Weight-priced dishes keep fractions; all others, and a null dish, are cast to int,
        // dropping the fraction toward zero: 2.7 becomes 2 and -1.5 becomes -1.
        return goods != null && goods.dish != null && goods.dish.isWeight ? quantity : (int) quantity;
    }
}
