/*
 * Turns order-taking data from the server into display strings, flags and prices for the order
 * list and detail views; every member is static, and calls share no state apart from read-only
 * constants. Status logic compares the order time with ServerClock to decide overtime and
 * remaining accept time, and combines config-driven limits, urging and duplicate-payment flags
 * into one label with a fixed priority. buildDishBeans turns a flat goods list into a dish tree by
 * handing off to collectNormalChildren and collectFeedingAndBoxChildren, which match each item's
 * parentNo against a parent's no. The price and description helpers then walk that tree, so they
 * expect beans built this way. The remaining helpers parse JSON payloads, format money and
 * quantities, and pick reject-dialog resources.
 */
package com.sankuai.ng.waiter.ordertaking.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.time.ServerClock;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.waiter.ordertaking.bean.OdcOrderBaseExtra;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailBase;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailExtra;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailGoods;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDishBean;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OrderGoodsAttr;
import com.sankuai.erp.waiter.ng.odc.bean.OrderGoodsExtra;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.bo.ShareConflictResult;
import com.sankuai.sjst.rms.ls.order.bo.ShareRelationItem;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsChangePriceEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsPackEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * @description 接单页面订单展示工具类
 * <p>
 * 包含订单展示相关的纯业务逻辑工具方法
 * 例如：商品数量转化、状态判断等
 * </p>
 */

public final class OrderDisplayUtils {

    public static final int TYPE_NEW_ORDER = 1;
    public static final int TYPE_ACCEPTED_ORDER = 2;

    public static final int ERROR_CODE_1044 = 1044;
    public static final int ERROR_CODE_22002 = 22002;
    public static final int ERROR_CODE_1606 = 1606;
    public static final int ERROR_CODE_1074 = 1074;
    public static final int ERROR_CODE_1075 = 1075;
    public static final int ERROR_CODE_1212 = 1212;


    /**
     * 接单超时时间（毫秒）
     */
    private static final long ORDER_TIMEOUT_MS = 300000L;

    private static final long CHECK_INTERVAL_MS = 15000L;

    /**
     * 同享冲突提示语格式
     */
    private static final String SHARE_CONFLICT_MESSAGE_FORMAT = "以下不能与%s同享，请拒单或到桌台撤销以下优惠或支付";

    private OrderDisplayUtils() {
        // 工具类防止实例化
    }

    /**
     * 判断订单是否已超时（接单超时5分钟）
     *
     * @param item 订单项
     * @return true-已超时，false-未超时
     */
    public static boolean isOrderOvertime(OdcOrderItem item) {
        // Reads the current time from ServerClock, the same source getRemainingAcceptTime uses, so
        // the two always agree on the deadline.
        long currentTime = ServerClock.currentTimeMillis();
        // The boundary is inclusive: with orderTime 1,000,000 and now exactly 1,300,000, 1,000,000
        // + 300,000 <= 1,300,000, so the order already counts as overtime, and
        // getRemainingAcceptTime returns 0 at the same instant.
        return item.getOrderTime() + ORDER_TIMEOUT_MS <= currentTime;
    }

    /**
     * 判断金额是否超过配置的限额
     *
     * @param amount 订单金额（分）
     * @return true-超过限额，false-未超过或未设置限额
     */
    public static boolean isOverLimit(long amount) {
        // A limit of zero or below disables the check before either switch is read. The amount
        // must be strictly greater, so an amount of 5000 against a limit of 5000 is not over. Both
        // config switches must also be on for true.
        long riskAmount = OdcConfigUtils.getRiskAmount();
        return riskAmount > 0 && amount > riskAmount && OdcConfigUtils.isOdcPayLater()
                && OdcConfigUtils.isAutoOdc();
    }

    // region 超时倒计时

    /**
     * 计算订单剩余接单时间
     *
     * @param orderTime 下单时间戳
     * @return 剩余时间（毫秒）
     */
    public static long getRemainingAcceptTime(long orderTime) {
        long currentTime = ServerClock.currentTimeMillis();
        long orderTimeout = ORDER_TIMEOUT_MS;
        // The result is not clamped and goes negative once the timeout has passed. For example, an
        // order placed 400,000 ms ago yields 300,000 - 400,000 = -100,000, so a value of zero or
        // less means the accept window is over.
        return orderTimeout - (currentTime - orderTime);
    }

    // endregion

    // region 订单标签文本

    /**
     * 获取订单标签显示文本
     *
     * @param orderDetail  订单详情基础信息
     * @param orderDetailExtra 订单详情扩展信息（提供业务单号）
     * @return 格式化后的订单标签文本
     */
    public static String getOrderLabel(@NonNull OdcOrderDetailBase orderDetail, OdcOrderDetailExtra orderDetailExtra) {
        // The table name or pickup number from getOrderSourceNo is preferred. An empty result,
        // which includes every business type other than 1 or 2, falls back to the business order
        // number from the extra info.
        String orderSourceNo = getOrderSourceNo(orderDetail);
        if (TextUtils.isEmpty(orderSourceNo)) {
            orderSourceNo = orderDetailExtra.getBusinessOrderNo();
        }
        return addActionPrefix(orderDetail.orderAction, orderSourceNo);
    }

    /**
     * 添加操作类型前缀
     *
     * @param action  订单操作类型
     * @param content 原始内容
     * @return 带前缀的内容
     */
    public static String addActionPrefix(int action, String content) {
        String result = content;

        // Actions 3 and 4 get the prefix "加菜-", actions 1 and 2 get "接单-", and any other action
        // returns the content unchanged. For example, action 3 with "A12" gives "加菜-A12". A null
        // content becomes the text "null" once a prefix is added, through Java string
        // concatenation.
        if (action == 3 || action == 4) {
            result = "加菜-" + content;
        } else if (action == 1 || action == 2) {
            result = "接单-" + content;
        }

        return result;
    }

