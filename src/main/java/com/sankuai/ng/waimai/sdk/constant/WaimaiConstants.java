/*
 * Supplies the takeout module's fixed text and numbers: display patterns with numbered
 * placeholders such as {0} and {1}, route paths, string keys, error codes, time spans and limits.
 * Every field is a static final String or int with a constant initializer, so by Java rules each
 * is a compile-time constant copied into the classes that read it, and those classes see a new
 * value only after they are rebuilt. Fields with identical text, such as immediateText and
 * immediateLabel, stay separate, so editing one leaves the others unchanged.
 * pointsRefundNotSupportedMessage and refundableAmountHint each print their {1} argument twice.
 */
package com.sankuai.ng.waimai.sdk.constant;

/**
 * 外卖模块常量类。
 */
public final class WaimaiConstants {

    // ==================== 通用字面量 ====================

    /** 零值字符串 */
    public static final String zeroValue = "0";

    /** "{0}+" */
    public static final String moreThanFormat = "{0}+";

    // ==================== 时间展示 ====================

    /** "立即  期望{0}送达" */
    public static final String expectedImmediateDeliveryFormat = "立即  期望{0}送达";

    /** "立即" */
    public static final String immediateText = "立即";

    /** "立即" */
    public static final String immediateLabel = "立即";

    /** "期望立即自提" */
    public static final String expectedImmediateSelfPickup = "期望立即自提";

    /** "预约  {0}送达" */
    public static final String scheduledDeliveryFormat = "预约  {0}送达";

    /** "预约 {0} 自提" */
    public static final String scheduledSelfPickupFormat = "预约 {0} 自提";

    /** "预约 {0} 自取" */
    public static final String scheduledSelfTakeFormat = "预约 {0} 自取";

    /** "取餐号：{0}" */
    public static final String pickupNumberFormat = "取餐号：{0}";

    /** "联系电话：{0}" */
    public static final String contactPhoneFormat = "联系电话：{0}";

    /** "送达" */
    public static final String deliveredText = "送达";

    /** "取货" */
    public static final String pickupGoodsText = "取货";

    /** "期望{0}{1}" */
    public static final String expectedTimeFormat = "期望{0}{1}";

    // ==================== 外卖未下单制作提示 ====================

    /** "[外卖]{0}，快到时间仍未下单制作请及时确认" */
    public static final String outsourceNotReadyMessage = "[外卖]{0}，快到时间仍未下单制作请及时确认";

    /** "{0}(暂未制作)" */
    public static final String notMadeYetFormat = "{0}(暂未制作)";

    // ==================== 订单信息 ====================

    /** "外卖订单号：{0}" */
    public static final String takeoutOrderIdFormat = "外卖订单号：{0}";

    /** "自提订单号：{0}" */
    public static final String selfPickOrderIdFormat = "自提订单号：{0}";

    /** "{0} {1}" */
    public static final String twoArgFormat = "{0} {1}";

    /** "收银订单号：{0}" */
    public static final String cashierOrderIdFormat = "收银订单号：{0}";

    /** "下单时间：{0}" */
    public static final String orderTimeFormat = "下单时间：{0}";

    /** "接单人：{0}" */
    public static final String acceptorFormat = "接单人：{0}";

    /** "完成时间：{0}" */
    public static final String finishTimeFormat = "完成时间：{0}";

    /** "取消时间：{0}" */
    public static final String cancelTimeFormat = "取消时间：{0}";

    /** "共 {0} 项，合计 {1} 元" */
    public static final String itemsTotalFormat = "共 {0} 项，合计 {1} 元";

    /** "（{0}）" */
    public static final String parenthesizedFormat = "（{0}）";

    /** "WM_LOG_" - 日志标签前缀 */
    public static final String logTagPrefix = "WM_LOG_";

    // ==================== 订单金额 ====================

    /** "订单金额：{0}" */
    public static final String orderAmountFormat = "订单金额：{0}";

    /** "订单金额：{0}" */
    public static final String orderAmountTotalFormat = "订单金额：{0}";

