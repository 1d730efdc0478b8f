/*
 * Defines the string keys under which values are stored in an order entity's extra map. As
 * interface fields they are implicitly public static final, so every reader and writer shares one
 * spelling. Money snapshots are kept as strings in parallel families. Non-pre-checkout orders use
 * the plain income/expense keys, pre-checkout orders use the keep* values that include the
 * oddment, and the oddment and auto-oddment results each sit beside the rule JSON that produced
 * them. Some key strings differ from their constant names; for example, TRANSLATE_TABLE is
 * "transferTableFlag" and DC_TASKID is "taskId". FOREIGN_CURRENCY_EXCHANGE_RATE_PREFIX is only a
 * prefix to which a suffix is appended.
 */
package com.sankuai.sjst.rms.ls.order.constant;

/**
 * <p> 存储到订单实体中 extra 中的数据
 *
 */

public interface BaseExtraFields {

    /**
     *非预结单订单在收银中记录的原始收入，快照数据, 值为String
     * 注: 预结单订单收银时用appends中的income和expense 实际收入不用此处
     */
    String INCOME = "income";

    /**
     *非预结单订单在收银中记录的支出，快照数据, 值为String
     * 注: 预结单订单收银时用appends中的income和expense 实际收入不用此处
     */
    String EXPENSE = "expense";

    /**
     * 含抹零规则等信息的快照数据
     *
     */
    String KEEP_CHECKOUT_RULE_ = "keepCheckoutRule";
    
    /**
     *抹零规则包含零头的实际收入，快照数据，值为String
     * 注: 预结单订单收银时用appends中的income和expense 使用此处快照数据
     */
    String KEEP_INCOME = "keepIncome";

    /**
     *抹零规则包含零头的实际支出，快照数据, 值为String
     * 注: 预结单订单收银时用appends中的income和expense 使用此处快照数据
     */
    String KEEP_EXPENSE = "keepExpense";

    /**
     * 操作锁的持有者ID, 值为Long类型的String格式
     */
    String LOCK_OPERATOR_ID = "lockOperatorId";

    /**
     * 称重是否二次确认
     */
    String WEIGHT_CONFIRMED = "weightConfirmed";

    /**
     * 用户标签, 值为String
     */
    String USER_MARK = "userMark";

    /**
     * 抹零操作人, 值为String
     */
    String ODDMENT_OPERATOR = "oddmentOperator";

    /**
     * 抹零操作时间, 值为 由yyyy-MM-dd HH:mm:ss格式String
     */
    String ODDMENT_OPERATOR_TIME = "oddmentOperatorTime";


    /**
     * 抹零规则, 值为由抹零规则所组成的json字符串
     */
    String ODDMENT_CHECKOUT_RULE = "oddmentCheckoutRule";

    /**
     * 实际收入抹零值后的数值, 值为String
     */
    String ODDMENT_INCOME = "oddmentIncome";

    /**
     * 实际支出抹零值后的数值, 值为String
     */
    String ODDMENT_EXPENSE = "oddmentExpense";

    /**
     * 自动抹零规则, 值为由抹零规则所组成的json字符串
     */
    String AUTO_ODDMENT_CHECKOUT_RULE = "autoOddmentCheckoutRule";

    /**
     * 自动抹零值后的实际收入, 值为String
     */
    String AUTO_ODDMENT_INCOME = "autoOddmentIncome";

    /**
     * 自动抹零值后的实际支出, 值为String
     */
    String AUTO_ODDMENT_EXPENSE = "autoOddmentExpense";

    /**
     * 抹零批准人，值为String
     */
    String ODDMENT_APPROVER_ID = "oddmentApproverId";

    /**
     * 区域名称
     */
    String AREA_NAME = "areaName";

    /**
     * 是否是预结单，值为"0"/ "1" 等字符串
     */
    String PRE_CHECKOUT = "preCheckOut";

    /**
     * 退款reason
     */
    String REFUND_REASON = "refundReason";

    String REFUND_ORDER_IDS = "refundOrderIds";

    /**
     * 退款时生成的新单原单id
     */
    String ORIGIN_ORDER_NO = "originOrderNo";

    /**
     * 手动取餐号
     */
    String MANUAL_PICKUP_NO = "manualPickupNo";

