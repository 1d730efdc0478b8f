/*
 * Turns an in-store order detail and a list of goods into the two display lists of a partial
 * charge/refund screen: goods still charged and goods refunded. buildChargeGoods converts each
 * goods through toChargeGoods, which fills identity, prices, counts, extras (boxes, cooking
 * methods, sides), discount flags and Kuaishou markers, and recurses into combo children.
 * mergeKuaishouGoods then folds goods covered by the same Kuaishou dish-pay deduction under one
 * parent whose totals are the sums of its children. The merged list is finally split by refund
 * flag. All conversions share the discount service looked up once per instance.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.p;
import com.annimon.stream.function.b;
import com.annimon.stream.function.q;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.order.common.data.to.converter.instore.OrderDiscountConverter;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderChargePartBackVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.common.data.vo.provider.GoodsFormatter;
import com.sankuai.ng.business.order.common.data.vo.provider.ProviderFactory;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.CouponDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.KuaiShouDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.PayDeductionGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsChangePriceEnum;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.CouponType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The result pair holds charged goods first and refunded goods second; the refunded block carries
 * title and divider flags on its first and last items.
 */
public class ChargePartBackGoodsProvider implements Converter2<Pair<OrderInStoreDetail, List<IGoods>>, Pair<List<OrderChargePartBackVO.Goods>, List<OrderChargePartBackVO.Goods>>> {

    private static final String TAG = "ChargePartBackGoodsProvider";

    /**
     * Looked up once when the instance is built; when it is null, applyDiscountInfo logs and
     * leaves every goods without discount flags.
     */
    private final IDiscountModuleService discountService =  ServiceLocator.getService(IDiscountModuleService.class);

    @Override
    public Pair<List<OrderChargePartBackVO.Goods>, List<OrderChargePartBackVO.Goods>> provide(Pair<OrderInStoreDetail, List<IGoods>> data) {
        // Top-level goods are built with refundMode false. Because refundMode is passed on as the
        // subGood flag, these goods get full prices, while combo children (built with true) only
        // get their combo add price.
        return buildChargeGoods(data, false);
    }

    public Pair<List<OrderChargePartBackVO.Goods>, List<OrderChargePartBackVO.Goods>> buildChargeGoods(Pair<OrderInStoreDetail, List<IGoods>> data, boolean refundMode) {
        List<OrderChargePartBackVO.Goods> chargeGoods = new ArrayList<>();
        List<OrderChargePartBackVO.Goods> returnGoods = new ArrayList<>();
        // ChargeGoodsMapper forwards each goods to mapGoods, so refundMode becomes the subGood
        // argument of toChargeGoods.
        List<OrderChargePartBackVO.Goods> rawGoods = p.b(data.second).b(ChargeGoodsMapper.of(this, data, refundMode)).i();
        // Merging runs before the refund split, and only non-refunded goods are merged, so
        // Kuaishou parents are built from charged goods only.
        List<OrderChargePartBackVO.Goods> mergeKuaishouGoods = mergeKuaishouGoods(data.first, rawGoods);
        // group by refund flag: refunded goods go to returnGoods, the rest to chargeGoods
        p.b(mergeKuaishouGoods).i(RefundFlagGetter.getInstance())
                .b(entry -> {
                    addGroupedGoods(returnGoods, chargeGoods, (Map.Entry) entry);
                });
        return new Pair<>(chargeGoods, returnGoods);
    }

    /**
     * Static bridge so ChargeGoodsMapper can reach the private toChargeGoods; subGood carries the
     * caller's refundMode value.
     */
    static OrderChargePartBackVO.Goods mapGoods(ChargePartBackGoodsProvider owner, Pair<OrderInStoreDetail, List<IGoods>> data, boolean subGood, IGoods goods) {
        return owner.toChargeGoods(goods, data.first, subGood);
    }

    /**
     * A true key means refunded goods. The title flag goes on the first refunded item and the
     * divider flag on the last; with a single refunded item, both flags land on that same item.
     */
    private static void addGroupedGoods(List<OrderChargePartBackVO.Goods> refundGoods, List<OrderChargePartBackVO.Goods> otherGoods, Map.Entry entry) {
        if ((Boolean) entry.getKey()) {
            List value = (List) entry.getValue();
            if (!CollectionUtils3.isEmpty(value)) {
                ((OrderChargePartBackVO.Goods) value.get(0)).isShowRefundTitle = true;
                ((OrderChargePartBackVO.Goods) value.get(value.size() - 1)).isShowRefundDivider = true;
            }
            refundGoods.addAll(value);
        } else {
            otherGoods.addAll((Collection) entry.getValue());
        }
    }