    /**
     * 根据业务类型获取订单来源编号
     * 业务类型为 2 时返回桌名，为 1 时返回取餐号，其余返回空串
     *
     * @param orderDetail 订单详情基础信息
     * @return 订单来源编号字符串
     */
    private static String getOrderSourceNo(@NonNull OdcOrderDetailBase orderDetail) {
        if (orderDetail.getBusinessType() == 2) {
            return orderDetail.getTableName();
        } else if (orderDetail.getBusinessType() == 1) {
            return orderDetail.getPickupNo();
        }
        return "";
    }

    // endregion

    // region 订单状态

    /**
     * 获取就餐人数文本
     * 仅业务类型为 2 时返回就餐人数
     *
     * @param orderDetail 订单详情基础信息
     * @return 就餐人数文本，如 "（3人）"，其余返回空字符串
     */
    public static String getCustomerCountText(OdcOrderDetailBase orderDetail) {
        if (orderDetail == null) {
            return "";
        }
        // Uses the same business-type 2 check as getOrderSourceNo, so only orders labelled by
        // table name show a head count; a null detail returns "" before any getter is called.
        return orderDetail.getBusinessType() == 2
                ? String.format("（%s人）", orderDetail.getCustomerCount())
                : "";
    }

    /**
     * 判断订单是否需要显示特殊状态文本
     *
     * @param label                       自定义标签文本
     * @param status                      订单状态
     * @param payAmount                   支付金额（用于检查超额）
     * @param isUrging                    是否被催单
     * @param hasSameAccountOrderPayment  是否疑似重复支付
     * @return true-需要显示特殊状态，false-不需要
     */
    public static boolean hasAbnormalState(@Nullable String label,
                                           int status,
                                           long payAmount,
                                           boolean isUrging,
                                           boolean hasSameAccountOrderPayment) {
        // Lists the same triggers that getOrderStatusText checks, plus status 4. Plain statuses
        // such as 2, 3 or 5 return false here even though getStatusName has names for them, so
        // only these cases are treated as special.
        return shouldShowOverLimitText(status, payAmount)
                || status == 4
                || hasSameAccountOrderPayment
                || shouldShowPressedText(status, isUrging)
                || !TextUtils.isEmpty(label);
    }

    /**
     * 根据状态显示对应文本
     *
     * @param label                       自定义标签文本
     * @param status                      订单状态
     * @param payAmount                   支付金额（用于检查超额）
     * @param isUrging                    是否需要显示"已催单"
     * @param hasSameAccountOrderPayment  是否疑似重复支付
     * @return 格式化后的状态文本
     */
    public static String getOrderStatusText(@Nullable String label,
                                            int status,
                                            long payAmount,
                                            boolean isUrging,
                                            boolean hasSameAccountOrderPayment) {
        String statusText;
        // The order of the checks sets the priority: suspected duplicate payment beats over-limit,
        // over-limit beats urging, then comes a custom label, and only then the plain status name.
        // For example, status 1 with isUrging true and label "VIP" shows "已催单", not "VIP"; if the
        // same order also has duplicate payment, it shows "疑似重复支付".
        if (hasSameAccountOrderPayment) {
            statusText = "疑似重复支付";
        } else if (shouldShowOverLimitText(status, payAmount)) {
            statusText = "超额";
        } else if (shouldShowPressedText(status, isUrging)) {
            statusText = "已催单";
        } else if (TextUtils.isEmpty(label)) {
            statusText = getStatusName(status);
        } else {
            statusText = label;
        }

        return statusText;
    }

