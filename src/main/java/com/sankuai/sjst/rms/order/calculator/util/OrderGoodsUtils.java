/*
 * Classifies order goods lines by type, combo flag and the relation between no and parentNo,
 * groups lines under their root goods, sums and indexes them, and splits lines so a promotion can
 * apply to part of a quantity. Lines form a shallow tree: a line whose no equals its parentNo is a
 * root, feedings and boxes hang off a parent, and combo children hang off a combo main line and
 * may carry their own feedings or boxes. The grouping helpers all walk parentNo links through a
 * no-keyed map built from the same list. campaignGoodsSplit drives the split path through
 * getNeedSplitGoodsDetailList, splitGoods and splitOneGoods, then writes the results back into the
 * order and the caller's beans, and for parent union orders pulls in union-group siblings via
 * genUnionGroupWhenNotSplitGoods and genOrderGoodsUnionGroups. Many methods change their inputs in
 * place: order goods lists, bean lists, counts and unionGroups.
 */
package com.sankuai.sjst.rms.order.calculator.util;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderDishPayCalcGoodsTree;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.order.calculator.CalculateManager;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.campaign.OrderGoodsHelper;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsOperateParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsSplitResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static helpers and no state, so calls need no particular order beyond the data
 * dependencies each method documents.
 */
public class OrderGoodsUtils {

    public static boolean isNormalGoods(OrderGoods orderGoods) {
        // A root line: no combo flag, NORMAL type, and its own parent. getNo() must be non-null
        // because equals is called on it.
        return !orderGoods.isIsCombo()
                && GoodsTypeEnum.NORMAL.getType() == orderGoods.getType()
                && orderGoods.getNo().equals(orderGoods.getParentNo());
    }

    /**
     * 加料
     * @param orderGoods
     * @return
     */
    public static boolean isNormalFeedingGoods(OrderGoods orderGoods) {
        // Only a feeding hung on another line counts; a non-combo feeding whose no equals its
        // parentNo does not match.
        return !orderGoods.isIsCombo()
                && GoodsTypeEnum.FEEDING.getType() == orderGoods.getType()
                && !orderGoods.getNo().equals(orderGoods.getParentNo());
    }

    /**
     * 挂在商品上的加料
     * @param orderGoods
     * @return
     */
    public static boolean isFeedingOnGoods(OrderGoods orderGoods) {
        // Unlike isNormalFeedingGoods the combo flag is ignored, so feedings on combo children
        // match here as well.
        return GoodsTypeEnum.FEEDING.getType() == orderGoods.getType()
                && !orderGoods.getNo().equals(orderGoods.getParentNo());
    }

    /**
     * 是否套餐子品
     * @param orderGoods
     * @return
     */
    public static boolean isComboChildNormalGoods(OrderGoods orderGoods) {
        // A combo child is a NORMAL line carrying the combo flag that is not its own parent.
        return orderGoods.isIsCombo()
                && !orderGoods.getNo().equals(orderGoods.getParentNo())
                && GoodsTypeEnum.NORMAL.getType() == orderGoods.getType();
    }

    /**
     * 套餐子品上的加料
     * @param orderGoods
     * @return
     */
    public static boolean isComboChildFeedingGoods(OrderGoods orderGoods) {
        // Same shape test as isComboChildNormalGoods, but for the FEEDING type, so it matches
        // feedings attached under a combo.
        return orderGoods.isIsCombo()
                && !orderGoods.getNo().equals(orderGoods.getParentNo())
                && GoodsTypeEnum.FEEDING.getType() == orderGoods.getType();
    }

    public static List<GoodsDetailBean> convertGoods2Detail(List<OrderGoods> orderGoods) {
        // Null or empty input returns an immutable empty list, so callers must not add to the
        // result.
        if (CollectionUtils.isEmpty(orderGoods)) {
            return Collections.emptyList();
        }
        List<GoodsDetailBean> goodsDetailBeans = new ArrayList<>(orderGoods.size());
        for (OrderGoods goods : orderGoods) {
            // Each bean takes the line's full count as its discount count.
            goodsDetailBeans.add(new GoodsDetailBean(goods.getNo(), goods.getCount()));
        }
        return goodsDetailBeans;
    }

    /**
     * 获取newFreeGoodsBeanList
     * @param order
     * @param newFreeCount
     * @return
     */
    public static List<GoodsDetailBean> getNewFreeGoodsBeanList(Order order, int newFreeCount, List<GoodsDetailBean> freeGoods) {
        // Reorders the caller's freeGoods list in place, then takes beans greedily in that order.
        // If the order has no goods, the lookup list and map are empty and every bean is skipped,
        // so the result is empty.
        List<String> orderGoodsNoList = listGoodsNoOfOrderGoodsList(order.getGoods());

        // 不在order里面的商品排序靠后
        final Map<String, OrderGoods> orderGoodsMap = mapGoodsByNo(order.getGoods());
        //按照订单商品的创建时间排序
        Collections.sort(freeGoods, new Comparator<GoodsDetailBean>() {
            @Override
            public int compare(GoodsDetailBean o1, GoodsDetailBean o2) {
                // Beans whose no is not in the order sort after all known lines. Collections.sort
                // is stable, so beans that compare equal keep their relative order.
                OrderGoods order1 = orderGoodsMap.get(o1.getGoodsNo());
                OrderGoods order2 = orderGoodsMap.get(o2.getGoodsNo());
                if (order1 == null && order2 == null) {
                    return 0;
                } else if (order1 == null) {
                    return 1;
                } else if (order2 == null) {
                    return -1;
                }
                return Long.compare(order1.getCreatedTime(), order2.getCreatedTime());
            }
        });

        List<GoodsDetailBean> newFreeGoodsList = Lists.newArrayList();
        int curCount = 0;
        for (GoodsDetailBean goodsBean: freeGoods) {
            //当前商品不在订单内，跳过循环
            if (!orderGoodsNoList.contains(goodsBean.getGoodsNo()))
                continue;
            //扣减本次goodsBean后会超过newFreeCount，结束循环
            if (curCount + goodsBean.getDiscountCount() > newFreeCount) {
                // The loop stops at the first bean that would overflow instead of trying smaller
                // later beans. Example: newFreeCount 3 and sorted discount counts 2, 2, 1 give
                // only the first bean, because 2 + 2 = 4 exceeds 3 and the loop ends before
                // reaching the 1.
                break;
            } else {
                curCount += goodsBean.getDiscountCount();
                // New beans are built, so later changes to the result do not touch the sorted
                // input beans.
                newFreeGoodsList.add(new GoodsDetailBean(goodsBean.getGoodsNo(), goodsBean.getDiscountCount()));
            }
        }
        return newFreeGoodsList;
    }