    /**
     * Each qualifying Kuaishou pay detail yields one list of goods numbers and one blank parent at
     * the same index. A goods joins the first list that contains its number. The first match fills
     * the parent's identity and puts the parent into the output at that goods' position, and later
     * matches become hidden children. Example: lists [[A,B]] and goods A, C, B give [parent(A,B),
     * C]. Blank parents that never match are left out.
     */
    private List<OrderChargePartBackVO.Goods> mergeKuaishouGoods(OrderInStoreDetail data, List<OrderChargePartBackVO.Goods> chargeGoods) {
        List<List<String>> payGoodsNoLists = p.a(data.getksDishPays())
                .a(payDetail -> isKuaishouDeduction((AbstractOrderPayDetail) payDetail))
                .b((q) payDetail -> getDeductionGoodsNos((AbstractOrderPayDetail) payDetail))
                .i();
        final List<OrderChargePartBackVO.Goods> ksGoods = p.a(payGoodsNoLists)
                .b((q) goodsNos -> new OrderChargePartBackVO.Goods())
                .i();
        final List<OrderChargePartBackVO.Goods> filterKsGoods = new ArrayList<>();
        for (OrderChargePartBackVO.Goods chargeGoodsItem : chargeGoods) {
            OrderChargePartBackVO.Goods chargeGood = chargeGoodsItem.copy();
            boolean isKs = false;
            for (int i = 0; i < payGoodsNoLists.size(); i++) {
                final List<String> fetchNos = payGoodsNoLists.get(i);
                if (CollectionUtils2.isEmpty(fetchNos)) {
                    continue;
                }
                // Refunded goods never join a parent, and the break below keeps a goods in at most
                // one parent.
                if (!chargeGood.isRefund && fetchNos.contains(chargeGood.goodsNo)) {
                    final OrderChargePartBackVO.Goods ksGood = ksGoods.get(i);
                    // An empty goodsNo marks a parent that has no child yet; its first child
                    // supplies the number, name, discount flag and background.
                    if (StringUtils2.isEmpty(ksGood.goodsNo)) {
                        isKs = true;
                        ksGood.goodsNo = chargeGood.goodsNo;
                        ksGood.name = chargeGood.name;
                        ksGood.flag = chargeGood.flag;
                        ksGood.flagBackground = chargeGood.flagBackground;
                        ksGood.isKuaishouGoods = true;
                        ksGood.subGoods = new ArrayList<>();
                        ksGood.subGoods.add(chargeGood);
                        filterKsGoods.add(ksGood);
                    } else {
                        ksGood.subGoods.add(chargeGood);
                        isKs = true;
                    }
                    break;
                }
            }
            if (!isKs) {
                filterKsGoods.add(chargeGood);
            }
        }
        // Totals are computed only after every child is attached; unused parents keep
        // isKuaishouGoods false, so sumSubGoods leaves them alone.
        p.b(ksGoods).b(ksGood -> {
            sumSubGoods((OrderChargePartBackVO.Goods) ksGood);
        });
        return filterKsGoods;
    }

    /**
     * Only KuaiShouDishPayDetail entries with a non-empty deduction goods list count here; coupon
     * dish pays are only flagged by markKuaishouCoupon and are never merged.
     */
    private static boolean isKuaishouDeduction(AbstractOrderPayDetail payDetail) {
        return payDetail instanceof KuaiShouDishPayDetail && payDetail.getPayDeduction() != null
                && !CollectionUtils2.isEmpty(payDetail.getPayDeduction().getPayDeductionGoodsList());
    }

    private static List<String> getDeductionGoodsNos(AbstractOrderPayDetail payDetail) {
        return p.a(payDetail.getPayDeduction().getPayDeductionGoodsList()).b(PayDeductionGoodsNoMapper.getInstance()).i();
    }

