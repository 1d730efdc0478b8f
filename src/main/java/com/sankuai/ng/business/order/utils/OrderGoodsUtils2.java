/*
 * Turns takeout order records into display data. buildDeliveryLabel writes the delivery or pickup
 * time label. assembleWaiMaiGoods and assembleRefundGoods rebuild flat item rows into parent
 * goods, with their boxes, side dishes and combo items attached. buildGoodsItemVo renders one
 * IGoods into a GoodsVo with a headline and extra text lines. Both assemble methods follow the
 * same steps: index every row by itemNo, group child rows by parentItemNo, attach each group to
 * its parent, drop inner dishes from the top level and sort newest first. buildGoodsItemVo adds
 * the shared lines first, then hands off to the normal or combo filler, which call the private
 * line builders below; nothing keeps state between calls.
 */
package com.sankuai.ng.business.order.utils;

import com.annimon.stream.Stream;
import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;
import com.sankuai.ng.business.order.common.data.to.customtakeout.OrderCustomTakeoutGoods;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderGoods;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderGoodsWrapper;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiDetail;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiGoods;
import com.sankuai.ng.business.order.common.data.vo.common.GoodsVo;
import com.sankuai.ng.business.order.common.data.vo.provider.GoodsFormatter;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateTimeUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.impl.ConfigService;
import com.sankuai.ng.config.sdk.commission.CommissionStaff;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class OrderGoodsUtils2 {
    /**
     * Only static helpers live here; the private constructor prevents instances.
     */
    private OrderGoodsUtils2() {

    }

    /**
     * 构建外卖订单标签文案
     *
     * @param expectTime   期望时间，为0表示立即
     * @param isTimingSale 为0时展示送达文案，否则展示到店自取文案
     * @return
     */
    public static String buildDeliveryLabel(OrderWaiMaiDetail orderWaiMaiDetail, long expectTime, int isTimingSale, long timeStampOffset, long serverExpectTimestamp) {
        // The time text is chosen first. Self-pickup and custom orders always get the full date
        // and time. Other orders get only the clock time when expectTime falls today, and a date
        // plus time otherwise. orderWaiMaiDetail must be non-null because it is dereferenced
        // straight away.
        String deliveryTime;
        if (orderWaiMaiDetail.isSelfPickup() || orderWaiMaiDetail.isCustom()) {
            deliveryTime = DateTimeUtils.formatFullDateTime(expectTime);
        } else {
            if (DateTimeUtils.isToday(expectTime)) {
                deliveryTime = DateTimeUtils.formatTime(expectTime);
            } else {
                deliveryTime = DateTimeUtils.formatDateTime(expectTime);
            }
        }
        // Self-pickup takes priority over isTimingSale. An expectTime of 0 gives the
        // immediate-pickup text, so the formatted deliveryTime is used only for a booked pickup.
        if (orderWaiMaiDetail.isSelfPickup()) {
            return expectTime == 0 ? "立即自提" : StringFormatUtils.format("预约 %s 自提", deliveryTime);
        } else {
            if (isTimingSale == 0) {
                // With expectTime 0 the platform check decides the label. MT and custom orders
                // build their time from serverExpectTimestamp multiplied by 1000 plus
                // timeStampOffset, e.g. 1000 and 500 give 1000500 for the formatter. Eleme gets
                // the immediate text with no time.
                if (expectTime == 0 && orderWaiMaiDetail.isMT()) {
                    return StringFormatUtils.format("立即  期望%s送达", DateTimeUtils.formatTime(serverExpectTimestamp * 1000 + timeStampOffset));
                } else if (expectTime == 0 && orderWaiMaiDetail.isEleme()) {
                    return StringFormatUtils.format("立即");
                } else if (expectTime == 0 && orderWaiMaiDetail.isCustom()) {
                    return StringFormatUtils.format("预约 %s 送达", DateTimeUtils.formatFullDateTime(serverExpectTimestamp * 1000 + timeStampOffset));
                } else if (orderWaiMaiDetail.isCustom()) {
                    //自己配送的送达时间明确的展示出来
                    return StringFormatUtils.format("预约 %s 送达", deliveryTime);
                } else {
                    // Reached by a non-zero expectTime on a non-custom order, or by expectTime 0
                    // on an order that matches none of MT, Eleme or custom; in that last case
                    // deliveryTime is the formatted value of 0.
                    return StringFormatUtils.format("预约  %s送达", deliveryTime);
                }
            } else {
                // Any non-zero isTimingSale gives the in-store pickup text, whatever the
                // expectTime or platform.
                return StringFormatUtils.format("到店  %s自取", deliveryTime);
            }
        }
    }

    /**
     * 根据流水数据构建外卖商品列表数据
     */
    public static List<IGoods> assembleWaiMaiGoods(List<OrderWaiMaiGoods> itemList) {
        // Null or empty input returns an immutable empty list, so callers must not add to the
        // result in that case.
        if (itemList == null || CollectionUtils2.isEmpty(itemList)) {
            return Collections.emptyList();
        }
        List<IGoods> retVOS;
        // 重新组装商品
        Map<String, OrderCustomTakeoutGoods> goodsMap = new HashMap<>(); // 所有商品（包含套餐、单品等），按itemNo存放
        Map<String, List<OrderCustomTakeoutGoods>> fullMap = new HashMap<>(); // 餐盒，按父商品itemNo归并
        Map<String, List<OrderCustomTakeoutGoods>> sideMap = new HashMap<>(); // 加料，按父商品itemNo归并
        Map<String, List<OrderCustomTakeoutGoods>> comboMap = new HashMap<>(); // 套餐里面的单品，按父商品itemNo归并
        // Rows missing itemNo or parentItemNo are dropped completely: they neither appear in the
        // result nor attach to a parent. A repeated itemNo replaces the earlier wrapper in
        // goodsMap, but the earlier one stays in any child list it was already added to.
        for (OrderWaiMaiGoods item : itemList) {
            if (item.getParentItemNo() == null || item.getItemNo() == null) {
                continue;
            }
            OrderCustomTakeoutGoods goodsItem = new OrderCustomTakeoutGoods(item);
            // The wrapper is stored before it is classified, so boxes and side dishes also sit in
            // goodsMap and are candidates for the top-level list.
            goodsMap.put(item.getItemNo(), goodsItem);

            // 把全部的item按照parentItemNo进行归并,这样可以利用parentItemNo来筛选出相应的goods item
            if (Objects.equals(item.getParentType(), GoodsTypeEnum.BOX.getType())) {
                // Here a row counts as a box when its parentType, not its own type, equals the BOX
                // type; the refund variant tests getItemType instead.
                if (fullMap.get(item.getParentItemNo()) == null) {
                    fullMap.put(item.getParentItemNo(), new ArrayList<OrderCustomTakeoutGoods>());
                }
                fullMap.get(item.getParentItemNo()).add(goodsItem);
            } else if (goodsItem.isInnerDish()) {
                // Other inner-dish rows go to sideMap when parentType is FEEDING and to comboMap
                // otherwise. Rows that are neither boxes nor inner dishes are kept only in
                // goodsMap.
                Map<String, List<OrderCustomTakeoutGoods>> targetMap = Objects.equals(item.getParentType(),
                        GoodsTypeEnum.FEEDING.getType()) ? sideMap : comboMap;
                if (targetMap.get(item.getParentItemNo()) == null) {
                    targetMap.put(item.getParentItemNo(), new ArrayList<OrderCustomTakeoutGoods>());
                }
                targetMap.get(item.getParentItemNo()).add(goodsItem);
            }
        }
        retVOS = new ArrayList<>();
        // Child lists are looked up by value.getUUID(), so a group attaches only where the
        // wrapper's UUID equals the parentItemNo it was keyed under. Each setter receives a fresh
        // copy of the list.
        for (OrderCustomTakeoutGoods value : goodsMap.values()) {
            // 添加餐盒
            if (!CollectionUtils2.isEmpty(fullMap) && fullMap.containsKey(value.getUUID())) {
                value.setBoxes(new ArrayList<>(fullMap.get(value.getUUID())));
            }
            // 添加加料
            if (!CollectionUtils2.isEmpty(sideMap.get(value.getUUID()))) {
                value.setSideGoodsList(new ArrayList<>(sideMap.get(value.getUUID())));
            }
            // 添加套餐内单品
            if (!CollectionUtils2.isEmpty(comboMap.get(value.getUUID()))) {
                value.setComboGoodsList(new ArrayList<>(comboMap.get(value.getUUID())));
            }
            //套餐里面的单品不需要显示
            if (!value.isInnerDish()) {
                retVOS.add(value);
            }
        }
        // goodsMap is a HashMap with no iteration order, so the result is sorted here. compare
        // returns 1 when o2 was created later, which puts newer goods first; equal times yield 0 and
        // a null entry sorts first.
        Collections.sort(retVOS, new Comparator() {
            @Override
            public int compare(Object o, Object o2) {
                return compareByCreatedTime((IGoods) o, (IGoods) o2);
            }

            public int compareByCreatedTime(IGoods o1, IGoods o2) {
                return o1 == null || o2 == null ? (o1 == o2 ? 0 : o1 == null ? -1 : 1)
                        : Long.compare(o2.getCreatedTime(), o1.getCreatedTime());
            }
        });

        return retVOS;
    }

    /**
     * 根据流水数据构建退款商品列表数据，与外卖商品正向下单流水结构几乎相同，统一处理
     */
    public static List<IGoods> assembleRefundGoods(List<WmRefundOrderGoods> itemList) {
        // Unlike the takeout method, an empty or null list is also logged as an error before the
        // immutable empty list is returned.
        if (CollectionUtils2.isEmpty(itemList)) {
            Logger2.e("refund_order_utils", "processWmRefundGoodsInfo: itemList is null");
            return Collections.emptyList();
        }
        List<IGoods> retVOS;
        // 重新组装商品，所有商品（包含套餐、单品等）按itemNo存放
        Map<String, WmRefundOrderGoodsWrapper> goodsMap = new HashMap<>();
        // 餐盒，按父商品itemNo归并
        Map<String, List<WmRefundOrderGoodsWrapper>> fullMap = new HashMap<>();
        // 加料，按父商品itemNo归并
        Map<String, List<WmRefundOrderGoodsWrapper>> sideMap = new HashMap<>();
        // 套餐里面的单品，按父商品itemNo归并
        Map<String, List<WmRefundOrderGoodsWrapper>> comboMap = new HashMap<>();
        // Same grouping as assembleWaiMaiGoods, except that box and side-dish rows are recognised
        // by their own itemType rather than parentType. Missing ids drop a row, and a repeated
        // itemNo overwrites the earlier wrapper in goodsMap.
        for (WmRefundOrderGoods item : itemList) {
            if (item.getParentItemNo() == null || item.getItemNo() == null) {
                continue;
            }
            WmRefundOrderGoodsWrapper goodsItem = new WmRefundOrderGoodsWrapper(item);
            goodsMap.put(item.getItemNo(), goodsItem);
            // 把全部的item按照parentItemNo进行归并,这样可以利用parentItemNo来筛选出相应的goods item
            if (Objects.equals(item.getItemType(), GoodsTypeEnum.BOX.getType())) {
                if (fullMap.get(item.getParentItemNo()) == null) {
                    fullMap.put(item.getParentItemNo(), new ArrayList<WmRefundOrderGoodsWrapper>());
                }
                fullMap.get(item.getParentItemNo()).add(goodsItem);
            } else if (goodsItem.isInnerDish()) {
                Map<String, List<WmRefundOrderGoodsWrapper>> targetMap = Objects.equals(item.getItemType(),
                        GoodsTypeEnum.FEEDING.getType()) ? sideMap : comboMap;
                if (targetMap.get(item.getParentItemNo()) == null) {
                    targetMap.put(item.getParentItemNo(), new ArrayList<WmRefundOrderGoodsWrapper>());
                }
                targetMap.get(item.getParentItemNo()).add(goodsItem);
            }
        }
        retVOS = new ArrayList<>();
        // Attaching children depends on WmRefundOrderGoodsWrapper.getUUID() matching the
        // parentItemNo keys; inner dishes are then left out of the top level.
        for (WmRefundOrderGoodsWrapper value : goodsMap.values()) {
            // 添加餐盒
            if (!CollectionUtils2.isEmpty(fullMap) && fullMap.containsKey(value.getUUID())) {
                value.setBoxes(new ArrayList<>(fullMap.get(value.getUUID())));
            }
            // 添加加料
            if (!CollectionUtils2.isEmpty(sideMap.get(value.getUUID()))) {
                value.setSideGoodsList(new ArrayList<>(sideMap.get(value.getUUID())));
            }
            // 添加套餐内单品
            if (!CollectionUtils2.isEmpty(comboMap.get(value.getUUID()))) {
                value.setComboGoodsList(new ArrayList<>(comboMap.get(value.getUUID())));
            }
            //套餐里面的单品不需要显示
            if (!value.isInnerDish()) {
                retVOS.add(value);
            }
        }
        // Sorted newest first by created time, as in the takeout method, because HashMap iteration
        // gives no order.
        Collections.sort(retVOS, new Comparator() {
            @Override
            public int compare(Object o, Object o2) {
                return compareByCreatedTime((IGoods) o, (IGoods) o2);
            }

            public int compareByCreatedTime(IGoods o1, IGoods o2) {
                return o1 == null || o2 == null ? (o1 == o2 ? 0 : o1 == null ? -1 : 1)
                        : Long.compare(o2.getCreatedTime(), o1.getCreatedTime());
            }
        });
        return retVOS;
    }

    // ======================== 转换为统一GoodsVo ========================

    /**
     * 构建商品VO对象，统一的VO模型
     *
     * @param goods      商品信息
     * @param specDetail 是否显示分解的规格
     */
    public static GoodsVo buildGoodsItemVo(IGoods goods, boolean specDetail) {
        // goods must be non-null. Fields are copied first. Then optional text lines are appended
        // to goodsVo.lines in a fixed order: commission, refund reason, box, comment. Finally the
        // combo or normal filler runs, chosen by isCombo, and adds its own lines after these.
        GoodsVo goodsVo = new GoodsVo();
        goodsVo.name =
                goods.getName();
        // Specs are wrapped in parentheses, e.g. a spec L becomes (L), and left empty when absent.
        goodsVo.specs =
                StringUtils2.isEmpty(goods.getSpecs())
                        ? "" : "(" + goods.getSpecs() + ")";
        // 计价重量
        goodsVo.weight = goods.getWeight();
        goodsVo.isWeight =
                goods.isWeight();
        goodsVo.count =
                goods.getCount();
        goodsVo.isRetreat =
                goods.isRetreat();
        // Weighed goods show their weight after the x, others their count, e.g. count 3 gives x3.
        goodsVo.countText = "x"
                + (goods.isWeight()
                ? goods.getWeight()
                : String.valueOf(goods.getCount()));
        // 退菜的时候显示原价
        goodsVo.price =
                goods.isRetreat()
                        ? GoodsFormatter.getFormattedAmountRaw(goods) : GoodsFormatter
                        .getFormattedAmount(goods);
        goodsVo.isDiscount =
                goods.isDiscount();
        goodsVo.originalPrice =
                GoodsFormatter.getFormattedAmountRaw(goods);
        // A retreated item gets decoration 100 even when it is also packed; a packed one gets 200;
        // otherwise 0.
        goodsVo.priceDecoration =
                goods.isRetreat() ? 100 : goods.isPack() ?
                        200 : 0;
        // 商品标签
        goodsVo.tag =
                goods.isRetreat() ? "" : goods.getDiscountTitle();
        // 根据封装的具体信息构建GoodsLine，套餐和单菜将会进行内部GoodsLine的构造
        // 提成人
        String commission = buildCommissionText(goods);
        // Commission text is empty when the goods has no deduction staff or the configured staff
        // list is empty, and then no line is added.
        if (!StringUtils2.isEmpty(commission)) {
            GoodsVo.GoodsLineStyle commissionExtraData = new GoodsVo.GoodsLineStyle.Builder2()
                    .build();
            Pair<GoodsVo.GoodsLineStyle, String> commissionPair = new Pair<>(commissionExtraData, "提成人：" + commission);
            goodsVo.lines.add(commissionPair);
        }
        // 退菜原因
        if (!StringUtils2.isEmpty(buildRefundReason(goods, false))) {
            // This line exists only for retreated goods with a non-empty reason, and uses the
            // plain reason prefix.
            GoodsVo.GoodsLineStyle refundExtraData = new GoodsVo.GoodsLineStyle.Builder2()
                    .build();
            Pair<GoodsVo.GoodsLineStyle, String> refundPair = new Pair<>(refundExtraData, buildRefundReason(goods, false));
            goodsVo.lines.add(refundPair);
        }
        // 餐盒
        String boxText = buildBoxText(goods);
        if (!StringUtils2.isEmpty(boxText)) {
            // Only the first box decides whether the box line gets price decoration 100
            // (retreated) or 0.
            IGoods box = goods.getBoxes().get(0);
            int refund = box != null && box.isRetreat() ? 100 : 0;
            GoodsVo.GoodsLineStyle boxStyle = new GoodsVo.GoodsLineStyle.Builder2()
                    .priceDecoration(refund).build();
            Pair<GoodsVo.GoodsLineStyle, String> boxPair = new Pair<>(boxStyle, boxText);
            goodsVo.lines.add(boxPair);
        }
        // 备注
        if (!StringUtils2.isEmpty(goods.getComment())) {
            GoodsVo.GoodsLineStyle commentExtraData = new GoodsVo.GoodsLineStyle.Builder2()
                    .build();
            Pair<GoodsVo.GoodsLineStyle, String> commentPair = new Pair<>(commentExtraData, "备注：" + goods.getComment());
            goodsVo.lines.add(commentPair);
        }
        // 套餐
        if (goods.isCombo()) {
            //构造套餐详情
            return fillComboGoodsDetails(goods, goodsVo, specDetail);
        } else {
            // 填充单菜
            return fillNormalGoodsDetails(goods, goodsVo, specDetail);
        }
    }

    // ============================= GoodsVo build helper - START =====
    private static GoodsVo fillNormalGoodsDetails(IGoods goods,
                                                  GoodsVo goodsVo, boolean specDetail) {
        // 做法的规格，每个做法一行
        List<Pair<GoodsVo.GoodsLineStyle, String>> attrPairs = Stream.of(goods.getAttrs())
                .filter(attr -> !CollectionUtils2.isEmpty(attr.getValues()))
                .filter(attr -> attr.getType() == GoodsAttrTypeEnum.COOK)
                .filter(attr -> !StringUtils2.isEmpty(attr.getName()))
                .map(attr -> {
                    // Only cook attributes with a name and at least one value get here. Each value
                    // renders as its text, two spaces, x and the goods count, then two spaces. It
                    // also gets a price of actual times count unless the goods includes method
                    // price changes, e.g. actual 200 and count 3 append formatPrice(600). The
                    // values are joined without any extra separator.
                    String values = Stream.of(attr.getValues())
                            .map(value -> {
                                String valueText = StringFormatUtils.format("%1$s  x%2$d  ", value.getValue(),
                                        goods.getCount());
                                return value.getActual() != 0 && !goods.isComboIncludeMethodChangePrice()
                                        ? valueText + MoneyUtils.formatPrice(Long.valueOf(value.getActual() * goods.getCount()))
                                        : valueText;
                            })
                            .reduce(String::concat)
                            .orElse("");
                    return attr.getName() + "：" + values;
                })
                .map(text -> new Pair<GoodsVo.GoodsLineStyle, String>(new GoodsVo.GoodsLineStyle.Builder2().build(), text))
                .toList();


        // 构建非做法的规格
        if (specDetail) {
            // Non-cook spec lines go before the cook lines, even though the cook lines were built
            // first.
            goodsVo.lines.addAll(buildNonCookAttrLines(goods));
        }

        if (!CollectionUtils2.isEmpty(attrPairs)) {
            goodsVo.lines.addAll(attrPairs);
        }

        // 加料
        List<Pair<GoodsVo.GoodsLineStyle, String>> sidePairs = buildSideGoodsLines(goods, false);
        // Side dish prices are shown here because isComboSide is false for a standalone goods.
        if (!CollectionUtils2.isEmpty(sidePairs)) {
            goodsVo.lines.addAll(sidePairs);
        }
        // type 0 marks a normal goods; fillComboGoodsDetails sets 1.
        goodsVo.type = 0;
        return goodsVo;
    }

    private static GoodsVo fillComboGoodsDetails(IGoods goods,
                                                 GoodsVo goodsVo, boolean specDetail) {
        // comboLines is created only when the combo has items; otherwise it keeps the default from
        // GoodsVo. The combo's own attributes and side dishes are not rendered here, only the
        // shared lines added by buildGoodsItemVo.
        if (!CollectionUtils2.isEmpty(goods.getComboGoodsList())) {
            goodsVo.comboLines = new ArrayList<>();
            List<Pair<GoodsVo.GoodsLineStyle, String>> pairs = buildComboDetailLines(goods, specDetail);
            if (!CollectionUtils2.isEmpty(pairs)) {
                goodsVo.comboLines.addAll(pairs);
            }
        }
        goodsVo.type = 1;
        return goodsVo;
    }

    /**
     * 构造套餐差异化内容
     */
    private static List<Pair<GoodsVo.GoodsLineStyle, String>> buildComboDetailLines(IGoods goods, boolean specDetail) {
        // Returns null rather than an empty list for a null goods or an empty combo list; the only
        // caller checks for that.
        if (goods == null || CollectionUtils2.isEmpty(goods.getComboGoodsList())) {
            return null;
        }
        List<Pair<GoodsVo.GoodsLineStyle, String>> pairs = new ArrayList<>();
        for (IGoods comboSingleGoods : goods.getComboGoodsList()) {
            StringBuilder text;
            // Each combo item first gets a header line: name, specs in parentheses, then the
            // weight for weighed items or the count otherwise.
            if (comboSingleGoods.isWeight()) {
                text = new StringBuilder(comboSingleGoods.getName()).append(StringUtils2.isEmpty(
                        comboSingleGoods.getSpecs())
                        ? "" : "(" + comboSingleGoods.getSpecs() + ")")
                        .append("  x")
                        .append(comboSingleGoods.getWeight());
            } else {
                text = new StringBuilder(comboSingleGoods.getName()).append(StringUtils2.isEmpty(
                        comboSingleGoods.getSpecs())
                        ? "" : "(" + comboSingleGoods.getSpecs() + ")")
                        .append("  x")
                        .append(comboSingleGoods.getCount());
            }
            //加价
            if (comboSingleGoods.getComboAddPrice() > 0) {
                // The surcharge is multiplied by the count for counted items and by 1 for weighed
                // ones, e.g. comboAddPrice 150 and count 2 format 300; a zero or negative
                // surcharge is not shown.
                text.append("  +").append(MoneyUtils.formatAmount(comboSingleGoods.getComboAddPrice()
                        * (comboSingleGoods.isWeight() ? 1 : comboSingleGoods.getCount())));
            }
            // The header carries a text color, unlike the plain detail lines that follow it.
            pairs.add(new Pair<>(new GoodsVo.GoodsLineStyle.Builder2()
                    .textColor(-6710887)
                    .build(), text.toString()));
            // 添加做法的规格
            if (!CollectionUtils2.isEmpty(comboSingleGoods.getAttrs())) {
                // Only cook attributes with a name and at least one value produce a line. Each
                // value adds its text and x multiplier, where the multiplier is the count, or 1
                // for weighed items. A price of actual times that multiplier is added unless the
                // item includes method price changes.
                for (IGoodsAttr attr : comboSingleGoods.getAttrs()) {
                    if (CollectionUtils2.isEmpty(attr.getValues())) {
                        continue;
                    }
                    if (GoodsAttrTypeEnum.COOK != attr.getType()) {
                        continue;
                    }
                    if (StringUtils2.isEmpty(attr.getName())) {
                        continue;
                    }
                    StringBuilder attrBuilder = new StringBuilder(attr.getName()).append("：");
                    for (IGoodsAttrValue value : attr.getValues()) {
                        attrBuilder.append(value.getValue())
                                .append(" ")
                                .append(" x").append(comboSingleGoods.isWeight() ? 1 : comboSingleGoods.getCount());
                        //加价
                        if (value.getActual() != 0 && !comboSingleGoods.isComboIncludeMethodChangePrice()) {
                            attrBuilder.append("  ")
                                    .append(MoneyUtils.formatPrice(Long.valueOf(value.getActual()
                                            * (comboSingleGoods.isWeight() ? 1 : comboSingleGoods.getCount()))));
                        }
                    }
                    pairs.add(new Pair<>(new GoodsVo.GoodsLineStyle.Builder2()
                            .build(), attrBuilder.toString()));
                }
            }
            // 构建非做法的规格
            if (specDetail) {
                // The item's non-cook specs follow its cook lines here, the reverse of the order
                // in fillNormalGoodsDetails.
                pairs.addAll(buildNonCookAttrLines(comboSingleGoods));
            }

            // 套餐单品加料
            List<Pair<GoodsVo.GoodsLineStyle, String>> sidePairs = buildSideGoodsLines(comboSingleGoods,
                    goods.isComboIncludeSideGoodsPrice());
            // Side dish prices are hidden when the parent combo includes side-dish prices, since
            // buildPriceSuffix then returns an empty suffix.
            if (!CollectionUtils2.isEmpty(sidePairs)) {
                pairs.addAll(sidePairs);
            }
            // 餐盒
            String boxText = buildBoxText(comboSingleGoods);
            if (!StringUtils2.isEmpty(boxText)) {
                // As in buildGoodsItemVo, the first box of this item decides price decoration 100
                // or 0.
                IGoods box = comboSingleGoods.getBoxes().get(0);
                int refund = box != null && box.isRetreat() ? 100 : 0;
                GoodsVo.GoodsLineStyle boxStyle = new GoodsVo.GoodsLineStyle.Builder2()
                        .priceDecoration(refund).build();
                pairs.add(new Pair<>(boxStyle, boxText));
            }
            // 备注
            if (!StringUtils2.isEmpty(comboSingleGoods.getComment())) {
                pairs.add(new Pair<>(new GoodsVo.GoodsLineStyle.Builder2()
                        .build(), "备注：" + comboSingleGoods.getComment()));
            }
        }
        return pairs;
    }

    /**
     * 构造非做法的规格，规格拆分显示
     */
    private static List<Pair<GoodsVo.GoodsLineStyle, String>> buildNonCookAttrLines(IGoods goods) {
        // All non-cook values of all attributes are concatenated without a separator into one
        // line, e.g. values A and B give AB. The line is added whenever the attribute list is
        // non-empty, so its text is empty if every attribute is a cook one or has no values.
        List<Pair<GoodsVo.GoodsLineStyle, String>> pairs = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(goods.getAttrs())) {
            StringBuilder attrBuilder = new StringBuilder();
            for (IGoodsAttr attr : goods.getAttrs()) {
                if (GoodsAttrTypeEnum.COOK == attr.getType()) {
                    continue;
                }
                if (CollectionUtils2.isEmpty(attr.getValues())) {
                    continue;
                }
                for (IGoodsAttrValue value : attr.getValues()) {
                    attrBuilder.append(value.getValue());
                }
            }
            pairs.add(new Pair<>(new GoodsVo.GoodsLineStyle.Builder2()
                    .build(), attrBuilder.toString()));
        }
        return pairs;
    }

    private static String buildBoxText(IGoods goods) {
        if (goods == null) {
            return "";
        }
        // For a UnionGoods that is both a combo and an inner dish, the deputy's boxes are read
        // instead, and the combo and inner-dish checks below then apply to the deputy.
        if (goods instanceof UnionGoods && goods.isCombo() && goods.isInnerDish()) {
            //如果是套餐单品那么直接用UnionGoods的deputy的boxes
            goods = ((UnionGoods) goods).getDeputy();
        }
        List<IGoods> boxes = goods.getBoxes();
        if (CollectionUtils2.isEmpty(boxes)) {
            return "";
        }
        // 套餐整体的餐盒数量按套餐份数计算，其余按1份计算
        int groupCount = 1;
        // Only a top-level combo multiplies box counts and prices by its own count. E.g. one box
        // with count 1 and amount 100, in a combo of count 3, renders x 3 and formatAmount(300).
        if (goods.isCombo() && !goods.isInnerDish()) {
            groupCount = goods.getCount();
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (IGoods box : boxes) {
            if (box == null) {
                continue;
            }
            // Boxes after the first are separated by a full-width comma and a space; null boxes
            // are skipped without adding a separator.
            stringBuilder.append(StringUtils2.isEmpty(stringBuilder)
                    ? "" : "， ");
            // 分隔 名字  x 数量   价格
            stringBuilder.append(box.getName()).append(" x ").append(box.getCount() * groupCount);
            // The price appears only when totalPrice is positive, but the printed figure comes
            // from GoodsFormatter.getAmount, not from totalPrice.
            if (box.getTotalPrice() > 0) {
                stringBuilder.append(" ").append(MoneyUtils.formatAmount(GoodsFormatter.getAmount(box)
                        * groupCount));
            }
        }
        // The prefix is added only if some box text was written, so a list of only null boxes
        // yields an empty string and no line.
        if (!StringUtils2.isEmpty(stringBuilder)) {
            stringBuilder.insert(0, "餐盒：");
        }
        return stringBuilder.toString();
    }

    /**
     * @param: goods
     * @return: 返回商品的加料列表，包含加料的价格
     */
    private static List<Pair<GoodsVo.GoodsLineStyle, String>> buildSideGoodsLines(IGoods goods, boolean isCombo) {
        // goods must be non-null. Side dishes that are retreated while their parent is not are
        // left out of the joined line. They are listed again below, each on its own line with its
        // reason if one exists.
        List<Pair<GoodsVo.GoodsLineStyle, String>> pairs = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(goods.getSideGoodsList())) {
            //加料
            StringBuilder sideBuilder = new StringBuilder();
            for (IGoods good : goods.getSideGoodsList()) {
                //商品未退而加料已退的，在下方单独显示
                if (good.isRetreat() && !goods.isRetreat()) {
                    continue;
                }
                // Each entry is the name, then a dash, the specs and a space when specs exist,
                // then x, the count and the price suffix.
                sideBuilder.append(StringUtils2.isEmpty(sideBuilder)
                        ? "" : "， ").append(good.getName()).append(StringUtils2.isEmpty(good.getSpecs())
                        ? "" : "-" + good.getSpecs() + " ").append("x").append(good.getCount())
                        .append(buildPriceSuffix(good, isCombo));
            }
            if (!StringUtils2.isEmpty(sideBuilder)) {
                sideBuilder.insert(0, "加料：");
                pairs.add(new Pair<>(new GoodsVo.GoodsLineStyle.Builder2()
                        .build(),
                        sideBuilder.toString()));
            }
            //子加料退菜
            for (IGoods good : goods.getSideGoodsList()) {
                //如果单品都退了，子菜就不显示退菜了
                if (good.isRetreat() && !goods.isRetreat()) {
                    // This line takes its price suffix from goods.isComboIncludeSideGoodsPrice()
                    // rather than from the isCombo argument. The branch requires the parent not to
                    // be retreated, so refund is always 100 here and the first part of the reason
                    // check always holds.
                    String sideName = "加料： " + good.getName() + "x" + good.getCount()
                            + buildPriceSuffix(good, goods.isComboIncludeSideGoodsPrice());
                    int refund = goods.isRetreat() ? 0 : 100;
                    pairs.add(new Pair<>(new GoodsVo.GoodsLineStyle.Builder2()
                            .priceDecoration(refund).build(), sideName));
                    String reason = buildRefundReason(good, true);
                    if (!goods.isRetreat() && !StringUtils2.isEmpty(reason)) {
                        pairs.add(new Pair<>(new GoodsVo.GoodsLineStyle.Builder2()
                                .build(), reason));
                    }
                }
            }
        }
        return pairs;
    }


    /**
     * @param: goods    商品
     * @param: withDesc 是否为退加料的文字说明
     * @return:
     */
    private static String buildRefundReason(IGoods goods, boolean withDesc) {
        // Empty unless goods is retreated with a non-empty reason; withDesc picks the side-dish
        // reason prefix over the plain one.
        return goods.isRetreat() && !StringUtils2.isEmpty(goods.getReason())
                ? withDesc ? "退加料菜原因：" + goods.getReason()
                : "退菜原因：" + goods.getReason() : "";
    }

    /**
     * @param goods       商品
     * @param isComboSide 加料是否属于套餐的，套餐的加料不需要显示单价
     * @return 上述
     * @description 加料的合计价格 显示 拼接
     */
    private static String buildPriceSuffix(IGoods goods, boolean isComboSide) {
        // Non-combo sides get two spaces and formatPrice of the goods' total price; combo sides
        // get no price at all.
        return isComboSide
                ? "" : "  " + MoneyUtils.formatPrice(Long.valueOf(goods.getTotalPrice()));
    }

    private static String buildCommissionText(IGoods goods) {
        // No deduction staff IDs means no commission line, and no configuration read.
        if (CollectionUtils2.isEmpty(goods.getDeductionStaffId())) {
            return "";
        }
        // The staff list is read through a new ConfigService on every call, so each goods with IDs
        // queries the configuration again.
        Collection<CommissionStaff> staffData =
                new ConfigService().getCommission().getStaffList();
        // Each ID is matched by long value against the staff list and shown as name and code via
        // %1s %2s. An unmatched ID falls back to its number, and the results are joined with a
        // full-width comma. E.g. IDs 7 and 9, with only 7 known, give that staff's name and code,
        // the comma, then 9.
        if (CollectionUtils2.isEmpty(staffData)) {
            Logger2.e("business_order", "提成人信息： staffData is empty");
            return "";
        }
        // 找不到对应提成人时显示其ID
        return FluentIterable.from(goods.getDeductionStaffId())
                .transform(staffId -> Iterators.tryFind(staffData.iterator(),
                        staff -> staff.getId().longValue() == staffId.longValue())
                        .transform(staff -> String.format("%1s %2s", staff.getName(), staff.getCode()))
                        .or(String.valueOf(staffId)))
                .join(Joiner.on("，"));
    }
}