    /**
     * 获取newFreeGoodsBeanList
     * @param order
     * @param newFreeCount
     * @return
     */
    public static List<GoodsDetailBean> getNewFreeGoodsBeanListByGoodsNo(Order order, int newFreeCount, List<String> freeGoodsNos) {
        // Keeps the order of freeGoodsNos with no sorting, and each chosen line counts with its
        // full order count rather than a bean's discount count.
        final Map<String, OrderGoods> orderGoodsMap = mapGoodsByNo(order.getGoods());
        List<GoodsDetailBean> newFreeGoodsList = Lists.newArrayList();
        int curCount = 0;
        for (String goodsNo: freeGoodsNos) {
            OrderGoods orderGoods = orderGoodsMap.get(goodsNo);
            //当前商品不在订单内，跳过循环
            if (orderGoods == null) {
                continue;
            }
            //扣减本次goodsBean后会超过newFreeCount，结束循环
            if (curCount + orderGoods.getCount() > newFreeCount) {
                // Same stop-at-first-overflow rule as getNewFreeGoodsBeanList. Example: limit 4
                // and line counts 3, 2 give only the first no.
                break;
            } else {
                curCount += orderGoods.getCount();
                newFreeGoodsList.add(new GoodsDetailBean(goodsNo, orderGoods.getCount()));
            }
        }
        return newFreeGoodsList;
    }

    /**
     * 平铺所有订单商品计算总数（不根据主商品和加料进行归并）
     * @param orderGoodsList
     * @return 商品数量总和
     */
    public static int sumOrderGoodsCount(List<OrderGoods> orderGoodsList) {
        if (CollectionUtils.isEmpty(orderGoodsList)) {
            return 0;
        }
        int sum = 0;

        for (OrderGoods orderGoods: orderGoodsList) {
            // Feedings, boxes and combo children are added as separate lines, so a main line of 2
            // with a feeding of 2 sums to 4.
            sum += orderGoods.getCount();
        }

        return sum;
    }

    /**
     * 计算优惠商品总数量
     * @param discountGoodsList
     * @return
     */
    public static int sumGoodsCount(List<GoodsDetailBean> discountGoodsList) {
        if (CollectionUtils.isEmpty(discountGoodsList)) {
            return 0;
        }
        int sum = 0;

        for (GoodsDetailBean goodsDetailBean : discountGoodsList) {
            // Adds discountCount, not the order line count, so the total reflects the discounted
            // quantity only.
            sum += goodsDetailBean.getDiscountCount();
        }

        return sum;
    }

    /**
     * sum goods count by sku
     * @param orderGoods
     * @return
     */
    public static Map<Long, Integer> sumGoodsCountBySkuId(List<OrderGoods> orderGoods) {
        // A null list throws here because there is no empty-input guard.
        Map<Long, Integer> sumMap = new HashMap<>();
        for (OrderGoods goods: orderGoods) {
            long skuId = goods.getSkuId();
            int count = goods.getCount();
            // Lines sharing a skuId are merged. Example: two lines of sku 7 with counts 2 and 3
            // give 7 → 5.
            if (sumMap.containsKey(skuId)) {
                sumMap.put(skuId, sumMap.get(skuId) + count);
            } else {
                sumMap.put(skuId, count);
            }
        }
        return sumMap;
    }

    public static List<String> listGoodsNoOfOrderGoodsList(List<OrderGoods> goodsList){
        if (CollectionUtils.isEmpty(goodsList)){
            return Collections.emptyList();
        }
        // Input order and duplicate nos are kept.
        List<String> goodsNoList = Lists.newArrayList();
        for (OrderGoods goods : goodsList) {
            goodsNoList.add(goods.getNo());
        }
        return goodsNoList;
    }

    public static List<String> listGoodsNoOfGoodsBeanList(List<GoodsDetailBean> goodsList){
        if (CollectionUtils.isEmpty(goodsList)){
            return Collections.emptyList();
        }
        // Input order and duplicate nos are kept.
        List<String> goodsNoList = Lists.newArrayList();
        for (GoodsDetailBean goods : goodsList) {
            goodsNoList.add(goods.getGoodsNo());
        }
        return goodsNoList;
    }


    public static Map<String, OrderGoods> mapGoodsByNo(List<OrderGoods> goodsList) {
        // Empty input returns an immutable empty map, so callers must not put into the result.
        if (CollectionUtils.isEmpty(goodsList)) {
            return Collections.emptyMap();
        }
        Map<String, OrderGoods> res = Maps.newHashMap();

        for (OrderGoods goods : goodsList) {
            // When two lines share a no, the later one wins.
            res.put(goods.getNo(), goods);
        }
        return res;
    }

    public static Map<String, GoodsDetailBean> mapGoodsBeanByNo(List<GoodsDetailBean> goodsList) {
        if (CollectionUtils.isEmpty(goodsList)) {
            return Collections.emptyMap();
        }
        Map<String, GoodsDetailBean> res = Maps.newHashMap();

        for (GoodsDetailBean goods : goodsList) {
            // When two beans share a no, the later bean wins.
            res.put(goods.getGoodsNo(), goods);
        }
        return res;
    }

    /**
     * 将订单商品按照主商品分组
     * 普通主商品、套餐主品、独立菜盒 : 直接将自身的no作为rootNo
     * 普通加料、套餐子品、普通商品上的菜盒、套餐主品上的菜盒 : 直接将自身的parentNo作为rootNo
     * 套餐子品加料、套餐子品上的菜盒 : 将自身的parentNo在orderGoods里面找到对应的orderGoods, 再找到该orderGoods的parentNo作为rootNo,
     * （这里对应到套餐子商品的parentNo，即该子商品属于哪个套餐就是哪个套餐作为其rootNo）
     * 其他商品 : 自身的no作为rootNo
     * @param goodsList 订单商品
     * @return key:主商品no, value:该主商品关联的所有商品
     */
    public static Map<String, List<OrderGoods>> mapGoodsGroupByRootNo(List<OrderGoods> goodsList) {
        if (CollectionUtils.isEmpty(goodsList)) {
            return Collections.emptyMap();
        }

        // The no map lets the box and child-feeding checks look up each line's parent.
        final Map<String, OrderGoods> noToGoodsMap = mapGoodsByNo(goodsList);

        Map<String, List<OrderGoods>> res = Maps.newHashMap();

        for (OrderGoods goods : goodsList) {
            String rootNo;
            // The checks run in this order and the first match decides the root, so a shape that
            // fits several tests takes the earliest branch.
            if (isNormalGoods(goods) || isComboMainGoods(goods) || isNormalBox(goods)) {
                // 其本身就是主商品
                rootNo = goods.getNo();
            } else if (isNormalFeedingGoods(goods) || isComboChildNormalGoods(goods) || isBoxOnNormalGoods(goods)) {
                // 普通加料、套餐子品、普通商品上的菜盒 取parentNo
                rootNo = goods.getParentNo();
            } else if (isBoxOnComboMainGoods(goods, noToGoodsMap) ){
                // 套餐级别的菜盒  取parentNo
                rootNo = goods.getParentNo();
            } else if (isComboChildFeedingGoods(goods) || isBoxOnComboChildrenNormalGoods(goods, noToGoodsMap)) {
                //子品上的加料  / 子品上的菜盒
                // 取其parent子品的parentNo
                rootNo = noToGoodsMap.get(goods.getParentNo()).getParentNo();
            } else {
                // Lines matching none of the shapes, such as a non-combo feeding that is its own
                // parent, form a group keyed by their own no.
                rootNo = goods.getNo();
            }

            // Members of a group keep the order they have in goodsList.
            if (res.containsKey(rootNo)) {
                res.get(rootNo).add(goods);
            } else {
                res.put(rootNo, Lists.newArrayList(goods));
            }
        }

        return res;
    }

