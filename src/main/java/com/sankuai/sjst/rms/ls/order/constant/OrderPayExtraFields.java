/*
 * Defines the keys for values held in an order payment's extra map, as implicitly public static
 * final strings. INCOME and EXPENSE reuse the key strings of BaseExtraFields but apply to a
 * payment rather than to the order. Some keys share one string: DEPOSITMONEY and VIP_DEPOSIT_MONEY
 * are both "depositMoney", and DEAL_TITLE and GROUPON_NAME are both "dealTitle". Either name in
 * each pair therefore reads and writes the same entry.
 */
package com.sankuai.sjst.rms.ls.order.constant;

/**
 * <p> 订单支付扩展
 *
 */
public interface OrderPayExtraFields {

    /**
     * 是否与优惠共享
     */
    String SHARED_WITH_DISCOUNT = "sharedWithDiscount";

    /**
     * 是否为线下单，值为"0"/ "1" 等字符串
     */
    String IS_OFFLINE = "isOffline";

    /**
     * 是否包含现金，值为"0"/ "1" 等字符串
     */
    String INCLUDE_CASH = "includeCash";

    /**
     * 收入
     */
    String INCOME = "income";

    /**
     * 支出
     */
    String EXPENSE = "expense";

    /**
     * 一级编码
     */
    String FIRST_LEVEL_CODE = "firstLevelCode";

    /**
     * 货币单位
     */
    String MONETARY_UNIT = "monetaryUnit";

    /**
     * 本位币和原币的汇率
     */
    String EXCHANGE_RATE = "exchangeRate";

    /**
     * 原币币种代码
     */
    String MONETARY_CODE = "monetaryCode";

    /**
     * 货币符号
     */
    String MONETARY_SYMBOL = "monetarySymbol";

    /**
     * 券收入
     */
    String VOUCHER_INCOME = "voucherIncome";

    /**
     * 外币收入金额
     */
    String FOREIGN_CURRENCY_INCOME = "foreignCurrencyIncome";

    /**
     * 外币支出金额
     */
    String FOREIGN_CURRENCY_EXPENSE = "foreignCurrencyExpense";

    /**
     * 外币实收金额
     */
    String FOREIGN_CURRENCY_PAYED = "foreignCurrencyPayed";

    /**
     * 模板id
     */
    String TEMPLATE_ID = "templateId";

    /**
     * 礼品卡id
     */
    String GIFT_CARD_ID = "giftCardId";

    String GIFT_CARD_NO = "giftCardNo";

    String THIRD_GIFT_CARD_VIP_ID = "thirdGiftCardVipId";

    String BALANCE = "balance";

    String DEPOSIT_ID = "depositId";

    /**
     * Deposit and gift amounts are split into income, expense and money entries:
     * DEPOSIT_INCOME/GIFT_INCOME, DEPOSIT_EXPENSE/GIFT_EXPENSE and DEPOSITMONEY/GIFTMONEY, each
     * under its own key.
     */
    String DEPOSIT_INCOME = "depositIncome";

    String GIFT_INCOME = "giftIncome";

    String DEPOSIT_EXPENSE = "depositExpense";

    String GIFT_EXPENSE = "giftExpense";

    /**
     * This is the same key as VIP_DEPOSIT_MONEY below, so a value written through either constant
     * replaces the one seen through the other.
     */
    String DEPOSITMONEY = "depositMoney";

    String GIFTMONEY = "giftMoney";

    /**
     * 是否可找零
     */
    String CAN_CHANGE = "canChange";

    /**
     * 订单二维码
     */
    String ORDER_QR_CODE = "orderQrCode";

    /**
     * 校验token
     */
    String VERIFY_TOKEN = "verifyToken";

    /**
     * 加密后的码
     */
    String ENCRYPTED_CODE = "encryptedCode";

    /**
     * 会员储值金额
     */
    String VIP_DEPOSIT_MONEY = "depositMoney";

    /**
     * 优惠券类别
     */
    String COUPON_TYPE = "couponType";

    /**
     * 优惠券团单id
     */
    String COUPON_DEAL_ID = "couponDealId";

    /**
     * 优惠券平台
     */
    String COUPON_PLATFORM = "couponPlatform";

    /**
     * 优惠券售价
     */
    String COUPON_BUY_PRICE = "couponBuyPrice";

    /**
     * 券码
     */
    String COUPON_CODE = "couponCode";

    String DEAL_VALUE = "dealValue";

    /**
     * The key string is thresholdAmount, without the VOUCHER_ prefix of the constant name.
     */
    String VOUCHER_THRESHOLD_AMOUNT = "thresholdAmount";

    String COUPON_COUNT = "couponCount";

    String DEAL_TITLE = "dealTitle";

    String EXPIRED_DATE = "expiredDate";

    /**
     * This is the same string as DEAL_TITLE, so a groupon name and a deal title cannot be held
     * apart in one payment's extra.
     */
    String GROUPON_NAME = "dealTitle";

    String SOURCE_OS = "sourceOS";

    String PAY_DETAIL = "payDetail";

    String PAY_DETAIL_TYPE = "payDetailType";

    /**
     * 支付方式
     */
    String PAY_METHOD = "payMethod";

    /**
     * 支付场景名称
     */
    String PAY_SCENE_NAME = "paySceneName";

    /**
     * 类型编码
     */
    String TYPE_CODE = "typeCode";

    /**
     * 是否是临时支付
     */
    String IS_TEMP_PAY = "isTempPay";

    /**
     * CHECKOUT_RULE_SNAPSHOT and CHECKOUT_RULE are distinct keys, so a payment can hold both
     * entries side by side.
     */
    String CHECKOUT_RULE_SNAPSHOT = "checkoutRuleSnapshot";

    String CHECKOUT_RULE = "checkoutRule";

    /**
     * 查询支付结果的计数
     */
    String QUERY_PAY_RESULT_COUNT = "queryPayResultCount";

    /**
     * 查询退款结果的计数
     */
    String QUERY_REFUND_RESULT_COUNT = "queryRefundResultCount";

    /**
     * The key string is pTradeno with a lowercase n, which does not follow the constant name's
     * word split, so lookups must use it as written.
     */
    String P_TRADE_NO = "pTradeno";

    /**
     * 开发票标记
     */
    String RECEIPT_FLAG = "receiptFlag";

    /**
     * 积分抵扣数
     */
    String POINTNUM = "pointNum";

    /**
     * 备注
     */
    String REMARKS = "remarks";

    /**
     * 二维码类型
     */
    String qrType = "qrType";

    /**
     *  支付异常类型
     **/
    String PAY_EXCEPTION_TYPE = "payExceptionType";
}