    /**
     * 获取状态名称
     *
     * @param status 状态码
     * @return 状态名称
     */
    private static String getStatusName(int status) {
        // Codes outside 1 to 5 give an empty string, so getOrderStatusText returns "" for them
        // when no label is set.
        if (status == 1) {
            return "待接单";
        } else if (status == 2) {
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

    /**
     * 判断是否应该显示超额文本
     * 仅待接单状态且超过限额时显示
     *
     * @param status       订单状态
     * @param payCount 支付金额
     * @return true-显示超额，false-不显示
     */
    private static boolean shouldShowOverLimitText(int status, long payCount) {
        // The over-limit text, like the urged text below, applies only to status 1. An over-limit
        // amount on an accepted order (status 2) does not change its text.
        return status == 1 && OrderDisplayUtils.isOverLimit(payCount);
    }

    /**
     * 判断是否应该显示已催单文本
     * 仅待接单状态且被催单时显示
     *
     * @param status   订单状态
     * @param isUrging 是否被催单
     * @return true-显示已催单，false-不显示
     */
    private static boolean shouldShowPressedText(int status, boolean isUrging) {
        return status == 1 && isUrging;
    }
    // endregion

    // region 商品数量转化

    /**
     * 统计订单新加菜品数量
     *
     * @param orderDetail 订单详情
     * @return 统计后的菜品数量
     */
    public static int countOrderDishes(OdcOrderDetail orderDetail) {
        // A null detail or an empty goods list counts as 0.
        if (orderDetail == null || CollectionUtils2.isEmpty(orderDetail.getOrderGoods())) {
            return 0;
        }

        int totalCount = 0;
        for (OdcOrderDetailGoods goods : orderDetail.getOrderGoods()) {
            // 只统计顶层菜品（编号与父编号相同），称重菜按 1 计
            final boolean isNormalDish = TextUtils.equals(goods.getNo(), goods.getParentNo());
            // Items cancelled on their own or with the whole order are skipped, as are items not
            // flagged isNewAdd, so only this round's additions count. Example: new top-level
            // dishes with counts 2 and 3 plus a new weighed dish give 2 + 3 + 1 = 6; sub-items,
            // whose parentNo differs from their no, are ignored.
            if (isNormalDish
                    && goods.getStatus() != GoodsStatusEnum.CANCEL.getType()
                    && goods.getStatus() != GoodsStatusEnum.ORDERCANCEL.getType()
                    && goods.isNewAdd()) {
                totalCount += goods.isWeightDish() ? 1 : goods.getCount();
            }
        }

        return totalCount;
    }

    /**
     * 根据商品列表构建菜品树结构
     * 遍历所有商品，构建菜品树（套餐 -> 子菜品，正餐 -> 加料/餐盒），结果倒序
     *
     * @param orderDetail 订单详情数据
     * @return 菜品树列表
     */
    public static List<OdcOrderDishBean> buildDishBeans(@NonNull OdcOrderDetail orderDetail) {
        // A null or empty goods list yields an empty list, which the reverse below leaves
        // unchanged.
        List<OdcOrderDishBean> orderDishBeans = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(orderDetail.getOrderGoods())) {
            for (OdcOrderDetailGoods goods : orderDetail.getOrderGoods()) {
                // 路由逻辑：仅处理主项，搭配商品后续会被主项采集
                if (goods != null
                        && goods.isNewAdd()
                        && goods.getStatus() == GoodsStatusEnum.ORDER.getType()) {
                    // Drops feeding items entirely, and keeps NORMAL and BOX items only when they
                    // are top-level (no equals parentNo). Other types, such as combos, pass
                    // whatever their parentNo is. Nested items are reached through the collect
                    // methods instead of becoming roots.
                    if ((goods.getType() != GoodsTypeEnum.NORMAL.getType()
                            || TextUtils.equals(goods.getParentNo(), goods.getNo()))
                            && goods.getType() != GoodsTypeEnum.FEEDING.getType()
                            && (goods.getType() != GoodsTypeEnum.BOX.getType()
                            || TextUtils.equals(goods.getParentNo(), goods.getNo()))) {
                        // 构建单个菜品的树
                        OdcOrderDishBean orderDishBean = new OdcOrderDishBean();
                        orderDishBean.setDish(goods);
                        // 采集搭配（children）
                        if (goods.getType() == GoodsTypeEnum.COMBO.getType()) {
                            // Combo roots get their NORMAL and BOX sub-items, each with its own
                            // feeding and box children. Normal roots get their feeding and box
                            // items directly, and other root types get no children. Passing false
                            // limits combo sub-items to ORDER status and excludes only CANCEL for
                            // feeding and box items.
                            List<OdcOrderDishBean> children = collectNormalChildren(orderDetail.getOrderGoods(), orderDishBean, false);
                            orderDishBean.setChildren(children);
                        } else if (goods.getType() == GoodsTypeEnum.NORMAL.getType()) {
                            List<OdcOrderDishBean> children = collectFeedingAndBoxChildren(orderDetail.getOrderGoods(), orderDishBean, false);
                            orderDishBean.setChildren(children);
                        }
                        orderDishBeans.add(orderDishBean);
                    }
                }
            }
        }

        // Reverses the input order, so the last top-level item in the list is shown first;
        // children keep their input order.
        Collections.reverse(orderDishBeans);
        return orderDishBeans;
    }

    /**
     * 采集套餐下的普通菜品和餐盒子项，由 buildDishBeans 组合使用
     *
     * @param orderGoodsList 所有商品数据
     * @param orderDishBean  父菜品
     * @param isCancel       是否只采集退菜数据
     * @return 子菜品集合
     */
    public static List<OdcOrderDishBean> collectNormalChildren(List<OdcOrderDetailGoods> orderGoodsList,
                                                              @NonNull OdcOrderDishBean orderDishBean,
                                                              boolean isCancel) {
        List<OdcOrderDishBean> dishBeans = new ArrayList<>();
        // The parent's no is the key matched against each item's parentNo; an empty key yields no
        // children.
        String parentNo = orderDishBean.getDish().getNo();
        if (!CollectionUtils2.isEmpty(orderGoodsList) && !TextUtils.isEmpty(parentNo)) {
            for (OdcOrderDetailGoods goods : orderGoodsList) {
                // isCancel switches between only CANCEL items (true) and only ORDER items (false).
                // Only sub-items (no differs from parentNo) of type NORMAL or BOX whose parentNo
                // equals this parent's no qualify.
                if (goods != null
                        && (!isCancel || goods.getStatus() == GoodsStatusEnum.CANCEL.getType())
                        && (isCancel || goods.getStatus() == GoodsStatusEnum.ORDER.getType())
                        && !TextUtils.equals(goods.getNo(), goods.getParentNo())
                        && (goods.getType() == GoodsTypeEnum.NORMAL.getType()
                        || goods.getType() == GoodsTypeEnum.BOX.getType())
                        && TextUtils.equals(goods.getParentNo(), parentNo)) {
                    OdcOrderDishBean childBean = new OdcOrderDishBean();
                    // Setting the parent lets isComboContainSidePrice read the combo's flag
                    // through this child; root beans and beans from collectFeedingAndBoxChildren
                    // have no parent set.
                    childBean.setParent(orderDishBean);
                    childBean.setDish(goods);
                    // Each call scans the whole goods list again, so building a tree costs one
                    // full pass per parent.
                    List<OdcOrderDishBean> children = collectFeedingAndBoxChildren(orderGoodsList, childBean, isCancel);
                    childBean.setChildren(children);
                    dishBeans.add(childBean);
                }
            }
        }
        return dishBeans;
    }

    /**
     * 采集菜品下的加料和餐盒子项
     *
     * @param orderGoodsList 所有商品数据
     * @param parentDish     父菜品
     * @param isCancel       是否同时采集已退的子项
     * @return 子菜品集合
     */
    public static List<OdcOrderDishBean> collectFeedingAndBoxChildren(List<OdcOrderDetailGoods> orderGoodsList,
                                                                      @NonNull OdcOrderDishBean parentDish,
                                                                      boolean isCancel) {
        List<OdcOrderDishBean> dishBeans = new ArrayList<>();
        String parentNo = parentDish.getDish().getNo();
        if (!CollectionUtils2.isEmpty(orderGoodsList) && !TextUtils.isEmpty(parentNo)) {
            for (OdcOrderDetailGoods goods : orderGoodsList) {
                // Unlike collectNormalChildren, isCancel true here accepts every status, including
                // CANCEL, instead of only cancelled items. False drops only CANCEL, so statuses
                // other than ORDER still pass.
                if (goods != null
                        && !TextUtils.equals(goods.getNo(), goods.getParentNo())
                        && (isCancel || goods.getStatus() != GoodsStatusEnum.CANCEL.getType())
                        && (goods.getType() == GoodsTypeEnum.FEEDING.getType()
                        || goods.getType() == GoodsTypeEnum.BOX.getType())
                        && TextUtils.equals(goods.getParentNo(), parentNo)) {
                    OdcOrderDishBean dishBean = new OdcOrderDishBean();
                    // These are leaves: no parent is set on them and no further children are
                    // collected.
                    dishBean.setDish(goods);
                    dishBeans.add(dishBean);
                }
            }
        }
        return dishBeans;
    }

    /**
     * 过滤普通菜品
     *
     * @param dishBeans 菜品数据
     * @return 菜品列表
     */
    public static List<OdcOrderDishBean> filterNormalDishes(List<OdcOrderDishBean> dishBeans) {
        List<OdcOrderDishBean> normalDishes = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(dishBeans)) {
            for (OdcOrderDishBean dish : dishBeans) {
                // Only the given top-level beans are checked, not their children; beans whose dish
                // is null are skipped.
                if (dish.getDish() != null && dish.getDish().getType() == GoodsTypeEnum.NORMAL.getType()) {
                    normalDishes.add(dish);
                }
            }
        }
        return normalDishes;
    }