    /**
     * 获取指定主商品关联的所有商品no
     * @param order
     * @param goodsNoList
     * @return
     */
    public static List<String> listRootRelatedGoodsNoList(Order order, List<String> goodsNoList) {
        List<OrderGoods> orderGoodsList = order.getGoods();

        // Returns an immutable empty list when either the order goods or the requested nos are
        // empty.
        if (CollectionUtils.isEmpty(orderGoodsList) || CollectionUtils.isEmpty(goodsNoList)) {
            return Collections.emptyList();
        }

        // Groups are keyed by root no only, so a requested no that is not a root finds no group
        // here.
        Map<String, List<OrderGoods>> mainGoodsNo2RelatedGoodsMap = mapGoodsGroupByRootNo(orderGoodsList);

        Set<String> relatedNoSet = Sets.newLinkedHashSet();
        for (OrderGoods orderGoods : orderGoodsList) {
            String goodsNo = orderGoods.getNo();
            if (!goodsNoList.contains(goodsNo)) {
                continue;
            }
            // A non-root no yields a null group, which listGoodsNoOfOrderGoodsList turns into an
            // empty list. The linked set keeps the first-seen order and drops duplicates.
            relatedNoSet.addAll(listGoodsNoOfOrderGoodsList(mainGoodsNo2RelatedGoodsMap.get(goodsNo)));
        }

        return Lists.newArrayList(relatedNoSet);
    }

    /**
     * 从订单商品中删除某些商品
     * @param order
     * @param goodsNoList
     */
    public static void removeGoodsByNo(Order order, List<String> goodsNoList) {
        if (CollectionUtils.isEmpty(goodsNoList)) {
            return;
        }
        // Removes straight from the order's own list through its iterator, so that list must be
        // mutable.
        Iterator<OrderGoods> it = order.getGoods().iterator();

        while (it.hasNext()) {
            OrderGoods item = it.next();

            if (goodsNoList.contains(item.getNo())) {
                it.remove();
            }
        }
    }

    /**
     * 从原订单中移除拆单商品
     * @param originOrder
     * @param splitGoodsList
     */
    public static void removeGoods(Order originOrder, List<OrderGoods> splitGoodsList) {
        if (CollectionUtils.isEmpty(splitGoodsList)) {
            return;
        }

        // Lines are matched by no only; the other fields of the split lines are not compared.
        Map<String, OrderGoods> splitGoodsMap = OrderGoodsHelper.buildOrderGoodsMap(splitGoodsList);
        Iterator<OrderGoods> it = originOrder.getGoods().iterator();
        while (it.hasNext()){
            OrderGoods orderGoods = it.next();
            if(splitGoodsMap.keySet().contains(orderGoods.getNo())){
                it.remove();
            }
        }
    }

    /**
     * 计算商品列表的应收金额
     */
    public static long calculateGoodsAmount(List<OrderGoods> goods) {
        // A temporary order with an empty base is built so the shared calculation can run on just
        // these lines; the amount is then read back from that base.
        Order order = new Order();
        order.setBase(new OrderBase());
        // The goods list is set on the temporary order as is, not copied.
        order.setGoods(goods);
        OrderCalculateParam calculateParam = new OrderCalculateParam();
        calculateParam.setOrder(order);
        CalculateManager.calculate(calculateParam);
        return order.getBase().getAmount();
    }

    /**
     * 是否套餐主品
     *
     * @param goods
     * @return
     */
    public static boolean isComboMainGoods(OrderGoods goods) {
        // A combo line that is its own parent counts as the combo main.
        return goods.isIsCombo() && goods.getNo().equals(goods.getParentNo());
    }

    /**
     * 挂在商品上的菜盒
     *
     * @param goods
     * @return
     */
    public static boolean isBoxOnGoods(OrderGoods goods) {
        // A box whose no differs from its parentNo is attached to another line.
        return GoodsTypeEnum.BOX.getType() == goods.getType() && !goods.getNo().equals(goods.getParentNo());
    }

    public static void removeMemberPriceDetailByGoodsNo(Order order, List<String> goodsNoList) {
        // Returns without change when the order has no discounts or no nos are given.
        if (CollectionUtils.isEmpty(order.getDiscounts()) || CollectionUtils.isEmpty(goodsNoList)) {
            return;
        }
        // Discounts are only removed when the order's extra JSON marks member price as in use.
        if(!isMemberPriceUsed(order)){
            return;
        }

        Iterator<OrderDiscount> it = order.getDiscounts().iterator();

        while (it.hasNext()) {
            OrderDiscount discount = it.next();
            // Only VIP-mode discounts of the MEMBER_PRICE type are touched. The cast relies on the
            // transform returning a MemberPriceDiscountDetail for these, and the whole discount is
            // dropped when its single goods no is listed.
            if (DiscountMode.VIP.getValue() == discount.getMode() &&
                    MemberDiscountType.MEMBER_PRICE.getValue() == discount.getType()) {
                MemberPriceDiscountDetail detail = (MemberPriceDiscountDetail) DiscountTransformUtils.transform(discount);
                if (goodsNoList.contains(detail.getGoods().getGoodsNo())) {
                    it.remove();
                }
            }
        }
    }

    public static boolean isMemberPriceUsed(Order order){
        // A null or empty extra string means member price is not in use.
        if(order.getBase().getExtra()==null || "".equals(order.getBase().getExtra())) return false;
        Map<String, Object> json2Map = CalculateGsonUtil.json2Map(order.getBase().getExtra());
        if(CollectionUtils.isEmpty(json2Map)) return false;
        // The memberDiscountType entry must equal the string form of MEMBER_PRICE's value; a
        // missing entry compares as false.
        return String.valueOf(MemberDiscountType.MEMBER_PRICE.getValue()).equals(json2Map.get("memberDiscountType"));
    }

