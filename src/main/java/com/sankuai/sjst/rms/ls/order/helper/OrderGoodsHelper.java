/*
 * Splits order goods into remaining and split-out parts by quantity, and groups goods into lookup
 * maps by no, root goods, union group, order or batch. splitGoods and splitGoodsToMap find the
 * batch each GoodsOperateTO names: convertToGoodsMap gives a goods with its feeding/box sub-items,
 * and convertToMap gives a combo root with all its descendants. Each batch is then either moved
 * whole or passed to splitOneGoods. splitOneGoods changes the given OrderGoodsDO objects in place
 * to become the remaining part and clones them for the split part, so the caller's goods lists
 * show the reduced counts afterwards. Other helpers filter goods, build GoodsDetailBean and
 * GoodsOperateTO lists, merge placed discounts, renew union groups and break multi-portion goods
 * into single-portion clones.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimaps;
import com.google.common.collect.ListMultimap;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.pojo.SplitGoodsResult;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateTO;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

/**
 * 订单菜品拆分及分组工具
 */
@Slf4j
public class OrderGoodsHelper {

    /**
     * Derives the grouping key from an item for extractKeyMap and extractKeyMapWithListValue; the
     * anonymous implementations below return either the no or a value derived from unionGroup.
     */
    private interface KeyExtractor<V> {
        String extract(V v);
    }


    /**
     * 拆菜: 按拆分数量将菜品分为剩余菜品与拆出菜品
     * 拆菜数量 >= 菜品数量时, 该批菜品全部转移到拆出列表; 否则按数量拆分
     */
    public static SplitGoodsResult splitGoods(List<OrderGoodsDO> orderGoodsDOList, List<GoodsOperateTO> goodsOperateTOList) {
        // Holds each root no with the root and, through their parents, all its descendants; it is
        // used only when the named goods is a combo, so the whole combo moves together.
        Map<String, List<OrderGoodsDO>> map = convertToMap(orderGoodsDOList);
        // Holds each goods under its own no together with its feeding/box sub-items; this is the
        // default batch that a GoodsOperateTO names.
        Map<String, List<OrderGoodsDO>> goodsNoMap = convertToGoodsMap(orderGoodsDOList);
        List<OrderGoodsDO> leftOrderGoodsDOS = Lists.newArrayList();
        List<OrderGoodsDO> splitOrderGoodsDOS = Lists.newArrayList();
        // The result wraps these two lists directly, so adding to them in the loop fills the
        // result.
        SplitGoodsResult result = new SplitGoodsResult(leftOrderGoodsDOS, splitOrderGoodsDOS);

        // Goods named by no GoodsOperateTO end up in neither list. splitOneGoods changes the
        // shared objects in place, so a no named twice is split again from its already reduced
        // count, and its items can appear in the lists more than once.
        for (GoodsOperateTO goodsOperateTO : goodsOperateTOList) {
            List<OrderGoodsDO> orderGoodsDOS = goodsNoMap.get(goodsOperateTO.getNo());
            // A no with no matching goods is skipped without any log.
            if (CollectionUtils.isEmpty(orderGoodsDOS)) {
                continue;
            }
            // 组合商品需连同其下属菜品一起拆分
            if (ObjectsUtil.safeEquals(GoodsTypeEnum.COMBO.getType(), orderGoodsDOS.get(0).getType())) {
                orderGoodsDOS = map.get(goodsOperateTO.getNo());
            }

            // The batch size is the count of the first item, which in a goodsNoMap list is the
            // named goods itself; a null count reads as 0.
            int originGoodsCount = ObjectsUtil.getIntegerValue(orderGoodsDOS.get(0).getCount(), 0);
            int splitCount = ObjectsUtil.getIntegerValue(goodsOperateTO.getCount(), 0);
            // Requests larger than the batch are clamped; for example, asking for 7 of 5 moves all
            // 5.
            if (splitCount > originGoodsCount) {
                splitCount = originGoodsCount;
            }

            // A full move keeps the original objects and their nos, adds nothing to the remaining
            // list and leaves splitHappened unchanged.
            if (splitCount == originGoodsCount) {
                // 一次性拆分, 即拆菜数量 == 菜品数量, 将该批菜品全部转移
                splitOrderGoodsDOS.addAll(orderGoodsDOS);
            } else {
                // For example, with 2 of 5, splitOneGoods returns clones with count 2 and the
                // changed originals with count 3, and splitHappened is set.
                SplitGoodsResult goodsResult = splitOneGoods(orderGoodsDOS, splitCount, goodsOperateTO);
                result.setSplitHappened(true);
                splitOrderGoodsDOS.addAll(goodsResult.getSplitDishList());
                leftOrderGoodsDOS.addAll(goodsResult.getRemainingDishList());
            }
        }
        return result;
    }