    /**
     * 总价，即计算菜品列表的总实付金额
     *
     * @param dishBeans 菜品数据
     * @return 总实付金额
     */
    public static long sumDishPrice(List<OdcOrderDishBean> dishBeans) {
        // A null or empty list sums to 0. Each entry is priced by getDishTotalPrice, so combos and
        // normal dishes include their children as described there.
        long totalPrice = 0L;
        if (!CollectionUtils2.isEmpty(dishBeans)) {
            for (OdcOrderDishBean dishBean : dishBeans) {
                totalPrice += getDishTotalPrice(dishBean);
            }
        }
        return totalPrice;
    }

    /**
     * 获取套餐的加价
     *
     * @param dishBean 菜品
     * @return 套餐总加价
     */
    public static long getComboAddPrice(OdcOrderDishBean dishBean) {
        if (dishBean == null
                || dishBean.getDish() == null
                || TextUtils.isEmpty(dishBean.getDish().getExtra())) {
            return 0L;
        }
        // The extra JSON on the goods holds the surcharge. Only a positive comboAddPrice counts,
        // so zero, a negative value or a null parse result give 0.
        OrderGoodsExtra extra = JsonUtils.fromJson(dishBean.getDish().getExtra(), OrderGoodsExtra.class);
        long comboAddPrice = 0L;
        if (extra != null && extra.comboAddPrice > 0) {
            // Weighed dishes take the item's totalPrice as it is; other dishes multiply the unit
            // surcharge by count, for example 200 × 3 = 600.
            if (dishBean.getDish().isWeightDish()) {
                comboAddPrice = dishBean.getDish().totalPrice;
            } else {
                comboAddPrice = extra.comboAddPrice * dishBean.getDish().count;
            }
        }
        return comboAddPrice;
    }

    /**
     * 获取菜品总计金额
     *
     * @param dishBean 菜品
     * @return 总计金额
     */
    public static long getDishTotalPrice(OdcOrderDishBean dishBean) {
        if (dishBean == null || dishBean.getDish() == null) {
            return 0L;
        }

        // Starts from the dish's own totalPrice. The NORMAL test comes first, so a NORMAL dish
        // with children adds each child's totalPrice once, without multiplying by count, and never
        // reaches the combo branch. Example: a dish at 3000 with a feeding child at 500 and a box
        // child at 200 gives 3700. Any other type returns its own totalPrice.
        long totalPrice = dishBean.getDish().totalPrice;
        if (dishBean.getDish().type == GoodsTypeEnum.NORMAL.getType() && !CollectionUtils2.isEmpty(dishBean.getChildren())) {
            for (OdcOrderDishBean child : dishBean.getChildren()) {
                if (child != null && child.getDish() != null) {
                    totalPrice += child.getDish().totalPrice;
                }
            }
        } else if (dishBean.getDish().isCombo()) {
            totalPrice = sumComboSidePrice(dishBean, totalPrice);
        }

        return totalPrice;
    }

