/*
 * 点菜行树的工具：取直接子节点（套餐内菜、加料、餐盒）、取菜名、复制子列表、判断是否参与了折扣、两行是否相似（可合并份数），
 * 以及点菜行的排序规则（先按下单时间，再按 UUID）；联台订单的菜品表按联台 UUID 展开。
 */
package com.sankuai.ng.deal.data.sdk.bean.goods;

import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.annimon.stream.Stream;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, and the private constructor prevents instances.
 */
public final class GoodsUtils {

    private GoodsUtils() {
    }

    /**
     * 一个点菜行的直接子节点：套餐内菜、加料、餐盒
     */
    public static Stream<IGoods> everyChildOf(IGoods goods) {
        // A null goods gives an empty stream rather than failing.
        if (goods == null) {
            return Stream.empty();
        }
        // Children come in a fixed order: combo goods, then side goods, then boxes.
        return everyChildOf(goods.getComboGoodsList(), goods.getSideGoodsList(), goods.getBoxes());
    }

    /**
     * 依次取各列表中的点菜行，空列表跳过
     */
    @SafeVarargs
    public static Stream<IGoods> everyChildOf(List<IGoods>... lists) {
        // Collects into a new list, so the source lists are never changed. A null list is skipped
        // rather than failing.
        List<IGoods> children = new ArrayList<>();
        for (List<IGoods> list : lists) {
            if (list != null) {
                children.addAll(list);
            }
        }
        return Stream.of(children);
    }

    public static String getGoodsName(IGoods goods) {
        // No null check, so a null goods throws NullPointerException.
        return goods.getName();
    }

    /**
     * 有折扣号的点菜行参与了折扣
     */
    public static boolean isDiscount(IGoods goods) {
        return goods != null && !StringUtils2.isEmpty(goods.getDiscountNo());
    }

    public static int compare(IGoods src, IGoods target) {
        // Orders by created time first, earliest first. Equal times fall back to UUID string
        // order, with a null UUID treated as "" so it sorts first. Null goods throw.
        int result = Long.compare(src.getCreatedTime(), target.getCreatedTime());
        if (result != 0) {
            return result;
        }
        String srcUuid = src.getUUID() == null ? "" : src.getUUID();
        String targetUuid = target.getUUID() == null ? "" : target.getUUID();
        return srcUuid.compareTo(targetUuid);
    }

    /**
     * 逐个 clone（新 UUID），null 返回 null
     */
    public static List<IGoods> cloneGoodsList(List<IGoods> goodsList) throws CloneNotSupportedException {
        if (goodsList == null) {
            return null;
        }
        // Each element is cloned in order. If any clone throws CloneNotSupportedException, the
        // method stops and returns no partial list.
        List<IGoods> result = new ArrayList<>(goodsList.size());
        for (IGoods goods : goodsList) {
            result.add(goods.clone());
        }
        return result;
    }

    /**
     * 顺着父菜品 uuid 找到顶层菜品（套餐子菜、加料找到所属主菜）；找不到父菜品（或父菜品即自身）时返回自身
     */
    public static IGoods getTopGoods(IGoods goods) {
        IGoods top = goods;
        // Climbs one parent at a time, looking up each parent UUID through the GoodsManager
        // singleton, and stops when the parent UUID is null or empty.
        while (top != null && top.getParentUUID() != null && !top.getParentUUID().isEmpty()) {
            IGoods parent = GoodsManager.getInstance().getGoods(top.getParentUUID());
            // Stops when the parent cannot be found, or when a goods names itself as parent, so
            // that self-link does not loop.
            if (parent == null || top.getParentUUID().equals(top.getUUID())) {
                break;
            }
            top = parent;
        }
        return top;
    }

    /**
     * 套餐主菜：是套餐且不是套餐内的菜
     */
    public static boolean isComboMain(IGoods goods) {
        return goods != null && goods.isCombo() && !goods.isInnerDish();
    }

    /**
     * 宴会套餐内的菜品：套餐内菜、属于餐标（宴会）套餐，且没有标为非宴会菜品
     */
    public static boolean isBanquetComboSubGoods(IGoods goods) {
        return goods != null && goods.isInnerDish() && goods.isMealStandard() && !goods.isNotBanquet();
    }