    /** "{0}：" - 冒号后缀格式 */
    public static final String colonSuffixFormat = "{0}：";

    /** "会员手机号：{0}" */
    public static final String memberPhoneFormat = "会员手机号：{0}";

    /** "会员卡号：{0}" */
    public static final String memberCardNumberFormat = "会员卡号：{0}";

    // ==================== 退款处理 ====================

    /** "处理人：{0}" */
    public static final String handlerFormat = "处理人：{0}";

    /** "处理时间：{0}" */
    public static final String handleTimeFormat = "处理时间：{0}";

    /** "处理结果：{0}" */
    public static final String handleResultFormat = "处理结果：{0}";

    /** "申请退款时间：{0}" */
    public static final String refundApplyTimeFormat = "申请退款时间：{0}";

    /** "退款时间：{0}" */
    public static final String refundTimeFormat = "退款时间：{0}";

    /** "退款金额：{0}" */
    public static final String refundAmountFormat = "退款金额：{0}";

    /** "退款状态：{0}" */
    public static final String refundStatusFormat = "退款状态：{0}";

    /** "退款方式：{0}" */
    public static final String refundMethodFormat = "退款方式：{0}";

    /** "检测到"{0}"的凑门槛菜品将全部退菜，"优惠商品：{1}"需要一并退菜吗？" */
    public static final String dishRemovalConfirmMessage = "检测到“{0}”的凑门槛菜品将全部退菜，“优惠商品：{1}”需要一并退菜吗？";

    /** "退款总金额{0}" */
    public static final String totalRefundAmountFormat = "退款总金额{0}";

    // ==================== 积分不支持提示 ====================

    /** "积分不支持退{0}元，只支持退{1}或{1}的整数倍金额。请调整要退的菜，确保退款金额符合积分退款规则" */
    public static final String pointsRefundNotSupportedMessage = "积分不支持退{0}元，只支持退{1}或{1}的整数倍金额。请调整要退的菜，确保退款金额符合积分退款规则";

    /** "可退¥{0}，只能退{1}或{1}的整数倍" */
    public static final String refundableAmountHint = "可退¥{0}，只能退{1}或{1}的整数倍";

    /** "可退{0}" - 可退金额 */
    public static final String refundableAmountFormat = "可退{0}";

    /** "还差{0}" - 还差金额 */
    public static final String shortfallFormat = "还差{0}";

    /** "超出{0}" - 超出金额 */
    public static final String exceedFormat = "超出{0}";

    /** "确认退款" */
    public static final String confirmRefundText = "确认退款";

    /** "报损商品：{0} 数量超出退款商品数" */
    public static final String lossItemExceedMessage = "报损商品：{0} 数量超出退款商品数";

    /** "该订单没有菜品可退款" */
    public static final String noRefundableItemsMessage = "该订单没有菜品可退款";

    // ==================== 订单退款 ====================

    /** "{0} (元)" */
    public static final String yuanSuffixFormat = "{0} (元)";

    /** "请输入退款金额" */
    public static final String refundAmountPrompt = "请输入退款金额";

    /** "积分最多可退{0}元" */
    public static final String maxPointsRefundFormat = "积分最多可退{0}元";

    /** "x{0}" - 数量格式 */
    public static final String quantityFormat = "x{0}";

    /** "  x{0}" - 数量格式（缩进） */
    public static final String quantityIndentedFormat = "  x{0}";

    /** ".00" - 小数后缀 */
    public static final String decimalSuffix = ".00";

    // ==================== 费用明细 ====================

    /** "配送方式：{0}" */
    public static final String deliveryMethodFormat = "配送方式：{0}";

    /** "骑手姓名：{0}" */
    public static final String riderNameFormat = "骑手姓名：{0}";

    /** "骑手小费：{0}" */
    public static final String riderTipFormat = "骑手小费：{0}";

    /** "收餐人姓名：{0}" */
    public static final String recipientNameFormat = "收餐人姓名：{0}";

    /** "{0} {1}" */
    public static final String spacedPairFormat = "{0} {1}";