    /**
     * 统计套餐配菜价格
     *
     * @param dishBean   套餐数据
     * @param totalPrice 已经计算的总实付金额
     * @return 增加套餐配菜后的总实付金额
     */
    private static long sumComboSidePrice(OdcOrderDishBean dishBean, long totalPrice) {
        // Within a combo, direct BOX children add totalPrice × count, while grandchildren under
        // NORMAL children add totalPrice × spuCount. Feeding grandchildren count only when the
        // combo's comboContainSidePrice is false; box grandchildren always count. Example: combo
        // 5000, box child 100 × count 2, feeding grandchild 300 × spuCount 2 with the flag false
        // gives 5000 + 200 + 600 = 5800.
        if (!CollectionUtils2.isEmpty(dishBean.getChildren())) {
            for (OdcOrderDishBean child : dishBean.getChildren()) {
                if (child != null && child.getDish() != null) {
                    if (child.getDish().getType() == GoodsTypeEnum.BOX.getType()) {
                        totalPrice += child.getDish().totalPrice * child.getDish().count;
                    }
                    if (child.getDish().getType() == GoodsTypeEnum.NORMAL.getType()
                            && !CollectionUtils2.isEmpty(child.getChildren())) {
                        for (OdcOrderDishBean dish : child.getChildren()) {
                            if (dish != null && dish.getDish() != null) {
                                if (dish.getDish().getType() == GoodsTypeEnum.FEEDING.getType()
                                        && !dishBean.getDish().comboContainSidePrice) {
                                    totalPrice += dish.getDish().totalPrice * dish.getDish().spuCount;
                                } else if (dish.getDish().type == GoodsTypeEnum.BOX.getType()) {
                                    totalPrice += dish.getDish().totalPrice * dish.getDish().spuCount;
                                }
                            }
                        }
                    }
                }
            }
        } else if (dishBean.getDish().type == GoodsTypeEnum.BOX.getType()) {
            // Reached only for a bean with no children whose own type is BOX; its totalPrice is
            // multiplied by spuCount.
            totalPrice = totalPrice * dishBean.getDish().spuCount;
        }
        return totalPrice;
    }

    /**
     * 判断菜品是否是打包菜
     *
     * @param dishBean 菜品数据
     * @return boolean
     */
    public static boolean isPackDish(OdcOrderDishBean dishBean) {
        if (dishBean != null && dishBean.getDish() != null) {
            // Reads the pack flag from the goods' extra JSON; a null parse result counts as not
            // packed.
            OrderGoodsExtra extra = JsonUtils.fromJson(dishBean.getDish().getExtra(), OrderGoodsExtra.class);
            if (extra != null) {
                return extra.pack == GoodsPackEnum.PACK.getType();
            }
        }
        return false;
    }

    //endregion

    /**
     * 构建菜品描述
     * 依次包含做法属性、加料、餐盒和备注，每项一行
     *
     * @param dishBean 菜品数据
     * @return 菜品描述文本
     */
    public static String buildDishDescription(@NonNull OdcOrderDishBean dishBean) {
        StringBuilder desc = new StringBuilder();
        if (dishBean.getDish() != null) {
            if (!TextUtils.isEmpty(dishBean.getDish().getAttrs())) {
                // The TypeToken keeps the generic element type so JsonUtils can build
                // List<OrderGoodsAttr>; the cast that follows is unchecked.
                Type type = new TypeToken<List<OrderGoodsAttr>>() {
                }.getType();
                List<OrderGoodsAttr> orderGoodsAttrs = (List<OrderGoodsAttr>) JsonUtils.fromJson(dishBean.getDish().getAttrs(), type);
                if (!CollectionUtils2.isEmpty(orderGoodsAttrs)) {
                    String attrText = buildAttrText(dishBean, orderGoodsAttrs);
                    // The section order is fixed: cooking attributes, feeding, box, then the
                    // remark, each followed by a newline except the remark. Example: attributes
                    // "辣度：微辣" plus remark "少盐" give "辣度：微辣\n备注:少盐".
                    desc.append(attrText).append("\n");
                }
            }
            // 加料信息单独显示
            if (hasFeedingChild(dishBean)) {
                desc.append(buildFeedingText(dishBean)).append("\n");
            }
            // 餐盒信息单独显示
            if (hasBoxChild(dishBean)) {
                desc.append(buildBoxText(dishBean)).append("\n");
            }

            // 添加备注
            if (!TextUtils.isEmpty(dishBean.getDish().getComment())) {
                desc.append("备注:").append(dishBean.getDish().getComment());
            }
        }
        // 删除末尾的换行符
        String dishDesc = desc.toString();
        // Removes only the single trailing "\n" left when the last section present is not the
        // remark.
        if (!TextUtils.isEmpty(dishDesc) && dishDesc.endsWith("\n")) {
            dishDesc = dishDesc.substring(0, dishDesc.length() - 1);
        }
        return dishDesc;
    }

    /**
     * 构建菜品做法属性描述文本
     *
     * @param dishBean  菜品数据
     * @param attrsList 属性列表
     * @return 属性描述文本
     */
    private static String buildAttrText(@NonNull OdcOrderDishBean dishBean, List<OrderGoodsAttr> attrsList) {
        StringBuilder attrDesc = new StringBuilder();
        OdcOrderDetailGoods dish = dishBean.getDish();
        if (dish != null && !CollectionUtils.isEmpty(attrsList)) {
            for (OrderGoodsAttr attr : attrsList) {
                // Only COOK-type attributes with at least one value are written; all other
                // attribute types are ignored.
                if (!CollectionUtils.isEmpty(attr.values)
                        && attr.type == GoodsAttrTypeEnum.COOK.getType().intValue()) {
                    attrDesc.append(attr.name).append("：");
                    for (OrderGoodsAttrValue value : attr.values) {
                        // 称重菜按比例加价时拼装重量和总价，否则有加价时拼装 x1 和加价
                        attrDesc.append(value.value);
                        // Example: a weighed dish of weight 1.5 with a percent-increase value
                        // totalling 300 appends "x1.5 " plus the formatted 300. A non-weighed
                        // value with actual 200 appends "x1 " plus the formatted 200, and a value
                        // with neither adds only its text.
                        if (value.getChangeType() == GoodsChangePriceEnum.PERCENT_INCREASE.getType().intValue()
                                && dishBean.getDish().isWeightDish() && value.getTotalPrice() > 0L) {
                            attrDesc.append("x").append(formatNumber(dish.getWeight()))
                                    .append(" ").append(formatMoney(value.getTotalPrice()));
                        } else if (value.getActual() > 0L) {
                            attrDesc.append("x1").append(" ").append(formatMoney(value.actual));
                        }
                        attrDesc.append("，");
                    }
                    // Drops the "，" after the last value; the loop has run at least once because
                    // values is non-empty.
                    attrDesc.deleteCharAt(attrDesc.length() - 1);
                }
            }
        }
        return attrDesc.toString();
    }

