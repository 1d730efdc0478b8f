/*
 * Turns order and payment data into display strings for order screens, plus a few display-only
 * lookups. Pay lists are summarised in two ways. Stored pay records are shown by name, skipping
 * payments whose linked refunds add up to the full amount. Online pay records are grouped by pay
 * type and netted, so a method whose pays and refunds cancel out disappears. Tag helpers build
 * ordered lists of drawable codes from an order's source, tags and flags. The masking helpers hide
 * parts of names, phone-like numbers and codes, and a cashier lookup reads staff data from the
 * config service on each call.
 */
package com.sankuai.ng.business.order.utils;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.order.common.data.to.instore.OnlineOrder;
import com.sankuai.ng.business.order.common.data.to.instore.OnlineOrderPay;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.to.instore.OrderVip;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiDetail;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiPay;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiVip;
import com.sankuai.ng.business.order.constants.annotation.DrawableType;
import com.sankuai.ng.business.order.constants.tag.DrawableTypeMapper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.staff.Staff;
import com.sankuai.ng.config.sdk.staff.StaffConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.TransferUtils;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderTagEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderPayItem;
import com.sankuai.sjst.rms.ls.order.to.OrderSearchItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 订单展示相关工具类
 * 用于统一格式化、拼接等展示逻辑
 */
public final class OrderDisplayUtils {

    /**
     * Positional pattern: argument 1 is the name and argument 2 the code, so ("张三", "007") gives
     * "张三(007)".
     */
    public static final String NAME_FORMAT = "%1$s(%2$s)";

    /**
     * Fallback code that formatNameWithCodeOrDefault shows when the code is empty.
     */
    public static final String EMPTY_ORDER_NO = "00000";

    /**
     * Sentinel display name; the customer formatters compare against it by value and return it
     * untouched instead of adding a number.
     */
    public final static String CUSTOMER_SYSTEM_LABEL = "顾客/系统（00000）";

    /**
     * The final 1000L makes the last multiplication long. 30*24*60*60*1000 done in int would
     * overflow, because 2,592,000,000 is above Integer.MAX_VALUE.
     */
    public static final long THIRTY_DAYS_MILLIS = 30 * 24 * 60 * 60 * 1000L;

    /**
     * Module tag passed to every Logger2 call in the cashier lookups.
     */
    private static final String MODULE_NAME = "business_order";

    /**
     * Private so the class, which only has static members, cannot be instantiated.
     */
    private OrderDisplayUtils() {
    }

    /**
     * 格式化订单尾号
     * 显示后6位，不足6位时显示全部
     *
     * @param input          订单号或尾号
     * @param appendDingDanLable 是否拼接"订单尾号:"前缀
     * @return 格式化后的尾号文本
     */
    public static String formatOrderTailNo(String input, boolean appendDingDanLable) {
        // Null, empty, or six characters or fewer fall through unchanged, and the label is not
        // added even when appendDingDanLable is true.
        String output = input;

        // Example: "20231234567890" is longer than 6, so the substring runs from length-6 to
        // length and gives "567890".
        if (!StringUtils2.isEmpty(input) && input.length() > 6) {
            if (appendDingDanLable) {
                output = "订单尾号:" + StringUtils2.substring(input, input.length() - 6, input.length());
            } else {
                output = StringUtils2.substring(input, input.length() - 6, input.length());
            }
        }

        return output;
    }

    /**
     * 格式化客户名称和序号
     *
     * @param customerName 客户名称
     * @param customerNo   客户序号
     * @return 格式化后的"{名称}\n({序号})"格式，如果名称为"顾客/系统（00000）"则原样返回
     */
    public static String formatCustomerWithNo(String customerName, int customerNo) {
        // Exact-match check only; a name that merely contains the label still gets truncated and
        // numbered.
        if (StringUtils2.equals(customerName, CUSTOMER_SYSTEM_LABEL)) {
            return customerName;
        }
        // %05d zero-pads to at least five digits, so ("张三", 42) becomes "张三\n(00042)"; a number
        // above 99999 prints in full.
        return formatString("%s\n(%05d)", StringUtils2.truncate(customerName, 10, true), customerNo);
    }

    /**
     * 格式化客户名称和序号
     *
     * @param customerName 客户名称
     * @param customerNo   客户序号
     * @return 格式化后的"{名称}({序号})"格式，如果名称为"顾客/系统（00000）"则原样返回
     */
    public static String formatCustomerNo(String customerName, int customerNo) {
        if (StringUtils2.equals(customerName, CUSTOMER_SYSTEM_LABEL)) {
            return customerName;
        }
        return formatString("%s(%05d)", StringUtils2.truncate(customerName, 10, true), customerNo);
    }