    public static GoodsSplitResult splitGoods(List<OrderGoods> goodsList, List<GoodsOperateParam> operateParams, boolean deep) {
        // The first map holds each no with its own line first and any attached feedings or boxes
        // after it. The second holds each root no with every line beneath it.
        Map<String, List<OrderGoods>> orderGoodsMap = convertToGoodsMap(goodsList);
        Map<String, List<OrderGoods>> rootGoodsMap = convertToRootGoodsMap(goodsList);

        List<OrderGoods> retainList = Lists.newArrayList();
        List<OrderGoods> splitList = Lists.newArrayList();
        Map<String, String> goodsNoMap = Maps.newLinkedHashMap();
        Map<String, OrderGoods> goodsMap = Maps.newLinkedHashMap();


        // Nos with no entry in the map are skipped. Lines not named by any param appear in neither
        // result list.
        for (GoodsOperateParam operateParam : operateParams) {
            List<OrderGoods> splitGoodsList = orderGoodsMap.get(operateParam.getGoodsNo());
            if(CollectionUtils.isEmpty(splitGoodsList)){
                continue;
            }
            // For a combo line the whole combo tree under that root is split together, not just
            // the line.
            if (ObjectsUtil.safeEquals(GoodsTypeEnum.COMBO.getType(), splitGoodsList.get(0).getType())) {
                splitGoodsList = rootGoodsMap.get(operateParam.getGoodsNo());
            }

            // The count of the list's first element is the base count, and a null count is treated
            // as 0.
            int oriCount = MoreObjects.firstNonNull(splitGoodsList.get(0).getCount(), 0);
            int splitCount = MoreObjects.firstNonNull(operateParam.getCount(), 0);

            // Requests above the line's count are clamped, so asking for 5 of a 3-count line
            // splits 3.
            if (splitCount > oriCount) {
                splitCount = oriCount;
            }

            // A full split moves the lines as they are: nothing goes to the retain list and no
            // old-to-new no mapping is recorded.
            if (splitCount == oriCount) {
                // 全部拆出
                splitList.addAll(splitGoodsList);
                continue;
            }

            // A partial split makes new lines and, when the maps are merged, the later param wins
            // if two share an original no.
            GoodsSplitResult temp = splitOneGoods(splitGoodsList, splitCount, deep);
            splitList.addAll(temp.getSplitGoodsList());
            retainList.addAll(temp.getRemainingGoodsList());
            goodsNoMap.putAll(temp.getOriginSplitGoodsNoMap());
            goodsMap.putAll(temp.getOriginSplitGoodsMap());
        }


        return new GoodsSplitResult(retainList, splitList, goodsNoMap, goodsMap);
    }

    public static List<OrderGoods> listGoodsByStatus(List<OrderGoods> goods, GoodsStatusEnum status) {
        List<OrderGoods> res = Lists.newArrayList();

        for (OrderGoods orderGoods : goods) {
            // Compares the raw status code with the enum's type code.
            if (orderGoods.getStatus() == status.getType()) {
                res.add(orderGoods);
            }
        }
        return res;
    }

    public static List<OrderGoods> listGoodsByStatusList(List<OrderGoods> goods, List<GoodsStatusEnum> statusList) {
        List<OrderGoods> res = Lists.newArrayList();

        for (OrderGoods orderGoods : goods) {
            // Lines whose status code maps to no enum constant are left out.
            GoodsStatusEnum orderGoodsStatusEnum = GoodsStatusEnum.getByType(orderGoods.getStatus());
            if (orderGoodsStatusEnum != null && statusList.contains(orderGoodsStatusEnum)) {
                res.add(orderGoods);
            }
        }
        return res;
    }

    public static GoodsSplitResult splitOneGoods(List<OrderGoods> orderGoodsList, int splitCount, boolean deep) {
        List<OrderGoods> retainList = Lists.newArrayList();
        List<OrderGoods> splitList = Lists.newArrayList();
        Map<String, String> goodsNoMap = Maps.newLinkedHashMap();
        Map<String, OrderGoods> goodsMap = Maps.newLinkedHashMap();

        // The feeding decision is taken from the first line only and then applied to every line in
        // the list.
        boolean isFeed = CollectionUtils.isNotEmpty(orderGoodsList) && ObjectsUtil.safeEquals(GoodsTypeEnum.FEEDING.getType(), orderGoodsList.get(0).getType());

        // One suffix is shared by all copies from this call, so a copied child's rebuilt parentNo
        // ends the same way as its copied parent's new no. The UUID string must be at least 32
        // characters long.
        String idSuffix = CalculateUUIDUtils.randomUUID().substring(16, 32);

        for (OrderGoods orderGoods : orderGoodsList) {
            //原始份数
            int originSpuCount = orderGoods.getSpuCount();
            //无份数属性
            if (originSpuCount <= 0) {
                // A line without a spu count uses its item count as the spu count.
                originSpuCount = orderGoods.getCount();
            }

            int splitSpuCount = 1;
            int splitItemCount;
            int retainCount;

            //加料按数量拆分，拆出份数为1
            if (isFeed) {
                // A feeding is split by item count: the copy gets splitCount items and one part,
                // while the retained line keeps its original part count.
                retainCount = orderGoods.getCount() - splitCount;
                splitItemCount = splitCount;
            } else {
                //如果是子品
                if (orderGoods.isIsCombo() && !ObjectsUtil.safeEquals(orderGoods.getParentNo(), orderGoods.getNo())) {
                    //原单份数减去拆出份数, 数量不变
                    retainCount = orderGoods.getCount();
                    // A combo child keeps its item count on both sides, and only its parts move.
                    // Example: count 2, spu 3, split 1 gives a copy with count 2 and spu 1, and a
                    // retained line with count 2 and spu 2.
                    splitItemCount = orderGoods.getCount();
                    splitSpuCount = splitCount;
                    originSpuCount = originSpuCount - splitCount;
                } else {
                    // m is the item count per part. Example: count 4 and spu 2 give m 2.
                    int m = orderGoods.getCount() / originSpuCount;

                    splitItemCount = splitCount;
                    if (ObjectsUtil.safeEquals(GoodsTypeEnum.FEEDING.getType(), orderGoods.getType()) ||
                            ObjectsUtil.safeEquals(GoodsTypeEnum.BOX.getType(), orderGoods.getType())) {
                        // Attached feedings and boxes scale with their parent. Example: a feeding
                        // with count 4, spu 2 and split 1 gives 2 items split, 2 retained, split
                        // spu 1 and retained spu 1.
                        splitItemCount = splitCount * m;
                    }

                    // A NORMAL line splits splitCount items directly. Example: count 4, spu 2,
                    // split 2 gives 2 retained, split spu 2 / 2 = 1 and retained spu 1.
                    retainCount = orderGoods.getCount() - splitItemCount;
                    splitSpuCount = splitItemCount / m;

                    // Both part counts are kept at 1 or more, even when the division or
                    // subtraction gives 0 or less.
                    splitSpuCount = splitSpuCount > 0 ? splitSpuCount : 1;
                    originSpuCount = originSpuCount - splitSpuCount;
                    originSpuCount = originSpuCount > 0 ? originSpuCount : 1;
                }

            }


            // The split line is a new object built from the original and then given its own counts
            // and no.
            OrderGoods splitGoods = new OrderGoods(orderGoods);
            splitGoods.setSpuCount(splitSpuCount);
            splitGoods.setCount(splitItemCount);


            // The new no is the first 16 characters of the old no plus the shared suffix, so every
            // no must be at least 16 characters long.
            String splitNo = orderGoods.getNo().substring(0, 16).concat(idSuffix);
            splitGoods.setNo(splitNo);

            // A split feeding keeps its original parentNo and stays attached to the original
            // parent line. Other copies point at their parent's new no.
            if (!isFeed) {
                String splitParentNo = orderGoods.getParentNo().substring(0, 16).concat(idSuffix);
                splitGoods.setParentNo(splitParentNo);
            }

            splitList.add(splitGoods);

            OrderGoods oriGoods;
            oriGoods = orderGoods;
            // With deep set, the input line itself takes the reduced counts. Otherwise a copy is
            // changed and the input lines stay as they were.
            if (!deep) {
                oriGoods = new OrderGoods(orderGoods);
            }
            oriGoods.setSpuCount(originSpuCount);
            oriGoods.setCount(retainCount);
            retainList.add(oriGoods);

            // Both maps are keyed by the original no, which is what callers use to rename beans.
            goodsNoMap.put(oriGoods.getNo(), splitGoods.getNo());
            goodsMap.put(oriGoods.getNo(), splitGoods);
        }
        return new GoodsSplitResult(retainList, splitList, goodsNoMap, goodsMap);
    }