    /**
     * 格式化数字，主要用于处理使用小数数量商品的显示；保留三位小数
     *
     * @param num 数字
     * @return 格式化后的文本
     */
    public static String formatNumber(double num) {
        // "####0.###" keeps at least one integer digit and at most three decimals, and drops
        // trailing zeros: 2.0 → "2", 1.5 → "1.5", 0.1234 → "0.123". Digits and the decimal
        // separator follow the default locale.
        String pattern = "####0.###";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(num);
    }

    /**
     * 构建加料显示文本
     *
     * @param dishBean 正餐商品
     * @return 格式: "加料：加料Ax数量金额，加料Bx数量金额"
     */
    private static String buildFeedingText(@NonNull OdcOrderDishBean dishBean) {
        OdcOrderDetailGoods dish = dishBean.getDish();
        StringBuilder feedingDesc = new StringBuilder();
        if (dish != null && !CollectionUtils.isEmpty(dishBean.getChildren())) {
            StringBuilder childrenDesc = new StringBuilder();
            for (OdcOrderDishBean childDish : dishBean.getChildren()) {
                OdcOrderDetailGoods feedingDish = childDish.getDish();
                if (feedingDish != null && feedingDish.getType() == GoodsTypeEnum.FEEDING.getType().intValue()) {
                    // 文本中加料数量需要被整除
                    int feedingCount = feedingDish.count / Math.max(feedingDish.spuCount, 1);
                    if (dish.combo) {
                        feedingCount = feedingDish.count / Math.max(dish.count, 1);
                    }
                    // 拼接加料，得到格式: namex数量金额
                    childrenDesc.append(feedingDish.name)
                            .append("x")
                            .append(feedingCount);
                    // 如果套餐打包价已经计算了加料的价格，子菜品价格不显示
                    if (feedingDish.totalPrice > 0 && !isComboContainSidePrice(dishBean)) {
                        long feedingPrice = feedingDish.combo
                                ? feedingDish.totalPrice / Math.max(dish.count, 1)
                                : feedingDish.totalPrice / Math.max(feedingDish.spuCount, 1);
                        childrenDesc.append(formatMoney(feedingPrice));
                    }
                    childrenDesc.append("，");
                }
            }

            // 组合出整体加料描述，得到格式: 加料：加料Ax数量金额，加料Bx数量金额
            if (childrenDesc.length() > 0) {
                feedingDesc.append("加料：");
                feedingDesc.append(childrenDesc);
                feedingDesc.deleteCharAt(feedingDesc.length() - 1);
            }
        }

        return feedingDesc.toString();
    }

    /**
     * 构建餐盒显示文本
     *
     * @param dishBean 正餐商品
     * @return 格式: "餐盒：餐盒Ax数量金额，餐盒Bx数量金额"
     */
    private static String buildBoxText(@NonNull OdcOrderDishBean dishBean) {
        OdcOrderDetailGoods dish = dishBean.getDish();
        StringBuilder boxDesc = new StringBuilder();
        if (dish != null && !CollectionUtils.isEmpty(dishBean.getChildren())) {
            StringBuilder childrenDesc = new StringBuilder();
            for (OdcOrderDishBean childDish : dishBean.getChildren()) {
                OdcOrderDetailGoods boxDish = childDish.getDish();
                if (boxDish != null && boxDish.getType() == GoodsTypeEnum.BOX.getType().intValue()) {
                    // 文本中餐盒数量和价格需要被整除
                    int boxCount;
                    long boxPrice;
                    // Three cases decide count and price. A top-level combo uses the box's raw
                    // count and totalPrice. A top-level non-combo divides count by spuCount and
                    // prices the box as actualPrice × that count. A parent nested in a combo
                    // divides both count and totalPrice by the parent's count. Example: count 4,
                    // spuCount 2, actualPrice 100 under a top-level dish gives x2 and 200.
                    if (TextUtils.equals(dish.no, dish.parentNo)) {
                        if (dish.combo) {
                            boxCount = boxDish.count;
                            boxPrice = boxDish.totalPrice;
                        } else {
                            // 普通菜品：等于本餐盒的数量 / spu
                            boxCount = boxDish.count / Math.max(boxDish.spuCount, 1);
                            boxPrice = boxDish.actualPrice * boxCount;
                        }
                    } else {
                        // 套餐内：等于本餐盒的数量 / 套餐数量
                        boxCount = boxDish.count / Math.max(dish.count, 1);
                        boxPrice = boxDish.totalPrice / Math.max(dish.count, 1);
                    }
                    // 拼接餐盒，得到格式: namex数量金额
                    childrenDesc.append(boxDish.name)
                            .append("x")
                            .append(boxCount);
                    // Whether the price is shown depends on the box's totalPrice being positive,
                    // even in the branch that prices from actualPrice.
                    if (boxDish.totalPrice > 0) {
                        childrenDesc.append(formatMoney(boxPrice));
                    }
                    childrenDesc.append("，");
                }
            }

            // 组合出整体餐盒描述，得到格式: 餐盒：餐盒Ax数量金额，餐盒Bx数量金额
            if (childrenDesc.length() > 0) {
                boxDesc.append("餐盒：");
                boxDesc.append(childrenDesc);
                boxDesc.deleteCharAt(boxDesc.length() - 1);
            }
        }

        return boxDesc.toString();
    }