    // 快手商品的数量和金额为其子商品之和
    private static void sumSubGoods(OrderChargePartBackVO.Goods goods) {
        if (goods.isKuaishouGoods) {
            // Each sum starts from zero. Example: children with count 1 and 2 and price 500 and
            // 300 give the parent count 3 and price 800.
            goods.count = (Integer) p.a(goods.subGoods).b(Integer.valueOf(0),
                    (b) (sum, subGood) -> (Integer) sum + ((OrderChargePartBackVO.Goods) subGood).count);
            goods.originPrice = (Long) p.a(goods.subGoods).b(Long.valueOf(0L),
                    (b) (sum, subGood) -> (Long) sum + ((OrderChargePartBackVO.Goods) subGood).originPrice);
            goods.price = (Long) p.a(goods.subGoods).b(Long.valueOf(0L), PriceSumAccumulator.getInstance());
            goods.refundAmount = (Long) p.a(goods.subGoods).b(Long.valueOf(0L), RefundSumAccumulator.getInstance());
        }
    }

    @NotNull
    private OrderChargePartBackVO.Goods toChargeGoods(IGoods goods, OrderInStoreDetail data, boolean subGood) {
        OrderChargePartBackVO.Goods chargeGoods = new OrderChargePartBackVO.Goods();
        // 商品ID
        chargeGoods.spuId = goods.getSpuId();
        // skuId
        chargeGoods.skuId = goods.getSkuId();
        // 商品唯一ID
        chargeGoods.goodsNo = goods.getUUID();
        chargeGoods.name = getDisplayName(goods);
        // 是否称重
        chargeGoods.isWeight = goods.isWeight();
        // For a combo child, price is the combo add price times the count, and only when that add
        // price is positive (add price 200, count 3 gives 600); originPrice stays unset. A
        // top-level goods gets originPrice and price from GoodsFormatter.
        if (subGood) {
            if ((goods.getComboAddPrice() > 0)) {
                chargeGoods.price = goods.getComboAddPrice() * goods.getCount();
            }
        } else {
            chargeGoods.originPrice = GoodsFormatter.calculateAmount(goods, false);
            chargeGoods.price = GoodsFormatter.calculateAmount(goods, true);
        }
        // Weighed goods carry weight and unit instead of a count.
        if (goods.isWeight()) {
            chargeGoods.weight = goods.getWeight();
            chargeGoods.weightUnit = goods.getUnit();
        } else {
            chargeGoods.count = goods.getCount();
        }
        // 是否退款
        chargeGoods.isRefund = goods.isRetreat();
        // 是否套餐
        chargeGoods.isCombo = isComboRoot(goods);
        if (chargeGoods.isCombo) {
            // Building the children with refundMode true marks each child as a sub goods. The
            // children's charged and refunded lists are joined, charged first, and each child also
            // goes through the Kuaishou merge and the title/divider flags.
            Pair<List<OrderChargePartBackVO.Goods>, List<OrderChargePartBackVO.Goods>> tuple =
                    ProviderFactory.getProvider(ChargePartBackGoodsProvider.class)
                            .buildChargeGoods(new Pair<>(data, goods.getComboGoodsList()), true);
            tuple.first.addAll(tuple.second);
            chargeGoods.subGoods = tuple.first;
        }
        // 填充附加项
        fillExtras(goods, chargeGoods);
        applyDiscountInfo(data, goods, chargeGoods);
        markKuaishouCoupon(data, goods, chargeGoods);
        return chargeGoods;
    }

    /**
     * Applies only to concrete Goods, matched by getNo against the deduction goods of coupon dish
     * pays. It stops at the first match and only sets the flag; no merging happens here.
     */
    private void markKuaishouCoupon(OrderInStoreDetail data, IGoods goods, OrderChargePartBackVO.Goods chargeGoods) {
        if (!(goods instanceof Goods)) {
            return;
        }
        List<AbstractOrderPayDetail> pays = data.getksDishPays();
        if (CollectionUtils2.isEmpty(pays)) {
            return;
        }
        for (AbstractOrderPayDetail payDetail : pays) {
            if (!(payDetail instanceof CouponDishPayDetail) || payDetail.getPayDeduction() == null || CollectionUtils2.isEmpty(payDetail.getPayDeduction().getPayDeductionGoodsList())) {
                continue;
            }
            for (PayDeductionGoods payDeductionGoods : payDetail.getPayDeduction().getPayDeductionGoodsList()) {
                if (!StringUtils2.isEqual(payDeductionGoods.getGoodsNo(), ((Goods) goods).getNo())) {
                    continue;
                }
                chargeGoods.isKuaishouGoods = true;
                return;
            }
        }
    }

