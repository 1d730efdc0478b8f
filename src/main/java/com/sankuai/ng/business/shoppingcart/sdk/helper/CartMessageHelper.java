/*
 * Static helpers for the shopping cart that answer cart questions and build user-facing text:
 * quantity strings, minimum-sale prompts, a numeric amount editor and a list of order-change
 * sections. Several queries read shared state through GoodsManager, DealOperations and
 * DataServiceFacade, and the small single-purpose function objects in this package plug into
 * annimon Stream pipelines here. buildOrderChanges drives the message path: getParentGoods may
 * merge union goods through mergeGoods, buildSection joins each list into text with
 * appendGoodsLine, and ItemCollector drops sections that came back null. The static enabled flag
 * is process-wide state read by checkEditable and isEnabled.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.BiConsumer;
import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.business.shoppingcart.logic.goods_pick.GoodsType;
import com.sankuai.ng.business.shoppingcart.sdk.bean.Event;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.utils.NumericInputUtil;
import com.sankuai.ng.business.shoppingcart.vo.CodeNamePair;
import com.sankuai.ng.business.shoppingcart.vo.CommentParams;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.label.CommentEnum;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.PrintOrderConfig;
import com.sankuai.ng.config.sdk.goods.GoodsProductionGroup;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSwitch;
import com.sankuai.ng.deal.common.sdk.order.OrderChangeSet;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderStaff;
import com.sankuai.ng.deal.data.sdk.converter.goods.ProductionGroupConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CartMessageHelper {

    private static final String TAG = "ShoppingCartHelper";

    /**
     * Shared formatter for weights, using the default locale. The default Java number instance
     * prints at most three fraction digits and drops trailing zeros, so 1.25 prints as 1.25 and
     * 2.0 prints as 2.
     */
    private static NumberFormat weightFormat = NumberFormat.getInstance();
    /**
     * 是否允许修改菜品
     */
    private static boolean enabled = true;

    private CartMessageHelper() {

    }

    /**
     * Fills both comment lists of the params from CommentHelper. Each list is copied into a fresh
     * ArrayList, so later edits to the params never write into the lists CommentHelper returned.
     */
    public static void applyComments(CommentParams commentParams) {
        List<String> goodsDishesComments = CommentHelper.getCommentContents(CommentEnum.OPERATION_COMMENT_DISHES_OPERATION);
        commentParams.sigleComments = new ArrayList<>(goodsDishesComments);
        List<String> wholeComments = CommentHelper.getCommentContents(CommentEnum.OPERATION_COMMENT_ORDER);
        commentParams.wholeCommnets = new ArrayList<>(wholeComments);
    }

    /**
     * Yields the order's table comment. The result is empty when the order is null or when the
     * comment is empty per StringUtils2.
     */
    public static Optional<String> getTableComment3(@Nullable Order order) {
        return Optional.ofNullable(order)
                .map(TableCommentExtractor.instance())
                .filterNot(EmptyStringPredicate.getInstance());
    }

    /**
     * 筛选有效提成人id
     *
     * @param staffs 提成人列表
     * @return id列表
     */
    public static List<Long> filterGoods(List<OrderStaff> staffs) {
        // A null list gives an empty result. Only staff flagged for commission are kept, and each
        // one is mapped to its id by StaffIdMapper.
        return Stream.ofNullable(staffs)
                .filter(CommissionStaffPredicate.getInstance())
                .map(StaffIdMapper.getInstance())
                .toList();
    }

    /**
     * 筛选购物车菜品
     *
     * @param keys 菜品uuid列表
     * @return uuid和数量对
     */
    public static Map<String, BigDecimal> getGoodsCounts(List<String> keys) {
        // A null key list yields an empty map. Keys are mapped, filtered and expanded into goods
        // by the helper steps. Goods in CANCEL or ORDERCANCEL status are dropped before
        // collecting, with each entry keyed by UUID and its count wrapped as a BigDecimal.
        return (Map<String, BigDecimal>) Stream.ofNullable(keys)
                .map(StringKeyMapper.getInstance())
                .filterNot(ValidGoodsPredicate.getInstance())
                .flatMap(GoodsKeyMapper.getInstance())
                .flatMap(GoodsIdMapper.getInstance())
                .filterNot(ValidGoodsFilter.getInstance())
                .filter(NonCancelledGoodsPredicate.getInstance())
                .collect(Collectors.toMap(UuidExtractor.getInstance(), GoodsCountDecimalMapper.getInstance()));
    }

    /**
     * 按uuid查找购物车菜品
     */
    static IGoods findGoods(String uuid) {
        return GoodsManager.getInstance().getGoods(uuid);
    }

    /**
     * 菜品本身及其套餐子菜
     */
    static Stream<IGoods> withComboGoods(IGoods goods) {
        // Non-combo goods give a one-element stream. A combo is followed by its sub-dishes, and a
        // null combo list adds nothing.
        return Stream.concat(Stream.of(goods),
                goods.isCombo() ? Stream.<IGoods>ofNullable(goods.getComboGoodsList()) : Stream.<IGoods>empty());
    }

    /**
     * 菜品的餐盒
     */
    static Stream boxesOf(IGoods goods) {
        // Raw stream of the goods' boxes; null boxes give an empty stream.
        return Stream.ofNullable(goods.getBoxes());
    }

    /**
     * 判断chk后的做法在当前的goods中是否全都满足
     */
    public static boolean checkCookMethods(long goodsId, Map<Long, List<Long>> chk) {
        // An empty selection map needs no check and always passes.
        if (CollectionUtils2.isMapEmpty(chk)) {
            return true;
        } else {
            // The switch chooses between checking against the production group's own method list
            // and per-goods validation in GoodsPriceUtils2.
            if (GoodsSwitch.isProductionGroupEnabled()) {
                // 按做法分组判断
                ProductionGroupConverter converter = DataServiceFacade.getProductionGroupConverter();
                for (Map.Entry<Long, List<Long>> entry : chk.entrySet()) {
                    GoodsProductionGroup group = converter.getProductionGroup(entry.getKey());
                    // Keys with no known production group are skipped, so they never fail the
                    // check.
                    if (group != null) {
                        final Set<Long> methodIds = Stream.of(group.getCookMethods())
                                .map(ProductionGroupIdExtractor.getInstance())
                                .collect(Collectors.<Long>toSet());
                        // Every selected id must be one of the group's cook method ids, and one
                        // miss fails the whole check. For example, selection [5, 9] against group
                        // methods {5, 7} returns false.
                        if (!Stream.of(entry.getValue()).allMatch(SetMembershipPredicate.of(methodIds))) {
                            return false;
                        }
                    }
                }
            } else {
                for (Map.Entry<Long, List<Long>> entry : chk.entrySet()) {
                    long groupId = 0;
                    try {
                        // Unboxing a null key throws NullPointerException. That exception is
                        // logged and leaves groupId at 0, so the loop goes on.
                        groupId = entry.getKey();
                    } catch (Exception e) {
                        Logger2.e(TAG, "isAllCookMethodExist error ", e);
                    }

                    List<Long> selectedMethodIds = entry.getValue();
                    // Empty selections are skipped. Otherwise each selected id is validated for
                    // this goods and group through CookMethodPredicate.
                    if (!CollectionUtils2.isEmpty(selectedMethodIds) && !Stream.of(selectedMethodIds).allMatch(CookMethodPredicate.of(goodsId, groupId))) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    public static boolean hasMandatoryGoods(String[] uuids) {
        boolean hasMandatory = false;
        // Stops at the first mandatory goods. Uuids not found in GoodsManager are ignored, and an
        // empty array returns false.
        for (String uuid : uuids) {
            IGoods goods = GoodsManager.getInstance().getGoods(uuid);
            if (goods != null && goods.isMandatory()) {
                hasMandatory = true;
                break;
            }
        }
        return hasMandatory;
    }

    /**
     * 业务类型转换
     */
    public static OrderBusinessTypeEnum toOrderBusinessType(BusinessType type) {
        // Dinner reservations are folded into the dinner order type.
        if (type == BusinessType.DINNER_RESERVATION) {
            return OrderBusinessTypeEnum.DINNER;
        } else {
            OrderBusinessTypeEnum ret = OrderBusinessTypeEnum.getByType(type.getId());
            // An id with no matching order type falls back to fast food.
            if (ret == null) {
                ret = OrderBusinessTypeEnum.FAST_FOOD;
            }
            return ret;
        }
    }

    public static String buildMinSaleMessage(long count, double minCount, double currentCount, GoodsType goodsType) {
        boolean isWeightGoods = GoodsPriceUtils2.isWeightGoods(count);
        String format;
        // Combo and weight goods show both the remaining count and the minimum count. Other goods
        // show only the minimum.
        if (goodsType == GoodsType.COMBO || isWeightGoods) {
            format = "菜品剩余份数%1$s，未达到最低起售份数%2$s，是否继续加入购物车？\n如需修改菜品可售数量，请至POS>沽清操作页面";
            format = String.format(format, GoodsHelper.formatThreeDecimals(currentCount), GoodsHelper.formatThreeDecimals(minCount));
        } else {
            format = "菜品剩余份数未达到最低起售份数%1$s，是否继续加入购物车？\n如需修改菜品可售数量，请至POS>沽清操作页面";
            format = String.format(format, GoodsHelper.formatThreeDecimals(minCount));
        }
        return format;
    }

    public static String formatQuantity(IGoods goods) {
        // Weight goods print their weight through weightFormat and other goods print their count,
        // both prefixed with x. Count 3 gives x3, and weight 1.25 gives x1.25.
        return String.format("x%s", goods.isWeight() ? weightFormat.format(goods.getWeight()) : String.valueOf(goods.getCount()));
    }

    public static String formatQuantityWithSign(IGoods goods, boolean minus) {
        // Same as formatQuantity, except the minus flag swaps the x prefix for a minus sign, so
        // count 2 gives -2.
        return String.format(minus ? "-%s" : "x%s", goods.isWeight() ? weightFormat.format(goods.getWeight()) : String.valueOf(goods.getCount()));
    }

    public static String formatQuantityWithSignAndMultiplier(IGoods goods, boolean minus, int multiplier) {
        // Multiplies the count by the multiplier before formatting, so count 3 with multiplier 2
        // gives x6, or -6 when minus is set. Weight is never consulted here.
        return String.format(minus ? "-%s" : "x%s", goods.getCount() * multiplier);
    }

    /**
     * 设置编辑策略是否可编辑
     */
    public static void setEnabled(boolean editable) {
        enabled = editable;
    }

    /**
     * 当前是否可编辑
     */
    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean checkEditable() {
        // Shows a toast when editing is blocked, so callers only need to stop on false.
        if (!enabled) {
            ToastUtils.show("此宴会套餐模板无法修改菜品");
        }
        return enabled;
    }

    public static String applyEvent(String oldValue, Event event) {
        // applyEventWithLimit divides the limit by 100, so 99999999 caps the value at 999999.99.
        return applyEventWithLimit(oldValue, event, 99999999L);
    }

    public static String applyEventWithLimit(String oldValue, Event event, long limit) {
        // 金额前缀
        final boolean showPrefix = !StringUtils2.isEmpty(oldValue) && oldValue.contains("¥");
        final String text = showPrefix ? oldValue.substring(1) : oldValue;
        // 追加或删除
        String result;
        if (!event.isDelete()) {
            // A key rejected by canAppend leaves the text unchanged, while a delete event always
            // drops the last character.
            if (NumericInputUtil.isDecimalWithinLimit(text, event.asCode(), 2)) {
                result = NumericInputUtil.appendInput(text, event.asCode());
            } else {
                result = text;
            }
        } else {
            result = NumericInputUtil.deleteLastChar(text);
        }
        // A result above limit/100 or below 0 is rejected by returning the old value untouched,
        // prefix included. With the default limit, typing past 999999.99 keeps the previous text.
        if (NumericInputUtil.isAtMost(result, limit / 100.0) && NumericInputUtil.isAtLeast(result, 0.0)) {
            if (showPrefix) {
                result = "¥" + result;
            }
        } else {
            result = oldValue;
        }
        return result;
    }

    public static List<CodeNamePair> buildOrderChanges(OrderChangeSet changes) {
        ItemCollector<CodeNamePair> collector = new ItemCollector<>(new ArrayList<CodeNamePair>());
        // Goods are merged by union group only when the order is a parent union order.
        final boolean isParent = changes.getOrder().getBase().getUnionType() == OrderUnionTypeEnum.PARENT;
        // Sections are added in this fixed order. An empty section or an unchanged promotion comes
        // back null and is skipped by ItemCollector, so the returned list can be empty.
        return collector.add(buildGoodsSection("以下菜品已下单：", getParentGoods(changes.getOrderedGoods(), isParent)))
                .add(buildGoodsSection("以下菜品被加购：", getParentGoods(changes.getAddedGoods(), isParent)))
                .add(buildGoodsSection("以下菜品被删除：", getParentGoods(changes.getDeletedGoods(), isParent)))
                .add(buildGoodsSection("以下菜品被修改：", getParentGoods(changes.getModifiedGoods(), isParent)))
                .add(buildDiscountChange(changes))
        .getItems();
    }

    private static List<OrderGoods> getParentGoods(List<OrderGoods> goods, boolean parent) {
        // For parent orders, goods are grouped by union group and each group is merged into one
        // entry by mergeGoods, with null merges dropped. Otherwise the list is returned as given.
        return parent ? Stream.ofNullable(goods)
                .groupBy(UnionGroupExtractor.getInstance())
                .map(EntryValueExtractor.<String, List<OrderGoods>>getInstance())
                .map(GoodsGroupMerger.getInstance())
                .filterNot(NullGoodsPredicate.getInstance())
                .toList() : goods;
    }

    /**
     * 菜品分段
     */
    private static CodeNamePair buildGoodsSection(String hint, List<OrderGoods> goods) {
        return buildSection(hint, goods, GoodsLineAppender.getInstance());
    }

    /**
     * 优惠
     */
    private static CodeNamePair buildDiscountChange(OrderChangeSet changes) {
        CodeNamePair promotion = null;
        // Only the code is set, so the name stays unset for this section. No change gives null,
        // which the collector skips.
        if (changes.isCampaignChanged()) {
            promotion = new CodeNamePair();
            promotion.setCode("优惠活动已变化");
        }
        return promotion;
    }

    static void appendGoodsLine(OrderGoods goods, StringBuilder builder) {
        // Temporary goods and combo headers, whose number equals their parent number, keep their
        // own name. All other goods use the SKU name looked up by skuId.
        String name = goods.isIsTemp() || (goods.isIsCombo() && StringUtils2.isEqual(goods.getNo(), goods.getParentNo()))
                ? goods.getName() : GoodsHelper.getSkuName(goods.getSkuId());
        // Weight goods print their weight and other goods print their count. An empty unit
        // defaults to 份, giving text such as name 2份.
        String count = GoodsHelper.formatThreeDecimals(goods.isWeight ? goods.getWeight() : goods.getCount());
        String unit = StringUtils2.isEmpty(goods.getUnit()) ? "份" : goods.getUnit();
        builder.append(name).append(" ").append(count).append(unit);
    }

    private static <T> CodeNamePair buildSection(String hint, List<T> sources, BiConsumer<T, StringBuilder> appender) {
        CodeNamePair pair = null;
        // Empty sources give null, so the section is left out.
        if (!CollectionUtils2.isEmpty(sources)) {
            pair = new CodeNamePair();
            pair.setCode(hint);

            StringBuilder builder = new StringBuilder();
            Iterator<T> i = sources.iterator();
            // The first item is written without a separator, and the inner loop puts 、 before
            // every later item. So A, B, C become A、B、C with no trailing mark, and the outer loop
            // body runs once.
            while (i.hasNext()) {
                appender.accept(i.next(), builder);
                while (i.hasNext()) {
                    builder.append("、");
                    appender.accept(i.next(), builder);
                }
            }
            pair.setName(builder.toString());
        }
        return pair;
    }

    static OrderGoods mergeGoods(List<OrderGoods> goods) {
        OrderGoods parent = null;
        if (!CollectionUtils2.isEmpty(goods)) {
            // A single item returns that same instance. Several items return a new OrderGoods
            // built from the first one, with the group's quantities summed into it.
            parent = goods.get(0);
            if (goods.size() != 1) {
                OrderGoods merged = new OrderGoods(parent);
                // Weight goods sum their weights and fix the count at 1, so 0.5 and 1.2 give
                // weight 1.7 with count 1. Other goods sum their counts, so 2 and 3 give 5.
                if (parent.isIsWeight()) {
                    merged.setCount(1);
                    merged.setWeight(Stream.of(goods).mapToDouble(WeightExtractor.getInstance()).sum());
                } else {
                    merged.setCount(Stream.of(goods).mapToInt(CountExtractor.getInstance()).sum());
                }
                parent = merged;
            }
        }
        return parent;
    }

    public static boolean isPrimaryFlagSet() {
        // A missing business or print config reads as false; otherwise the print-make-order flag
        // decides.
        return getBusinessConfig()
                .map(PrimaryFlagExtractor.getInstance())
                .orElse(false);
    }

    public static boolean isSecondaryFlagSet() {
        // Same fallback as isPrimaryFlagSet, but reads the print-guest-order flag.
        return getBusinessConfig().map(SecondaryFlagExtractor.getInstance()).orElse(false);
    }

    /**
     * Empty when either the business config or its print order config is null.
     */
    private static Optional<PrintOrderConfig> getBusinessConfig() {
        BusinessConfig3 ret = DataServiceFacade.getConfigProvider().getBusinessConfig();
        if (ret == null) {
            return Optional.empty();
        } else {
            return Optional.ofNullable(ret.getPrintOrderConfig());
        }
    }

    /**
     * Chainable collector that appends into the list it was given and skips nulls. getItems
     * returns that same list, so the caller and the collector share every added item.
     */
    public static class ItemCollector<T> {
        private final List<T> items;

        public ItemCollector(List<T> backing) {
            items = backing;
        }

        public ItemCollector<T> add(T item) {
            if (item != null) {
                items.add(item);
            }
            return this;
        }

        public List<T> getItems() {
            return items;
        }
    }

    /**
     * 判断购物车内容
     *
     * @return true-购物车有内容<br>
     * false-购物车和操作为空
     */
    public static boolean hasUnsavedOperations() {
        // 订单操作记录
        boolean hasOperations = DealOperations.getOperationRecorder().hasOperations();

        boolean hasCart = !CollectionUtils3.isEmpty(DealOperations.getGoodsOperation().getGoods());

        // Either recorded operations or any goods in the cart is enough to report unsaved content.
        return hasOperations || hasCart;
    }

    /**
     * 判断订单为空
     *
     * @return true-订单为空<br>
     * false-订单非空
     */
    public static boolean isOrderEmpty(Order order) {
        // 订单内容
        return CollectionUtils.isEmpty(order.getGoodsMap()) &&
                CollectionUtils.isEmpty(order.getDiscounts()) &&
                CollectionUtils.isEmpty(order.getPays());
    }

    /**
     * 折扣
     * 根据是否整单折扣、菜品折扣取不同的折扣率
     * 1.整单折扣 折扣率=1;
     * 2.菜品打折 使用打折表id查询折扣率
     * 3.既无整单折扣，又无菜品打折 使用价格表id查询折扣率
     *
     * @param wholeDiscount 是否整单折扣
     * @param dishsAccountIdId 打折表id
     * @param PriceAccountId 价格表id
     */
    public static BigDecimal getDiscountRate(boolean wholeDiscount, long dishsAccountIdId, long PriceAccountId) {
        // A dish account id of zero or below counts as no dish discount and falls through to the
        // price account lookup. The chosen rate is wrapped as a BigDecimal.
        return wholeDiscount
                // 整单打折，折扣率为1
                ? BigDecimal.valueOf(1)
                : dishsAccountIdId > 0
                        // 菜品有折扣，用打折表id查询折扣率
                        ? BigDecimal.valueOf(GoodsPriceUtils2.getDiscountRateByDishAccount(dishsAccountIdId))
                        // 菜品无折扣，用价格表id查询折扣率
                        : BigDecimal.valueOf(GoodsPriceUtils2.getDiscountRateByPriceAccount(PriceAccountId));
    }
}