    /**
     * Boxes the long so that MoneyUtils.format receives a Long; the output format is whatever
     * MoneyUtils produces.
     */
    private static String formatMoney(long price) {
        return MoneyUtils.format(Long.valueOf(price));
    }

    /**
     * 判断套餐中是否包含了配菜的金额
     *
     * @param dishBean 正餐数据
     * @return true: 套餐的打包价/一口价（即价格）不再单独计算配菜的金额
     */
    private static boolean isComboContainSidePrice(@NonNull OdcOrderDishBean dishBean) {
        // Only combo-flagged dishes can return true. A COMBO-type dish uses its own flag; any
        // other combo item uses its parent's flag. Only collectNormalChildren sets a parent, so
        // combo-flagged beans without one read false.
        boolean result = false;
        if (dishBean.getDish() != null && dishBean.getDish().combo) {
            if (dishBean.getDish().getType() == GoodsTypeEnum.COMBO.getType()) {
                result = dishBean.getDish().comboContainSidePrice;
            }
            // 非套餐本身时取父项的设置
            else if (dishBean.getParent() != null && dishBean.getParent().getDish() != null) {
                result = dishBean.getParent().getDish().comboContainSidePrice;
            }
        }
        return result;
    }

    /**
     * 判断套餐中是否包含了做法的金额
     *
     * @param dishBean 正餐数据
     * @return true: 套餐的打包价/一口价（即价格）不再单独计算做法的金额
     */
    private static boolean isComboContainMethodPrice(@NonNull OdcOrderDishBean dishBean) {
        boolean result = false;
        if (dishBean.getDish() != null && dishBean.getDish().combo) {
            if (dishBean.getDish().getType() == GoodsTypeEnum.COMBO.getType()) {
                result = dishBean.getDish().comboContainMethodPrice;
            }
            // 非套餐本身时取父项的设置
            else if (dishBean.getParent() != null && dishBean.getParent().getDish() != null) {
                result = dishBean.getParent().getDish().comboContainMethodPrice;
            }
        }
        return result;
    }

    // region 子项过滤判断