    /**
     * Uses the same batching and clamping as splitGoods, but each GoodsOperateTO gets its own
     * SplitGoodsResult keyed by its no. A skipped no gets no entry, and a repeated no keeps only
     * its last result.
     */
    public static Map<String, SplitGoodsResult>  splitGoodsToMap(List<OrderGoodsDO> orderGoodsDOList, List<GoodsOperateTO> goodsOperateTOList) {
        Map<String, List<OrderGoodsDO>> map = convertToMap(orderGoodsDOList);
        Map<String, List<OrderGoodsDO>> goodsNoMap = convertToGoodsMap(orderGoodsDOList);

        Map<String, SplitGoodsResult> splitGoodsResultMap = new HashMap<>();
        for (GoodsOperateTO goodsOperateTO : goodsOperateTOList) {
            List<OrderGoodsDO> leftOrderGoodsDOS = Lists.newArrayList();
            List<OrderGoodsDO> splitOrderGoodsDOS = Lists.newArrayList();
            SplitGoodsResult result = new SplitGoodsResult(leftOrderGoodsDOS, splitOrderGoodsDOS);
            List<OrderGoodsDO> orderGoodsDOS = goodsNoMap.get(goodsOperateTO.getNo());
            if (CollectionUtils.isEmpty(orderGoodsDOS)) {
                continue;
            }
            if (ObjectsUtil.safeEquals(GoodsTypeEnum.COMBO.getType(), orderGoodsDOS.get(0).getType())) {
                orderGoodsDOS = map.get(goodsOperateTO.getNo());
            }

            // firstNonNull turns a null count into 0, the same defaulting that splitGoods gets
            // from getIntegerValue.
            int originGoodsCount = MoreObjects.firstNonNull(orderGoodsDOS.get(0).getCount(), 0);
            int splitCount = MoreObjects.firstNonNull(goodsOperateTO.getCount(), 0);
            if (splitCount > originGoodsCount) {
                splitCount = originGoodsCount;
            }

            if (splitCount == originGoodsCount) {
                // 2.1 一次性拆分部分, 即拆菜数量 == 菜品数量, 将该批菜品全部转移
                splitOrderGoodsDOS.addAll(orderGoodsDOS);
            } else {
                SplitGoodsResult goodsResult = splitOneGoods(orderGoodsDOS, splitCount, goodsOperateTO);
                result.setSplitHappened(true);
                splitOrderGoodsDOS.addAll(goodsResult.getSplitDishList());
                leftOrderGoodsDOS.addAll(goodsResult.getRemainingDishList());
            }
            splitGoodsResultMap.put(goodsOperateTO.getNo(), result);
        }
        return splitGoodsResultMap;
    }



    /**
     * A sub-item is any goods whose no differs from its parentNo; this returns true only for such
     * items of the feeding or box type.
     */
    public static boolean isFeedOrBoxAsSub(OrderGoodsDO orderGoodsDO) {
        return !ObjectsUtil.safeEquals(orderGoodsDO.getNo(), orderGoodsDO.getParentNo()) && (
                ObjectsUtil.safeEquals(GoodsTypeEnum.FEEDING.getType(), orderGoodsDO.getType()) ||
                        ObjectsUtil.safeEquals(GoodsTypeEnum.BOX.getType(), orderGoodsDO.getType()));

    }