    /**
     * 拼接名称与编码
     *
     * @param name 名称
     * @param code 编码
     * @return 显示文本，格式为"名称(编码)"；名称为默认文本"顾客/系统（00000）"时原样返回
     */
    public static String appendCodeToName(String name, String code) {
        // Unlike formatNameWithCodeOrDefault, this truncates the name to 10 and omits the brackets
        // entirely when the code is empty.
        String displayName = name;
        if (StringUtils2.equals(name, CUSTOMER_SYSTEM_LABEL)) {
            return displayName;
        }
        // The truncation runs before the code is appended, so only the name part is limited to 10
        // and the code is never shortened.
        displayName = StringUtils2.truncate(name, 10, true);
        if (!StringUtils2.isEmpty(code)) {
            displayName = formatString(NAME_FORMAT, displayName, code);
        }
        return displayName;

    }

    /**
     * 格式化名称与编码，编码为空时使用默认占位
     *
     * @param name 名称
     * @param code 编码
     * @return 格式化后的"{名称}(编码)"，编码为空时显示"00000"
     */
    public static String formatNameWithCodeOrDefault(String name, String code) {
        // The name is passed as is, with no truncation or sentinel check, so null would print as
        // "null".
        String orderNo = StringUtils2.isEmpty(code) ? EMPTY_ORDER_NO : code;
        return formatString(NAME_FORMAT, name, orderNo);
    }

    /**
     * 缩略过长的编码显示：保留前16位和后15位。
     * 如编码长度小于等于30则原样展示。
     *
     * @param orderCode 原始编码
     * @return 缩略后的编码
     */
    public static String abbreviateLongCode(String orderCode) {
        // A code of 30 or fewer characters, or null, is returned as is.
        if (StringUtils2.length(orderCode) > 30) {
            // The tail is taken by reversing, truncating to 15 and reversing back, which keeps the
            // last characters in their original order after the 16-character head.
            orderCode = StringUtils2.truncate(orderCode, 16, true)
                    + StringUtils2.reverse(StringUtils2.truncate(StringUtils2.reverse(orderCode), 15, false));
        }
        return orderCode;
    }

