/*
 * Turns a pair of a group-order header and its goods list into a GoodsContainerVO with a title,
 * one row per goods item, an item count and a total. provide checks the pair, computes the totals
 * and hands the goods to buildGoodsVos. buildGoodsVos picks one of three row-building paths, based
 * on the OrderSettingUtils feature switches and on whether an Order was set. Every path ends in
 * buildGoodsVo, which fills one GoodsVo and then delegates to fillCookAttrs for plain goods, or to
 * fillComboGoodsVo and buildComboLines for combos, adding extra text lines in a fixed order. The
 * only shared state is the Order given through setOrder, which must be called before provide for
 * the discount path to run.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.common;

import android.support.annotation.Nullable;

import com.annimon.stream.p;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Iterators;
import com.google.common.collect.Multimaps;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfoResult;
import com.sankuai.ng.business.discount.common.bean.OrderGoodsDiscountsQueryParams;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.order.common.data.to.common.CommonGoodsBase;
import com.sankuai.ng.business.order.common.data.vo.common.GoodsContainerVO;
import com.sankuai.ng.business.order.common.data.vo.common.GoodsVo;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.common.data.vo.provider.GoodsFormatter;
import com.sankuai.ng.business.order.utils.AdjustOrderUtils;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.business.order.utils.OrderSettingUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.impl.ConfigService;
import com.sankuai.ng.config.sdk.commission.CommissionStaff;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsChangePriceEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RefundGoodsProvider
        implements Converter2<Pair<CommonGoodsBase, List<IGoods>>, GoodsContainerVO> {

    private static final String TAG = "refund_order_provider";

    /**
     * Used only by the discount path: buildGoodsVos takes that path only when this is non-null,
     * and queryGoodsDiscounts passes it to the discount service. It stays null until setOrder is
     * called.
     */
    private Order order;

    /**
     * Returns this so the call can be chained before provide; passing null sends the next provide
     * call back to the non-discount paths.
     */
    public RefundGoodsProvider setOrder(Order order) {
        this.order = order;
        return this;
    }

    /**
     * Logs and returns null when the pair, its header or its goods list is null or empty, so
     * callers must handle a null container. The totals are taken from all goods before any rows
     * are built, so they do not depend on which rows the chosen path keeps.
     */
    @Override
    public GoodsContainerVO provide(Pair<CommonGoodsBase, List<IGoods>> source) {
        if (source == null || source.first == null || CollectionUtils2.isEmpty(source.second)) {
            Logger2.error(TAG, "provide: source is null");
            return null;
        }

        CommonGoodsBase groupOrder = source.first;
        List<IGoods> goods = source.second;

        GoodsContainerVO vo = new GoodsContainerVO();
        // sums over the goods that are not retreated
        vo.totalPrice = p.b(goods).a((IGoods item) -> !item.isRetreat()).a(IGoods::getTotalPrice).g();
        vo.totalAmount = p.b(goods).a((IGoods item) -> !item.isRetreat()).a(GoodsFormatter::getAmount).g();

        // The title falls back to the fixed label when the pickup number is empty; otherwise the
        // pickup number and a hyphen are put in front of the label.
        vo.title = StringUtils2.isEmpty((CharSequence) groupOrder.getPickupNo()) ? "菜品信息" : groupOrder.getPickupNo()
                + "-菜品信息";

        vo.goodsList = buildGoodsVos(groupOrder, goods);

        // emptyFlag is 1 exactly when no rows were built.
        vo.emptyFlag = CollectionUtils2.isEmpty(vo.goodsList) ? 1 : 0;
        if(vo.emptyFlag==1){
            // With no rows, the summary uses a fixed zero count and zero amount instead of the
            // computed totals.
            vo.summary = OrderDisplayUtils.formatString("共%1$d项，合计%2$s", 0, "¥0");
        }else{
            // The count includes only rows whose itemType is 0 or 1, the values set by
            // fillCookAttrs and fillComboGoodsVo, so divider rows (2) and the order-comment row
            // (3) are left out. For example, two plain goods, one combo and a divider give 3. The
            // amount is the non-retreated total, formatted and then signed by the header's adjust
            // type.
            vo.summary = OrderDisplayUtils.formatString("共%1$d项，合计%2$s",
                    Collections2.filter(vo.goodsList,
                            item -> item != null && (item.itemType == 1 || item.itemType == 0)).size(),
                    AdjustOrderUtils.formatAdjustedSign(MoneyUtils.formatPrice(vo.totalAmount), groupOrder.getAdjustType()));
        }

        return vo;
    }

    /**
     * Chooses the row layout. The discount path runs when an Order is set and either feature
     * switch is on. Otherwise, when the Bd switch is off, rows form a flat list in input order. In
     * the remaining case, rows are reordered around a divider and an optional order-comment row is
     * added. An empty goods list yields an immutable empty list, as does the reordered path, so
     * callers must not add to the result.
     */
    private List<GoodsVo> buildGoodsVos(CommonGoodsBase groupOrder, List<IGoods> goods) {
        List<GoodsVo> goodsVoList;
        if (CollectionUtils2.isEmpty(goods)) {
            goodsVoList = Collections.emptyList();
        } else {
            // The log records whether setOrder supplied an Order, which decides whether the
            // discount path can be taken.
            Logger2.info(TAG, "buildGoodsVo order is null " + (order == null));
            if (order != null && OrderSettingUtils.isEitherFeatureEnabled()) {
                goodsVoList = buildDiscountGoodsVos(groupOrder, goods);
            } else if (!OrderSettingUtils.isFeatureBdEnabled()) {
                goodsVoList = new ArrayList<>();
                for (IGoods g : goods) {
                    // Each call gets a fresh empty discount list. buildGoodsVo stores it as
                    // discountInfos when either feature switch is on, which on this branch happens
                    // only when no Order was set.
                    goodsVoList.add(buildGoodsVo(groupOrder, g, new ArrayList<>()));
                }
            } else {
                // discounted goods that are not retreated are listed after a divider item
                ImmutableListMultimap<Boolean, GoodsVo> partitioned = Multimaps.index(FluentIterable.from(goods)
                        .transform(item -> buildGoodsVo(groupOrder, item, new ArrayList<>())),
                        this::isDiscountNotRetreat);
                // Multimaps.index keeps input order within each key, so rows keep their relative
                // order. Key false holds rows that are not discounted or are marked 100
                // (retreated); key true holds the discounted, non-retreated ones. Example: goods A
                // (plain), B (discounted) and C (retreated, discounted) come out as A, C, divider,
                // B.
                ImmutableList.Builder<GoodsVo> builder = new ImmutableList.Builder<>();
                if (!CollectionUtils2.isEmpty(partitioned.get(false))) {
                    builder.addAll(partitioned.get(false));
                }
                // The divider row, itemType 2, is added only when at least one discounted,
                // non-retreated row exists, so an order with none shows no divider.
                if (!CollectionUtils2.isEmpty(partitioned.get(true))) {
                    GoodsVo divider = new GoodsVo();
                    divider.itemType = 2;
                    builder.add(divider);
                    builder.addAll(partitioned.get(true));
                }

                // Only this path adds the whole-order comment row (itemType 3); the flat path and
                // the discount path never show the header comment.
                if (!StringUtils2.isEmpty((CharSequence) groupOrder.getComment())) {
                    GoodsVo comboAllGoods = new GoodsVo();
                    comboAllGoods.name = "整单备注：" + groupOrder.getComment();
                    comboAllGoods.itemType = 3;
                    builder.add(comboAllGoods);
                }

                ImmutableList<GoodsVo> sortedGoodsVos = builder.build();
                goodsVoList = sortedGoodsVos;
            }
        }
        return goodsVoList;
    }

    /**
     * Builds rows with discount info from the discount service. Returns an empty mutable list when
     * the order is missing; when the query fails, rows are built without discount info. When the
     * service returns no discount map, every goods item is skipped, which gives an empty list.
     */
    private List<GoodsVo> buildDiscountGoodsVos(CommonGoodsBase groupOrder, List<IGoods> goods) {
        List<GoodsVo> goodsVoList;
        if (order == null) {
            goodsVoList = new ArrayList<>();
        } else {
            GoodsDiscountInfoResult discountInfoResult = queryGoodsDiscounts();
            if(discountInfoResult == null) {
                goodsVoList = new ArrayList<>();
                for (IGoods g : goods) {
                    goodsVoList.add(buildGoodsVo(groupOrder, g, new ArrayList<>()));
                }
            } else {
                Map<String, List<GoodsDiscountInfo>> discountInfoMap = discountInfoResult.getActualDiscountMaps();
                goodsVoList = new ArrayList<>();
                for (IGoods g : goods) {
                    if(discountInfoMap != null) {
                        // discountInfos is the first non-empty list found under any of the goods'
                        // union UUIDs; the entries in that list are the ones relabelled below.
                        List<GoodsDiscountInfo> discountInfos = findDiscountInfos(discountInfoMap, g.getUnionsUUidList());
                        boolean isDiscounted = false;
                        if(!CollectionUtils2.isEmpty(discountInfos)) {
                            int conditionCount = 0;
                            String des = "";
                            // This pass reads every union UUID, not only the one that
                            // findDiscountInfos matched. infoType 2 entries add their
                            // conditionCount to a running total. Any infoType 1 entry marks the
                            // goods as discounted, and the description of the last such entry is
                            // kept.
                            for (String uuid : g.getUnionsUUidList()) {
                                if(uuid == null) {
                                    continue;
                                }
                                List<GoodsDiscountInfo> infos = discountInfoMap.get(uuid);
                                if(CollectionUtils2.isEmpty(infos)) {
                                    continue;
                                }
                                for (GoodsDiscountInfo di : infos) {
                                    if(di == null) {
                                        continue;
                                    }
                                    if(di.getInfoType() == 2) {
                                        conditionCount += di.getConditionCount();
                                    } else if(di.getInfoType() == 1) {
                                        isDiscounted = true;
                                        des = di.getDes();
                                    }
                                }
                            }

                            // The totals are written back into the GoodsDiscountInfo objects held
                            // in the service's map, so the map's entries change too. Example:
                            // UUIDs U1 and U2 with type-2 counts 1 and 2 give a conditionCount of
                            // 3, and each type-2 entry in the matched list gets count 3 and the
                            // tag followed by "x3". A total of 1 gives the bare tag.
                            for (GoodsDiscountInfo info : discountInfos) {
                                if(info == null) {
                                    continue;
                                }
                                if (info.getInfoType() == 2 && conditionCount > 0) {
                                    info.setConditionCount(conditionCount);
                                    if(conditionCount == 1) {
                                        info.setDes("促");
                                    } else {
                                        info.setDes("促x" + conditionCount);
                                    }
                                } else if(info.getInfoType() == 1 && !StringUtils2.isEmpty((CharSequence) des)) {
                                    info.setDes(des);
                                }
                            }
                        } else {
                            // With no match under the union UUIDs, the lookup falls back to the
                            // goods' own UUID, and isDiscounted stays false in that case.
                            discountInfos = discountInfoMap.get(g.getUUID());
                        }

                        GoodsVo goodsVo = buildGoodsVo(groupOrder, g, discountInfos);
                        // This replaces the isDiscount that buildGoodsVo copied from the goods, so
                        // on this path the flag comes only from infoType 1 entries.
                        goodsVo.isDiscount = isDiscounted;
                        goodsVoList.add(goodsVo);
                    }
                }
                // The key here is inverted compared with buildGoodsVos: true means not discounted,
                // and those rows come first, followed by a divider (itemType 2) and then the
                // discounted rows. Retreated rows are not set apart as they are by
                // isDiscountNotRetreat, and no order-comment row is added.
                if(OrderSettingUtils.isFeatureBdEnabled()) {
                    ImmutableListMultimap<Boolean, GoodsVo> partitioned = Multimaps.index(goodsVoList, new Function<GoodsVo, Boolean>() {
                        @Nullable
                        @Override
                        public Boolean apply(@Nullable GoodsVo input) {
                            return !(input != null && input.isDiscount);
                        }
                    });
                    ImmutableList.Builder<GoodsVo> builder = new ImmutableList.Builder<>();
                    if (!CollectionUtils2.isEmpty(partitioned.get(true))) {
                        builder.addAll(partitioned.get(true));
                    }
                    if (!CollectionUtils2.isEmpty(partitioned.get(false))) {
                        GoodsVo divider = new GoodsVo();
                        divider.itemType = 2;
                        builder.add(divider);
                        builder.addAll(partitioned.get(false));
                    }
                    ImmutableList<GoodsVo> sortedGoodsVos = builder.build();
                    goodsVoList = sortedGoodsVos;
                }
            }
        }
        return goodsVoList;
    }

    /**
     * Walks the UUIDs in list order and returns the first list that is non-empty. A null or empty
     * map, a null or empty UUID list, or no hit gives an immutable empty list. Example: with U1
     * mapped to an empty list and U2 to [d], the result is [d].
     */
    private List<GoodsDiscountInfo> findDiscountInfos(Map<String, List<GoodsDiscountInfo>> discountInfoMap, List<String> unionsUUidList) {
        if (CollectionUtils2.isMapEmpty(discountInfoMap) || CollectionUtils2.isEmpty(unionsUUidList)) {
            return Collections.emptyList();
        }

        List<GoodsDiscountInfo> dsList;
        for (String uuid : unionsUUidList) {
            dsList = discountInfoMap.get(uuid);
            if (CollectionUtils2.isEmpty(dsList)) {
                continue;
            }
            return dsList;
        }

        return Collections.emptyList();
    }

    /**
     * Looks up the discount module through ServiceLocator and queries it with default parameters
     * built from the order. Any exception thrown by the lookup or the query is logged and turned
     * into null, for which the caller builds rows without discount info.
     */
    private GoodsDiscountInfoResult queryGoodsDiscounts() {
        GoodsDiscountInfoResult discountInfoResult = null;
        try {
            IDiscountModuleService serviceInstance = ServiceLocator.getService(IDiscountModuleService.class);
            discountInfoResult = serviceInstance.queryOrderGoodsDiscounts(OrderGoodsDiscountsQueryParams.defaultParams(order));
        } catch (Exception e) {
            Logger2.errorWithCause(TAG, "getGoodsDiscountInfoResult error ", e);
        }
        return discountInfoResult;
    }

    /**
     * Fills one row from a goods item. Extra lines are added in a fixed order: the non-banquet
     * marker, commission staff, retreat reason and boxes. After that, combos get their comment
     * before the combo lines, while other goods get cook attributes, side goods and then the
     * comment. The header's adjust-type sign is passed down so that every quantity shows "-"
     * instead of "x" for negative adjustments.
     */
    private GoodsVo buildGoodsVo(CommonGoodsBase groupOrder, IGoods goods, List<GoodsDiscountInfo> discountInfos) {
        GoodsVo goodsVo = new GoodsVo();
        goodsVo.name = goods.getName();
        goodsVo.specs = StringUtils2.isEmpty((CharSequence) goods.getSpecs()) ? "" : "(" + goods.getSpecs() + ")";
        goodsVo.countText = String.format("%s%s", AdjustOrderUtils.isNegative(groupOrder.getAdjustType()) ? "-" : "x",
                formatCount(goods));

        goodsVo.weight = goods.getWeight();
        goodsVo.isWeight = goods.isWeight();
        goodsVo.isRetreat = goods.isRetreat();
        goodsVo.count = goods.getCount();
        goodsVo.amountText = AdjustOrderUtils.formatAdjustedSign(GoodsFormatter.getFormattedAmount(goods),
                groupOrder.getAdjustType());
        goodsVo.isDiscount = goods.isDiscount();
        goodsVo.rawAmountText = AdjustOrderUtils.formatAdjustedSign(GoodsFormatter.getFormattedAmountRaw(goods),
                groupOrder.getAdjustType());
        // markType 100 for retreated goods takes precedence over 200 for packed goods;
        // isDiscountNotRetreat depends on the 100 value.
        goodsVo.markType = goods.isRetreat() ? 100 : (goods.isPack() ? 200 : 0);
        // With either feature switch on, the structured discount list is stored. Otherwise only
        // the plain discount title is stored, and retreated goods show none.
        if (OrderSettingUtils.isEitherFeatureEnabled()) {
            goodsVo.discountInfos = discountInfos;
        } else {
            goodsVo.discountTitle = goods.isRetreat() ? "" : goods.getDiscountTitle();
        }
        if (goods.isNotBanquet()) {
            goodsVo.extraLines.add(new Pair<>(new GoodsVo.GoodsLineStyle.Builder2().build(), "非宴会套餐内菜品"));
        }

        String deductionStaffNames = getDeductionStaffNames(goods);
        if (!StringUtils2.isEmpty((CharSequence) deductionStaffNames)) {
            goodsVo.extraLines.add(new Pair<>(new GoodsVo.GoodsLineStyle.Builder2().build(),
                    "提成人：" + deductionStaffNames));
        }

        // buildRetreatReason returns an empty string unless the goods is retreated and has a
        // reason, so this line appears only in that case.
        if (!StringUtils2.isEmpty((CharSequence) buildRetreatReason(goods, false))) {
            Pair<GoodsVo.GoodsLineStyle, String> retreatReason = new Pair<>(
                    new GoodsVo.GoodsLineStyle.Builder2().build(),
                    buildRetreatReason(goods, false));
            goodsVo.extraLines.add(retreatReason);
        }

        String boxLogInfo = buildBoxesText(goods, AdjustOrderUtils.isNegative(groupOrder.getAdjustType()));
        if (!StringUtils2.isEmpty((CharSequence) boxLogInfo)) {
            // The mark comes from the first box in this goods' own box list: 100 when that box is
            // retreated, else 0. The whole box line shares this one style.
            IGoods box = goods.getBoxes().get(0);
            int boxGoodMark = (box != null && box.isRetreat()) ? 100 : 0;
            Pair<GoodsVo.GoodsLineStyle, String> boxReason = new Pair<>(
                    new GoodsVo.GoodsLineStyle.Builder2().setMarkType(boxGoodMark).build(), boxLogInfo);
            goodsVo.extraLines.add(boxReason);
        }

        // Combos put their comment ahead of the combo lines, while fillCookAttrs adds the comment
        // for other goods after attributes and side goods. The two branches set itemType 1 and 0
        // respectively.
        if (goods.isCombo()) {
            if (!StringUtils2.isEmpty((CharSequence) goods.getComment())) {
                Pair<GoodsVo.GoodsLineStyle, String> goodsComment = new Pair<>(
                        new GoodsVo.GoodsLineStyle.Builder2().build(), "备注：" + goods.getComment());
                goodsVo.extraLines.add(goodsComment);
            }
            return fillComboGoodsVo(goods, goodsVo, AdjustOrderUtils.isNegative(groupOrder.getAdjustType()));
        } else {
            return fillCookAttrs(goods, goodsVo, AdjustOrderUtils.isNegative(groupOrder.getAdjustType()));
        }
    }

    /**
     * The pattern drops trailing zeros and keeps at most three decimals: weight 2.50 shows as 2.5,
     * count 3 as 3, and weight 1.2346 as 1.235. Weighed goods show their weight; all others show
     * their count.
     */
    private String formatCount(IGoods goods) {
        DecimalFormat decimalFormat = new DecimalFormat("####0.###");
        return goods.isWeight() ? decimalFormat.format(goods.getWeight()) : decimalFormat.format(goods.getCount());
    }

    /**
     * Package-private so it can serve as the grouping key in buildGoodsVos. Null rows and rows
     * marked 100 (retreated in buildGoodsVo) count as not discounted.
     */
    final boolean isDiscountNotRetreat(GoodsVo goodsVo) {
        return goodsVo != null && goodsVo.isDiscount && goodsVo.markType != 100;
    }

    /**
     * For a union combo inner dish, the deputy's boxes are used. Box quantities and amounts are
     * multiplied by the goods count for a combo that is not an inner dish, and by 1 otherwise;
     * boxes with a zero total price show no amount. Example: a combo with count 2 and one box of
     * count 1 gives the box label, the box name, " x 2" and twice the box amount. Null goods or no
     * boxes give an empty string.
     */
    private static String buildBoxesText(IGoods goods, boolean isreturn) {
        String boxesText;
        if (goods == null) {
            boxesText = "";
        } else {
            if (goods instanceof UnionGoods && goods.isCombo() && goods.isInnerDish()) {
                goods = ((UnionGoods) goods).getDeputy();
            }
            List<IGoods> boxes = goods.getBoxes();
            if (CollectionUtils2.isEmpty(boxes)) {
                boxesText = "";
            } else {
                int repeat = (goods.isCombo() && !goods.isInnerDish()) ? goods.getCount() : 1;
                StringBuilder sb = new StringBuilder();
                for (IGoods box : boxes) {
                    if (box != null) {
                        // The separator is added only after the first non-null box, so null boxes
                        // never leave empty gaps.
                        sb.append(StringUtils2.isEmpty(sb) ? "" : "， ")
                                .append(box.getName())
                                .append(isreturn ?
                                        " - " : " x ")
                                .append(box.getCount() * repeat);
                        if (box.getTotalPrice() > 0) {
                            sb.append(" ").append(MoneyUtils.formatAmount(GoodsFormatter.getAmount(box) * repeat));
                        }
                    }
                }
                if (!StringUtils2.isEmpty(sb)) {
                    sb.insert(0, "餐盒：");
                }
                boxesText = sb.toString();
            }
        }
        return boxesText;
    }

    /**
     * Returns an empty string unless the goods is retreated and has a non-empty reason;
     * isSideGoods only selects which label goes in front.
     */
    private String buildRetreatReason(final IGoods goods, boolean isSideGoods) {
        String retreatReason = "";
        if (goods.isRetreat() && !StringUtils2.isEmpty((CharSequence) goods.getReason())) {
            if (isSideGoods) {
                retreatReason = "退加料菜原因：" + goods.getReason();
            } else {
                retreatReason = "退菜原因：" + goods.getReason();
            }
        }
        return retreatReason;
    }

    /**
     * Only COOK-type attributes with a name and at least one value produce a line, one line per
     * attribute, read from the deputy for union combo inner dishes. Each value shows the quantity
     * from formatAttrValue and, unless the goods includes method price changes in the combo price,
     * its non-zero total price. Values are joined with commas.
     */
    private GoodsVo fillCookAttrs(IGoods originGoods, GoodsVo goodsVo, boolean isReturn) {
        List<IGoodsAttr> attrList = resolveDeputy(originGoods).getAttrs();
        List<Pair<GoodsVo.GoodsLineStyle, String>> attrLineList = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(attrList)) {
            for (IGoodsAttr attr : attrList) {
                if (CollectionUtils2.isEmpty(attr.getValues()) || attr.getType() != GoodsAttrTypeEnum.COOK
                        || StringUtils2.isEmpty((CharSequence) attr.getName())) {
                    continue;
                }
                StringBuilder attrName = new StringBuilder(attr.getName()).append("：");
                for (IGoodsAttrValue attrValue : attr.getValues()) {
                    String n = formatAttrValue(originGoods, attrValue);
                    String line = OrderDisplayUtils.formatString(isReturn ? "%1$s  -%2$s  " : "%1$s  x%2$s  ",
                            attrValue.getValue(), n);
                    long totalPrice = attrValue.getTotalPrice();
                    if (totalPrice != 0 && !originGoods.isComboIncludeMethodChangePrice()) {
                        line += MoneyUtils.formatPrice(totalPrice);
                    }
                    attrName.append(line).append("，");
                }
                if (attrName.length() > 0) {
                    // The attribute name and colon already make the builder non-empty, so this
                    // only removes the trailing comma after the last value.
                    attrName.deleteCharAt(attrName.length() - 1);
                }
                attrLineList.add(new Pair<>(new GoodsVo.GoodsLineStyle.Builder2().build(), attrName.toString()));
            }
        }

        if (!CollectionUtils2.isEmpty(attrLineList)) {
            goodsVo.extraLines.addAll(attrLineList);
        }
        List<Pair<GoodsVo.GoodsLineStyle, String>> sideLineList = buildSideGoodsLines(originGoods, isReturn);
        if (!CollectionUtils2.isEmpty(sideLineList)) {
            goodsVo.extraLines.addAll(sideLineList);
        }

        if (!StringUtils2.isEmpty((CharSequence) originGoods.getComment())) {
            Pair<GoodsVo.GoodsLineStyle, String> goodsComment = new Pair<>(
                    new GoodsVo.GoodsLineStyle.Builder2().build(), "备注：" + originGoods.getComment());
            goodsVo.extraLines.add(goodsComment);
        }

        goodsVo.itemType = 0;
        return goodsVo;
    }

    /**
     * comboLines stays unset when the combo has no inner goods; otherwise it is a new list filled
     * from buildComboLines. itemType is 1 in both cases, so the row still counts in the summary.
     */
    private GoodsVo fillComboGoodsVo(IGoods goods, GoodsVo goodsVo, boolean isReturn) {
        if (!CollectionUtils2.isEmpty(goods.getComboGoodsList())) {
            goodsVo.comboLines = new ArrayList<>();
            List<Pair<GoodsVo.GoodsLineStyle, String>> comboLines = buildComboLines(goods, isReturn);
            if (!CollectionUtils2.isEmpty(comboLines)) {
                goodsVo.comboLines.addAll(comboLines);
            }
        }

        goodsVo.itemType = 1;
        return goodsVo;
    }

    /**
     * Returns null for null goods or an empty combo list. For each inner dish, after union
     * deputies are resolved, it adds a name line, then cook-attribute lines, side goods, boxes,
     * comment, the non-banquet marker and the retreat reason, all in one flat list.
     */
    private List<Pair<GoodsVo.GoodsLineStyle, String>> buildComboLines(IGoods originGoods,
                                                                       boolean isReturn) {
        if (originGoods == null || CollectionUtils2.isEmpty(originGoods.getComboGoodsList())) {
            return null;
        }
        IGoods goods = resolveDeputy(originGoods);
        List<Pair<GoodsVo.GoodsLineStyle, String>> comboLines = new ArrayList<>();
        for (IGoods combo : goods.getComboGoodsList()) {
            IGoods innerDish = resolveDeputy(combo);

            StringBuilder line = new StringBuilder(innerDish.getName()).append(
                            StringUtils2.isEmpty((CharSequence) innerDish.getSpecs()) ? "" : "("
                                    + innerDish.getSpecs() + ")")
                    .append(isReturn ? "  -" : "  x");
            // Unlike formatCount, the weight and count are appended as they are, without the
            // three-decimal pattern.
            if (innerDish.isWeight()) {
                line.append(innerDish.getWeight());
            } else {
                line.append(innerDish.getCount());
            }
            // The added price is the per-unit combo add price times the count; for example, add
            // price 300 and count 2 give 600 before formatting. The "+" prefix is left out for
            // negative adjustments, where formatPriceSuffix receives the flag instead.
            if (innerDish.getComboAddPrice() > 0) {
                if (!isReturn) {
                    line.append("  +");
                }
                line.append(AdjustOrderUtils.formatPriceSuffix(MoneyUtils.formatAmount(innerDish.getComboAddPrice() * innerDish.getCount()),
                        isReturn));
            }

            // Marks apply only while the parent combo is not itself retreated. A retreated inner
            // dish is marked 100 only inside a banquet combo, and a packed one is marked 200.
            GoodsVo.GoodsLineStyle style = new GoodsVo.GoodsLineStyle.Builder2().setTextColor(0xFF999999).build();
            if (!originGoods.isRetreat()) {
                if (combo.isRetreat()) {
                    if (originGoods.getType() == GoodsTypeEnum.BANQUET_COMBO) {
                        style.markType = 100;
                    }
                } else if (combo.isPack()) {
                    style.markType = 200;
                }
            }
            comboLines.add(new Pair<>(style, line.toString()));
            if (!CollectionUtils2.isEmpty(innerDish.getAttrs())) {
                for (IGoodsAttr attr : innerDish.getAttrs()) {
                    if (CollectionUtils2.isEmpty(attr.getValues()) || attr.getType() != GoodsAttrTypeEnum.COOK
                            || StringUtils2.isEmpty((CharSequence) attr.getName())) {
                        continue;
                    }
                    StringBuilder attrLine = new StringBuilder(attr.getName()).append("：");
                    for (IGoodsAttrValue value : attr.getValues()) {
                        attrLine.append(value.getValue()).append(" ")
                                .append(isReturn ? " -" : " x")
                                .append(formatAttrValue(innerDish, value));
                        long totalPrice = value.getTotalPrice();
                        if (totalPrice != 0 && !innerDish.isComboIncludeMethodChangePrice()) {
                            attrLine.append("  ").append(MoneyUtils.formatPrice(totalPrice));
                        }
                        attrLine.append("，");
                    }
                    // The name and colon already take at least two characters, so this condition
                    // always holds and the call removes the trailing comma.
                    if (attrLine.length() > 1) {
                        attrLine.deleteCharAt(attrLine.length() - 1);
                    }
                    comboLines.add(new Pair<>(new GoodsVo.GoodsLineStyle.Builder2().build(), attrLine.toString()));
                }
            }

            List<Pair<GoodsVo.GoodsLineStyle, String>> sideLineList = buildSideGoodsLines(innerDish, isReturn);
            if (!CollectionUtils2.isEmpty(sideLineList)) {
                comboLines.addAll(sideLineList);
            }

            String boxLogInfo = buildBoxesText(innerDish, isReturn);
            if (!StringUtils2.isEmpty((CharSequence) boxLogInfo)) {
                IGoods box = innerDish.getBoxes().get(0);
                int boxGoodMark = (box != null && box.isRetreat()) ? 100 : 0;
                Pair<GoodsVo.GoodsLineStyle, String> boxReason = new Pair<>(
                        new GoodsVo.GoodsLineStyle.Builder2().setMarkType(boxGoodMark).build(), boxLogInfo);
                comboLines.add(boxReason);
            }

            if (!StringUtils2.isEmpty((CharSequence) innerDish.getComment())) {
                Pair<GoodsVo.GoodsLineStyle, String> goodsComment = new Pair<>(
                        new GoodsVo.GoodsLineStyle.Builder2().build(), "备注：" + innerDish.getComment());
                comboLines.add(goodsComment);
            }
            // The non-banquet marker checks the unresolved combo entry, while the other lines use
            // the resolved inner dish.
            if (originGoods.getType() == GoodsTypeEnum.BANQUET_COMBO && combo.isNotBanquet()) {
                Pair<GoodsVo.GoodsLineStyle, String> noBanquetComment = new Pair<>(
                        new GoodsVo.GoodsLineStyle.Builder2().build(), "非宴会套餐内菜品");
                comboLines.add(noBanquetComment);
            }

            // An inner dish's retreat reason is shown only when the whole combo is not retreated,
            // matching the mark rule above.
            if (!originGoods.isRetreat() && !StringUtils2.isEmpty((CharSequence) buildRetreatReason(innerDish,
                    false))) {
                Pair<GoodsVo.GoodsLineStyle, String> retreatLine = new Pair<>(
                        new GoodsVo.GoodsLineStyle.Builder2().build(), buildRetreatReason(innerDish, false));
                comboLines.add(retreatLine);
            }
        }
        return comboLines;
    }

    /**
     * Only a UnionGoods that is both a combo and an inner dish is replaced by its deputy; every
     * other goods item passes through unchanged.
     */
    private static IGoods resolveDeputy(IGoods originGoods) {
        return (originGoods instanceof UnionGoods && originGoods.isCombo() && originGoods.isInnerDish()) ?
                ((UnionGoods) originGoods).getDeputy() : originGoods;
    }

    /**
     * Values priced by percentage increase show the goods weight; all others show the count, using
     * the same pattern as formatCount. For example, count 2 gives "2" and weight 0.75 gives
     * "0.75".
     */
    private String formatAttrValue(final IGoods originGoods, final IGoodsAttrValue attrValue) {
        DecimalFormat decimalFormat = new DecimalFormat("####0.###");
        return attrValue.getChangeType() == GoodsChangePriceEnum.PERCENT_INCREASE.getType() ? decimalFormat.format(originGoods
                .getWeight()) : decimalFormat.format(originGoods.getCount());
    }

    /**
     * Produces at most one combined line for side goods that are shown normally, followed by one
     * line for each side goods retreated on its own, plus its reason line. If the parent is
     * retreated, every side goods goes on the combined line and none gets a line of its own.
     * Example: a non-retreated parent with S1 x1 normal and S2 x2 retreated gives a combined line
     * for S1, then a marked line for S2.
     */
    private List<Pair<GoodsVo.GoodsLineStyle, String>> buildSideGoodsLines(final IGoods goods,
                                                                           boolean isReturn) {
        List<Pair<GoodsVo.GoodsLineStyle, String>> sideGoodsLineList = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(goods.getSideGoodsList())) {
            StringBuilder sideGoodsTexts = new StringBuilder();
            for (IGoods sideGoods : goods.getSideGoodsList()) {
                String discountTitle = StringUtils2.isEmpty((CharSequence) sideGoods.getDiscountTitle()) ?
                        "" : "【" + sideGoods.getDiscountTitle() + "】";
                if (sideGoods.isRetreat() && !goods.isRetreat()) {
                    continue;
                }

                sideGoodsTexts.append(StringUtils2.isEmpty(sideGoodsTexts) ? "" : "， ")
                        .append(sideGoods.getName())
                        .append(isReturn ? "-" : "x")
                        .append(sideGoods.getCount())
                        .append(sideGoods.isDiscount() ? discountTitle : "")
                        .append(formatSidePrice(sideGoods, goods.isComboIncludeSideGoodsPrice()));
            }
            if (!StringUtils2.isEmpty(sideGoodsTexts)) {
                sideGoodsTexts.insert(0, "加料：");
                Pair<GoodsVo.GoodsLineStyle, String> sideGoodsLine = new Pair<>(
                        new GoodsVo.GoodsLineStyle.Builder2().build(), sideGoodsTexts.toString());
                sideGoodsLineList.add(sideGoodsLine);
            }

            for (IGoods sideGoods : goods.getSideGoodsList()) {
                if (sideGoods.isRetreat() && !goods.isRetreat()) {
                    String retreatName = "加料： " + sideGoods.getName() + (isReturn ? "-" : "x")
                            + sideGoods.getCount() + formatSidePrice(sideGoods, goods
                            .isComboIncludeSideGoodsPrice());
                    // This branch runs only when the parent is not retreated, so markType here is
                    // always 100.
                    int markType = goods.isRetreat() ? 0 : 100; // 整个商品退菜则不显示退菜标签
                    Pair<GoodsVo.GoodsLineStyle, String> sideGoodsLine = new Pair<>(
                            new GoodsVo.GoodsLineStyle.Builder2().setMarkType(markType).build(), retreatName);
                    sideGoodsLineList.add(sideGoodsLine);

                    String retreatReason = buildRetreatReason(sideGoods, true);
                    if (!goods.isRetreat() && !StringUtils2.isEmpty((CharSequence) retreatReason)) {
                        Pair<GoodsVo.GoodsLineStyle, String> retreatReasonLine = new Pair<>(new GoodsVo
                                .GoodsLineStyle
                                .Builder2().build(), retreatReason);
                        sideGoodsLineList.add(retreatReasonLine);
                    }

                }
            }
        }
        return sideGoodsLineList;
    }

    /**
     * The price is omitted when the parent includes side-goods prices in the combo; otherwise two
     * spaces and the formatted total follow. Unlike cook-attribute prices, a zero total is still
     * shown.
     */
    private String formatSidePrice(IGoods sideGoods, boolean isIncludeSideGoods) {
        return isIncludeSideGoods ? "" : "  " + MoneyUtils.formatPrice(sideGoods.getTotalPrice());
    }

    /**
     * Reads the commission staff list from a new ConfigService on each call. For each staff id in
     * order, it takes the first staff with the same id and formats it through
     * OrderDisplayUtils.formatString, with the staff name as the pattern and the staff number as
     * the argument. Results are joined with a full-width comma. Example: ids 7 and 9 with only 7
     * configured give the entry for 7, the comma, then 9. No ids, or an empty staff list (which is
     * logged), give an empty string.
     */
    private String getDeductionStaffNames(IGoods goods) {
        String names;
        if (CollectionUtils2.isEmpty(goods.getDeductionStaffId())) {
            names = "";
        } else {
            ConfigService configService = new ConfigService();
            Collection<CommissionStaff> staffData = configService.getCommission().getStaffs();
            if (CollectionUtils2.isEmpty(staffData)) {
                Logger2.error("business_order", "提成人信息： staffData is empty");
                names = "";
            } else {
                // unknown staff ids are shown as the id itself
                names = FluentIterable.from(goods.getDeductionStaffId())
                        .transform((Long staffId) -> Iterators.tryFind(staffData.iterator(),
                                staff -> staff.getStaffId().longValue() == staffId.longValue())
                                .transform(staff -> OrderDisplayUtils.formatString(staff.getStaffName(),
                                        staff.getStaffNo()))
                                .or(String.valueOf(staffId)))
                        .join(Joiner.on("，"));
            }
        }
        return names;
    }

}