    /**
     * 订单是否可改单
     */
    String DC_ORDER_MODIFIABLE = "modifiable";

    /**
     * 是否存在异常支付
     */
    String HAVE_ABNORMAL_PAY = "haveAbnormPay";

    /**
     * 预约订单姓名
     */
    String BOOK_NAME = "bookName";

    /**
     * 业务订单号
     */
    String DC_BUSINESS_ORDER_NO = "dcBusinessOrderNo";

    /**
     * BOOK_PHONE and BOOK_PHONE_MASK are separate entries, so setting one leaves the other
     * unchanged and each must be written on its own.
     */
    String BOOK_PHONE = "bookPhone";

    String BOOK_PHONE_MASK = "bookPhoneMask";

    String DC_BUSINESS_ORDER_BATCH_ID = "dcBusinessOrderBatchId";

    /**
     * No format is documented for this time, unlike ODDMENT_OPERATOR_TIME, whose value is a
     * yyyy-MM-dd HH:mm:ss string, so check the writer before parsing it.
     */
    String USER_ORDER_TIME = "userOrderTime";

    String TABLE_TYPE = "tableType";

    String TABLE_COMMENT = "tableComment";
    /**
     * 桌台区域id
     */
    String TABLE_AREA_ID = "tableAreaId";

    String RESERVATION_TYPE = "reservationType";

    /**
     * 预约订单id
     */
    String RESERVATION_ORDER_ID = "reservationOrderId";

    /**
     * The identifier ends in mixed-case Tag while the key string is plain camel case, so
     * references must use the identifier exactly as declared.
     */
    String BOOK_ACCEPT_IMMEDIATE_MAKE_Tag = "bookAcceptImmediateMakeTag";

    String HAS_DC = "hasDc";

    /**
     * 取消单申请状态
     */
    String DC_USER_APPLY_CANCEL_STATUS = "dcUserApplyCancelStatus";

    /**
     * 取消申请原因
     */
    String DC_USER_APPLY_CANCEL_REASON = "dcUserApplyCancelReason";

    String ORDER_URL = "orderUrl";

    /**
     * 手动预约订单key
     */
    String MANUAL_ORDER = "manualOrder";

    // 台次key
    String MAKE_NO = "makeNo";

    /**
     * 异常处理状态
     */
    String ABNORMAL_PROCESS_STATUS = "abnormalProcessStatus";

    /**
     * 金额调整原因
     */
    String ADJUST_REASON = "adjustReason";

    /**
     * 订单中心id
     */
    String ORDER_CENTER_ID = "orderCenterId";

    String CUSTOMER_COUNT_STATISTICS_TYPE = "customerCountStatisticsType";

    String COUPON_FULL_RECEIVE = "couponFullReceive";

    /**
     * This is the same key string "mealStandard" as GoodsExtraFields.MEAL_STANDARD. The two do not
     * collide because this one is stored in the order's extra and that one in an order goods
     * item's extra.
     */
    String MEAL_STANDARD = "mealStandard";

    String PASSENGER_FLOW = "passengerFlow";

    /**
     * 业务日期
     */
    String BUSINESS_DATE = "businessDate";

    /*
     * 手动拆单来源订单id
     */
    String SPLIT_UNION_ORDER = "splitUnionOrder";

    /**
     * Refund keys are spread across the interface: REFUND_REASON, REFUND_ORDER_IDS and
     * ORIGIN_ORDER_NO near the top, this key here, and ORDER_REFUND_SNAPSHOT, IS_WHOLE_REFUND and
     * PART_REFUND_COUNT just below.
     */
    String REFUND_SOURCE = "refundSource";

    String MAIN_POS_VERSION = "mainPosVersion";

    /**
     * 退款快照数据
     */
    String ORDER_REFUND_SNAPSHOT = "refundSnapshot";

    /**
     *整单是否全退
     */
    String IS_WHOLE_REFUND = "isWholeRefund";

    /**
     * 部分退款次数
     */
    String PART_REFUND_COUNT = "partRefundCount";

    /**
     * 会员卡号
     */
    String VIP_CARD_NO = "vipCardNo";