    private static Map<String, List<OrderGoods>> convertToGoodsMap(List<OrderGoods> goodsList) {
        // Each no first maps to a list holding only its own line, so that line is always first in
        // its list.
        Map<String, List<OrderGoods>> map = Maps.newHashMapWithExpectedSize(goodsList.size());
        for (OrderGoods orderGoods : goodsList) {
            map.put(orderGoods.getNo(), Lists.newArrayList(orderGoods));
        }

        for (OrderGoods orderGoods : goodsList) {
            // The second pass runs after every own entry exists, so attached feedings and boxes
            // are appended after their parent. They also keep their own single-line entry.
            if (isFeedOrBoxAsSub(orderGoods)) {
                String no = orderGoods.getParentNo();
                if (map.get(no) != null) {
                    map.get(no).add(orderGoods);
                } else {
                    // If the parent line is not in the list, its no still gets an entry holding
                    // only the attached lines.
                    map.put(no, Lists.newArrayList(orderGoods));
                }
            }
        }
        return map;
    }



    private static boolean isFeedOrBoxAsSub(OrderGoods goods) {
        // True for a feeding or box whose no differs from its parentNo, using null-safe
        // comparisons.
        return !ObjectsUtil.safeEquals(goods.getNo(), goods.getParentNo()) &&
                (ObjectsUtil.safeEquals(GoodsTypeEnum.FEEDING.getType(), goods.getType()) ||
                        ObjectsUtil.safeEquals(GoodsTypeEnum.BOX.getType(), goods.getType()));
    }




    /**
     * 独立菜盒
     *
     * @param orderGoods
     * @return
     */
    public static boolean isNormalBox(OrderGoods orderGoods) {
        // A box that is its own parent stands alone as a root.
        return GoodsTypeEnum.BOX.getType() == orderGoods.getType() && orderGoods.getNo().equals(orderGoods.getParentNo());
    }

    /**
     * 普通商品上的菜盒
     *
     * @param orderGoods
     * @return
     */
    public static boolean isBoxOnNormalGoods(OrderGoods orderGoods) {
        // An attached box without the combo flag.
        return isBoxOnGoods(orderGoods) && !orderGoods.isIsCombo();
    }

    /**
     * 套餐主品上的菜盒
     *
     * @param orderGoods
     * @return
     */
    public static boolean isBoxOnComboMainGoods(OrderGoods orderGoods, Map<String, OrderGoods> orderGoodsMap) {
        // The parent must be looked up, because the box's own fields do not tell a combo main
        // parent from a combo child parent.
        if (!isBoxOnGoods(orderGoods)) {
            return false;
        }

        //查询parent 是不是套餐主品
        OrderGoods parent = orderGoodsMap.get(orderGoods.getParentNo());
        return parent != null && isComboMainGoods(parent);
    }

    /**
     * 套餐菜盒
     *
     * @param orderGoods
     * @return
     */
    public static boolean isBoxOnComboMainGoodsOrChildGoods(OrderGoods orderGoods) {
        // Checks only the combo flag and BOX type, so it matches boxes under the combo main and
        // under children alike.
        return orderGoods.isIsCombo() && GoodsTypeEnum.BOX.getType() == orderGoods.getType();
    }

    /**
     * 套餐子菜盒
     *
     * @param orderGoods
     * @return
     */
    public static boolean isBoxOnComboChildrenNormalGoods(OrderGoods orderGoods, Map<String, OrderGoods> orderGoodsMap) {
        // Matches an attached box whose parent, found in the map, is a combo child. A parent
        // missing from the map gives false.
        if (!isBoxOnGoods(orderGoods)) {
            return false;
        }

        //查询parent 是不是子品
        OrderGoods parent = orderGoodsMap.get(orderGoods.getParentNo());
        return parent != null && isComboChildNormalGoods(parent);
    }

    public static Map<String, Long> getMainGoodsAdditionPrice(List<OrderGoods> goodsList){
        if(CollectionUtils.isEmpty(goodsList)){
            return Maps.newHashMap();
        }

        // Only combo main lines get an entry; other roots are absent from the result.
        Map<String, Long> res = Maps.newHashMap();

        Map<String, List<OrderGoods>> rootGoodsMap = mapGoodsGroupByRootNo(goodsList);
        for (OrderGoods goods : goodsList) {
            if(!isComboMainGoods(goods)){
                continue;
            }
            Long additionPrice = 0L;
            // A combo main is always grouped under its own no by mapGoodsGroupByRootNo, so its
            // group list exists.
            List<OrderGoods> relatedGoodsList = rootGoodsMap.get(goods.getNo());
            for (OrderGoods relatedGoods : relatedGoodsList) {
                // Only positive add prices count, each multiplied by that line's count. Example: a
                // child with add price 300 and count 2 plus one with 0 gives 600.
                if(relatedGoods.getComboAddPrice() > 0){
                    additionPrice = additionPrice + relatedGoods.getComboAddPrice()*relatedGoods.getCount();
                }
            }
            res.put(goods.getNo(), additionPrice);
        }
        return res;
    }

    /**
     * 通过goods：找出最顶级的rootGoods
     * @param goods
     * @param orderGoodsMap
     * @return
     */
    public static OrderGoods findRootGoods(OrderGoods goods, Map<String, OrderGoods> orderGoodsMap) {
        // Climbs at most three parentNo links. Example: a feeding on a combo child goes feeding,
        // then child, then combo main, and the main is returned on the third pass because it is
        // its own parent.
        for (int i = 1; i <= 3; i++) {
            if (goods == null) {
                // A parentNo missing from the map ends the walk with null, so callers drop that
                // line.
                return null;
            } else if (CalculateStringUtil.safeEquals(goods.getNo(), goods.getParentNo())) {
                return goods;
            } else {
                goods = orderGoodsMap.get(goods.getParentNo());
            }
        }

        // 最多向上追溯3级
        return goods;
    }