    /** "顾客实付：{0}" */
    public static final String customerPaidFormat = "顾客实付：{0}";

    /** "顾客实付：" - 标签 */
    public static final String customerPaidLabel = "顾客实付：";

    /** "顾客应付：" - 标签 */
    public static final String customerPayableLabel = "顾客应付：";

    /** "支付合计：" - 标签 */
    public static final String paymentTotalLabel = "支付合计：";

    /** "配送费：{0}" */
    public static final String deliveryFeeFormat = "配送费：{0}";

    /** "配送费：" - 标签 */
    public static final String deliveryFeeLabel = "配送费：";

    /** "服务费：{0}" */
    public static final String serviceFeeFormat = "服务费：{0}";

    /** "服务费合计：{0}" */
    public static final String serviceFeeTotalFormat = "服务费合计：{0}";

    /** "履约服务费：{0}" */
    public static final String fulfillmentServiceFeeFormat = "履约服务费：{0}";

    /** "时段增值收费：{0}" */
    public static final String peakPeriodFeeFormat = "时段增值收费：{0}";

    /** "价格收费：{0}" */
    public static final String priceFeeFormat = "价格收费：{0}";

    /** "距离收费：{0}" */
    public static final String distanceFeeFormat = "距离收费：{0}";

    /** "技术服务费：{0}" */
    public static final String technicalServiceFeeFormat = "技术服务费：{0}";

    /** "商家活动支出：{0}" */
    public static final String merchantPromotionExpenseFormat = "商家活动支出：{0}";

    /** "餐盒费：{0}" */
    public static final String packagingFeeFormat = "餐盒费：{0}";

    /** "菜品总价：{0}" */
    public static final String dishTotalFormat = "菜品总价：{0}";

    /** "菜品价格合计：{0}" */
    public static final String dishPriceTotalFormat = "菜品价格合计：{0}";

    /** "本单预计收入：{0}" */
    public static final String expectedIncomeFormat = "本单预计收入：{0}";

    // ==================== 平台路径 ====================

    /** "/pos/onlineorder/waimai/platform" - 平台路由路径 */
    public static final String platformPath = "/pos/onlineorder/waimai/platform";

    // ==================== 接单相关 ====================

    public static final int shortDelayMillis = 2000;

    /**
     * Holds the same value, 2000, as shortDelayMillis just above, but the two are unrelated
     * fields. A search-and-replace on the literal 2000, or merging the two fields, would change
     * both meanings at once.
     */
    public static final int maxAmountLimit = 2000;

    /** 错误码 1044 */
    public static final int retryErrorCode = 1044;

    /** 错误码 22002 */
    public static final int orderErrorCode22002 = 22002;

    /** "库存不足，请修改库存后接单" */
    public static final String insufficientStockAcceptMessage = "库存不足，请修改库存后接单";

    /** "库存不足，请修改库存后下单制作" */
    public static final String insufficientStockMakeMessage = "库存不足，请修改库存后下单制作";

    /** "库存不足，请修改库存后{0}" */
    public static final String insufficientStockFormat = "库存不足，请修改库存后{0}";

    /** "接单" - 按钮文案/操作名 */
    public static final String acceptText = "接单";

    /** "下单制作" - 按钮文案/操作名 */
    public static final String makeOrderText = "下单制作";

    /** "保存并{0}" */
    public static final String saveAndFormat = "保存并{0}";

    // ==================== 外卖接入提示 ====================

    /** 未绑定外卖 */
    public static final String unboundTakeoutMessage = "您未绑定外卖，请到\"示例商户后台>外卖管理\"绑定后重试";

    /** 未开启自营外卖 */
    public static final String selfRunNotEnabledMessage = "您未开启自营外卖，请到\"示例商户后台>手机点餐>自营外卖\"开启后重试";

    /** 未开启第三方小程序自营外卖 */
    public static final String thirdPartyMiniAppSwitchMessage = "请联系销售开启\"第三方小程序自营外卖\"业务开关";

    /** 外卖未开启 */
    public static final String takeoutNotEnabledMessage = "外卖未开启，请开启后重试";