    private void applyDiscountInfo(OrderInStoreDetail data, IGoods goods, OrderChargePartBackVO.Goods chargeGoods) {
        // The order is converted and the discount map is fetched again for every goods, combo
        // children included; lookups are keyed by goodsNo, the goods UUID.
        Order order = OrderConverter.getConverter(OrderDiscountConverter.class).from(data);
        if (discountService == null) {
            Logger2.log(TAG, "mDiscountService == null");
            return;
        }
        Map<String, GoodsDiscountInfo> discountMap = discountService.getOrderGoodsDiscountMap(order);
        if (CollectionUtils3.isEmpty(discountMap)) {
            return;
        }
        GoodsDiscountInfo info = discountMap.get(chargeGoods.goodsNo);
        if (CollectionUtils3.isEmpty(info)) {
            return;
        }
        chargeGoods.flag = info.getDes();
        chargeGoods.flagBackground = info.getDiscountColor();
        chargeGoods.isUseMemberPrice = info.isUseMemberPrice();
        List<OrderDiscount> discounts = info.getDiscounts();
        if (CollectionUtils3.isEmpty(discounts)) {
            return;
        }
        // Only the first goods-type coupon counts. originPrice is backfilled from price when it is
        // zero, then price drops by the goods unit price and is floored at zero. Example: price
        // 1500 with unit price 1000 gives 500; with unit price 2000 it gives 0.
        for (OrderDiscount discount : discounts) {
            if (DiscountMode.COUPON != discount.getDiscountMode()) {
                continue;
            }
            if (discount.getSubModeValue() != CouponType.GOODS. getValue()) {
                continue;
            }
            if (chargeGoods.originPrice == 0) {
                chargeGoods.originPrice = chargeGoods.price;
            }
            chargeGoods.price -= goods.getPrice();
            if (chargeGoods.price < 0) {
                chargeGoods.price = 0L;
            }
            return;
        }
    }

    /**
     * 填充商品的附属品信息
     */
    private void fillExtras(IGoods goods, OrderChargePartBackVO.Goods chargeGoods) {
        // Rows are added in a fixed order: boxes, then cooking attributes, then sides. Sides are
        // read from the goods returned by the attribute step, which is the deputy for inner-dish
        // combo union goods.
        List<OrderChargePartBackVO.Extra> extras = new ArrayList<>();
        collectBoxExtras(goods, extras);
        IGoods sideGoods = collectAttrExtras(goods, extras);
        collectSideExtras(sideGoods, extras);
        chargeGoods.extra = extras;
    }

    private IGoods collectAttrExtras(IGoods goods, List<OrderChargePartBackVO.Extra> extras) {
        IGoods deputyGoods = getDeputyGoods(goods);
        if (!CollectionUtils3.isEmpty(deputyGoods.getAttrs())) {
            for (IGoodsAttr attr : deputyGoods.getAttrs()) {
                // Only cooking-type attributes that have both values and a name produce rows, one
                // row per value.
                if (CollectionUtils3.isEmpty(attr.getValues()) || attr.getType() != GoodsAttrTypeEnum.COOK || CollectionUtils3.isEmpty(attr.getName())) {
                    continue;
                }
                for (IGoodsAttrValue value : attr.getValues()) {
                    OrderChargePartBackVO.Extra extra = new OrderChargePartBackVO.Extra();
                    extra.name = String.format("%s：%s", attr.getName(), value.getValue());
                    extra.count = String.format("x%s", formatQuantity(deputyGoods, value));
                    long price = value.getTotalPrice();
                    // The price is shown only when it is non-zero and the combo does not already
                    // include the method's changed price; otherwise the row has no price.
                    if (price != 0 && !deputyGoods.isComboIncludeMethodChangePrice()) {
                        extra.price = MoneyUtils.format(Long.valueOf(price));
                    }
                    extras.add(extra);
                }
            }
        }
        return deputyGoods;
    }