    public static Map<String, List<OrderGoods>> convertToRootGoodsMap(List<OrderGoods> goodsList) {
        Map<String, List<OrderGoods>> rootGoodsMap = Maps.newHashMap();
        // Lines are indexed by no so each one can climb to its root.
        Map<String, OrderGoods> orderGoodsMap = convertToGoodsNoMap(goodsList);

        for (OrderGoods orderGoods : goodsList) {
            //找到根菜品
            OrderGoods rootGoods = findRootGoods(orderGoods, orderGoodsMap);
            // Lines whose ancestry breaks are left out of every group.
            if (rootGoods == null) {
                continue;
            }
            String rootGoodsNo = rootGoods.getNo();
            List<OrderGoods> ofRootList = rootGoodsMap.get(rootGoodsNo);
            if (ofRootList == null) {
                ofRootList = Lists.newArrayList();
            }
            // Each group keeps the order of goodsList, so its first element is not always the root
            // line.
            ofRootList.add(orderGoods);
            rootGoodsMap.put(rootGoodsNo, ofRootList);
        }
        return rootGoodsMap;
    }

    public static Map<String, OrderDishPayCalcGoodsTree> convertToRootGoodsTree(List<OrderGoods> goodsList) {
        Map<String, OrderDishPayCalcGoodsTree> rootGoodsTreeMap = new HashMap<>();
        // Unlike mapGoodsGroupByRootNo, empty input returns a mutable map.
        if (CollectionUtils.isEmpty(goodsList)) {
            return rootGoodsTreeMap;
        }
        Map<String, OrderGoods> orderGoodsMap = convertToGoodsNoMap(goodsList);

        for (OrderGoods orderGoods : goodsList) {
            //找到根菜品
            OrderGoods rootGoods = findRootGoods(orderGoods, orderGoodsMap);
            if (rootGoods == null) {
                continue;
            }
            String rootGoodsNo = rootGoods.getNo();
            //  1 查看当前RootNo对应的rootGoodsTree是否存在，存在则增加当前orderGoods, 不存在则创建
            OrderDishPayCalcGoodsTree rootGoodsTree = rootGoodsTreeMap.get(rootGoodsNo);
            if (rootGoodsTree == null) {
                rootGoodsTree = new OrderDishPayCalcGoodsTree();
                rootGoodsTree.setAllGoodsList(new ArrayList<>());
            }
            // The root line is put at index 0 of allGoodsList so readers can rely on its position.
            // Other lines follow in input order.
            if (CalculateStringUtil.safeEquals(orderGoods.getNo(), orderGoods.getParentNo())) {
                rootGoodsTree.setRootGoods(orderGoods);
                rootGoodsTree.getAllGoodsList().add(0 ,orderGoods);
            }else{
                rootGoodsTree.getAllGoodsList().add(orderGoods);
            }
            rootGoodsTreeMap.put(rootGoodsNo, rootGoodsTree);
        }
        return rootGoodsTreeMap;
    }

    public static Map<String, OrderGoods> convertToGoodsNoMap(List<OrderGoods> goodsList) {
        // Always returns a mutable HashMap, even for empty input. When two lines share a no, the
        // later one wins.
        Map<String, OrderGoods> orderGoodsMap = new HashMap<>();
        if (CollectionUtils.isEmpty(goodsList)) {
            return orderGoodsMap;
        }
        for (OrderGoods orderGoods : goodsList) {
            orderGoodsMap.put(orderGoods.getNo(), orderGoods);
        }
        return orderGoodsMap;
    }

    /**
     * 获取商品列表的goodsNo集合
     * @param orderGoodsList
     * @return
     */
    public static List<String> getGoodsNoList(List<OrderGoods> orderGoodsList) {
        // Returns a mutable linked list, empty when the input is null or empty.
        List<String> goodsNoList = Lists.newLinkedList();
        if (CollectionUtils.isEmpty(orderGoodsList)){
            return goodsNoList;
        }
        for (OrderGoods orderGoods : orderGoodsList){
            goodsNoList.add(orderGoods.getNo());
        }
        return goodsNoList;
    }