    /** 未开启自提业务 */
    public static final String selfPickNotEnabledMessage = "您未开启自提业务，请到\"示例商户后台>手机点餐>自提\"开启后重试";

    // ==================== 输入校验 ====================

    /** 纯数字 0-9 */
    public static final String digits = "0123456789";

    /**
     * Counts characters and sits beside digits, which holds the ten characters 0 through 9. If a
     * string of only those characters is capped at 15 of them, its largest value is
     * 999,999,999,999,999. That is above Integer.MAX_VALUE (2,147,483,647), so it needs a long,
     * and it is still below 2^53 (about 9.0e15), so a double also holds it exactly.
     */
    public static final int digitCountLimit = 15;

    /** 错误码 3019 */
    public static final int errorCode3019 = 3019;

    /** 错误码 3020 */
    public static final int errorCode3020 = 3020;

    /** "满{0}积分抵扣{1}元，本次退{2}积分，抵扣{3}元" */
    public static final String pointsDeductionMessage = "满{0}积分抵扣{1}元，本次退{2}积分，抵扣{3}元";

    /** "满{0}积分抵扣{1}元，请重新输入" */
    public static final String pointsDeductionInvalidMessage = "满{0}积分抵扣{1}元，请重新输入";

    /** "超出当前{0}最大可退款金额" */
    public static final String exceedMaxRefundFormat = "超出当前{0}最大可退款金额";

    /** "请输入退款金额" */
    public static final String refundAmountInputHint = "请输入退款金额";

    /** "余额最多可退{0}元" */
    public static final String balanceMaxRefundFormat = "余额最多可退{0}元";

    /** "退款金额{0}" */
    public static final String refundAmountLabelFormat = "退款金额{0}";

    /** "超出当前{0}最大可退款金额" */
    public static final String exceedCurrentMaxRefundFormat = "超出当前{0}最大可退款金额";

    /** "请输入退款金额" */
    public static final String refundAmountEmptyHint = "请输入退款金额";

    /** "{0}最多可退{1}元" */
    public static final String maxRefundFormat = "{0}最多可退{1}元";

    /** "退款金额{0}" */
    public static final String refundAmountValueFormat = "退款金额{0}";

    /** "超出当前{0}最大可退款金额" */
    public static final String exceedMaxRefundAlt = "超出当前{0}最大可退款金额";

    /** "正在获取退款结果中，请稍后..." */
    public static final String fetchingRefundResultMessage = "正在获取退款结果中，请稍后...";

    /** "没有获得退款结果，请重试" */
    public static final String noRefundResultMessage = "没有获得退款结果，请重试";

    /** "重试{0}次后如果仍无结果，可关闭本次退款" */
    public static final String retryFailedRefundMessage = "重试{0}次后如果仍无结果，可关闭本次退款";

    /** "第{0}次重试" */
    public static final String retryCountFormat = "第{0}次重试";

    /** "退款已发起，系统将在1-3个工作日内完成退款" */
    public static final String refundInitiatedMessage = "退款已发起，系统将在1-3个工作日内完成退款";

    /** "如果退款失败，请到这笔订单的订单详情页为顾客继续退款" */
    public static final String refundFailureGuideMessage = "如果退款失败，请到这笔订单的订单详情页为顾客继续退款";

    /** "订单已完成24小时，不支持取消订单" */
    public static final String cancelAfter24HoursMessage = "订单已完成24小时，不支持取消订单";

    /** "接单剩余时间{0} " */
    public static final String acceptRemainingTimeFormat = "接单剩余时间{0} ";

    /** "距期望送达时间{0} " */
    public static final String remainingToDeliveryFormat = "距期望送达时间{0} ";

    /** "距期望自提时间{0} " */
    public static final String remainingToSelfPickFormat = "距期望自提时间{0} ";

    /** "已完成{0} " */
    public static final String completedFormat = "已完成{0} ";

    /** "退 {0} 份" */
    public static final String refundedCountFormat = "退 {0} 份";