    private void collectSideExtras(IGoods sideGoods, List<OrderChargePartBackVO.Extra> extras) {
        List<IGoods> sides = sideGoods.getSideGoodsList();
        if (!CollectionUtils3.isEmpty(sides)) {
            for (IGoods item : sides) {
                OrderChargePartBackVO.Extra extra = new OrderChargePartBackVO.Extra();
                extra.isRefund = item.isRetreat();
                extra.name = String.format("加料：%s", item.getName());
                extra.count = String.format("x%s", item.getCount());
                // An empty string hides the side's price when the combo price already includes
                // sides.
                extra.price = formatPrice(item, sideGoods.isComboIncludeSideGoodsPrice());
                extras.add(extra);
            }
        }
    }

    private void collectBoxExtras(IGoods goods, List<OrderChargePartBackVO.Extra> extras) {
        if (goods == null) {
            return;
        }
        IGoods deputyGoods = getDeputyGoods(goods);
        List<IGoods> boxes = deputyGoods.getBoxes();
        if (CollectionUtils2.isEmpty(boxes)) {
            return;
        }
        // For a combo that is not an inner dish, box quantity and amount scale by the combo count:
        // box count 1 with combo count 2 gives "x2" and twice the box amount.
        int comboCount = (deputyGoods.isCombo() && !deputyGoods.isInnerDish()) ? deputyGoods.getCount() : 1;
        for (IGoods box : boxes) {
            if (box == null) {
                continue;
            }
            OrderChargePartBackVO.Extra tmp = new OrderChargePartBackVO.Extra();
            tmp.name = String.format("餐盒：%s", box.getName());
            tmp.count = String.format("x%s", box.getCount() * comboCount);
            tmp.isRefund = box.isRetreat();
            tmp.price = MoneyUtils.formatAmount(GoodsFormatter.getAmount(box) * comboCount);
            extras.add(tmp);
        }
    }

    private String formatPrice(IGoods subGoods, boolean comboIncludeSideGoodsPrice) {
        return comboIncludeSideGoodsPrice ? "" : MoneyUtils.format(Long.valueOf(subGoods.getTotalPrice()));
    }

    private String formatQuantity(IGoods goods, IGoodsAttrValue value) {
        // Keeps up to three decimals and drops trailing zeros: 1.5 shows "1.5" and 2.0 shows "2".
        // Percent-increase values are scaled by weight, all others by count.
        DecimalFormat df = new DecimalFormat("####0.###");
        return value.getChangeType() == GoodsChangePriceEnum.PERCENT_INCREASE.getType().intValue() ?
                df.format(goods.getWeight()) : df.format(goods.getCount());
    }

    /**
     * The deputy replaces the goods only for a union goods that is both a combo and an inner dish;
     * every other goods is returned unchanged.
     */
    private static IGoods getDeputyGoods(IGoods goods) {
        boolean returnDeputy = goods instanceof UnionGoods &&
                goods.isCombo() && goods.isInnerDish();
        return returnDeputy ? ((UnionGoods) goods).getDeputy() : goods;
    }

    //是否是组合商品的跟节点
    private boolean isComboRoot(IGoods goods) {
        // A combo counts as a root when its parent UUID is empty or equals its own UUID; a combo
        // child whose parent UUID differs from its own is not a root.
        return goods.isCombo() && (StringUtils2.isEqual(goods.getUUID(), goods.getParentUUID()) || StringUtils2.isEmpty(goods.getParentUUID()));
    }

    /**
     * 获取商品的展示名称
     *
     * @param goods 商品对象
     * @return 菜品名称(规格)
     */
    public static String getDisplayName(IGoods goods) {
        // A null goods yields an empty name. Specs are appended in parentheses only when the goods
        // has more than one configured spec, so "Latte" with specs "Large" shows "Latte(Large)".
        if (goods == null) {
            return "";
        }
        String name = goods.getName();
        if (!StringUtils2.isEmpty(goods.getSpecs()) && !isSingleSpecGoods(goods)) {
            name = String.format("%s(%s)", name, goods.getSpecs());
        }
        return name;
    }

    public static boolean isSingleSpecGoods(IGoods goods) {
        // 判断是否道单规格商品
        GoodsConfig goodsConfig = DataServiceFacade.getGoodsService().getGoodsConfig(goods.getSpuId());
        // A missing config or an empty spec list is treated as single-spec, so no spec suffix is
        // shown.
        return goodsConfig == null || CollectionUtils2.isEmpty(goodsConfig.getSpecList()) || goodsConfig.getSpecList().size() == 1;
    }
}