    /**
     * 从订单中过滤掉套餐子商品
     * @param orderGoodsList
     * @return
     */
    public static List<OrderGoods> filterComboSubGoods(List<OrderGoods> orderGoodsList) {
        List<OrderGoods> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderGoodsList)) {
            return result;
        }
        for (OrderGoods orderGoods : orderGoodsList) {
            //  1 非套餐子商品
            if (!(orderGoods.getType() == GoodsTypeEnum.NORMAL.getType() && orderGoods.isCombo)) {
                result.add(orderGoods);
            }
        }
        return result;
    }

    /**
     * 为商品重新生成unionGroup，原unionGroup相同的商品得到相同的新值
     *
     * @param orderGoodsList
     */
    public static void genOrderGoodsUnionGroups(List<OrderGoods> orderGoodsList) {
        // Changes the lines in place, and lines that shared an old group share the same new one.
        if (CollectionUtils.isEmpty(orderGoodsList)) {
            return;
        }

        // 第一步: 获取原unionGroup和随机的string的对应关系
        Map<String, String> unionGroupMap = createOneToOneUnionGroups(orderGoodsList);
        // Lines with a null unionGroup also get a fresh shared value, because HashMap allows a
        // null key.
        for (OrderGoods tempOrderGoods : orderGoodsList) {
            String uuid = tempOrderGoods.getUnionGroup();

            // 第二步：赋值随机串给unionGroup
            if (unionGroupMap.containsKey(uuid)) {
                tempOrderGoods.setUnionGroup(unionGroupMap.get(uuid));
            }
        }
    }

    /**
     * 创建原unionGroup到随机uuid的一一映射
     * @param orderGoodsList
     * @return
     */
    private static Map<String, String> createOneToOneUnionGroups(List<OrderGoods> orderGoodsList){
        Map<String, String> unionGroupMap = new HashMap<>();
        for (OrderGoods tempOrderGoods : orderGoodsList) {
            // The first line seen for each old group fixes its new value, and later lines reuse
            // it.
            if (unionGroupMap.get(tempOrderGoods.getUnionGroup()) == null) {
                unionGroupMap.put(tempOrderGoods.getUnionGroup(), CalculateUUIDUtils.randomUUID());
            }
        }

        return unionGroupMap;
    }

    public static Map<String, OrderGoods> convertSub2RootMap(List<OrderGoods> goodsList) {
        Map<String, OrderGoods> subRootMap = new HashMap<>();
        if (CollectionUtils.isEmpty(goodsList)) {
            return subRootMap;
        }

        // Each line, root or not, maps to its topmost ancestor, and a root maps to itself.
        Map<String, OrderGoods> orderGoodsMap = convertToGoodsNoMap(goodsList);
        for (OrderGoods orderGoods : goodsList) {
            OrderGoods rootGoods = orderGoods;
            String currNo = orderGoods.getNo();
            //  1 向上追溯,最多有3级，所以最多向上追溯2层，rootGoods即可为目标对象
            for (int i = 0; i < 2; i++) {
                // At most two climbs are made. Example: a feeding on a combo child reaches the
                // child, then the combo main. The line reached after two climbs is used without
                // checking whether it is a root.
                if (rootGoods != null && !CalculateStringUtil.safeEquals(rootGoods.getNo(), rootGoods.getParentNo())) {
                    //  1 追溯一次
                    rootGoods = orderGoodsMap.get(rootGoods.getParentNo());
                } else {
                    break;
                }
            }
            // A parentNo missing from the map leaves rootGoods null, and that line is left out.
            if (rootGoods == null) {
                continue;
            }
            subRootMap.put(currNo, rootGoods);
        }
        return subRootMap;
    }
    public static GoodsSplitResult campaignGoodsSplit(Order virtualOrder, List<GoodsDetailBean> orderGoodsBeanList) {
        // Only orders whose union type is PARENT go through union-group handling.
        boolean parentUnionTpe = OrderUnionTypeEnum.PARENT.isEqual(virtualOrder.getBase().getUnionType());
        GoodsSplitResult unionGoodSplitResult = null;
        if (parentUnionTpe) {
            // The union result is built from the order's counts and nos before anything is split.
            unionGoodSplitResult = genUnionGroupWhenNotSplitGoods(virtualOrder, orderGoodsBeanList);
        }
        // 1 获取需要拆单的goodsBeanList
        List<GoodsDetailBean> needSplitGoodsDetailList = getNeedSplitGoodsDetailList(orderGoodsBeanList, virtualOrder.getGoods());
        // 1-1 无需拆单返回
        if (CollectionUtils.isEmpty(needSplitGoodsDetailList)) {
            // With nothing to split, the union result is returned, which may be null, after its
            // lines get fresh groups.
            if (unionGoodSplitResult != null) {
                genOrderGoodsUnionGroups(unionGoodSplitResult.getSplitGoodsList());
            }
            return unionGoodSplitResult;
        }
        // 2 获取所有折扣需要的商品 【拆单并更新】
        List<GoodsOperateParam> goodsOperateParams = convertGoodsOperateParam(needSplitGoodsDetailList);
        // deep is false, so splitGoods leaves the order's lines alone. The reduced counts are
        // copied onto them below by no.
        GoodsSplitResult discountGoodSplitResult = OrderGoodsUtils.splitGoods(virtualOrder.getGoods(), goodsOperateParams, false);
        // If nothing remains, null is returned and no split copies are added to the order.
        if (discountGoodSplitResult == null || CollectionUtils.isEmpty(discountGoodSplitResult.getRemainingGoodsList())) {
            return null;
        }
        //【拆单优惠商品】
        virtualOrder.getGoods().addAll(discountGoodSplitResult.getSplitGoodsList());
        //【更新剔除优惠外商品】
        Map<String, OrderGoods> newCountMap = OrderGoodsUtils.mapGoodsByNo(discountGoodSplitResult.getRemainingGoodsList());
        // The appended copies have new nos, so only the original lines match newCountMap and
        // receive the retained counts.
        for (OrderGoods orderGoods : virtualOrder.getGoods()) {
            OrderGoods newCountGoods = newCountMap.get(orderGoods.getNo());
            if (newCountGoods != null) {
                orderGoods.setSpuCount(newCountGoods.getSpuCount());
                orderGoods.setCount(newCountGoods.getCount());
            }
        }
        //【替换参与营销的商品no】
        final Map<String, String> map = discountGoodSplitResult.getOriginSplitGoodsNoMap();
        for (GoodsDetailBean goodsDetailBean : orderGoodsBeanList) {
            if (map.containsKey(goodsDetailBean.getGoodsNo())) {
                //替换为拆出商品的no
                goodsDetailBean.setGoodsNo(map.get(goodsDetailBean.getGoodsNo()));
            }
        }

        if (parentUnionTpe) {
            if (unionGoodSplitResult != null) {
                // The union result's lists and maps are merged into the discount result's own
                // collections.
                discountGoodSplitResult.getSplitGoodsList().addAll(unionGoodSplitResult.getSplitGoodsList());
                discountGoodSplitResult.getRemainingGoodsList().addAll(unionGoodSplitResult.getRemainingGoodsList());
                discountGoodSplitResult.getOriginSplitGoodsMap().putAll(unionGoodSplitResult.getOriginSplitGoodsMap());
                discountGoodSplitResult.getOriginSplitGoodsNoMap().putAll(unionGoodSplitResult.getOriginSplitGoodsNoMap());
            }

            // The split lines, including union siblings, get new values from
            // CalculateUUIDUtils.randomUUID, while the lines left behind keep their old groups.
            genOrderGoodsUnionGroups(discountGoodSplitResult.getSplitGoodsList());
        }
        return discountGoodSplitResult;
    }

    public static List<GoodsOperateParam> convertGoodsOperateParam(List<GoodsDetailBean> needSplitGoodsDetailList) {
        // Empty input returns an immutable empty list.
        if (CollectionUtils.isEmpty(needSplitGoodsDetailList)) {
            return Collections.emptyList();
        }
        List<GoodsOperateParam> result = Lists.newArrayList();
        for (GoodsDetailBean goodsDetailBean : needSplitGoodsDetailList) {
            // Each param asks to split the bean's discount count from the line with the bean's no.
            result.add(new GoodsOperateParam(goodsDetailBean.getGoodsNo(), goodsDetailBean.getDiscountCount()));
        }
        return result;
    }

    public static List<GoodsDetailBean> getNeedSplitGoodsDetailList(List<GoodsDetailBean> orderGoodsBeanList, List<OrderGoods> orderGoods) {
        if (CollectionUtils.isEmpty(orderGoodsBeanList) || CollectionUtils.isEmpty(orderGoods)) {
            return Collections.emptyList();
        }
        List<GoodsDetailBean> needSplitGoodsDetailList = Lists.newArrayList();
        final Map<String, GoodsDetailBean> goodsBeanNoMap = mapGoodsBeanByNo(orderGoodsBeanList);
        // Beans whose no is not in the order are ignored.
        for(OrderGoods orderGoods1: orderGoods) {
            GoodsDetailBean bean = goodsBeanNoMap.get(orderGoods1.getNo());
            // Equal counts mean the whole line is used and needs no split. Example: count 3 with
            // discount 1 is split, count 1 with discount 1 is not.
            if (bean != null && orderGoods1.getCount() > bean.getDiscountCount()) {
                needSplitGoodsDetailList.add(bean);
            }
        }
        return needSplitGoodsDetailList;
    }

    /**
     * 合并商品拆单结果
     *
     * @param splitResult1
     * @param splitResult2
     * @return
     */
    public static GoodsSplitResult mixGoodSplitResult(GoodsSplitResult splitResult1, GoodsSplitResult splitResult2) {
        // A null result or one with no remaining lines is treated as absent, and the other result
        // is returned as it is.
        if (splitResult2 == null || CollectionUtils.isEmpty(splitResult2.getRemainingGoodsList())) {
            return splitResult1;
        }
        if (splitResult1 == null || CollectionUtils.isEmpty(splitResult1.getRemainingGoodsList())) {
            return splitResult2;
        }

        List<OrderGoods> retainList = Lists.newArrayList();
        List<OrderGoods> splitList = Lists.newArrayList();
        Map<String, String> originNoMap = Maps.newHashMap();
        Map<String, OrderGoods> originGoodsMap = Maps.newHashMap();

        // Split lists are concatenated. Where both maps hold the same original no, result 2
        // overwrites result 1.
        if (CollectionUtils.isNotEmpty(splitResult1.getSplitGoodsList())) {
            splitList.addAll(splitResult1.getSplitGoodsList());
            originGoodsMap.putAll(splitResult1.getOriginSplitGoodsMap());
            originNoMap.putAll(splitResult1.getOriginSplitGoodsNoMap());
        }

        if (CollectionUtils.isNotEmpty(splitResult2.getSplitGoodsList())) {
            splitList.addAll(splitResult2.getSplitGoodsList());
            originGoodsMap.putAll(splitResult2.getOriginSplitGoodsMap());
            originNoMap.putAll(splitResult2.getOriginSplitGoodsNoMap());
        }

        //剩余商品取两次拆单结果中都存在的商品
        Map<String, List<OrderGoods>> orderGoodsMap1 = convertToGoodsMap(splitResult1.getRemainingGoodsList());
        Map<String, List<OrderGoods>> orderGoodsMap2 = convertToGoodsMap(splitResult2.getRemainingGoodsList());

        // Only nos present in both remaining maps are kept, and their lines are taken from result
        // 2.
        for (String splitNo : orderGoodsMap1.keySet()) {
            if (orderGoodsMap2.containsKey(splitNo)) {
                retainList.addAll(orderGoodsMap2.get(splitNo));
            }
        }

        return new GoodsSplitResult(retainList, splitList, originNoMap, originGoodsMap);
    }

    /**
     * 生成新的union_group
     *
     * @param order 未拆单
     * @param splitGoodsList
     * @return
     */
    public static GoodsSplitResult genUnionGroupWhenNotSplitGoods(Order order, List<GoodsDetailBean> splitGoodsList) {

        // Returns null when no beans are given, and later when no bean pulls in a group.
        if (CollectionUtils.isEmpty(splitGoodsList)) {
            return null;
        }
        List<OrderGoods> splitGoodsList1 = Lists.newArrayList();
        List<OrderGoods> remainGoodsList1 = Lists.newArrayList();
        Map<String, String> noMap1 = Maps.newHashMap();
        Map<String, OrderGoods> goodsMap1 = Maps.newHashMap();


        final Map<String, OrderGoods> orderGoodsMap = OrderGoodsUtils.mapGoodsByNo(order.getGoods());

        //unionGroup 与 当前订单下对应的商品根no
        Map<String, Set<String>> unionGroupNextMap = new HashMap<>();
        // Builds a map from each unionGroup to the root nos in the order that carry it; roots with
        // an empty group are skipped.
        Map<String, List<OrderGoods>> rootGoodsMap = convertToRootGoodsMap(order.getGoods());
        for (String rootNo : rootGoodsMap.keySet()) {
            OrderGoods orderGoods = orderGoodsMap.get(rootNo);
            String unionGroup = orderGoods.getUnionGroup();
            if (CalculateStringUtil.isNotEmpty(unionGroup)) {
                if (unionGroupNextMap.get(unionGroup) == null) {
                    unionGroupNextMap.put(unionGroup, Sets.newHashSet());
                }
                unionGroupNextMap.get(unionGroup).add(orderGoods.getNo());
            }
        }


        //同一unionGroup下未参与拆单的根商品no
        Set<String> calcRootNoSet = Sets.newHashSet();
        for (GoodsDetailBean filterGoodsBean : splitGoodsList) {
            String no = filterGoodsBean.getGoodsNo();
            OrderGoods orderGoods = orderGoodsMap.get(no);
            // Only a bean covering its line's full count is handled here, since such lines are not
            // split elsewhere.
            if (orderGoods != null && orderGoods.getCount() == filterGoodsBean.getDiscountCount()) {
                String unionGroup = orderGoods.getUnionGroup();
                Set<String> unionRootNos = unionGroupNextMap.get(unionGroup);
                // A bean pulls in its group only while another root shares its unionGroup.
                // Example: group G with roots A, B and C and full beans for A, B and C: A moves
                // and leaves {B, C}, B moves and leaves {C}, then C is alone and stays, so C's
                // group remains.
                if (CollectionUtils.isNotEmpty(unionRootNos) && unionRootNos.size() > 1) {
                    // 去除参与拆单的菜品，将剩余对应的菜品添加到calcRootNoSet
                    splitGoodsList1.addAll(rootGoodsMap.get(orderGoods.getNo()));
                    unionRootNos.remove(orderGoods.getNo());
                    // Removing the moved root here keeps an earlier sibling step from leaving it
                    // in the remaining set.
                    calcRootNoSet.remove(orderGoods.getNo());
                    for (String item : unionRootNos) {
                        calcRootNoSet.add(item);
                    }
                }
            }
        }
        if (CollectionUtils.isEmpty(splitGoodsList1)) {
            return null;
        }

        for (String rootNo : calcRootNoSet) {
            remainGoodsList1.addAll(rootGoodsMap.get(rootNo));
        }

        // No new lines are made, so each no maps to itself.
        for (OrderGoods goods : splitGoodsList1) {
            noMap1.put(goods.getNo(), goods.getNo());
            goodsMap1.put(goods.getNo(), goods);
        }

        return new GoodsSplitResult(remainGoodsList1, splitGoodsList1, noMap1, goodsMap1);
    }

    //根据商品创建时间升序
    public static List<OrderGoods> rankByCreateTime(List<OrderGoods> origOrderGoodsList) {
        if(CollectionUtils.isEmpty(origOrderGoodsList)){
            // Null or empty input is returned as is, not copied.
            return origOrderGoodsList;
        }

        List<OrderGoods> orderGoodsList = Lists.newArrayListWithCapacity(origOrderGoodsList.size());

        for (OrderGoods orderGoods : origOrderGoodsList) {
            // Copies are sorted so the caller's list and lines are not reordered or changed.
            orderGoodsList.add(new OrderGoods(orderGoods));
        }

        Collections.sort(orderGoodsList, new Comparator<OrderGoods>(){
            @Override
            public int compare(OrderGoods o1, OrderGoods o2){
               // Sorts by created time in ascending order, with equal times comparing as 0.
               return o1.getCreatedTime() < o2.getCreatedTime() ? -1 : ( o1.getCreatedTime() == o2.getCreatedTime() ? 0:1);
            }
        });

        return orderGoodsList;
    }

    public static List<GoodsDetailBean> copyGoodsDetailBeanList(List<GoodsDetailBean> dishDetailBeanList) {
        if (CollectionUtils.isEmpty(dishDetailBeanList)) {
            // Null or empty input is returned as is, not copied.
            return dishDetailBeanList;
        }

        List<GoodsDetailBean> result = Lists.newArrayListWithCapacity(dishDetailBeanList.size());
        for (GoodsDetailBean goodsDetailBean : dishDetailBeanList) {
            // Each copy carries only the no and discount count of the original bean.
            result.add(new GoodsDetailBean(goodsDetailBean.getGoodsNo(), goodsDetailBean.getDiscountCount()));
        }
        return result;
    }
}