    /** "报损 {0} 份" */
    public static final String lossCountFormat = "报损 {0} 份";

    /** "保存并接单" */
    public static final String saveAndAcceptText = "保存并接单";

    /**
     * Equals defaultBatchSize further down, also 10, yet the two are independent fields in
     * different groups. Changing one does not change the other, so each use must be updated
     * through the field it actually reads.
     */
    public static final int maxItemsLimit = 10;

    // ==================== 路由路径 ====================

    /** 自营外卖路由路径 */
    public static final String selfRunPath = "/pos/onlineorder/waimai/selfRun";

    /** 自提路由路径 */
    public static final String selfPickPath = "/pos/onlineorder/waimai/selfPick";

    // ==================== Key 常量 ====================

    /** 分隔符 */
    public static final String separator = "#";

    /** 订单ID的key */
    public static final String orderIdKey = "ORDER_ID";

    /** 配送第三方动作的key */
    public static final String deliveryThirdActionKey = "DELIVERY_THIRD_ACTION";

    /** 拒单原因的key */
    public static final String rejectReasonsKey = "REJECT_REASONS";

    /** 发票类型的key */
    public static final String invoiceTypeKey = "INVOICE_TYPE";

    /** 配送方式的key */
    public static final String shippingTypeKey = "SHIPPING_TYPE";

    /** 是否展示第三方配送限制的key */
    public static final String showDeliveryThirdLimitKey = "SHOW_DELIVERY_THIRD_LIMIT";

    /** 菜品是否有备餐的key */
    public static final String dishesHasPreparationKey = "DISHES_HAS_PREPARATION";

    /** 操作类型的key */
    public static final String operationKey = "OPERATION";

    /** 中止类型的key */
    public static final String abortTypeKey = "ABORT_TYPE";

    /** 退货类型key */
    public static final String retreatGoodsTypeKey = "RETREAT_GOODS_TYPE";

    /** 报损类型key */
    public static final String reportLossTypeKey = "REPORT_LOSS_TYPE";

    /** "PLATFORM_TYPE" - 平台类型 key */
    public static final String platformTypeKey = "PLATFORM_TYPE";

    /** "ALLOW_REPORT_LOSS_TYPE" - 允许报损类型 key */
    public static final String allowReportLossTypeKey = "ALLOW_REPORT_LOSS_TYPE";

    /** 是否是第三方自营单的key */
    public static final String isThirdSelfRunKey = "KEY_IS_THIRD_SELF_RUN";

    /** 是否反向退款的key */
    public static final String isReverseRefundKey = "KEY_IS_REVERSE_REFUND";

    /** 配送费key */
    public static final String deliveryFeeKey = "DELIVERY_FEE";

    // ==================== 默认值 ====================

    public static final int minimumCount = 1;

    /**
     * Shares the value 10 with maxItemsLimit but is defined on its own. The time values in this
     * group are in seconds: shortDelaySeconds is 5 * 60 = 300 and halfHourSeconds is 30 * 60 =
     * 1800. shortDelayMillis earlier is 2000 in milliseconds, so comparing it with these needs a
     * factor of 1000 (2000 ms is 2 s).
     */
    public static final int defaultBatchSize = 10;

    /** 5分钟（秒） */
    public static final int shortDelaySeconds = 5 * 60;

    /** 半小时（秒） */
    public static final int halfHourSeconds = 30 * 60;

    /**
     * 999 is the largest whole number with three decimal digits, and the next value, 1000, is one
     * digit longer. moreThanFormat, "{0}+", appends a plus sign to its argument, so filling it
     * with 999 yields "999+".
     */
    public static final int maxCountDisplay = 999;

    /**
     * 私有构造方法，防止工具类被实例化
     */
    private WaimaiConstants() {
        // Throwing here, rather than leaving the body empty, makes even a reflective call that
        // forces the private constructor accessible fail with UnsupportedOperationException.
        // Together with the final class declaration, this keeps the type from gaining an instance
        // through its constructor or any subclass.
        throw new UnsupportedOperationException("u can't instance me");
    }
}