    /**
     * 拼接外卖支付方式名称
     * 只显示未被全额退款的支付
     *
     * @param pays      支付列表
     * @param showEmpty 无内容时是否显示占位符
     * @return 支付方式文本
     */
    public static String joinWaiMaiPayTypeNames(List<OrderWaiMaiPay> pays, boolean showEmpty) {
        // An empty or null list gives "--" or "" depending on showEmpty, the same as when every
        // entry is filtered out below.
        if (CollectionUtils2.isEmpty(pays)) {
            return showEmpty ? "--" : "";
        }

        StringBuilder builder = new StringBuilder();
        // Each candidate rescans the full list through isFullySettled, so the cost grows with the
        // square of the list size.
        for (OrderWaiMaiPay pay : pays) {
            // 只显示PAY类型且未被全额退款的支付
            if (OrderPayTypeEnum.PAY.getCode() == pay.getType() && !isFullySettled(pay, pays)) {
                // Every kept entry appends a trailing comma, and it is trimmed after the loop.
                builder.append(TransferUtils.getPayTypeName(pay.getPayType())).append(",");
            }
        }

        // Nothing was appended when the length is 0. Any real name plus its comma is at least 2
        // characters, so the trim below always has a character to remove.
        if (builder.length() <= 1) {
            return showEmpty ? "--" : "";
        }

        // 去除末尾逗号
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * 格式化时间，显示为"MM/dd\nHH:mm:ss"格式
     *
     * @param timeMillis 时间戳（毫秒）
     * @return 格式化后的时间文本，时间戳为0时显示"--"
     */
    public static String formatTimeWithLineBreak(long timeMillis) {
        // Zero is treated as "no time" instead of being formatted as the epoch.
        if (timeMillis == 0) {
            return "--";
        }

        return DateUtils.format(timeMillis, "MM/dd\nHH:mm:ss");
    }

    /**
     * 格式化日期时间
     *
     * @param time 时间戳（毫秒）
     * @return 格式化后的日期时间文本，格式为"MM/dd HH:mm:ss"；时间戳为0时返回占位符
     */
    public static String formatDateTime(long time) {
        // Same zero rule as formatTimeWithLineBreak, but on a single line.
        return time == 0 ? "--" : DateUtils.format(time, "MM/dd HH:mm:ss");
    }

    /**
     * 格式化日期
     *
     * @param time 时间戳（毫秒）
     * @return 格式化后的日期文本，格式为"yyyy/MM/dd"；时间戳为0时返回占位符
     */
    public static String formatDate(long time) {
        // Zero gives "--"; any other value is formatted by DateUtils with a four-digit year.
        return time == 0 ? "--" : DateUtils.format(time, "yyyy/MM/dd");
    }

    /**
     * 替换日期中的分隔符
     *
     * @param date 日期文本
     * @return 将短横线替换为斜线的日期文本；输入为空时返回占位符
     */
    public static String replaceDashWithSlash(String date) {
        // replaceAll takes a regex, but "-" has no special meaning there, so "2024-01-05" simply
        // becomes "2024/01/05".
        return StringUtils2.isEmpty(date) ? "--" : date.replaceAll("-", "/");
    }

    /**
     * 判断支付是否已被全额退款
     *
     * @param target    目标支付
     * @param allOrders 全量支付列表
     * @return true-关联退款记录的金额合计等于目标支付金额，false-其他情况
     */
    public static boolean isFullySettled(OrderWaiMaiPay target, List<OrderWaiMaiPay> allOrders) {
        // Only REFUND-type records linked to the target count, never the target itself or other
        // payments.
        List<OrderWaiMaiPay> related = findRelatedWaiMaiPays(target, allOrders);
        // No linked refunds means not settled, even when the target's payed is 0.
        if (CollectionUtils2.isEmpty(related)) {
            return false;
        }
        long totalPayed = 0;
        for (OrderWaiMaiPay pay : related) {
            // Refunds still PAID, UNPAID or PAYING are left out; every other status adds to the
            // total.
            if (OrderPayStatusEnum.PAID.getStatus() == pay.getStatus()
                    || OrderPayStatusEnum.UNPAID.getStatus() == pay.getStatus()
                    || OrderPayStatusEnum.PAYING.getStatus() == pay.getStatus()) {
                continue;
            }
            totalPayed += pay.getPayed();
        }

        // Exact match only: a payment of 1000 with completed refunds of 600 and 400 gives true,
        // while refunds totalling 600 or 1200 give false.
        return totalPayed == target.getPayed();
    }

    /**
     * 查找与目标支付相关的退款记录
     *
     * @param target 目标支付
     * @param pays   全量支付列表
     * @return 相关退款记录列表
     */
    public static List<OrderWaiMaiPay> findRelatedWaiMaiPays(OrderWaiMaiPay target, List<OrderWaiMaiPay> pays) {
        // A null or empty list or a null target gives an immutable empty list, which
        // isFullySettled treats as not settled.
        if (CollectionUtils2.isEmpty(pays) || null == target) {
            return Collections.emptyList();
        }
        // 无关联支付号时按交易号匹配，否则按关联支付号匹配
        return Stream.of(pays)
                .filter(pay -> OrderPayTypeEnum.REFUND.getCode() == pay.getType())
                .filter(refund -> StringUtils2.isEmpty(refund.getRelatedPayNo())
                        ? StringUtils2.equals(refund.getTradeNo(), target.getTradeNo())
                        : StringUtils2.equals(refund.getRelatedPayNo(), target.getPayNo()))
                .toList();
    }

    /**
     * With showEmpty true, only PAY entries not fully refunded are listed. With showEmpty false,
     * every entry is listed, including refunds and change. Unlike joinWaiMaiPayTypeNames, an empty
     * result is always "".
     */
    public static String joinPayTypeNames(List<OrderPay> orderPays, boolean showEmpty) {
        if (CollectionUtils2.isEmpty(orderPays)) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for (OrderPay orderPay : orderPays) {
            String payTypeName;
            // isFullySettled runs only for PAY entries; its loop over the whole list makes this
            // quadratic.
            if (showEmpty && OrderPayTypeEnum.PAY == orderPay.getType() && !isFullySettled(orderPay, orderPays)) {
                payTypeName = getPayTypeDisplayName(orderPay);
                str.append(payTypeName).append(",");
            } else if (!showEmpty) {
                str.append(getPayTypeDisplayName(orderPay)).append(",");
            }
        }

        // A length of 0 means nothing was appended, so the trailing-comma trim is skipped.
        if (str.length() <= 1) {
            return "";
        }

        str.deleteCharAt(str.length() - 1);
        return str.toString();
    }

    /**
     * Lists each pay method whose net amount is non-zero. Pays and change cancels add, refunds and
     * change subtract, and one name is shown per pay type.
     */
    public static String joinOnlinePayTypeNames(List<OnlineOrderPay> orderPays) {
        if (CollectionUtils2.isEmpty(orderPays)) {
            return "";
        }
        StringBuilder str = new StringBuilder();

        // The HashSet holds boxed pay types, so each type is listed once; its iteration order, not
        // list order, decides the output order.
        Set<Object> payTypes = new HashSet<>();

        for (OnlineOrderPay orderPay : orderPays) {
            // Null entries and pay type 0 never form a group; a group's records are then found by
            // rescanning the list.
            if (orderPay == null || orderPay.payType == 0) {
                continue;
            }
            payTypes.add(orderPay.payType);
        }
        for (Object payObj : payTypes) {
            // Converts the boxed key back to int for the == comparison below.
            int payType = Integer.parseInt(payObj.toString());
            long payed = 0;
            String payTypeShowName = "";
            for (OnlineOrderPay pay : orderPays) {
                if (pay == null) {
                    continue;
                }
                if (pay.payType == payType) {
                    // Example: a PAY of 5000 with a CHANGE of 1000 nets 4000 and is shown; a PAY
                    // of 1000 with a REFUND of 1000 nets 0 and is hidden.
                    if (pay.type == OrderPayTypeEnum.PAY.getCode() || pay.type == OrderPayTypeEnum.CHANGE_CANCEL.getCode()) {
                        payed += pay.payed;
                    } else if (pay.type == OrderPayTypeEnum.REFUND.getCode() || pay.type == OrderPayTypeEnum.CHANGE.getCode()) {
                        payed -= pay.payed;
                    }

                    // The last non-empty name in the group wins, so a change record can supply the
                    // label.
                    if (!StringUtils2.isEmpty(pay.payTypeName)) {
                        payTypeShowName = pay.payTypeName;
                    }
                }
            }
            // Removes exactly the three-character "找零-" prefix, so change records are listed under
            // the plain method name.
            if (!StringUtils2.isEmpty(payTypeShowName) && payTypeShowName.indexOf("找零-") == 0) {
                payTypeShowName = payTypeShowName.substring(3);
            }
            // A group is dropped when it nets to zero or has no name.
            if (payed != 0 && !StringUtils2.isEmpty(payTypeShowName)) {
                str.append(payTypeShowName).append(",");
            }
        }
        if (str.length() <= 1) {
            return "";
        }

        str.deleteCharAt(str.length() - 1);
        return str.toString();
    }

    /**
     * Gives change records the "找零-" prefix so they are told apart from payments of the same
     * method.
     */
    private static String getPayTypeDisplayName(OrderPay orderPay) {
        if (OrderPayTypeEnum.CHANGE == orderPay.getType()) {
            return formatString("找零-%s", orderPay.getPayTypeShowName());
        }
        return orderPay.getPayTypeShowName();
    }

    /**
     * 判断支付是否已被全额退款
     *
     * @param target    目标支付
     * @param allOrders 全量支付列表
     * @return true-关联退款记录的金额合计等于目标支付金额，false-其他情况
     */
    public static boolean isFullySettled(OrderPay target, List<OrderPay> allOrders) {
        // Same rule as the OrderWaiMaiPay overload, but types and statuses are compared as enums,
        // not as codes.
        List<OrderPay> related = findRelatedPays(target, allOrders);
        if (CollectionUtils2.isEmpty(related)) {
            return false;
        }

        long totalPayed = 0;
        for (OrderPay pay : related) {
            // Pending or still-paid refund rows do not count toward settling the payment.
            if (OrderPayStatusEnum.PAID == pay.getStatus()
                    || OrderPayStatusEnum.UNPAID == pay.getStatus()
                    || OrderPayStatusEnum.PAYING == pay.getStatus()) {
                continue;
            }
            totalPayed += pay.getPayed();
        }

        // An exact match is required; a partial refund or an over-refund leaves the payment
        // unsettled.
        return totalPayed == target.getPayed();
    }

    /**
     * 查找与目标支付相关的退款记录
     *
     * @param target 目标支付
     * @param pays   全量支付列表
     * @return 相关退款记录列表
     */
    public static List<OrderPay> findRelatedPays(OrderPay target, List<OrderPay> pays) {
        // The match rule is the same as findRelatedWaiMaiPays, comparing the REFUND enum instead
        // of its code.
        if (CollectionUtils2.isEmpty(pays) || null == target) {
            return Collections.emptyList();
        }
        // 无关联支付号时按交易号匹配，否则按关联支付号匹配
        return Stream.of(pays)
                .filter(pay -> pay.getType() == OrderPayTypeEnum.REFUND)
                .filter(refund -> StringUtils2.isEmpty(refund.getRelatedPayNo())
                        ? StringUtils2.equals(refund.getTradeNo(), target.getTradeNo())
                        : StringUtils2.equals(refund.getRelatedPayNo(), target.getPayNo()))
                .toList();
    }

    /**
     * Formats with the JVM's default format locale, which can change digits or separators on some
     * locales; formatLocalized takes an explicit locale.
     */
    public static String formatString(String formatPattern, Object... args) {
        return String.format(formatPattern, args);
    }

    /**
     * Same as formatString but with a fixed locale, for output that must not depend on device
     * settings.
     */
    public static String formatLocalized(Locale locale, String formatPattern, Object... args) {
        return String.format(locale, formatPattern, args);
    }

    /**
     * 收集搜索结果标签编码
     * 包含订单来源和订单标签
     *
     * @param item 搜索结果项
     * @return 标签编码列表
     */
    public static List<Integer> collectSearchTagCodes(OrderSearchItem item) {
        // The item must not be null; source and tags are read directly from its fields.
        int orderSource = item.source;
        List<Integer> orderTags = item.tags;
        List<Integer> result = new ArrayList<>();

        // 订单来源
        int orderSourceCode = DrawableTypeMapper.getSourceDrawableType(orderSource);
        // -1 from the mapper means there is no drawable for the source, so nothing is added.
        if (orderSourceCode != -1) {
            result.add(orderSourceCode);
        }

        // 订单标签
        if (!CollectionUtils2.isEmpty(orderTags)) {
            // Tags are mapped in list order, so the result keeps the order the search item sends.
            for (Integer code : orderTags) {
                // 已红冲订单，不展示红冲标签
                if (OrderTagEnum.STRIKE.getCode() == code
                        && OrderStatusEnum.CHARGE_BACK.getStatus() == item.getStatus()) {
                    continue;
                }

                // Unknown tags map to -1 and are dropped, as with the source.
                Integer tagType = mapToDrawableType(code);
                if (tagType != -1) {
                    result.add(tagType);
                }
            }
        }

        // 异常支付标签
        if (item.haveAbnormalPay != 0) {
            // The flag codes come after all source and tag codes, so they always end the list.
            result.add(1800);
        }

        // 调整单标签
        if (AdjustOrderUtils.isAdjustType(item.adjustType)) {
            result.add(1900);
        }

        return result;
    }

    /**
     * The annotation limits the return value to DrawableType constants; the lookup itself is
     * delegated to DrawableTypeMapper.
     */
    @DrawableType
    public static Integer mapToDrawableType(Integer code) {
        return DrawableTypeMapper.getTagDrawableType(code);
    }


    /**
     * 收集订单标签编码
     * 包含订单来源和订单标签
     *
     * @param order 线上订单详情
     * @return 标签编码列表
     */
    public static List<Integer> collectOrderTagCodes(OnlineOrder order) {
        // A missing order or orderBase gives an immutable empty list instead of a partial one.
        if (order == null || order.orderBase == null) {
            return Collections.emptyList();
        }

        int orderSource = order.orderBase.source;
        List<Integer> orderTags = order.orderBase.orderTagList;


        // This edits the order's own tag list, so callers see UNION_TABLE gone after the call and
        // the UNION_TABLE check below cannot add it.
        if (!CollectionUtils2.isEmpty(orderTags) && orderTags.contains(OrderTagEnum.BANQUET.getCode())) {
            // Integer.valueOf picks remove(Object), which removes the value and not the element at
            // that index, and only its first occurrence.
            orderTags.remove(Integer.valueOf(OrderTagEnum.UNION_TABLE.getCode()));
        }

        // Unlike collectSearchTagCodes, the tags are tested in the fixed sequence below, so output
        // order does not depend on list order.
        List<Integer> result = new ArrayList<>();

        // 订单来源
        int orderSourceCode = DrawableTypeMapper.getSourceDrawableType(orderSource);
        // -1 from the mapper means no drawable for this source, so it is skipped.
        if (orderSourceCode != -1) {
            result.add(orderSourceCode);
        }

        // 订单标签
        if (!CollectionUtils2.isEmpty(orderTags)) {
            // 已红冲订单，不展示红冲标签
            if (orderTags.contains(OrderTagEnum.STRIKE.getCode()) && OrderStatusEnum.CHARGE_BACK.getStatus() != order.orderBase.status) {
                // STRIKE is shown only while the order is not CHARGE_BACK, the same rule the
                // search version applies in its loop.
                result.add(mapToDrawableType(OrderTagEnum.STRIKE.getCode()));
            }

            if (orderTags.contains(OrderTagEnum.INVOICE.getCode())) {
                result.add(mapToDrawableType(OrderTagEnum.INVOICE.getCode()));
            }

            if (orderTags.contains(OrderTagEnum.TRANSFER_TABLE.getCode())) {
                result.add(mapToDrawableType(OrderTagEnum.TRANSFER_TABLE.getCode()));
            }

            if (orderTags.contains(OrderTagEnum.SHARE_TABLE.getCode())) {
                result.add(mapToDrawableType(OrderTagEnum.SHARE_TABLE.getCode()));
            }

            if (orderTags.contains(OrderTagEnum.VIP.getCode())) {
                result.add(mapToDrawableType(OrderTagEnum.VIP.getCode()));
            }

            if (orderTags.contains(OrderTagEnum.BANQUET.getCode())) {
                result.add(mapToDrawableType(OrderTagEnum.BANQUET.getCode()));
            }

            if (orderTags.contains(OrderTagEnum.UNION_TABLE.getCode())) {
                result.add(mapToDrawableType(OrderTagEnum.UNION_TABLE.getCode()));
            }
        }

        // 异常支付标签
        if (order.orderBase.haveAbnormalPay != 0) {
            // Added after every tag so the flag codes always end the list, matching
            // collectSearchTagCodes.
            result.add(1800);
        }

        // 调整单标签
        if (AdjustOrderUtils.isAdjustType(order.orderBase.adjustType)) {
            result.add(1900);
        }

        return result;
    }

    /**
     * 拼接实付项文本
     *
     * @param payItems   实付项列表
     * @param showPrefix 是否显示负号前缀
     * @return 格式化后的实付项文本，格式为"项名 金额,项名 金额"，空列表返回占位符
     */
    public static String buildPayItemSummary(List<OrderPayItem> payItems, boolean showPrefix) {
        // An empty list gives "--". At least one item is then always appended, so the trim at the
        // end is safe.
        if (CollectionUtils2.isEmpty(payItems)) {
            return "--";
        }

        StringBuilder str = new StringBuilder();
        for (OrderPayItem item : payItems) {
            String payItemName = item.getPayTypeName();
            // The amount is formatted first, and sign handling then works on the formatted text.
            String payed = MoneyUtils.format(item.payed);
            // Without the prefix, any minus is stripped before prefixNegativeSign runs with false.
            if (!showPrefix) {
                payed = removeNegativeSign(payed);
            }
            payed = AdjustOrderUtils.prefixNegativeSign(payed, showPrefix);
            str.append(payItemName).append(" ").append(payed).append(",");
        }

        // Drops the trailing comma left by the last item.
        str.deleteCharAt(str.length() - 1);
        return str.toString();
    }

    /**
     * 去除金额文本中的负号
     *
     * @param payed 金额文本
     * @return 去除负号后的金额文本
     */
    public static String removeNegativeSign(String payed) {
        // Only a leading minus triggers this, but replace then removes every "-" in the string.
        if (!StringUtils2.isEmpty(payed) && payed.startsWith("-")) {
            payed = payed.replace("-", "");
        }
        return payed;
    }

    /**
     * 根据收银员ID获取名称
     *
     * @param cashierId 收银员ID
     * @return 收银员名称
     */
    public static String getCashierNameByIdString(String cashierId) {
        // An empty id and an id that fails to parse both give "".
        String cashierName = "";
        if (StringUtils2.isEmpty(cashierId)) {
            cashierName = "";
        } else {
            try {
                // Example: "12" becomes 12 and goes to getCashierNameById, while "abc" throws and
                // is only logged.
                cashierName = getCashierNameById(Integer.parseInt(cashierId));
            } catch (NumberFormatException e) {
                Logger2.error(MODULE_NAME, "getCashierNameWithId -> id is not integer");
            }
        }
        return cashierName;
    }

    /**
     * Groups by pay type like joinOnlinePayTypeNames, but keeps pays and change apart and prints
     * amounts. An empty list gives "--", while a list that yields nothing gives "".
     */
    public static String buildOnlinePaySummary(List<OnlineOrderPay> payItems, boolean showPrefix) {
        if (CollectionUtils2.isEmpty(payItems)) {
            return "--";
        }

        StringBuilder str = new StringBuilder();
        // A HashSet of boxed pay types, so each type produces at most one pay entry and one change
        // entry, in hash order.
        Set<Object> payTypes = new HashSet<>();

        for (OnlineOrderPay orderPay : payItems) {
            if (orderPay == null || orderPay.payType == 0) {
                continue;
            }
            payTypes.add(orderPay.payType);
        }
        for (Object payObj : payTypes) {
            // Turns the boxed key back to int for comparison with each record's payType.
            int payType = Integer.parseInt(payObj.toString());

            String payTypeShowName = "";
            long paySum = 0;
            long changeSum = 0;
            for (OnlineOrderPay pay : payItems) {
                if (pay == null) {
                    continue;
                }
                // paySum is PAY minus REFUND and changeSum is CHANGE_CANCEL minus CHANGE. Example:
                // a PAY of 10000 with a CHANGE of 4000 gives paySum 10000 and changeSum -4000.
                if (pay.payType == payType) {
                    if (pay.type == OrderPayTypeEnum.PAY.getCode()) {
                        paySum += pay.payed;
                    } else if (pay.type == OrderPayTypeEnum.REFUND.getCode()) {
                        paySum -= pay.payed;
                    } else if (pay.type == OrderPayTypeEnum.CHANGE_CANCEL.getCode()) {
                        changeSum += pay.payed;
                    } else if (pay.type == OrderPayTypeEnum.CHANGE.getCode()) {
                        changeSum -= pay.payed;
                    }

                    if (!StringUtils2.isEmpty(pay.payTypeName)) {
                        payTypeShowName = pay.payTypeName;
                    }
                }
            }
            // The "找零-" prefix is stripped here and added back only on the change entry, so a
            // change-only name is not doubled.
            if (!StringUtils2.isEmpty(payTypeShowName) && payTypeShowName.indexOf("找零-") == 0) {
                payTypeShowName = payTypeShowName.substring(3);
            }
            // Without net change there is a single entry, the net pay, and only when it is
            // non-zero and named.
            if (changeSum == 0) {
                if (paySum != 0 && !StringUtils2.isEmpty(payTypeShowName)) {
                    String payItemName = payTypeShowName;
                    String payed = MoneyUtils.format(paySum);
                    payed = AdjustOrderUtils.prefixNegativeSign(payed, showPrefix);
                    str.append(payItemName).append(" ").append(payed).append(",");
                }
            } else {
                // 支付
                if (paySum != 0 && !StringUtils2.isEmpty(payTypeShowName)) {
                    // Pay part of a group that also has change; a zero paySum shows only the
                    // change entry.
                    String payItemName = payTypeShowName;
                    String payed = MoneyUtils.format(paySum);
                    payed = AdjustOrderUtils.prefixNegativeSign(payed, showPrefix);
                    str.append(payItemName).append(" ").append(payed).append(",");
                }
                //  找零逻辑 ，找零-微信 40.00元
                if (!StringUtils2.isEmpty(payTypeShowName)) {
                    // The change entry is written even when paySum is 0, as long as the group has
                    // a name.
                    String payItemName = "找零-" + payTypeShowName;
                    String payed = MoneyUtils.format(changeSum);
                    payed = AdjustOrderUtils.prefixNegativeSign(payed, showPrefix);
                    // Runs after prefixNegativeSign, so the change amount never shows a minus
                    // whatever showPrefix is.
                    payed = removeNegativeSign(payed);
                    str.append(payItemName).append(" ").append(payed).append(",");
                }
            }

        }


        // Length 0 means no group produced an entry, so "" is returned rather than "--".
        if (str.length() <= 1) {
            return "";
        }

        str.deleteCharAt(str.length() - 1);
        return str.toString();
    }

    /**
     * 格式化金额，为空或0时返回"0"
     *
     * @param payItemValue 金额（分）
     * @return 格式化后的金额文本,为空或0时返回"0"
     */
    public static String formatAmountOrZero(Long payItemValue) {
        // The null check runs first, so a null Long is never unboxed.
        return null == payItemValue || payItemValue == 0 ? "0" : MoneyUtils.format(payItemValue);
    }


    /**
     * 获取收银员名字
     * 从员工配置中查找ID匹配的员工，返回其名称
     *
     * @param cashierId 收银员id
     */
    public static String getCashierNameById(int cashierId) {
        // Every failure path returns this empty string after logging an error.
        String cashierName = "";
        // The service and staff list are looked up on every call, and nothing is cached.
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService == null) {
            Logger2.error(MODULE_NAME, "getCashierNameWithId -> configService is null");
            return cashierName;
        }
        // A null staff config or staff data is logged and gives "".
        StaffConfig staffConfig = configService.getStaff();

        if (staffConfig == null || staffConfig.getStaffData() == null) {
            Logger2.error(MODULE_NAME, "getCashierNameWithId -> IPermissionConfigProvider is null");
            return cashierName;
        }
        List<Staff> orderServiceSettings = staffConfig.getStaffData().getStaffList();
        if (CollectionUtils2.isEmpty(orderServiceSettings)) {
            Logger2.error(MODULE_NAME, "getCashierNameWithId -> cashier not find");
            return cashierName;
        }
        Staff foundCashier = null;
        // Linear search; the first staff with a matching id wins.
        for (Staff staff : orderServiceSettings) {
            if (cashierId == staff.getStaffId()) {
                foundCashier = staff;
                break;
            }
        }
        if (foundCashier == null) {
            Logger2.error(MODULE_NAME, "getCashierNameWithId -> cashier not find");
            return cashierName;
        }

        Logger2.info(MODULE_NAME, "getCashierNameWithId -> name = " + foundCashier.getName() + " no = " + foundCashier.getStaffNo());
        // Returns the display name, while the log line above prints the name and staff number.
        return foundCashier.getDisplayName();
    }