    /**
     * 判断orderGoods是否是子菜品, 且类型是gts中的一种
     */
    public static boolean isFeedOrBoxAsSub(OrderGoods orderGoods, GoodsTypeEnum... gts) {
        // A root or single goods, where no equals parentNo, never counts as a sub-item, whatever
        // types are passed.
        if (ObjectsUtil.safeEquals(orderGoods.getNo(), orderGoods.getParentNo())) {
            return false;
        }

        //不传gts 默认为 加料/餐盒
        if (gts.length <= 0) {
            gts = new GoodsTypeEnum[]{GoodsTypeEnum.FEEDING, GoodsTypeEnum.BOX};
        }

        for (GoodsTypeEnum type : gts) {
            if (ObjectsUtil.safeEquals(type.getType(), orderGoods.getType())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Maps every goods no to a list that starts with that goods and then holds its feeding/box
     * sub-items in input order. A repeated no replaces the earlier list. The second loop expects
     * the parent of each such sub-item to be present in orderGoodsDOS.
     */
    public static Map<String, List<OrderGoodsDO>> convertToGoodsMap(List<OrderGoodsDO> orderGoodsDOS) {
        Map<String, List<OrderGoodsDO>> goodsNoMap = Maps.newHashMapWithExpectedSize(orderGoodsDOS.size());
        for (OrderGoodsDO orderGoodsDO : orderGoodsDOS) {
            goodsNoMap.put(orderGoodsDO.getNo(), Lists.newArrayList(orderGoodsDO));
        }
        // The second pass runs only after every key exists, so a sub-item may come before its
        // parent in the input.
        for (OrderGoodsDO orderGoodsDO : orderGoodsDOS) {
            if (isFeedOrBoxAsSub(orderGoodsDO)) {
                List<OrderGoodsDO> doList = goodsNoMap.get(orderGoodsDO.getParentNo());
                doList.add(orderGoodsDO);
            }
        }
        return goodsNoMap;
    }

    /**
     * Works like convertToGoodsMap, but only NORMAL goods become keys; a feeding/box sub-item
     * whose parent is not a NORMAL goods in the list is left out.
     */
    public static Map<String, List<OrderGoodsDO>> convertNormalChildMap(List<OrderGoodsDO> orderGoodsDOS) {
        Map<String, List<OrderGoodsDO>> goodsNoMap = Maps.newHashMapWithExpectedSize(orderGoodsDOS.size());
        for (OrderGoodsDO orderGoodsDO : orderGoodsDOS) {
            if (ObjectsUtil.safeEquals(GoodsTypeEnum.NORMAL.getType(), orderGoodsDO.getType())) {
                goodsNoMap.put(orderGoodsDO.getNo(), Lists.newArrayList(orderGoodsDO));
            }
        }
        for (OrderGoodsDO orderGoodsDO : orderGoodsDOS) {
            if (isFeedOrBoxAsSub(orderGoodsDO)) {
                if (goodsNoMap.containsKey(orderGoodsDO.getParentNo())) {
                    List<OrderGoodsDO> doList = goodsNoMap.get(orderGoodsDO.getParentNo());
                    doList.add(orderGoodsDO);
                }
            }
        }
        return goodsNoMap;
    }

    /**
     * 拆分同一批次的菜品
     *
     * @param orderGoodsDOList 同一批次菜品列表
     * @param splitCount       拆分数量
     * @param goodsOperateTO   当前的拆分对象
     * @return 拆算结果: 剩余菜品列表, 以及使用新no的拆出菜品列表
     */
    public static SplitGoodsResult splitOneGoods(List<OrderGoodsDO> orderGoodsDOList, int splitCount, GoodsOperateTO goodsOperateTO) {
        // 1. 初始化 新老菜品列表
        List<OrderGoodsDO> remainingDishList = Lists.newArrayList();
        List<OrderGoodsDO> splitDishList = Lists.newArrayList();

        // Decided from the first item only: true when that item is a feeding sub-item. Such a
        // batch is split without giving the new item a new parent.
        boolean isChildGoods = ifOnlySplitFeedGoods(orderGoodsDOList);
        // 2. 公共属性
        String newUuid = UUIDUtil.randomUUID().substring(16, 32);

        // Each item is split on its own, using its spuCount (rate) as the number of portions it
        // currently holds.
        for (OrderGoodsDO orderGoodsDO : orderGoodsDOList) {
            int rate = orderGoodsDO.getSpuCount();
            // A spuCount of 0 or less falls back to the count, so each unit is treated as one
            // portion.
            if (rate <= 0) {
                //此处为了兼容之前的菜品存在 spuCount<=0 的情况，代码层期望数据不脏
                rate = orderGoodsDO.getCount();
                log.warn("菜品的spuCount 设置<=0, {}", orderGoodsDO);

            }

            int subRate;
            int splitGoodsCount;
            int remainSplitCount;
            int remainSubRate;
            // In a feeding-only split, splitCount units go out as a single portion and the
            // remaining item keeps its rate; for example, count 3 split by 1 gives 1 out and 2
            // left.
            if (isChildGoods) {
                remainSplitCount = orderGoodsDO.getCount() - splitCount;
                subRate = 1;
                splitGoodsCount = splitCount;
                remainSubRate = rate;
            } else if (orderGoodsDO.getIsCombo() && !ObjectsUtil.safeEquals(orderGoodsDO.getParentNo(), orderGoodsDO.getNo())) {
                // 3. 拆菜类型：组合商品下的子菜品, 数量不变, 按份数拆分
                remainSplitCount = orderGoodsDO.getCount();
                // Combo sub-items keep their full count on both sides, and only the portions are
                // divided; for example, rate 3 split by 1 gives spuCount 1 out and 2 left.
                splitGoodsCount = orderGoodsDO.getCount();
                remainSubRate = rate - splitCount;
                subRate = splitCount;
            } else {
                // Units per portion, by integer division; for example, count 8 at rate 4 gives 2.
                int count = orderGoodsDO.getCount() / rate;
                // 4. 拆菜类型：其他菜品按每份数量拆分
                if (isFeedOrBoxAsSub(orderGoodsDO)) {
                    // 4.1 加料/餐盒按每份数量折算
                    splitGoodsCount = splitCount * count;
                } else {
                    // Other goods take splitCount as units directly, while a feeding/box sub-item
                    // scales it by units per portion so it follows its parent; for example,
                    // splitting 1 from a box with count 8 and rate 4 takes 2 units.
                    splitGoodsCount = splitCount;
                }

                remainSplitCount = orderGoodsDO.getCount() - splitGoodsCount;
                // Portions are worked back from units and never fall below 1 on either side; for
                // example, 2 units at 2 per portion gives 1 out and 4 - 1 = 3 left. When the whole
                // rate would go out, the remaining side still reports 1.
                subRate = splitGoodsCount / count > 0 ? splitGoodsCount / count : 1;
                remainSubRate = rate - subRate > 0 ? rate - subRate : 1;
            }


            // 5. 拆分菜品构建
            OrderGoodsDO splitDish = orderGoodsDO.clone();
            // The clone carries the split quantities, and its id is set to null while the original
            // keeps its own id.
            splitDish.setSpuCount(subRate);
            splitDish.setCount(splitGoodsCount);
            splitDish.setId(null);
            // Every split item in this call keeps the first 16 characters of its no and takes the
            // same 16-character slice of one random UUID as its suffix, so items split together
            // share that suffix.
            splitDish.setNo(splitDish.getNo().substring(0, 16).concat(newUuid));
            //仅拆加料时保持原parentNo
            if (!isChildGoods) {
                // The parentNo gets the same suffix, so a child's new parentNo equals its split
                // parent's new no, and a root with no equal to parentNo keeps them equal. A
                // feeding-only split keeps the old parentNo, so the new feed stays on the existing
                // parent.
                splitDish.setParentNo(splitDish.getParentNo().substring(0, 16).concat(newUuid));
            }
            splitDishList.add(splitDish);

            // 6. 剩余菜品构建
            orderGoodsDO.setSpuCount(remainSubRate);
            // The original object itself becomes the remaining item, so the caller's lists see the
            // reduced count and spuCount.
            orderGoodsDO.setCount(remainSplitCount);
            remainingDishList.add(orderGoodsDO);
        }
        return new SplitGoodsResult(remainingDishList, splitDishList);
    }

    /**
     * Checks only the first item in the list.
     */
    private static boolean ifOnlySplitFeedGoods(List<OrderGoodsDO> doList) {
        return CollectionUtils.isNotEmpty(doList) && ObjectsUtil.safeEquals(GoodsTypeEnum.FEEDING.getType(), doList.get(0).getType())
                && !ObjectsUtil.safeEquals(doList.get(0).getNo(), doList.get(0).getParentNo());
    }


    /**
     * 将菜品按父菜品分组
     * key: 单菜或父菜品以自身no为key, 子菜品以其父菜品的parentNo为key
     * value: 同组的菜品列表
     */
    public static Map<String, List<OrderGoodsDO>> convertToMap(List<OrderGoodsDO> orderGoodsDOList) {

        // Keys are root nos, and each list follows input order, so a root is not necessarily first
        // in its own list.
        Map<String, List<OrderGoodsDO>> goodsNoNodeListMap = Maps.newHashMap();
        // 遍历现有的子菜/大菜/大菜的子菜列表
        for (OrderGoodsDO orderGoods : orderGoodsDOList) {
            String parentNo = orderGoods.getParentNo();
            if (ObjectsUtil.safeEquals(parentNo, orderGoods.getNo())) {
                // 本身是父节点节点, 或者是单菜
                List<OrderGoodsDO> nodeList = goodsNoNodeListMap.get(parentNo);
                if (nodeList == null) {
                    nodeList = Lists.newArrayList();
                }
                nodeList.add(orderGoods);
                goodsNoNodeListMap.put(parentNo, nodeList);
            } else {
                // 有父节点的子节点, 大节点&小节点
                OrderGoodsDO parentOrderGoodsDO = getParentGoodsByNo(orderGoodsDOList, parentNo);
                if (parentOrderGoodsDO != null) {
                    List<OrderGoodsDO> nodeList = goodsNoNodeListMap.get(parentOrderGoodsDO.getParentNo());
                    if (nodeList == null) {
                        nodeList = Lists.newArrayList();
                    }
                    nodeList.add(orderGoods);
                    goodsNoNodeListMap.put(parentOrderGoodsDO.getParentNo(), nodeList);
                }
            }
        }
        return goodsNoNodeListMap;
    }

    /**
     * Uses the same grouping as convertToMap but for OrderGoods, with each group a map by no, so a
     * repeated no inside a group keeps only the last goods.
     */
    public static Map<String, Map<String, OrderGoods>> convertToMapBO(List<OrderGoods> goodsList) {

        Map<String, Map<String, OrderGoods>> goodsNoNodeListMap = Maps.newHashMap();
        // 遍历现有的子菜/大菜/大菜的子菜列表
        for (OrderGoods orderGoods : goodsList) {
            String parentNo = orderGoods.getParentNo();
            if (ObjectsUtil.safeEquals(parentNo, orderGoods.getNo())) {
                // 本身是父节点节点, 或者是单菜
                Map<String, OrderGoods> nodeMap = goodsNoNodeListMap.get(parentNo);
                if (nodeMap == null) {
                    nodeMap = Maps.newHashMap();
                }
                nodeMap.put(orderGoods.getNo(), orderGoods);
                goodsNoNodeListMap.put(parentNo, nodeMap);
            } else {
                // 有父节点的子节点, 大节点&小节点
                OrderGoods parentOrderGoodsDO = getParentGoodsByNoBO(goodsList, parentNo);
                if (parentOrderGoodsDO != null) {
                    Map<String, OrderGoods> nodeMap = goodsNoNodeListMap.get(parentOrderGoodsDO.getParentNo());
                    if (nodeMap == null) {
                        nodeMap = Maps.newHashMap();
                    }
                    nodeMap.put(orderGoods.getNo(), orderGoods);
                    goodsNoNodeListMap.put(parentOrderGoodsDO.getParentNo(), nodeMap);
                }
            }
        }
        return goodsNoNodeListMap;
    }


    /**
     * Removes in place each goods in larger whose no appears in smaller, and returns the same
     * larger list, which must be modifiable if anything matches. An empty smaller leaves larger
     * unchanged.
     */
    public static List<OrderGoodsDO> removeSameGoodsNo(List<OrderGoodsDO> larger, List<OrderGoodsDO> smaller) {
        if (!CollectionUtils.isEmpty(smaller)) {
            Map<String, OrderGoodsDO> smallerMap = getGoodsDoMap(smaller);
            Iterator<OrderGoodsDO> ite = larger.iterator();
            while (ite.hasNext()) {
                OrderGoodsDO orderGoodsDO = ite.next();
                if (smallerMap.containsKey(orderGoodsDO.getNo())) {
                    ite.remove();
                }
            }
        }
        return larger;
    }


    /**
     * 根据no获取父菜品信息;
     * 如果父菜品列表中有该父菜品,直接返回,否则返回null
     *
     * @param orderGoodsDOList 订单下全部菜品信息
     * @param no               父id
     */
    public static OrderGoodsDO getParentGoodsByNo(List<OrderGoodsDO> orderGoodsDOList, String no) {
        // A linear scan that returns the first goods with that no.
        for (OrderGoodsDO orderGoods : orderGoodsDOList) {
            if (ObjectsUtil.safeEquals(orderGoods.getNo(), no)) {
                return orderGoods;
            }
        }
        return null;
    }

    /**
     * 根据no获取父菜品信息;
     * 如果父菜品列表中有该父菜品,直接返回,否则返回null
     *
     * @param orderGoodsDOList 订单下全部菜品信息
     * @param no               父id
     */
    public static OrderGoods getParentGoodsByNoBO(List<OrderGoods> orderGoodsDOList, String no) {
        for (OrderGoods orderGoods : orderGoodsDOList) {
            if (ObjectsUtil.safeEquals(orderGoods.getNo(), no)) {
                return orderGoods;
            }
        }
        return null;
    }

    /**
     * 根据折扣方式及折扣子方式校验优惠
     *
     * @param calculateTypeEnumMode     折扣方式
     * @param calculateTypeEnumSubmodes 折扣子方式
     * @return true/false 符合/不符合
     */
    public static boolean checkDiscount(AbstractDiscountDetail discountDetail, int calculateTypeEnumMode,
                                        int... calculateTypeEnumSubmodes) {
        // Both the mode and one of the sub-modes must match.
        return discountDetail.getDiscountMode() == calculateTypeEnumMode
                && checkDiscountWithType(discountDetail, calculateTypeEnumSubmodes);
    }

    public static boolean checkDiscountWithType(AbstractDiscountDetail discountDetail, int... calculateTypeEnumSubmodes) {
        // A null or empty sub-mode list never matches, so checkDiscount then returns false even
        // when the mode matches.
        if (calculateTypeEnumSubmodes == null || calculateTypeEnumSubmodes.length <= 0) {
            return false;
        }
        for (int calculateTypeEnumSubmode : calculateTypeEnumSubmodes) {
            if (discountDetail.getSubDiscountTypeOfMode() == calculateTypeEnumSubmode) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据performanceStatus过滤商品
     *
     * @param orderGoods 需要过滤的商品
     * @param status     需要排除的商品的performanceStatus
     * @return 过滤后的商品
     */
    public static List<OrderGoods> excludeByPerformanceStatus(List<OrderGoods> orderGoods, GoodsPerformanceStatusEnum status) {
        // Both branches build a new list and leave the input unchanged; a goods is kept when
        // status.isEquals does not match its performanceStatus.
        List<OrderGoods> goodsList;
        if (CollectionUtils.isEmpty(orderGoods)) {
            goodsList = new ArrayList<>();
        } else {
            goodsList = new ArrayList<>();
            for (OrderGoods orderGood : orderGoods) {
                if (!status.isEquals(orderGood.getPerformanceStatus())) {
                    goodsList.add(orderGood);
                }
            }
        }
        return goodsList;
    }

    /**
     * 根据isServing过滤商品
     * @param orderGoods 需要过滤的商品
     * @param isServing 需要排除的商品的isServing
     * @return 过滤后的商品
     */
    public static List<OrderGoods> excludeByServing(List<OrderGoods> orderGoods, Boolean isServing) {
        List<OrderGoods> goodsList;
        if (CollectionUtils.isEmpty(orderGoods)) {
            goodsList = new ArrayList<>();
        } else {
            goodsList = new ArrayList<>();
            for (OrderGoods orderGood : orderGoods) {
                // Keeps goods whose isServing field differs from the given value, compared with
                // equals on the passed Boolean.
                if (!isServing.equals(orderGood.isServing)) {
                    goodsList.add(orderGood);
                }
            }
        }
        return goodsList;
    }

    /**
     * Builds one split request per bean whose goods exists and whose discountCount does not exceed
     * that goods' count; for example, discountCount 3 against count 2 yields no request and no
     * log.
     */
    public static List<GoodsOperateTO> filterGoodsToSplit(List<OrderGoodsDO> orderGoods, List<GoodsDetailBean> goodsDetailBeans) {
        List<GoodsOperateTO> goodsOperateTOs = Lists.newArrayList();
        Map<String, OrderGoodsDO> goodsDOMap = getGoodsDoMap(orderGoods);
        for (GoodsDetailBean goodsDetailBean : goodsDetailBeans) {
            String goodsNo = goodsDetailBean.getGoodsNo();
            OrderGoodsDO goodsDO = goodsDOMap.get(goodsNo);
            if (goodsDO == null) {
                log.warn("菜品no 不存在:{}", goodsNo);
                continue;
            }

            if (goodsDetailBean.getDiscountCount() <= goodsDO.getCount()) {
                goodsOperateTOs.add(new GoodsOperateTO(false, goodsNo, goodsDetailBean.getDiscountCount()));
            }
        }

        return goodsOperateTOs;
    }

    /**
     * Feeding/box sub-items are left out; every other goods becomes a bean of its no and count.
     */
    public static List<GoodsDetailBean> goodsDO2GoodsDetailBean(List<OrderGoodsDO> orderGoods){
        List<GoodsDetailBean> res = Lists.newArrayList();
        for(OrderGoodsDO orderGoodsDO : orderGoods){
            if(!isFeedOrBoxAsSub(orderGoodsDO)){
                res.add(new GoodsDetailBean(orderGoodsDO.getNo(), orderGoodsDO.getCount()));
            }
        }
        return res;
    }


    /**
     * Merges PLACE discounts into one per key, in the order each key first appears: campaign
     * discounts by campaign id, VIP-mode discounts by mode and type, and custom goods discounts by
     * the goods' union group. Any other discount stays separate under its discountNo, and
     * discounts of other statuses are dropped.
     */
    public static List<OrderDiscount> groupDiscount(List<OrderDiscount> orderDiscounts, List<OrderGoods> orderGoodsList) {
        List<OrderDiscount> res = new ArrayList<>();
        Map<String, OrderGoods> goodsMap = getGoodsMap(orderGoodsList);
        Map<String, OrderDiscount> calDiscount = Maps.newLinkedHashMap();
        for (OrderDiscount discount : orderDiscounts) {
            if (OrderDiscountStatusEnum.PLACE.getStatus().intValue() == discount.getStatus()) {
                AbstractDiscountDetail abstractDiscountDetail = DiscountTransformUtils.transform(discount);
                //平台促销
                if (DiscountTransformUtils.isCampaignDiscount(discount.getType())) {
                    // The cast expects transform to produce an AbstractCampaignDetail for campaign
                    // types.
                    String campaignId = String.valueOf(((AbstractCampaignDetail) abstractDiscountDetail).getCampaignId());
                    calDiscount.put(campaignId,
                            accumulateDiscountAmount(calDiscount.get(campaignId), discount));
                    //会员价
                } else if (DiscountMode.VIP.getValue() == discount.getMode()) {
                    // Mode and type joined with an underscore, so all VIP discounts of one type
                    // merge into one.
                    String key = discount.getMode() + "_" + discount.getType();
                    calDiscount.put(key, accumulateDiscountAmount(calDiscount.get(key), discount));
                    //定制商品
                } else if (isCustomerGoodsDiscount(discount)) {
                    // A custom goods discount whose goods is not in orderGoodsList is dropped.
                    String goodsNo = ((GoodsCustomDetail) abstractDiscountDetail).getGoodsNo();
                    OrderGoods goods = goodsMap.get(goodsNo);
                    if (goods != null) {
                        // The key is StringUtils.getValue of the union group and the goods no, so
                        // discounts on goods of one union group merge.
                        String unionGroup = StringUtils.getValue(goods.getUnionGroup(), goods.getNo());
                        calDiscount.put(unionGroup, accumulateDiscountAmount(calDiscount.get(unionGroup), discount));
                    }
                } else {
                    // A repeated discountNo keeps only the last discount.
                    calDiscount.put(discount.getDiscountNo(), discount);
                }
            }
        }
        for (Map.Entry<String, OrderDiscount> entry : calDiscount.entrySet()) {
            res.add(entry.getValue());
        }
        return res;
    }

    private static boolean isCustomerGoodsDiscount(OrderDiscount discount) {
        return DiscountMode.CUSTOM.getValue() == discount.getMode()
                && (discount.getType() == CustomType.GOODS_CUSTOM.getValue() || discount.getType() == CustomType.GOODS_PRESENT.getValue());
    }

    /**
     * The first discount of a key becomes the base, and its discountAmount is raised in place, so
     * objects in the caller's list change; for example, amounts 5 and 3 leave the first discount
     * at 8.
     */
    public static OrderDiscount accumulateDiscountAmount(OrderDiscount base, OrderDiscount add) {
        if (base != null) {
            base.setDiscountAmount(base.getDiscountAmount() + add.getDiscountAmount());
            return base;
        } else {
            return add;
        }
    }

    /**
     * Maps no to goods; with a repeated no, the last goods wins.
     */
    public static Map<String, OrderGoodsDO> getGoodsDoMap(List<OrderGoodsDO> orderGoods){
        return extractKeyMap(orderGoods, new KeyExtractor<OrderGoodsDO>() {
            @Override
            public String extract(OrderGoodsDO orderGoodsDO) {
                return orderGoodsDO.getNo();
            }
        });
    }

    /**
     * Maps each no to all goods with that no, in input order.
     */
    public static Map<String, List<OrderGoodsDO>> getGoodsDoListMap(List<OrderGoodsDO> orderGoods){
        return extractKeyMapWithListValue(orderGoods, new KeyExtractor<OrderGoodsDO>() {
            @Override
            public String extract(OrderGoodsDO orderGoodsDO) {
                return orderGoodsDO.getNo();
            }
        });
    }


    public static Map<String, OrderGoods> getGoodsMap(List<OrderGoods> orderGoods) {
        return extractKeyMap(orderGoods, new KeyExtractor<OrderGoods>() {
            @Override
            public String extract(OrderGoods orderGoods) {
                return orderGoods.getNo();
            }
        });
    }


    /**
     * Groups goods by StringUtils.getValue of unionGroup and no.
     */
    public static Map<String, List<OrderGoods>> getGoodsUnionGroupMap(List<OrderGoods> orderGoods) {
        return extractKeyMapWithListValue(orderGoods, new KeyExtractor<OrderGoods>() {
            @Override
            public String extract(OrderGoods goods) {
                return StringUtils.getValue(goods.getUnionGroup(), goods.getNo());
            }
        });
    }

    /**
     * Keeps every item, in input order, in the list for its key; empty input gives an empty map.
     */
    public static  <V> Map<String, List<V>> extractKeyMapWithListValue(List<V> orderGoodsDOS, KeyExtractor<V> kse) {
        Map<String, List<V>> newGoodsDoListMap = Maps.newHashMap();
        if (!CollectionUtils.isEmpty(orderGoodsDOS)) {
            for (V orderGoodsDO : orderGoodsDOS) {
                String key = kse.extract(orderGoodsDO);
                if (newGoodsDoListMap.containsKey(key)) {
                    newGoodsDoListMap.get(key).add(orderGoodsDO);
                }else {
                    newGoodsDoListMap.put(key, Lists.newArrayList(orderGoodsDO));
                }
            }
        }
        return newGoodsDoListMap;
    }

    /**
     * Keeps one item per key; a later item with the same key replaces the earlier one.
     */
    public static  <V> Map<String, V> extractKeyMap(List<V> orderGoods, KeyExtractor<V> kse) {
        Map<String, V> newGoodsDoMap = Maps.newHashMap();
        if (!CollectionUtils.isEmpty(orderGoods)) {
            for (V orderGoodsDO : orderGoods) {
                newGoodsDoMap.put(kse.extract(orderGoodsDO), orderGoodsDO);
            }
        }
        return newGoodsDoMap;
    }

    /**
     * 为每个unionGroup重新生成新值, 原unionGroup相同的商品仍使用同一个新unionGroup
     */
    public static void genOrderGoodsUnionGroups(List<OrderGoodsDO> goods) {
        // Goods that shared a unionGroup share the new value, and the objects change in place; for
        // example, groups g1, g1, g2 become u1, u1, u2.
        Map<String, String> oldNew = createOneToOneUnionGroups(goods);
        for (OrderGoodsDO orderGoodsDO : goods) {
            String unionGroup = orderGoodsDO.getUnionGroup();
            if (oldNew.containsKey(unionGroup)) {
                orderGoodsDO.setUnionGroup(oldNew.get(unionGroup));
            }
        }
    }

    /**
     * Creates one fresh UUID per distinct unionGroup; HashMap accepts a null key, so goods without
     * a unionGroup also share one new value.
     */
    private static Map<String, String> createOneToOneUnionGroups(List<OrderGoodsDO> goods) {

        Map<String, String> ans = new HashMap<>();
        for (OrderGoodsDO orderGoodsDO : goods) {
            if (ans.get(orderGoodsDO.getUnionGroup()) != null) {
                continue;
            }
            ans.put(orderGoodsDO.getUnionGroup(), UUIDUtil.randomUUID());
        }
        return ans;
    }

    /**
     * 商品根据subOrderId分批, subOrderId为空时使用orderId
     */
    public static ListMultimap<String, OrderGoodsDO> mapOrderGoodsWithOrderId(List<OrderGoodsDO> goods) {
        // Multimaps.index keeps input order within each key, returns an immutable multimap and
        // rejects null keys. A subOrderId that is empty or the text null falls back to the
        // orderId, which then must be non-null.
        return Multimaps.index(goods, new Function<OrderGoodsDO, String>() {

            @Override
            public String apply(OrderGoodsDO orderGoodsDO) {
                return StringUtils.isEmpty(orderGoodsDO.getSubOrderId())||"null".equals(orderGoodsDO.getSubOrderId())? orderGoodsDO.getOrderId():orderGoodsDO.getSubOrderId();
            }
        });
    }

    /**
     * 商品根据batchNo分批
     */
    public static ListMultimap<String, OrderGoodsDO> mapOrderGoodsWithBatchNo(List<OrderGoodsDO> goods) {
        // Indexes the same way by batchNo, so every goods needs a non-null batchNo.
        return Multimaps.index(goods, new Function<OrderGoodsDO, String>() {

            @Override
            public String apply(OrderGoodsDO orderGoodsDO) {
                return orderGoodsDO.getBatchNo();
            }
        });
    }

    /**
     * 将spuCount大于1的菜品拆分为多个spuCount为1的菜品
     */
    public static List<OrderGoodsDO> splitToOneGoods(List<OrderGoodsDO> goodsList) {
        // Starts as no to a list holding the goods; each clone is appended under its source no, so
        // index i + 1 holds the i-th clone of that goods.
        Map<String, List<OrderGoodsDO>> goodsMap = getGoodsDoListMap(goodsList);
        List<OrderGoodsDO> res = Lists.newArrayList();
        // Input order must put a parent before its children, since children read the parent's
        // clones from goodsMap.
        for (OrderGoodsDO orderGoodsDO : goodsList) {
            int subRate = orderGoodsDO.getSpuCount();
            if (subRate == 1) {
                res.add(orderGoodsDO);
            } else {
                // A goods with spuCount below 1 runs this loop zero times and is left out of the
                // result.
                for (int i = 0; i < subRate; i++) {
                    OrderGoodsDO newDO = orderGoodsDO.clone();
                    // Each clone carries one portion, and the original itself is not added to the
                    // result; for example, count 4 with spuCount 2 gives two clones of count 2.
                    newDO.setCount(newDO.getCount() / newDO.getSpuCount());
                    newDO.setSpuCount(1);
                    String oldId = newDO.getNo();
                    String newId = UUIDUtil.randomUUID();
                    //根菜品的parentNo与新no保持一致, 子菜品挂到对应拆出的父菜品下
                    if (newDO.getNo().equals(newDO.getParentNo())) {
                        newDO.setParentNo(newId);
                    } else {
                        // A child takes the parentNo of its parent's i-th clone, which for a root
                        // parent is that clone's own no, so child clone i hangs under parent clone
                        // i. The parent needs at least as many clones as the child has portions.
                        newDO.setParentNo(goodsMap.get(newDO.getParentNo()).get(i + 1).getParentNo());
                    }

                    newDO.setNo(newId);
                    // Registering the clone under its old no lets later children find it.
                    goodsMap.get(oldId).add(newDO);
                    res.add(newDO);
                }
            }
        }
        return res;
    }


}