    /**
     * 称重菜品按份均分的重量，保留 3 位小数；除不尽的 0.001 依次加在前面几份上，
     * 如 1.0 分 3 份为 0.334、0.333、0.333；份数不大于 0 时为 null
     */
    public static BigDecimal[] getRecommendWeightDistributeScheme(double totalWeight, int partCount) {
        // A part count of 0 or less returns null, so callers must check before indexing.
        if (partCount <= 0) {
            return null;
        }
        // Converts the weight to whole thousandths, rounding half up. For example, 2.0005 becomes
        // 2001 and is then split into 2 parts.
        long all = BigDecimal.valueOf(totalWeight).movePointRight(3).setScale(0, RoundingMode.HALF_UP).longValue();
        long quotient = all / partCount;
        long remainder = all % partCount;
        BigDecimal[] result = new BigDecimal[partCount];
        for (int i = 0; i < partCount; i++) {
            // The first remainder parts get one extra thousandth: 2001 / 2 gives 1000 with
            // remainder 1, so the parts are 1001 and 1000.
            long part = quotient + (i < remainder ? 1 : 0);
            // Scale 3 turns thousandths back into weights, so 1001 becomes 1.001.
            result[i] = BigDecimal.valueOf(part, 3);
        }
        return result;
    }

    /**
     * 两个点菜行是否相似（可合并数量）：同一规格、同样的备注、做法和加料（加料按规格与份数逐个比较），份数不计
     */
    public static boolean isSimilar(IGoods src, IGoods target) {
        // Same skuId and same comment, compared null-safely through StringUtils2.equals, are
        // required before anything else is checked.
        if (src == null || target == null || src.getSkuId() != target.getSkuId()
                || !StringUtils2.equals(src.getComment(), target.getComment())) {
            return false;
        }
        // Cook methods are compared as ordered lists of ids. The same ids in another order do not
        // match, and a null list equals an empty one.
        List<Long> srcMethods = new ArrayList<>();
        List<Long> targetMethods = new ArrayList<>();
        if (src.getCookMethods() != null) {
            for (IGoodsAttrValue value : src.getCookMethods()) {
                srcMethods.add(value.getId());
            }
        }
        if (target.getCookMethods() != null) {
            for (IGoodsAttrValue value : target.getCookMethods()) {
                targetMethods.add(value.getId());
            }
        }
        if (!srcMethods.equals(targetMethods)) {
            return false;
        }
        List<IGoods> srcSides = src.getSideGoodsList() == null ? new ArrayList<IGoods>() : src.getSideGoodsList();
        List<IGoods> targetSides = target.getSideGoodsList() == null ? new ArrayList<IGoods>() : target.getSideGoodsList();
        // Side goods are compared by position on skuId and count only. The same sides in another
        // order do not match, and a side's own comment and cook methods are ignored.
        if (srcSides.size() != targetSides.size()) {
            return false;
        }
        for (int i = 0; i < srcSides.size(); i++) {
            if (srcSides.get(i).getSkuId() != targetSides.get(i).getSkuId()
                    || srcSides.get(i).getCount() != targetSides.get(i).getCount()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 联台订单的菜品表展开：每道菜也按它的各个联台 UUID 存一份，子单里的菜按菜品号可查到
     */
    public static Map<String, IGoods> flatUnionGoodsMap(Map<String, IGoods> goodsMap) {
        // Starts from a copy of the input in its key order, then adds each union UUID after it. A
        // union UUID equal to an existing key replaces that entry with the goods that lists it.
        Map<String, IGoods> result = new LinkedHashMap<>(goodsMap);
        for (IGoods goods : goodsMap.values()) {
            if (goods.getUnionsUUidList() != null) {
                for (String uuid : goods.getUnionsUUidList()) {
                    result.put(uuid, goods);
                }
            }
        }
        return result;
    }

    /**
     * 菜品表展开：套餐的子菜、加料与餐盒（逐层）也按各自的 UUID 存进来
     */
    public static Map<String, IGoods> flatGoodsMap(Map<String, IGoods> goodsMap) {
        // Starts from a copy, so the input map is not changed; descendants are added after the
        // original entries.
        Map<String, IGoods> result = new LinkedHashMap<>(goodsMap);
        for (IGoods goods : goodsMap.values()) {
            putChildren(result, goods);
        }
        return result;
    }

    private static void putChildren(Map<String, IGoods> result, IGoods goods) {
        // Walks depth first, adding each child before its own children. A child whose UUID equals
        // an existing key replaces that entry.
        everyChildOf(goods).forEach(child -> {
            result.put(child.getUUID(), child);
            putChildren(result, child);
        });
    }
}