    /**
     * 判断菜品是否包含加料子项
     *
     * @param dishBean 菜品数据
     * @return 是否包含加料
     */
    private static boolean hasFeedingChild(@NonNull OdcOrderDishBean dishBean) {
        // Checks direct children only, and returns on the first match; buildDishDescription uses
        // it so that the feeding line is built only when such a child exists.
        if (!CollectionUtils2.isEmpty(dishBean.getChildren())) {
            for (OdcOrderDishBean child : dishBean.getChildren()) {
                if (child.getDish() != null
                        && child.getDish().getType() == GoodsTypeEnum.FEEDING.getType()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 判断菜品是否包含餐盒子项
     *
     * @param dishBean 菜品数据
     * @return 是否包含餐盒
     */
    private static boolean hasBoxChild(@NonNull OdcOrderDishBean dishBean) {
        // Same direct-children scan as hasFeedingChild, matching BOX type, so the box line is
        // built only when a box child exists.
        if (!CollectionUtils2.isEmpty(dishBean.getChildren())) {
            for (OdcOrderDishBean child : dishBean.getChildren()) {
                if (child.getDish() != null
                        && child.getDish().getType() == GoodsTypeEnum.BOX.getType()) {
                    return true;
                }
            }
        }

        return false;
    }
    // endregion

    // region 商品显示名称

    /**
     * 获取菜品显示名称（带规格）
     *
     * @param dishBean 菜品数据
     * @return 菜品显示名称
     */
    public static String getDishDisplayName(@NonNull OdcOrderDishBean dishBean) {
        // A non-empty specs goes through the nw_order_name_with_specs string resource, with name
        // and specs as arguments; otherwise the plain name is returned, and a null dish gives "".
        return dishBean.getDish() != null
                ? !TextUtils.isEmpty(dishBean.getDish().specs)
                ? ResourceUtils.getString(R.string.nw_order_name_with_specs,
                dishBean.getDish().name, dishBean.dish.specs)
                : dishBean.getDish().name
                : "";
    }
    // endregion

    /**
     * 获取商品数量/重量文本
     *
     * @param goods 订单商品
     * @return 格式: "2份" 或 "1.5kg"
     */
    @NonNull
    public static String getGoodsQuantityText(@NonNull OdcOrderDetailGoods goods) {
        // Combo-flagged items that are not top-level, meaning sub-items inside a combo, show a
        // unit; everything else shows only the number.
        if (goods.combo && !TextUtils.equals(goods.no, goods.parentNo)) {
            // 套餐子菜品显示单位
            return formatGoodsQuantity(goods, true);
        }
        return formatGoodsQuantity(goods, false);
    }

    // region 私有方法

    /**
     * 格式化商品规格+数量
     *
     * @param goods       订单商品
     * @param showCountUnit 是否展示单位
     * @return 格式化后的字符串
     */
    @NonNull
    private static String formatGoodsQuantity(@NonNull OdcOrderDetailGoods goods, boolean showCountUnit) {
        // When a unit is shown and goods.unit is empty, "份" is used. When no unit is wanted, the
        // unit is blanked so the resource gets an empty string.
        String countUnit = goods.unit;
        if (showCountUnit) {
            if (TextUtils.isEmpty(countUnit)) {
                countUnit = "份";
            }
        } else {
            countUnit = "";
        }

        // Weighed goods format their weight with "#.###" (1.5 → "1.5", 2.0 → "2"); other goods
        // pass the integer count. Both go to a string resource with the unit as the second
        // argument.
        return goods.weightDish
                ? ResourceUtils.getString(
                R.string.nw_order_weight_format_with_unit,
                new DecimalFormat("#.###").format(goods.weight), countUnit)
                : ResourceUtils.getString(
                R.string.nw_order_count_format_with_unit,
                goods.count,
                countUnit);
    }
    // endregion

    // region 支付状态按钮文本

    /**
     * 判断拒单时是否使用含支付的文案（status == 2/4/5）
     *
     * @param status 订单状态
     * @return true: 使用含支付的拒单文案，false: 使用普通拒单文案
     */
    private static boolean isRejectPayType(int status) {
        // Statuses 2, 4 and 5 select the payment wording for both the confirm text and the button,
        // so the two always match.
        return status == 2 || status == 4 || status == 5;
    }

    /**
     * 获取拒单确认弹窗文本
     *
     * @param status 订单状态
     * @return 确认弹窗文本
     */
    public static String getRejectConfirmText(int status) {
        if (isRejectPayType(status)) {
            return ResourceUtils.getString(R.string.nw_odc_confirm_reject_pay);
        } else {
            return ResourceUtils.getString(R.string.nw_odc_confirm_reject);
        }
    }

    /**
     * 获取拒单操作按钮显示文本
     *
     * @param status 订单状态
     * @return 拒单按钮文本
     */
    public static String getRejectButtonText(int status) {
        if (isRejectPayType(status)) {
            return ResourceUtils.getString(R.string.nw_odc_confirm_reject_pay_btn);
        } else {
            return ResourceUtils.getString(R.string.nw_odc_confirm_reject_btn);
        }
    }

    // endregion

    /**
     * 解析订单扩展信息JSON
     *
     * @param json 订单扩展信息JSON字符串
     * @return 订单扩展信息对象，解析失败或json为空时返回null
     */
    @Nullable
    public static OdcOrderBaseExtra parseOrderExtra(@Nullable String json) {
        // Null or empty input returns null without parsing. A parse exception is logged and also
        // gives null, so callers handle a single null case.
        if (!TextUtils.isEmpty(json)) {
            try {
                return JsonUtils.fromJson(json, OdcOrderBaseExtra.class);
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
        return null;
    }

    /**
     * 解析商品校验结果JSON
     *
     * @param json 商品校验结果JSON字符串
     * @return 商品校验结果列表，解析失败或json为空时返回空列表
     */
    public static List<GoodsCountCheckResult> parseGoodsCheckResults(String json) {
        // Starts with an empty list, so empty input or a parse exception returns an empty list
        // rather than null.
        ArrayList<GoodsCountCheckResult> results = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                Type listType = new TypeToken<ArrayList<GoodsCountCheckResult>>() {
                }.getType();
                results = (ArrayList<GoodsCountCheckResult>) JsonUtils.fromJson(json, listType);
            } catch (Exception e) {
                Logger2.error("接单异常转化失败", e);
            }
        }
        return results;
    }

    /**
     * 格式化金额为带符号的元字符串（简短格式）
     *
     * @param amount 金额（分）
     * @return 格式化后的金额字符串
     */
    public static String formatYuanBrief(long amount) {
        StringBuilder amountText = new StringBuilder();
        // The sign goes before the currency symbol and the absolute value is formatted. For
        // example, -150 becomes "-¥" followed by MoneyUtils.formatAmountBrief(150); zero gets no
        // sign.
        if (amount < 0) {
            amountText.append("-");
        }
        return amountText
                .append("¥")
                .append(MoneyUtils.formatAmountBrief(Math.abs(amount)))
                .toString();
    }

    /**
     * 格式化金额为带符号元字符串
     *
     * @param amount 金额（分）
     * @return 格式化后的金额字符串
     */
    public static String formatYuanWithSign(long amount) {
        // Same layout as formatYuanBrief, but the absolute value is formatted through
        // MoneyUtils.formatAmount.
        StringBuilder amountText = new StringBuilder();
        if (amount < 0) {
            amountText.append("-");
        }
        return amountText
                .append("¥")
                .append(MoneyUtils.formatAmount(Math.abs(amount)))
                .toString();
    }

    /**
     * 判断订单状态是否为 1 或 3
     *
     * @param status 订单状态
     * @return true-状态为 1 或 3，false-其他
     */
    public static boolean isAcceptOrRejectStatus(int status) {
        return status == 1 || status == 3;
    }


    /**
     * For each key item, writes a header built from SHARE_CONFLICT_MESSAGE_FORMAT with its name,
     * then one line per conflicting item. A null conflict map returns null, and an empty map
     * returns an empty string.
     */
    public static String buildShareConflictMessage(ShareConflictResult result) {
        Map<ShareRelationItem, List<ShareRelationItem>> conflictMap = result.getConflictMap();
        String message = null;
        if (conflictMap != null) {
            StringBuilder builder = new StringBuilder();
            for (ShareRelationItem littleTable : conflictMap.keySet()) {
                // Each block is the header, "\n\n", the item names one per line, then another
                // "\n\n", and the trailing newlines stay in the result. Keys appear in the map's
                // iteration order. Example: key "A" with items "X" and "Y" gives A's header,
                // "\n\n", "X\n", "Y\n", "\n\n".
                builder.append(String.format(SHARE_CONFLICT_MESSAGE_FORMAT, littleTable.getName())).append("\n\n");
                for (ShareRelationItem littleActivity : conflictMap.get(littleTable)) {
                    builder.append(littleActivity.getName()).append('\n');
                }
                builder.append("\n\n");
            }
            message = builder.toString();
        }
        return message;
    }
}
