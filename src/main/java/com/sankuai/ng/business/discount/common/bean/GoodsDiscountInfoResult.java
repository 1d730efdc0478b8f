/*
 * Holds two goods-keyed maps of GoodsDiscountInfo, one for plain discounts and one for condition
 * discounts, and merges them into per-goods lists. The getters turn a null map into an empty one.
 * getActualDiscountMaps keeps only entries that have a description, while getAllDiscountMaps keeps
 * every entry. getDiscountGoodsNOSet reads the plain discount map alone.
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品打折信息
 */
public class GoodsDiscountInfoResult {
    /**
     * key对应商品，value为商品的打折信息
     */
    Map<String, GoodsDiscountInfo> discountGoodsInfoMap;

    /**
     * key对应商品，value为商品的条件打折信息
     */
    Map<String, GoodsDiscountInfo> conditionGoodsInfoMap;

    public Map<String, GoodsDiscountInfo> getDiscountGoodsInfoMap() {
        // Never returns null, even though the constructor and setters accept a null map.
        return discountGoodsInfoMap == null ? Collections.emptyMap() : discountGoodsInfoMap;
    }

    public Map<String, GoodsDiscountInfo> getConditionGoodsInfoMap() {
        return conditionGoodsInfoMap == null ? Collections.emptyMap() : conditionGoodsInfoMap;
    }

    public void setDiscountGoodsInfoMap(Map<String, GoodsDiscountInfo> discountGoodsInfoMap) {
        this.discountGoodsInfoMap = discountGoodsInfoMap;
    }

    public void setConditionGoodsInfoMap(Map<String, GoodsDiscountInfo> conditionGoodsInfoMap) {
        this.conditionGoodsInfoMap = conditionGoodsInfoMap;
    }

    public static GoodsDiscountInfoResult empty() {
        // Both maps are Collections.emptyMap, which cannot be written to; replace them through the
        // setters rather than putting entries into what the getters return.
        return new GoodsDiscountInfoResult(Collections.emptyMap(), Collections.emptyMap());
    }


    public GoodsDiscountInfoResult(Map<String, GoodsDiscountInfo> discountGoodsInfoMap, Map<String, GoodsDiscountInfo> conditionGoodsInfoMap) {
        this.discountGoodsInfoMap = discountGoodsInfoMap;
        this.conditionGoodsInfoMap = conditionGoodsInfoMap;
    }

    /**
     * 获取实际的菜品-优惠信息映射表
     * 过滤掉描述为空的打折信息
     *
     * @return 菜品-优惠信息映射表
     */
    public Map<String, List<GoodsDiscountInfo>> getActualDiscountMaps() {
        final HashMap<String, List<GoodsDiscountInfo>> map = new HashMap<>();

        // Condition entries go in before plain ones, so a goods key found in both maps lists its
        // condition info first. Example: key A has a condition info with des x and a discount info
        // with an empty des; this method gives A to [condition], and getAllDiscountMaps gives A to
        // [condition, discount].
        fillMap(map, conditionGoodsInfoMap, true);
        fillMap(map, discountGoodsInfoMap, true);
        return map;
    }

    /**
     * 获取所有的菜品-优惠信息映射表
     *
     * @return 菜品-优惠信息映射表
     */
    public Map<String, List<GoodsDiscountInfo>> getAllDiscountMaps() {
        final HashMap<String, List<GoodsDiscountInfo>> map = new HashMap<>();

        fillMap(map, conditionGoodsInfoMap, false);
        fillMap(map, discountGoodsInfoMap, false);
        return map;
    }

    /**
     * @param discountMap 存储结果Map
     * @param goodsInfoMap 结果数据
     * @param onlyActual 是否只要实际的优惠
     */
    private void fillMap(Map<String, List<GoodsDiscountInfo>> discountMap,
                         Map<String, GoodsDiscountInfo> goodsInfoMap,
                         boolean onlyActual) {
        if (CollectionUtils2.isEmpty(goodsInfoMap)) {
            return;
        }

        for (Map.Entry<String, GoodsDiscountInfo> entry : goodsInfoMap.entrySet()) {
            String goodsId = entry.getKey();
            // With onlyActual set, an entry with an empty description is skipped entirely and does
            // not create a list for its key.
            if (onlyActual && StringUtils2.isEmpty((CharSequence) entry.getValue().getDes())) {
                continue;
            }
            List<GoodsDiscountInfo> discountInfos;

            // Reuses the list that an earlier call made for this key, so the second map appends to
            // it instead of replacing it.
            if (discountMap.containsKey(goodsId)) {
                discountInfos = discountMap.get(goodsId);
            } else {
                discountInfos = new ArrayList<>();
            }
            discountInfos.add(entry.getValue());
            discountMap.put(goodsId, discountInfos);
        }
    }

    /**
     * 获取有打折描述的商品编号集合
     * @return 商品编号集合
     */
    public Set<String> getDiscountGoodsNOSet() {
        if (!CollectionUtils2.isEmpty(discountGoodsInfoMap)) {
            Set<String> nos = new HashSet<>();
            for (Map.Entry<String, GoodsDiscountInfo> entry : discountGoodsInfoMap.entrySet()) {
                // Goods whose plain discount has an empty description are left out; an empty map
                // yields an immutable empty set.
                if (StringUtils2.isEmpty((CharSequence) entry.getValue().getDes())) {
                    continue;
                }
                nos.add(entry.getKey());
            }
            return nos;
        }
        return Collections.emptySet();
    }
}