    /**
     * 外卖订单是否有会员信息
     */
    public static boolean hasWaiMaiVip(OrderWaiMaiDetail orderWaiMaiDetail) {
        // Any one of card number, mobile or name being non-empty counts as member info; the detail
        // must not be null.
        if (orderWaiMaiDetail.getVip() != null) {
            OrderWaiMaiVip vip = orderWaiMaiDetail.getVip();
            if (!StringUtils2.isEmpty(vip.getCardNo()) || !StringUtils2.isEmpty(vip.getMobile()) || !StringUtils2.isEmpty(vip.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Here absent fields hold the placeholder "--", so any field differing from "--" counts as
     * member info.
     */
    public static boolean hasInStoreVip(OrderInStoreDetail orderInStoreDetail) {
        OrderVip vip = orderInStoreDetail.getVip();
        if (vip != null) {
            if (!StringUtils2.equals(vip.getCardNo(), "--") || !StringUtils2.equals(vip.getMobile(), "--") || !StringUtils2.equals(vip.getName(), "--")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 遮罩名称，除首字符外其他字符用*替代
     *
     * @param customerName 原始名称
     * @return 遮罩后的名称，名称为空时返回空字符串
     */
    public static String maskNameExceptFirst(String customerName) {
        // Null gives "", and a single code point is returned unmasked.
        String starName;
        if (customerName == null) {
            starName = "";
        } else {
            // Counting code points keeps a surrogate-pair character as one unit, so "张三丰" becomes
            // "张**" with one star per remaining character.
            int count = customerName.codePointCount(0, customerName.length());
            if (count > 1) {
                StringBuilder sb = new StringBuilder();
                // offsetByCodePoints gives the char index after the first code point, which may be
                // 2 for a surrogate pair.
                int endIndex = customerName.offsetByCodePoints(0, 1);
                sb.append(customerName, 0, endIndex);
                for (int i = 1; i < count; i++) {
                    sb.append("*");
                }
                starName = sb.toString();
            } else {
                starName = customerName;
            }
        }
        return starName;
    }

    /**
     * 对敏感信息进行脱敏处理
     * 按文本长度及"-"分隔的段落对部分字符用*替代
     *
     * @param text 原始文本
     * @return 脱敏后的文本
     */
    public static String maskSensitiveText(String text) {
        // Null gives "". Text of six characters or fewer, with no "-", is returned unchanged.
        if (text == null) {
            return "";
        }
        int length = text.length();
        // Seven-character strings take this branch even without a dash, and then have one segment.
        if (text.contains("-") || length == 7) {
            // String.split drops trailing empty parts, so "1234567-" splits into one segment and
            // is masked as a whole.
            String[] split = text.split("-");
            if (split.length == 1) {
                // Masks the first three characters: "1234567" becomes "***4567".
                text = replaceSegment(text, 1, "***");
            } else if (split.length == 2) {
                // Example: "1234567-89" becomes "***4567-**", with every character after the dash
                // starred.
                if (split[0].length() == 7) {
                    text = replaceSegment(split[0], 1, "***") + "-";
                    int i = 0;
                    while (i < split[1].length()) {
                        text += "*";
                        i++;
                    }

                } else {
                    // Example: "010-12345678" keeps the prefix and becomes "010-***45678".
                    text = split[0] + "-";
                    text += replaceSegment(split[1], 1, "***");
                }

            } else if (split.length == 3) {
                // Example: "010-1234-567" becomes "010-***4-***". Four or more segments fall
                // through unchanged.
                text = split[0] + "-";
                text += replaceSegment(split[1], 1, "***");
                text += "-";
                int i = 0;
                while (i < split[2].length()) {
                    text += "*";
                    i++;
                }
            }

        } else if (length == 8) {
            // Keeps two leading and two trailing characters: "12345678" becomes "12****78".
            text = replaceSegment(text, 3, "****");

        } else if (length == 9) {
            text = replaceSegment(text, 3, "****");
        } else if (length == 11) {
            // Eleven digits keep three leading and four trailing: "13812345678" becomes
            // "138****5678".
            text = replaceSegment(text, 4, "****");

        } else if (text.length() > 6) {
            // 其它长度：从第4位起遮罩，保留首尾共6位
            String add = "";
            // Stars count is length minus 6 and masking starts at position 4, so first and last 3
            // remain: "ABCDEFGHIJ" becomes "ABC****HIJ".
            for (int i = 0; i < text.length() - 6; i++) {
                add += "*";
            }

            text = replaceSegment(text, 4, add);
        }

        return text;
    }

    /**
     * 将所有字母和数字替换为 *
     *
     * @param text 原始字符串
     * @return 替换后的字符串
     */
    public static String maskAlphanumeric(String text) {
        // Only ASCII letters and digits are starred; punctuation and other scripts stay, so "A1-中"
        // becomes "**-中".
        return text == null ? "" : text.replaceAll("[0-9a-zA-Z]", "*");
    }

    /**
     * Overwrites replaceStr.length() characters starting at the 1-based position, so the string
     * keeps its length.
     */
    private static String replaceSegment(String text, int position, String replaceStr) {
        // Converts the 1-based position to a 0-based index.
        int start = position - 1;
        try {
            // Any index out of range throws, is caught, and leaves the text unchanged.
            text = text.substring(0, start) + replaceStr + text.substring(start + replaceStr.length(),
                    text.length());
        } catch (Exception e) {
            // 越界时保持原文
        }
        return text;
    }

    /**
     * Lists only refund pays with CANCEL status as "name amount", joined by commas; an empty list
     * or no matches gives "--".
     */
    public static String joinRefundCancelPays(List<RefundOrderPay> payItems) {
        if (CollectionUtils2.isEmpty(payItems)) {
            return "--";
        }
        StringBuilder str = new StringBuilder();

        for (RefundOrderPay item : payItems) {
            // Null entries and pays in any other status are skipped.
            if (item != null && item.getStatus() == OrderPayStatusEnum.CANCEL.getStatus()) {
                String payItemName = item.payTypeName;
                String payed = MoneyUtils.format(item.amount);
                str.append(payItemName).append(" ").append(payed).append(",");
            }
        }

        // An empty builder means no cancelled pay matched, so "--" is returned before the trim.
        if (StringUtils2.isEmpty(str.toString())) {
            return "--";
        }

        // Removes the trailing comma after the last listed pay.
        str.deleteCharAt(str.length() - 1);
        return str.toString();
    }
}
