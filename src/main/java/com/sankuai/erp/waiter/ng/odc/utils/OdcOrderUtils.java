/*
 * Helpers that turn ODC order data into what the waiter pad shows: timeout and risk-limit checks,
 * status and order labels, a tree of new dishes, price totals, and description and count strings.
 * buildDishTree turns the flat orderGoods list into root beans, each with its children from
 * collectComboItems or collectFeedingItems. Items link to their parent by matching parentNo to the
 * parent's no, and a root has no equal to parentNo. The tree then feeds sumTotalPrice,
 * getDishTotalPrice, buildDishDescription and isSidePriceIncluded, which reads the parent links
 * set while building. All members are static, and the only shared state read is ConfigCenter2 and
 * server time.
 */
package com.sankuai.erp.waiter.ng.odc.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailBase;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailExtra;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailGoods;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDishBean;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OrderGoodsExtra;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsChangePriceEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsPackEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OdcOrderUtils {

    public static final int DEFAULT_CODE = 1044;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_ACCEPTED = 2;

    /**
     * Five minutes (300000 ms), measured from the order time, is the window for accepting an
     * order.
     */
    private static final long ACCEPT_TIMEOUT_MILLIS = 5 * 60 * 1000L;

    /**
     * An order placed at T counts as timed out from exactly T + 300000 on server time. The `<=`
     * means the boundary instant already counts as timed out.
     */
    public static boolean isTimeout(OdcOrderItem orderItem) {
        return orderItem.getOrderTime() + ACCEPT_TIMEOUT_MILLIS <= ServerTimeUtils.currentTimeMillis();
    }

    /**
     * A limit of zero or below turns the check off. Otherwise the price must be strictly above the
     * limit, and both pay mode and auto-take must be on. For example, with a limit of 10000, a
     * price of 10000 is not over the limit and 10001 is.
     */
    public static boolean isOverLimit(long totalPrice) {
        long limit = ConfigCenter2.getInstance().getRiskAmount();
        if (limit <= 0) {
            return false;
        }
        return totalPrice > limit && ConfigCenter2.getInstance().isPayModeEnabled() && ConfigCenter2.getInstance().isAutoTakeOrder();
    }

    /**
     * Gets the result as the timeout minus the time elapsed. An order placed 60000 ms ago gives
     * 240000. The value goes negative once the window has passed, so callers must handle values of
     * zero or below.
     */
    public static long getRemainingAcceptTime(long orderTime) {
        return ACCEPT_TIMEOUT_MILLIS - (ServerTimeUtils.currentTimeMillis() - orderTime);
    }

    /**
     * Falls back to the extra's business order number when the base yields no identifier (an
     * unknown business type, or an empty table or pickup value). The label is then prefixed from
     * orderAction.
     */
    public static String getOrderLabel(@NonNull OdcOrderDetailBase orderInfo, OdcOrderDetailExtra orderExtra) {
        String orderIdentifier = getOrderIdentifier(orderInfo);
        String orderLabel = TextUtils.isEmpty(orderIdentifier) ? orderExtra.getBusinessOrderNo() : orderIdentifier;
        return prefixWithAction(orderInfo.orderAction, orderLabel);
    }

    /**
     * Actions 3 and 4 share one prefix, and actions 1 and 2 share another. Any other action
     * returns the label unchanged, with no prefix.
     */
    public static String prefixWithAction(int orderAction, String orderLabel) {
        if (orderAction == 3
                || orderAction == 4) {
            return "加菜-" + orderLabel;
        } else if (orderAction == 1
                   || orderAction == 2) {
            return "接单-" + orderLabel;
        }
        return orderLabel;
    }

    /**
     * Business type 2 reads the table name and type 1 reads the pickup number. Any other type
     * gives an empty string, which makes getOrderLabel fall back.
     */
    private static String getOrderIdentifier(@NonNull OdcOrderDetailBase orderInfo) {
        if (orderInfo.getBusinessType() == 2) {
            return orderInfo.getTableName();
        } else if (orderInfo.getBusinessType() == 1) {
            return orderInfo.getPickupNo();
        }
        return "";
    }

    /**
     * A null input or any business type other than 2 gives an empty string, so only type 2 shows a
     * head count.
     */
    public static String getCustomerCountText(OdcOrderDetailBase orderInfo) {
        if (orderInfo == null) {
            return "";
        }
        if (orderInfo.getBusinessType() == 2) {
            return String.format("（%s人）", orderInfo.getCustomerCount());
        } else {
            return "";
        }
    }

    /**
     * True for a pending order whose price trips the risk limit, or for any order in status 4.
     */
    public static boolean isActionRequired(int status, long totalPrice) {
        return isPendingOverLimit(status, totalPrice) || status == 4;
    }

    private static boolean isPendingOverLimit(int status, long totalPrice) {
        return status == STATUS_PENDING && isOverLimit(totalPrice);
    }

    /**
     * The over-limit label takes priority over the normal status text, but only while the order is
     * still pending.
     */
    public static String getStatusLabel(int status, long amount) {
        if (isPendingOverLimit(status, amount)) {
            return "超额";
        } else {
            return getOrderStatusText(status);
        }
    }

    /**
     * Counts only root items (no equals parentNo) that are newly added and not cancelled in either
     * way. A weighed dish counts as 1 whatever its count. For example, a root with count 3 and a
     * weighed root give 4.
     */
    public static int countNewDishes(OdcOrderDetail orderDetail) {
        if (orderDetail == null || CollectionUtils2.isEmpty(orderDetail.orderGoods)) {
            return 0;
        }
        int count = 0;
        for (OdcOrderDetailGoods goods : orderDetail.orderGoods) {
            // TextUtils.equals treats two nulls as equal, so an item with both no and parentNo
            // null passes as a root here.
            if (TextUtils.equals(goods.no, goods.parentNo)
                    && goods.status != GoodsStatusEnum.CANCEL.getType()
                    && goods.status != GoodsStatusEnum.ORDERCANCEL.getType()
                    && goods.newAdd) {
                if (goods.weightDish) {
                    count++;
                } else {
                    count += goods.count;
                }
            }
        }
        return count;
    }

    /**
     * Each root bean gets its children by type: COMBO roots get sub-dishes, NORMAL roots get
     * feedings and boxes, and BOX roots stay leaves.
     */
    public static List<OdcOrderDishBean> buildDishTree(@NonNull OdcOrderDetail orderDetail) {
        List<OdcOrderDishBean> rootBeans = new ArrayList<>();
        if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty(orderDetail.orderGoods)) {
            for (OdcOrderDetailGoods goods : orderDetail.orderGoods) {
                // 根节点筛选
                if (goods == null
                        || !goods.newAdd
                        || goods.status != GoodsStatusEnum.ORDER.getType()
                        || (goods.type == GoodsTypeEnum.NORMAL.getType() && !TextUtils.equals(goods.parentNo, goods.no))
                        || goods.type == GoodsTypeEnum.FEEDING.getType()
                        || (goods.type == GoodsTypeEnum.BOX.getType() && !TextUtils.equals(goods.parentNo, goods.no))) {
                    continue;
                }

                OdcOrderDishBean rootBean = new OdcOrderDishBean();
                rootBean.dish = goods;

                if (goods.type == GoodsTypeEnum.COMBO.getType()) {
                    rootBean.children = collectComboItems(orderDetail.orderGoods, rootBean, false);
                } else if (goods.type == GoodsTypeEnum.NORMAL.getType()) {
                    rootBean.children = collectFeedingItems(orderDetail.orderGoods, rootBean, false);
                }
                rootBeans.add(rootBean);
            }
        }
        // The final list runs in reverse of the input order.
        Collections.reverse(rootBeans);
        return rootBeans;
    }

    /**
     * useCache flips the status filter. When true it keeps only CANCEL items, and when false it
     * keeps only ORDER items. Only NORMAL or BOX non-root items whose parentNo matches this dish's
     * no are kept. Each kept child is linked back to dishBean through parent and gets its own
     * feeding and box children. An empty parent no gives an empty list, so unrelated items with
     * empty parentNo are never attached.
     */
    public static List<OdcOrderDishBean> collectComboItems(List<OdcOrderDetailGoods> goodsList, @NonNull OdcOrderDishBean dishBean, boolean useCache) {
        List<OdcOrderDishBean> children = new ArrayList<>();
        String parentNo = dishBean.dish.no;

        if (com.sankuai.ng.commonutils.CollectionUtils.isEmpty(goodsList) || TextUtils.isEmpty(parentNo)) {
            return children;
        }

        for (OdcOrderDetailGoods child : goodsList) {
            if (child == null
                    || (useCache && child.status != GoodsStatusEnum.CANCEL.getType())
                    || (!useCache && child.status != GoodsStatusEnum.ORDER.getType())
                    || TextUtils.equals(child.no, child.parentNo)
                    || (child.type != GoodsTypeEnum.NORMAL.getType() && child.type != GoodsTypeEnum.BOX.getType())
                    || !TextUtils.equals(child.parentNo, parentNo)) {
                continue;
            }

            OdcOrderDishBean childBean = new OdcOrderDishBean();
            // The parent link lets isSidePriceIncluded read the combo's flag from a sub-dish.
            childBean.parent = dishBean;
            childBean.dish = child;

            childBean.children = collectFeedingItems(goodsList, childBean, useCache);
            children.add(childBean);
        }

        return children;
    }

    /**
     * Keeps only FEEDING or BOX items that point to this dish. When useCache is false only CANCEL
     * items are dropped, so other statuses pass, unlike in collectComboItems. These children get
     * no parent link and no children of their own.
     */
    public static List<OdcOrderDishBean> collectFeedingItems(List<OdcOrderDetailGoods> goodsList, @NonNull OdcOrderDishBean dishBean, boolean useCache) {
        List<OdcOrderDishBean> children = new ArrayList<>();
        String parentNo = dishBean.dish.no;

        if (com.sankuai.ng.commonutils.CollectionUtils.isEmpty(goodsList) || TextUtils.isEmpty(parentNo)) {
            return children;
        }

        for (OdcOrderDetailGoods child : goodsList) {
            if (child == null
                    || TextUtils.equals(child.no, child.parentNo)
                    || (!useCache && child.status == GoodsStatusEnum.CANCEL.getType())
                    || (child.type != GoodsTypeEnum.FEEDING.getType() && child.type != GoodsTypeEnum.BOX.getType())
                    || !TextUtils.equals(child.parentNo, parentNo)) {
                continue;
            }

            OdcOrderDishBean childBean = new OdcOrderDishBean();
            childBean.dish = child;
            children.add(childBean);
        }

        return children;
    }

    /**
     * Returns a new list holding only beans whose dish is NORMAL. Beans with a null dish are
     * dropped.
     */
    public static List<OdcOrderDishBean> filterNormalDishes(List<OdcOrderDishBean> allDishes) {
        List<OdcOrderDishBean> result = new ArrayList<>();
        if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty(allDishes)) {
            for (OdcOrderDishBean dishBean : allDishes) {
                if (dishBean.dish != null && dishBean.dish.type == GoodsTypeEnum.NORMAL.getType()) {
                    result.add(dishBean);
                }
            }
        }
        return result;
    }

    public static long sumTotalPrice(List<OdcOrderDishBean> rootDishes) {
        long result = 0;
        if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty(rootDishes)) {
            for (OdcOrderDishBean rootBean : rootDishes) {
                result += getDishTotalPrice(rootBean);
            }
        }
        return result;
    }

    /**
     * For a NORMAL root with children, the price is its own totalPrice plus each child's
     * totalPrice, taken once. For example, 1500 + feeding 200 + box 100 = 1800. Other roots
     * flagged combo go through addBoxPrice. Any other root returns its own totalPrice.
     */
    public static long getDishTotalPrice(OdcOrderDishBean rootDish) {
        if (rootDish == null || rootDish.dish == null) {
            return 0;
        }
        long totalPrice = rootDish.dish.totalPrice;
        if (rootDish.dish.type == GoodsTypeEnum.NORMAL.getType() && !com.sankuai.ng.commonutils.CollectionUtils.isEmpty(rootDish.children)) {
            for (OdcOrderDishBean child : rootDish.children) {
                if (child == null || child.dish == null) {
                    continue;
                }
                // 普通菜品下一层子菜品是加料；即将备餐盒算进价格里
                totalPrice += child.dish.totalPrice;
            }
        } else if (rootDish.dish.combo) {
            totalPrice = addBoxPrice(rootDish, totalPrice);
        }

        return totalPrice;
    }

    /**
     * A leaf adds nothing, except that a BOX leaf multiplies its running price by spuCount. For
     * children, BOX children add totalPrice × spuCount. FEEDING grandchildren under a NORMAL child
     * are added only when the combo root does not include side prices, while BOX grandchildren are
     * always added. For example, a combo at 3000 with a box child priced 100 and spuCount 2 gives
     * 3200.
     */
    private static long addBoxPrice(OdcOrderDishBean currentDish, long totalPrice) {
        if (com.sankuai.ng.commonutils.CollectionUtils.isEmpty(currentDish.children)) {
            if (currentDish.dish.type == GoodsTypeEnum.BOX.getType()) {
                totalPrice *= currentDish.dish.spuCount;
            }
            return totalPrice;
        }

        for (OdcOrderDishBean child : currentDish.children) {
            if (child == null || child.dish == null) {
                continue;
            }
            // 普通菜品下一层子菜品是加料；即将备餐盒算进价格里
            if (child.dish.type == GoodsTypeEnum.NORMAL.getType() && !com.sankuai.ng.commonutils.CollectionUtils.isEmpty(child.children)) {
                for (OdcOrderDishBean grandChild : child.children) {
                    if (grandChild == null || grandChild.dish == null) {
                        continue;
                    }
                    if (grandChild.dish.type == GoodsTypeEnum.FEEDING.getType() && !currentDish.dish.comboContainSidePrice) {
                        totalPrice += grandChild.dish.totalPrice * grandChild.dish.spuCount;
                    } else if (grandChild.dish.type == GoodsTypeEnum.BOX.getType()) {
                        totalPrice += grandChild.dish.totalPrice * grandChild.dish.spuCount;
                    }
                }
            } else if (child.dish.type == GoodsTypeEnum.BOX.getType()) {
                totalPrice += child.dish.totalPrice * child.dish.spuCount;
            }
        }
        return totalPrice;
    }

    /**
     * Parses the dish's extra JSON on every call. A null dish, or extra JSON that parses to null,
     * reads as not packed.
     */
    public static boolean isPackOrder(OdcOrderDishBean orderDishBean) {
        if (orderDishBean == null || orderDishBean.dish == null) {
            return false;
        }
        OrderGoodsExtra extra = JsonUtils.fromJson(orderDishBean.dish.extra, OrderGoodsExtra.class);
        if (extra != null) {
            return extra.pack == GoodsPackEnum.PACK.getType();
        }
        return false;
    }

    /**
     * Builds up to four sections in a fixed order (cook attributes, feedings, boxes, comment),
     * each followed by a newline except the comment. Only one trailing newline is trimmed at the
     * end.
     */
    public static String buildDishDescription(@NonNull OdcOrderDishBean rootBean) {
        StringBuilder tipBuilder = new StringBuilder();
        OdcOrderDetailGoods rootDish = rootBean.dish;
        if (rootDish == null) {
            return "";
        }
        if (!TextUtils.isEmpty(rootDish.attrs)) {
            List<OrderGoodsAttr> attrs = JsonUtils.fromJson(rootDish.attrs, new TypeToken<List<OrderGoodsAttr>>() {
            }.getType());
            if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty(attrs)) {
                tipBuilder.append(buildCookAttrText(rootBean, attrs));
                tipBuilder.append("\n");
            }
        }
        if (hasFeeding(rootBean)) {
            tipBuilder.append(buildFeedingText(rootBean));
            tipBuilder.append("\n");
        }
        if (hasBox(rootBean)) {
            tipBuilder.append(buildBoxText(rootBean));
            tipBuilder.append("\n");
        }
        if (!TextUtils.isEmpty(rootDish.comment)) {
            tipBuilder.append("备注:").append(rootDish.comment);
        }

        String text = tipBuilder.toString();
        if (!TextUtils.isEmpty(text) && text.endsWith("\n")) {
            text = text.substring(0, text.length() - 1);
        }

        return text;
    }

    /**
     * For each COOK attribute with values, writes the name, then each value separated by commas.
     * The last separator is then removed. A percent-increase value on a weighed dish with a
     * positive total shows the dish weight and the value's totalPrice. Otherwise a positive actual
     * shows as x1 with that price, and anything else shows the value alone.
     */
    private static String buildCookAttrText(@NonNull OdcOrderDishBean rootBean, List<OrderGoodsAttr> orderGoodsAttrs) {
        StringBuilder tipBuilder = new StringBuilder();
        OdcOrderDetailGoods rootDish = rootBean.dish;

        if (rootDish == null || CollectionUtils2.isEmpty(orderGoodsAttrs)) {
            return "";
        }

        for (OrderGoodsAttr attr : orderGoodsAttrs) {
            if (CollectionUtils2.isEmpty(attr.values) || attr.type != GoodsAttrTypeEnum.COOK.getType()) {
                continue;
            }
            tipBuilder.append(attr.name).append("：");

            for (OrderGoodsAttrValue value : attr.values) {
                tipBuilder.append(value.value);

                if (value.getChangeType() == GoodsChangePriceEnum.PERCENT_INCREASE.getType() && rootBean.dish.weightDish && value.totalPrice > 0) {
                    tipBuilder.append("x").append(OrderDishUtils.formatNumber(rootDish.weight)).append(" ").append(NumberUtils.formatPrice(value.totalPrice));
                } else if (value.actual > 0) {
                    tipBuilder.append("x").append(1).append(" ").append(NumberUtils.formatPrice(value.actual));
                }
                tipBuilder.append("，");
            }
            // Removes the separator added after the final value of this attribute.
            tipBuilder.deleteCharAt(tipBuilder.length() - 1);
        }
        return tipBuilder.toString();
    }

    /**
     * The count per unit is the child count divided by its spuCount, with zero guarded to 1. For
     * example, 6 / 3 gives x2. Under a combo root the count is divided by the root count instead,
     * so 4 feedings on a root of count 2 show x2. Integer division drops any remainder.
     */
    private static String buildFeedingText(@NonNull OdcOrderDishBean rootBean) {
        StringBuilder tipBuilder = new StringBuilder();
        OdcOrderDetailGoods rootDish = rootBean.dish;
        if (rootDish == null || CollectionUtils2.isEmpty(rootBean.children)) {
            return "";
        }

        StringBuilder childBuilder = new StringBuilder();
        for (OdcOrderDishBean child : rootBean.children) {
            OdcOrderDetailGoods childDish = child.dish;
            if (childDish == null || childDish.type != GoodsTypeEnum.FEEDING.getType()) {
                continue;
            }
            int feedingCount = childDish.count / Math.max(childDish.spuCount, 1);
            // 套餐加料特殊处理
            if (rootDish.combo) {
                feedingCount = childDish.count / Math.max(rootDish.count, 1);
            }
            childBuilder.append(childDish.name).append("x").append(feedingCount);
            // The price is left out when it is zero, or when the combo already includes side
            // prices. For a combo child the price is actualPrice × count, and otherwise it is the
            // per-unit totalPrice.
            if (childDish.totalPrice > 0 && !isSidePriceIncluded(rootBean)) {
                if (childDish.combo) {
                    childBuilder.append(NumberUtils.formatPrice(childDish.actualPrice * feedingCount));
                } else {
                    childBuilder.append(NumberUtils.formatPrice(childDish.totalPrice / Math.max(childDish.spuCount, 1)));
                }
            }
            childBuilder.append("，");
        }

        if (childBuilder.length() > 0) {
            tipBuilder.append("加料：").append(childBuilder);
            // The last character is the separator from the final entry, because childBuilder is
            // non-empty only after at least one append.
            tipBuilder.deleteCharAt(tipBuilder.length() - 1);
        }

        return tipBuilder.toString();
    }

    /**
     * For a root bean (no equals parentNo), a combo root keeps the box's raw count and totalPrice.
     * A non-combo root divides the count by spuCount and prices it as actualPrice × boxCount. For
     * example, count 4, spuCount 2 and actualPrice 100 give x2 and 200. A non-root bean uses the
     * raw values. The price is shown only when the box's own totalPrice is positive.
     */
    private static String buildBoxText(@NonNull OdcOrderDishBean rootBean) {
        StringBuilder tipBuilder = new StringBuilder();
        OdcOrderDetailGoods rootDish = rootBean.dish;

        if (rootDish == null || CollectionUtils2.isEmpty(rootBean.children)) {
            return tipBuilder.toString();
        }

        StringBuilder childBuilder = new StringBuilder();
        for (OdcOrderDishBean child : rootBean.children) {
            OdcOrderDetailGoods childDish = child.dish;

            if (childDish == null || childDish.type != GoodsTypeEnum.BOX.getType()) {
                continue;
            }

            int boxCount = 0;
            long totalPrice = 0;
            if (TextUtils.equals(rootDish.no, rootDish.parentNo)) {
                if (rootDish.combo) {
                    boxCount = childDish.count;
                    totalPrice = childDish.totalPrice;
                } else {
                    boxCount = childDish.count / Math.max(childDish.spuCount, 1);
                    totalPrice = childDish.actualPrice * boxCount;
                }
            } else {
                boxCount = childDish.count;
                totalPrice = childDish.totalPrice;
            }
            childBuilder.append(childDish.name).append("x").append(boxCount);
            if (childDish.totalPrice > 0) {
                childBuilder.append(NumberUtils.formatPrice(totalPrice));
            }
            childBuilder.append("，");
        }

        if (childBuilder.length() > 0) {
            tipBuilder.append("餐盒：").append(childBuilder);
            tipBuilder.deleteCharAt(tipBuilder.length() - 1);
        }

        return tipBuilder.toString();
    }

    private static String formatTime(long timestamp) {
        return MoneyUtils.formatCents(timestamp, true);
    }

    /**
     * Applies only to dishes flagged combo. A COMBO-type dish reads its own flag, and a sub-dish
     * reads its parent's flag through the link set by collectComboItems. Without a parent the
     * answer is false.
     */
    private static boolean isSidePriceIncluded(@NonNull OdcOrderDishBean dishBean) {
        if (dishBean.dish == null) {
            return false;
        }
        if (dishBean.dish.combo) {
            if (dishBean.dish.type == GoodsTypeEnum.COMBO.getType()) {
                return dishBean.dish.comboContainSidePrice;
            } else if (dishBean.parent != null && dishBean.parent.dish != null) {
                return dishBean.parent.dish.comboContainSidePrice;
            }
        }
        return false;
    }

    private static boolean isMethodPriceIncluded(@NonNull OdcOrderDishBean dishBean) {
        if (dishBean.dish == null) {
            return false;
        }
        if (dishBean.dish.combo) {
            if (dishBean.dish.type == GoodsTypeEnum.COMBO.getType()) {
                return dishBean.dish.comboContainMethodPrice;
            } else if (dishBean.parent != null && dishBean.parent.dish != null) {
                return dishBean.parent.dish.comboContainMethodPrice;
            }
        }
        return false;
    }

    /**
     * Null children would throw here, because only child.dish is null-checked.
     */
    private static boolean hasFeeding(@NonNull OdcOrderDishBean rootBean) {
        if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty(rootBean.children)) {
            for (OdcOrderDishBean child : rootBean.children) {
                if (child.dish != null && child.dish.type == GoodsTypeEnum.FEEDING.getType()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasBox(@NonNull OdcOrderDishBean rootBean) {
        if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty(rootBean.children)) {
            for (OdcOrderDishBean child : rootBean.children) {
                if (child.dish != null && child.dish.type == GoodsTypeEnum.BOX.getType()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The dish must not be null. A combo sub-item (no differs from parentNo) shows count ×
     * spuCount, so 2 × 3 shows 6. Its unit is blank when appendSpuUnit is false, and a default
     * unit is used when the dish has none. Weighed dishes show their weight, and every other dish
     * shows its count.
     */
    public static String getCountText(OdcOrderDetailGoods dish, boolean appendSpuUnit) {
        String countStr = "";
        if (dish.combo && !TextUtils.equals(dish.no, dish.parentNo)) {
            String unit = dish.unit;
            if (!appendSpuUnit) {
                unit = "";
            } else if (TextUtils.isEmpty(dish.unit)) {
                unit = "份";
            }
            countStr = ResourceUtils.getFormattedString(R.string.nw_order_count_format_with_unit, dish.count * dish.spuCount, unit);
        } else if (dish.weightDish) {
            countStr = ResourceUtils.getFormattedString(R.string.nw_order_weight_format, dish.weight);
        } else {
            countStr = ResourceUtils.getFormattedString(R.string.nw_order_count_format, dish.count);
        }
        return countStr;
    }

    /**
     * Status codes 1 through 5 each map to a fixed label, and any other code gives an empty
     * string.
     */
    public static String getOrderStatusText(int status) {
        if (status == STATUS_PENDING) {
            return "待接单";
        } else if (status == STATUS_ACCEPTED) {
            return "已接单";
        } else if (status == 3) {
            return "已拒单";
        } else if (status == 4) {
            return "已超时";
        } else if (status == 5) {
            return "用户取消";
        }
        return "";
    }
}