    /**
     * VIP_NAME and VIP_MOBILE sit with VIP_CARD_NO above and with ORDER_VIP, THIRD_VIP_MEMBER_ID
     * and VIP_LOGIN_SOURCE below as separate member entries, each read and written on its own.
     */
    String VIP_NAME = "vipName";

    String VIP_MOBILE = "vipMobile";

    /**
     * 会员折扣类型
     */
    String MEMBER_DISCOUNT_TYPE = "memberDiscountType";

    String CHECKOUT_DEVICE_ID = "checkoutDeviceId";

    String BANQUET_NAME = "banquetName";

    /**
     * 第三方会员id
     */
    String THIRD_VIP_MEMBER_ID = "thirdVipMemberId";

    String ORDER_VIP = "orderVip";
    /**
     * 会员登录来源
     */
    String VIP_LOGIN_SOURCE = "vipLoginSource";

    String IS_LOAD = "isLoad";

    /**
     * 不自动应用的活动id
     */
    String NOT_AUTOAPPLY_CAMPAIGNID = "notAutoApplyCampaignIds";

    /**
     * This is the companion of NOT_AUTOAPPLY_CAMPAIGNID. Both constant names are singular, but
     * their key strings end in Ids, and code must use the key strings as they stand.
     */
    String NOT_CHECKTIME_CAMPAIGNID = "notCheckTimeCampaignIds";

    /**
     * 任务id
     */
    String DC_TASKID = "taskId";

    /**
     * 预约下单用户性别，值为String
     */
    String BOOK_GENDER = "bookGender";

    /**
     * 异常订单监控标记
     */
    String BOOLEAN_MONITOR_ERROR_ORDER = "monitor_error_order";

    /**
     * 预约自动下单失败信息
     */
    String BOOK_AUTO_MAKE_FAIL_MSG = "bookAutoMakeFailMsg";

    /**
     * Kept separate from BOOK_AUTO_MAKE_FAIL_MSG, so an order can carry a failure message and a
     * timeout message at the same time.
     */
    String BOOK_MAKE_TIME_OUT_MSG = "bookMakeTimeOutMsg";

    /**
     * 是否是并台
     */
    String MERGE_TABLE_FLAG = "mergeTableFlag";

    /**
     * 是否是转台
     */
    String TRANSLATE_TABLE = "transferTableFlag";

    /**
     * 拼桌相关
     */
    String SHARE_TABLE = "shareTable";

    /**
     * SHARE_GROUP, SHARED_RELATION and USED_SHARE_RELATION_VERSION follow SHARE_TABLE in the
     * shared-table group. Note the spellings: SHARED_RELATION is "sharedRelation", while the
     * version key uses "Share".
     */
    String SHARE_GROUP = "shareGroup";

    String SHARED_RELATION = "sharedRelation";

    String USED_SHARE_RELATION_VERSION = "usedShareRelationVersion";

    /**
     * 是否已处理必选商品
     */
    String HAS_MANDATORY_GOODS_HANDLED = "hasMandatoryGoodsHandled";

    /**
     * The DC_ and B_ variants are separate keys, so a removed discount number recorded under one
     * is not seen through the other.
     */
    String DC_REMOVED_DISCOUNT_NO = "dcRemovedDiscountNo";

    String B_REMOVED_DISCOUNT_NO = "bRemovedDiscountNo";

    /**
     * 手动订单类型
     */
    String MANUAL_ORDER_TYPE = "manualOrderType";

    /**
     * 餐盒费收取类型
     */
    String BOX_CHARGE_TYPE = "boxChargeType";

    /**
     * 错误码
     */
    String ERROR_CODE = "errorCode";

    /**
     * 外币汇率key前缀
     */
    String FOREIGN_CURRENCY_EXCHANGE_RATE_PREFIX = "foreignCurrencyExchangeRate_";

    /**
     * 商品价格类别编码
     */
    String GOODS_PRICE_CATEGORY_CODE = "goodsPriceCategoryCode";

    /**
     * 取餐联系人手机号
     */
    String PICKUP_CONTACT_MOBILE = "pickupContactMobile";

    /**
     * 取餐联系人姓名
     */
    String PICKUP_CONTACT_NAME = "pickupContactName";

    /**
     * 平台服务费
     */
    String PLATFORM_SERVICE_FEE = "platformServiceFee";

}
