/*
 * Defines the fixed catalogue of numeric error codes and message templates for the local service.
 * The codes are grouped by business area into numeric bands: general, order, table, printer,
 * config, order intake, base service, shift, quota, invoice and accounting. Each constant pairs an
 * int code with a message text. Many texts carry indexed placeholders such as {0} or {1} that the
 * enum itself never fills, so getMsg and the Lombok-generated getErrMsg hand back the raw
 * template. getByCode maps a number back to a constant by scanning values() in declaration order,
 * so where two constants share a code the earlier one wins.
 */
package com.sankuai.sjst.rms.ls.common.msg.constants;

import lombok.Getter;

/**
 * 系统异常码枚举
 *
 */
public enum ExceptionCode {

    /******************************************  通用异常  ******************************************/

    SYSTEM_ERROR(888, "系统异常"),

    /**
     * Slot {0} sits mid-sentence, so the caller supplies the wording for the account's state; the
     * constant has no default for it, and getMsg returns the text with {0} still in place.
     */
    LOGIN_FAIL(401, "该账号{0}，请重新登录"),

    UNAUTHORIZED_ACCESS(402, "该账号无此权限"),

    SIGNATURE_ERROR(403, "签名验证失败"),

    SIGNATURE_TOKEN_ERROR(405, "正在进行数据初始化，请保持系统网络通畅"),

    /**
     * VALUE_NOT_EMPTY and VALUE_MUST_GT_0 are generic field checks whose {0} takes the field's
     * display name, so one constant can serve many required-field or positive-number checks.
     */
    VALUE_NOT_EMPTY(601, "{0}不能为空"),

    VALUE_MUST_GT_0(602, "{0}必须大于0"),

    REQ_DUPLICATED(603, "请求重复，请尝试返回"),

    VERSION_CHECK_LOW(606, "版本过低"),

    VERSION_CHECK_HIGH(607, "版本过高"),

    /**
     * 608 is the last general code here; the order band starts at 1000, leaving 609 to 999
     * unassigned in this enum.
     */
    DISK_FULL(608, "主收银磁盘空间不足，请清理后重试"),

    /******************************************  1000-1999 订单异常  ******************************************/
    /*订单类型和状态 1000-1019*/
    ORDER_ILLEGAL_ORDER_TYPE(1000, "订单类型不合法"),

    ORDER_ILLEGAL_CUSTOMER_COUNT(1002, "缺少就餐人数"),

    ORDER_VERSION_EXPIRE(1003, "订单发生改变，请刷新后重试"),

    /**
     * 1004 to 1006 share one shape, with {0} for the time of the earlier operation, so a repeated
     * checkout, charge-back or cancel can report when the first one happened.
     */
    ORDER_CHECKOUT_ALREADY(1004, "该订单已结账，请勿重复操作，操作时间:{0}"),

    ORDER_CHECKOUT_ALREADY_CHARGE_BACK(1005, "该订单已退单，请勿重复操作，操作时间:{0}"),

    ORDER_CHECKOUT_ALREADY_CANCELED(1006, "该订单已撤单，请勿重复操作，操作时间:{0}"),

    ORDER_TYPE_ILLEGAL(1007, "订单类型不合法"),

    ORDER_STATUS_ILLEGAL(1008, "订单状态不合法"),

    ORDER_HAVE_INVOICE(1009, "该订单已有发票信息"),

    ORDER_STATUS_CANNOT_ANTI_CHECKOUT(1010, "该订单状态为{0},不能进行反结账操作"),

    ORDER_ROTA_CANNOT_ANTI_CHECKOUT(1011, "非本班次订单,不能进行反结账操作"),

    ORDER_ROTA_FREEZE_CANNOT_ANTI_CHECKOUT(1012, "当前订单已经冻结,不能进行反结账操作"),

    ORDER_STATUS_CANNOT_PLACE_ORDER(1013, "该订单状态为{0},不能进行下单操作"),

    ORDER_TYPE_CANNOT_MERGE_ORDER(1014, "该订单类型为{0},不能进行合单操作"),

    ORDER_BUSINESS_CONFIG_FAILED(1015, "未获取到门店配置信息"),

    /**
     * 1016 and 1017 take an amount in yuan in {0}: 1016 reports the shortfall and 1017 the change
     * due, so {0} = 5.00 with 1016 reads as 5.00 yuan still owed. 1018 and 1019 mirror this pair
     * for self checkout.
     */
    ORDER_CHECKOUT_ORDER_MODIFY_PAYED_NOT_ENOUGH(1016, "订单信息已更新，支付金额不足,还差{0}元"),

    ORDER_CHECKOUT_ORDER_MODIFY_PAYED_MORE(1017, "订单信息已更新，存在找零{0}元"),

    ORDER_PRE_SELF_CHECKOUT_PAYED_NOT_ENOUGH(1018, "您的订单还差{0}元未付款，请你联系服务员付款"),

    ORDER_PRE_SELF_CHECKOUT_PAYED_MORE(1019, "您订单需退款{0}元，联系服务员为您退款"),

    /*订单基础信息 1020-1031*/

    ORDER_INFO_CONFLICT(1020, "订单存在冲突, 请重新操作"),

    ORDER_VERSION_ILLEGAL(1021, "订单版本已变更"),

    ORDER_INFO_ILLEGAL(1022, "订单信息异常"),

    ORDER_TABLE_IS_NULL(1023, "订单-桌台对应关系不存在"),

    ORDER_REQ_LOCALID(1024, "请求缺少订单唯一标识"),

    ORDER_ID_IS_NULL(1025, "订单标识为空"),

    ORDER_VERSION_IS_NULL(1026, "订单版本号为空"),

    ORDER_IS_NULL(1027, "未查询到该订单信息"),

    ORDER_BUSINESS_TYPE_ILLEGAL(1028, "订单业务类型异常"),

    ORDER_INVOICE_INFO_IS_NULL(1029, "缺少发票信息"),

    ORDER_VERSION_PARAM_NOT_DIGIT(1030, "订单版本参数不是数字"),

    /**
     * Two slots in a fixed order: {0} is the lowest order version that may be reversed and {1} is
     * the POS version the order belongs to, so arguments passed in the other order would swap them
     * in the text.
     */
    ORDER_LOW_VERSION_CANNOT_ANTI_CHECKOUT(1031, "不能对低版本订单进行反结账, 可以反结帐的最低订单版本{0}, 该订单归属POS版本{1}"),

    /*订单结账信息 1032-1039*/

    ORDER_CHECKOUT_ORDER_CRM_STORE_PAY_MORE(1032, "请撤销储值后重新支付"),

    ORDER_PRE_SELF_CHECKOUT_ORDER_VIP(1033, "自助结账使用了会员，不能自动结账"),

    /*退款相关，共两个*/
    ORDER_ROTA_CANNOT_CANCEL_ONLINE(1034, "非本班次订单,不能进行在线退款操作"),

    ORDER_ROTA_FREEZE_CANNOT_CANCEL_ONLINE(1035, "当前订单已经冻结,不能进行在线退款操作"),

    ORDER_IS_REFUND_CANNOT_CHECKOUT(1036,"您当前订单支付的金额正在退款中/支付中，请稍后重试"),

    ORDER_IS_PAYING_CANNOT_CHECKOUT(1037,"您当前订单正在支付中，请稍后重试"),

    ORDER_SNACK_IS_EMPTY(1038, "空白订单无法存单，请删除该订单"),

    ORDER_STAFF_PARAM_REQUIRED(1039, "缺少必要的订单员工参数"),

    ORDER_DISH_DUPLICATE(1040, "订单菜品已下单"),

    ORDER_STATUS_CANNOT_DELETE_ORDER(1041, "该订单状态为{0},不能进行删除操作"),

    ORDER_STATUS_CHANGED(1042, "订单状态已变更"),

    ORDER_SUBS_ARE_EMPTY(1043, "订单缺少子单信息"),

    ORDER_SELLING_OFF_REDUCE_ERROR(1044, "库存扣减失败"),

    ORDER_SELLING_OFF_RESTORE_ERROR(1045, "库存归还失败"),

    ORDER_NOT_EXIST(1050, "操作订单不存在"),

    ORDER_BOOK_CANCEL_FAIL(1051, "取消预订失败"),

    /*反结账订单 1060-1072*/

    ORDER_STRIKE_ERROR(1060, "反结失败，会员权益撤销失败"),

    ORDER_STRIKE_DEBTO_NET_ERROR(1061, "不支持使用挂账的订单在网络断开时反结账"),

    ORDER_STRIKE_DEBTO_REPAYED(1062, "不支持已还款的挂账订单反结账"),

    ORDER_STRIKE_BUSINESS_DINNER_TYPE(1063, "当前营业模式是正餐模式，暂不支持快餐订单反结账操作"),

    ORDER_STRIKE_BUSINESS_SNACK_TYPE(1064, "当前营业模式是快餐模式，暂不支持正餐订单反结账操作"),

    /**
     * The 24-hour window exists here only as wording, so changing that limit elsewhere also needs
     * this text changed.
     */
    ORDER_STRIKE_TIME_OUT(1065, "该订单结账时间已超过24小时，不可以反结"),

    ORDER_STRIKE_ROTA_ALREADY(1066, "该订单已交班不可以反结"),

    ORDER_STRIKE_VIP_NET_ERROR(1067, "不支持使用会员支付的订单在网络断开时反结账"),

    ORDER_STRIKE_VIP_CARD_ERROR(1068, "不支持该订单反结账，因为订单所使用的会员卡已不存在"),

    ORDER_STRIKE_CANCEL_ERROR(1069, "反结中的订单不能撤单"),

    ORDER_STRIKE_VIP_CANCEL_ERROR(1070, "会员订单暂时无法提权后反结账，请切换成有反结账权限的账号后操作"),

    ORDER_STRIKE_TABLE_ERROR(1071, "反结订单不能转台、并台、联台"),

    ORDER_STRIKE_CLEARING_ALREADY(1072, "跨营业日结账订单不允许反结"),

    /*锁台后继续操作的确认 1073-1074：客户端收到时请店员确认后强制执行；本地服务在锁他人已锁定的桌台时抛出 1073*/
    ORDER_CONTINUE_ORDER_TABLE_LOCK(1073, "桌台已锁台，是否继续操作"),

    ORDER_CONTINUE_PRINT_PRE_BILL_LOCK(1074, "打印预结单后将锁台，是否继续打印"),

    /*订单支付信息 1107-1119*/
    /*订单支付信息基础*/
    ORDER_PAY_TYPE_ILLEGAL(1107, "支付类型不合法"),

    ORDER_PAY_STATUS_ILLEGAL(1108, "支付状态不合法"),

    ORDER_PAY_IS_NULL(1109, "未查询到该订单支付信息"),

    ORDER_PAYED_AMOUNT_ERROR(1110, "支付金额异常"),

    ORDER_PAY_CANNOT_REFUND_ONLINE(1111, "该支付方式不支持在线退款"),

    ORDER_PAY_UNREFUND_ONLINE_CANNOT_CANCEL(1112, "您的订单已经支付，请将全部支付方式撤销后，再进行撤单操作"),

    ORDER_PAY_IS_NOT_EXIST(1113, "该支付不存在"),

    ORDER_ONLINE_PAY_NOT_CANCELED(1114, "无法删除快餐订单，请先撤销支付"),

    ORDER_PAY_DELETE_FAILED(1115, "删除订单支付信息失败"),

    ORDER_PAY_UPDATE_FAILED(1116, "删除订单支付信息失败"),

    /*订单三方支付信息*/
    ORDER_PAY_CLOUD_TIMEOUT(1117, "网络连接异常，请检查网络"),

    /**
     * {0,number,#} is MessageFormat syntax. When the template is formatted that way, the cloud
     * code prints as plain digits without grouping, for example 12345 rather than 12,345, while
     * {1} takes the cloud message as given.
     */
    ORDER_PAY_CLOUD_BUSINESS_ERROR(1118, "订单支付调用云端服务出错: code = {0,number,#}, msg = {1}"),

    ORDER_PAY_ALREADY_ERROR(1119,"订单支付结果已处理"),

    /*防重复支付、结账、撤单 1120-1125*/
    TRY_PAY_PARALLEL_ERROR(1120, "该订单正在支付中，请勿重复支付"),

    TRY_CHECKOUT_PARALLEL_AND_ABNORMAL_TACTICS_OPEN_ERROR(1121, "该订单正在结账中（异常单策略已开启）"),

    TRY_CHECKOUT_PARALLEL_AND_ABNORMAL_TACTICS_CLOSE_ERROR(1122, "该订单正在结账中（异常单策略已关闭）"),

    TRY_CANCEL_ORDER_PARALLEL_AND_ABNORMAL_TACTICS_OPEN_ERROR(1123, "该订单正在撤单中（异常单策略已开启）"),

    TRY_CANCEL_ORDER_PARALLEL_AND_ABNORMAL_TACTICS_CLOSE_ERROR(1124, "该订单正在撤单中（异常单策略已关闭）"),

    TRY_OPERATE_PENDING_ORDER_ERROR(1125, "该订单有未完成的操作，请稍后重试"),

    /*订单挂账信息 1150-1159*/
    ORDER_PAY_ONACCOUNT_PARAM_ERROR(1150, "挂账核销参数错误，{0}"),

    ORDER_PAY_ONACCOUNT_ALREADY(1151, "该订单已挂账，请勿重复操作，操作时间:{0}"),

    ORDER_PAY_ONACCOUNT_CAN_NOT_CANCEL(1152, "该订单在挂账中或者撤销中或者未挂账，不能进行挂账撤销"),

    ORDER_PAY_ONACCOUNT_NOT_PREPAY(1153, "该订单未进行挂账预核销，不能进行挂账核销"),

    /**
     * The whole template is {0}, so the displayed text is entirely what the caller passes in; 1164
     * and 1312 are built the same way.
     */
    ORDER_PAY_ONACCOUNT_CLOUD_BUSINESS_ERROR(1154, "{0}"),

    /*核销、订金相关 1160-1164*/
    ORDER_PAY_VOUCHER_NUM_ERROR(1160, "一次最大核销100张，请分多次核销"),

    /**
     * Shares code 1160 with ORDER_PAY_VOUCHER_NUM_ERROR just above. getByCode(1160) returns the
     * voucher-limit constant because it is declared first, so this constant is reachable by name
     * but not through code lookup.
     */
    ORDER_PAY_DEPOSIT_PARAM_ERROR(1160, "订金核销参数错误，{0}"),

    ORDER_PAY_DEPOSIT_ALREADY(1161, "该订单已使用订金消费，请勿重复操作"),

    ORDER_PAY_DEPOSIT_CAN_NOT_CANCEL(1162, "该订单在支付中或者撤销中或者未付订金，不能进行订金撤销"),

    ORDER_PAY_DEPOSIT_NOT_PREPAY(1163, "该订单未进行订金预核销，不能进行订金核销"),

    ORDER_PAY_DEPOSIT_CLOUD_BUSINESS_ERROR(1164, "{0}"),

    /*订单菜品信息  1201-1299*/
    ORDER_DISH_IS_EMPTY(1201, "订单菜品异常"),

    ORDER_DISH_COUNT_ILLEGAL(1202, "订单菜品数量异常"),

    ORDER_DISH_STATUS_ILLEGAL(1203, "订单菜品状态异常"),

    ORDER_DISH_DATA_ILLEGAL(1204, "订单菜品数据异常"),

    ORDER_DISH_NOT_SERVING_CANNOT_LINE(1205, "稍后上菜的菜品不能划菜"),

    ORDER_DISH_WITH_DISCOUNT_CANNOT_GIVE(1206, "优惠菜品不能赠菜"),

    /*订单会员相关信息  1300-1399*/
    ORDER_VIP_IS_NULL(1300, "未找到订单会员信息"),

    ORDER_VIP_TRADE_NO_IS_NULL(1301, "未找到订单会员的流水信息"),

    ORDER_VIP_ASSERT_TYPE_ERROR(1302, "会员资产类型错误"),

    ORDER_CRM_VERSION_IS_NULL(1303, "没有找到该门店的会员配置信息"),

    ORDER_VIP_IS_NOT_NULL(1304, "无法删除快餐订单，请先退出会员"),

    ORDER_ASSET_IS_NOT_NULL(1305, "请将会员支付的资产全部撤销后，再进行会员登出操作"),

    /*会员资产 1306-1312*/
    ORDER_VIP_LOGIN_VIPID_IS_NULL(1306, "会员登录ID不能为空"),

    ORDER_VIP_ASSERT_IS_NULL(1307, "会员核销的资产全部为空"),

    ORDER_VIP_PREPAY_RESULT_ERROR(1308, "会员资产预支付返回结果错误"),

    ORDER_VIP_ASSERT_CANCEL_IS_NULL(1309, "会员撤销的资产为空"),

    ORDER_VIP_PAYCANCEL_RESULT_ERROR(1310, "会员资产撤销结果错误"),

    //会员资产已撤销过的提示
    ORDER_VIP_PAYCANCEL_ALREADY(1311, "该会员资产已撤销，请勿重复撤销，{0}"),

    ORDER_VIP_PAY_CLOUD_BUSINESS_ERROR(1312, "{0}"),

    /*订单优惠相关信息  1400-1499*/
    ORDER_CAMPAIGN_DELETE_PARAM_ILLEGAL(1400, "订单优惠删除参数异常"),

    ORDER_CUSTOM_DISCOUNT_NOT_EXIST(1401, "菜品自定义折扣配置异常"),

    ORDER_VIP_CAMPAIGN_IS_INVALID(1402, "会员消费存在异常，请检查并修改后再操作结账"),

    ORDER_CAMPAIGN_IS_NULL(1403, "优惠信息为空"),

    /**
     * 1404 and 10036 carry identical text under different codes, so the code, not the message,
     * tells a caller which path raised it.
     */
    ORDER_DISCOUNT_REDUCE_GT_RECEIVE(1404, "减免金额超过应收金额"),

    /*订单查询,叫号取餐 1500-1501*/
    ORDER_QUERY_REQ_ILLEGAL(1500, "订单查询请求参数异常"),

    ORDER_PICKUP_REQ_ILLEGAL(1501, "叫号取餐请求参数异常"),

    /*掌柜点餐 1600-1603*/
    ORDER_DC_RECEIVED(1600, "点餐已接单"),

    ORDER_DC_TABLE_ERROR(1601, "点餐桌台错误"),

    ORDER_DC_INFO_CONFLICT(1602, "点餐信息冲突"),

    ORDER_DC_INFO_REPEAT(1603, "点餐信息重复处理"),

    /*交接班异常 1700-1799*/
    ORDER_ROTA_PARAM_ERROR(1700, "交班查询参数有误"),

    ORDER_QRCODE_CREATE_ERROR(1800, "二维码无法正常显示，请检查网络后刷新重试"),

    DOWNLOAD_URL_ERROR(1801, "未获取到下载地址，请重试"),

    /*团购相关错误 1900-1903*/
    ORDER_COUPON_PARAM_ERROR(1900, "团购传入参数有误"),

    ORDER_COUPON_CAN_NOT_CANCEL(1901, "该订单团购劵在支付中或者撤销中或者未核销，不能进行撤销"),

    ORDER_COUPON_CLOUD_ERROR(1902, "云端业务异常，使用云端返回错误message"),

    ORDER_COUPON_TIMEOUT_ERROR(1903, "网络连接异常，请检查网络"),

    //服务费 1910-1911
    ORDER_FEE_PARAM_ERROR(1910, "服务费传入参数有误"),

    ORDER_FEE_NOT_EXIST_ERROR(1911, "服务费不存在"),

    /*订单通用异常，请求不明确*/
    ORDER_PARAM_ERROR(1999, "订单请求参数错误"),

    /******************************************  2000-2049 桌台异常  ******************************************/

    /*台号基础错误 2000-2009*/
    TABLE_NOT_FOUND(2000, "桌台不存在"),

    TABLE_TRANSFER_TARGET_NOT_FOND(2001, "转台的目标桌台不存在"),

    TABLE_TRANSFER_TARGET_BUSY(2002, "请选择空闲桌台进行转台"),

    TABLE_TRANSFER_SOURCE_NOT_FOUND(2003, "开始桌台不存在，不能转台"),

    /**
     * The text states the accepted range of 1 to 99 diners; 2042 and 10013 quote the same upper
     * bound of 99, so a change to the limit touches all three texts.
     */
    TABLE_OPEN_CUSTOMER_COUNT(2004, "开台人数必须是1到99范围内"),

    TABLE_CLEAN_ALREADY(2005, "该桌台已被清台，请不要重复操作"),

    TABLE_MERGE_BY_MYSELF(2006, "不能并台到本桌台，请重新选择"),

    TABLE_SHARE_NOT_FOUND(2007, "拼桌桌台不存在"),

    TABLE_MERGE_ORIGIN_FREE(2008, "被合单的的桌台上订单已完结"),

    TABLE_MERGE_TARGET_FREE(2009, "合单的的桌台上订单已完结"),

    /**
     * 开台相关  2010-2012
     */
    TABLE_OPEN_IS_BUSY(2010, "开台桌台上有未结账订单"),

    GENERAL_TABLE_EXCEPTION(2011, "桌台发生错误"),

    TARGET_EQUALS_SOURCE(2012, "不能转台到本桌台，请重新选择"),

    TABLE_SQL_ERROR(2013, "桌台服务sql异常"),

    /**
     * 2014 to 2016 put a table or order label in {0}; for example, a merge into a settled order
     * reports that label as already checked out.
     */
    ORDER_ALREADY_SETTLED_MERGE(2014, "并台失败, {0}已结账"),

    ORDER_ALREADY_CANCELLED_MERGE(2015, "并台失败，{0}已空闲"),

    ORDER_ALREADY_CANCELLED(2016, "{0}已空闲，无法转台"),

    TABLE_NOT_FINAL_UNCLEARABLE(2017, "订单未完结，无法清台"),

    TABLE_WITH_DISCOUNT(2018, "请先取消优惠后再进行并台"),

    TABLE_PAID_PLEASE_RE_SELECT(2019, "{0}已被部分支付，请重新选择"),

    TABLE_SHARE_MAX(2020, "拼桌数量超过限制"),

    TABLE_UNION_FAILURE(2021, "联台失败"),

    TABLE_FREE_ALREADY(2022, "{0}桌台已被清台，请重新选择"),

    TABLE_SHARE_ALREADY(2023, "{0}桌台存在拼桌，请重新选择"),

    TABLE_BUSY_ALREADY(2024, "{0}桌台已经开台，请重新选择"),

    TABLE_CUSTOMER_COUNT_ILLEGAL(2025, "桌台就餐人数非法"),

    ORDER_ALREADY_SETTLED_TRANSFER(2026, "{0}已结账，无法转台"),

    /*联台信息 2027-2032*/
    UNION_AREA_NOT_FOUND(2027, "联台区不存在"),

    /**
     * The text fixes the minimum union size at 2 tables, and 2033 below ties the diner count to
     * the table count: a union of 3 tables needs at least 3 diners.
     */
    UNION_TABLE_SIZE_ILLEGAL(2028, "请至少选择2个桌台"),

    ORDER_ALREADY_SETTLED(2029, "{0}已结账，请重新选择"),

    ORDER_ALREADY_PAYED(2030, "{0}已被部分支付，请重新选择"),

    ORDER_ALREADY_VIP_BIND(2031, "{0}已绑定了会员，请先解绑会员"),

    ORDER_ALREADY_HAS_DISCOUNT(2032, "{0}已参与了优惠活动，请先取消已参与的优惠活动"),

    UNION_CUSTOMER_COUNT_SHOULD_GE_TABLES(2033, "开台人数需大于等于联台桌台数"),

    TABLE_BUSY_WHEN_UNION(2034, "桌台已经开台，不能联台"),

    WAITER_BIND_ERROR(2035, "服务员绑定桌台有误"),

    ORDER_ALREADY_UNITED(2036, "{0}已经参与其他联台，不能再参与新的联台"),

    /*联台取消校验 2037-2039*/
    UNION_CANCEL_FAIL_ALREADY_PAYED(2037, "{0}已被部分支付，无法取消联台"),

    UNION_CANCEL_FAIL_ALREADY_VIP_BIND(2038, "{0}已绑定了会员，无法取消联台"),

    UNION_CANCEL_FAIL_ALREADY_HAS_DISCOUNT(2039, "{0}已参与了优惠活动，无法取消联台"),

    FROM_TABLE_TRANSFERED_MERGE(2040, "并台失败, {0}已被转出"),

    TABLE_DELETED_ALREADY(2041, "联台失败，部分桌台已经被删除"),

    TABLE_MERGE_CUSTOMER_COUNT_ERROR(2042, "并台失败，桌台人数不能大于99人"),

    AREA_NOT_FOUND(2043, "区域不存在"),

    ORDER_IS_OCCUPY(2044, "订单已经开台"),

    STRIKE_ORDER_ID_ILLEGAL(2045, "订单id不合法"),

    STRIKE_TABLE_ID_NULL(2046, "反结账的桌台id为空"),

    STRIKE_REQ_IS_NULL(2047, "反结账的请求为空"),

    STRIKE_UNION_REQ_ILLEGAL(2048, "反结账的请求不合法"),

    /**
     * 2049 closes the table band; the next group starts at 3100.
     */
    UNION_NOT_SUPPORT_FEE(2049, "暂不支持收取“消费补齐”服务费的桌台联台"),


    /******************************************  3100---3199打印机相关问题 ******************************************/
    PRINTER_EXIST(3100, "打印机已经存在"),

    PRINTER_NOT_EXIST(3101, "打印机不存在"),

    PRINTER_PARAM_ERROR(3102, "打印机参数不正确"),

    PRINTER_NOT_FOUND(3103, "未检测到打印机"),

    PRINTER_ILLEGAL_OPERATION(3104, "非法操作"),

    PRINTER_NOT_EXIST_AND_RESET_JOB(3105, "打印机不存在，请重新设置打印任务"),
    /**
     * 打印相关异常
     */
    PRINT_PARAM_ERROR(3900, "打印参数错误"),

    PRINT_PRINTER_EMPTY(3901, "未找到打印机"),

    PRINT_CONFIG_EMPTY(3902, "未找到对应配置的打印机"),

    PRINT_RECEIPT_EMPTY(3903, "未找到对应票据的打印配置"),

    PRINT_JOB_EMPTY(3904, "没有生成打印任务"),

    REPRINT_PARAM_ERROR(3905, "打印任务重打参数错误"),

    PRINT_REVIEW_MSG_INVALID(3906, "打印接收的评价消息失效:{0}"),
    /**
     * 打印配置相关异常
     */
    PRINT_CONFIG_PARAM_ERROR(3907, "打印配置参数错误"),

    PRINT_JOB_FINISHED_CANNOT_BREAK(3908, "打印已经完成,不能中断"),

    PRINT_RECEIPT_TYPE_ERROR(3909, "打印票据不存在"),

    PRINT_TEST_CONFGI_RECEIPT_EMPTY(3910, "打印失败，收银未配置对应单据打印方案"),


    /******************************************  5000---5099配置相关问题 ******************************************/
    CONFIG_SYNC_CONFIG_IS_NULL(5001, "未拉取到云端配置"),

    CONFIG_SYNC_CODE_IS_NOT_SUC(5002, "拉取云端配置时出错"),

    CONFIG_SYNC_COUNT_IS_LESS(5003, "拉取到的云端配置数量不符"),

    CONFIG_SAVE_FAILED(5004, "保存基本配置数据失败"),

    CONFIG_CV_NOT_MATCH(5005, "端上配置版本号与ls不一致"),

    CONFIG_BASE64_DECODE_FAILED(5006, "将数据Base64反序列化时失败"),

    CONFIG_GET_NOTHING_BY_MODULE(5007, "根据module未查询到此配置"),

    CONFIG_GET_PARAM_IS_WRONG(5008, "根据module查询配置传递的参数有误"),

    CONFIG_DB_ERROR(5009, "操作DB异常"),

    CONFIG_CONTEXT_LISTENER_INIT_ERROR(5010, "jetty容器初始化时配置监听器初始化失败"),

    CONFIG_SYNC_PARAM_ILLEGAL(5011, "配置参数错误"),

    LINKED_VERSION_CONFIG_ERROR(5012,"联动升级异常"),

    /*****************************************  6000-6207接单相关异常   *******************************************/
    ODC_PARAM_ERROR(6000, "参数不正确"),

    ODC_NETWORK_ERROR(6001, "网络连接异常，请检查网络"),

    ODC_ORDER_NULL(6002, "订单不存在"),

    ODC_ACCEPTED(6003, "订单已接单"),

    ODC_REJECTED(6004, "订单已被拒单"),

    ODC_DISH_SELLING_OFF_REJECTED(6005, "菜品库存不足，请拒单"),
    /**
     * 6006 follows 6005 directly, while the next constant jumps to 6203, so 6007 to 6202 are free
     * within the intake band named in the header.
     */
    ODC_POI_PARAM_ERROR(6006, "订单租户门店不匹配"),

    ODC_ORDER_PRE_ACCEPTED(6203, "订单已被商家预接单"),

    ODC_ORDER_ACCEPTED(6204, "订单已被接单"),

    ODC_ORDER_REJECTED(6205, "订单已被拒单"),

    ODC_ORDER_CANCELED(6206, "用户已取消订单"),

    /**
     * The allowed range of 0.01 to 999999.99 yuan is text only; nothing in this enum enforces it.
     */
    ODC_RISK_AMOUNT_INVALID(6207, "自动接单限额设置应为0.01~999999.99元"),

    /******************************************  7000-7022  基础服务异常 ******************************************/

    /**
     * pos注册
     **/
    PARAM_ERROR(7000, "参数不正确"),
    /**
     * 7001 and 7003 show the same text, so the user sees one message while the two codes stay
     * distinct for callers through getCode.
     */
    USER_NAME_OR_PASS_EMPTY(7001, "手机号或密码错误"),
    USER_NOT_FOUND(7002, "账号未在收银机登录过或密码错误，请重新输入"),
    PASSWORD_NOT_MATCH(7003, "手机号或密码错误"),
    ACCOUNT_IS_KICK(7004, "您的账号已在其他设备登录,当前设备将强制退出"),
    DB_ACCESS_FAIL(7005, "系统异常，请稍后重试"),
    ACCOUNT_IS_REPEAT_LOGIN(7006, "您的账号已在其他设备登录,若立即登录,对方设备会强制退出"),
    //主POS不存在
    USER_CHECK_ERROR(7007, "请确认主收银已登录"),
    POI_CHECK_ERROR(7008, "门店信息有误，请检查主收银绑定门店是否正确"),
    POINT_NAME_REPEAT(7009, "与其他设备名称重复，请修改后再保存"),
    /*******************************************  副收银注册相关报错  ********************************************************/
    MASTER_POS_LOGOUT(7010, "主收银被解绑，没有登录"),
    MASTER_DEVICE_ID_ERROR(7011, "主收银设备id不正确"),
    OFFLINE_SDK_ERROR(7012, "账号信息保存异常"),
    UNBIND_NOT_BY_MASTER(7013, "非主pos无法解绑其他设备"),
    SLAVE_POS_KICK_OFF_CHECK_ERROR(7014, "当前账号已在其他收银台登录"),
    /*************************************** 登录相关错误   *****************************************/
    OFFLINE_SDK_TOKEN_EXPIRE(7015, "检测不到网络连接，请先联网"),
    LOGIN_INIT_SYNC_FAIL(7016, "登录初始化同步失败"),
    LOGIN_INIT_CHECK_FAIL(7017, "登录初始化校验失败"),
    /**
     * {0} takes a day count, so 7 renders as 您已超过「7」天没有连网; the count comes from the caller.
     */
    OFFLINE_FORCE_CONNECT_NET(7018, "您已超过「{0}」天没有连网，请先连接网络再尝试登录"),
    DEVICE_UNBIND(7019, "已与主收银解绑，请重新登录"),
    DEVICE_LOGOUT(7020, "您已经被主收银登出,请重新登录"),
    ID_CARD_NOT_EXIST(7021, "员工卡无效,首次登录收银机请联网后登录"),
    INVALID_LOGIN_TYPE(7022, "非法登录方式"),
    /**
     * 首次登录后的数据同步未完成（FirstLoginCheckAspect 拒绝请求时按在线/离线区分）；7023、7024 在树中没有出处，是选定的。
     */
    FIRST_LOGIN_NOT_SYNC_COMPLETE_ONLINE(7023, "首次登录数据同步未完成，请稍后重试"),
    FIRST_LOGIN_NOT_SYNC_COMPLETE_OFFLINE(7024, "首次登录数据同步未完成，请联网后重试"),
    /*******************************************  商品、支付、点菜宝相关  ********************************************************/
    GOODS_PARAM_ERROR(8000, "参数不正确"),
    GOODS_QUANTITY_CHECK_FAIL(8001, "库存校验失败"),
    PAY_NOT_MATCH(9001, "找不到对应的支付流水"),
    DCB_OP_NOT_SUPPORT(10001, "暂不支持该操作"),
    DCB_OP_FAIL(10002, "操作失败，请重试"),
    DCB_TABLE_NO_INVALID(10003, "{0}桌台号必须是数字"),
    DCB_TABLE_NOT_EXIST(10004, "{0}桌台不存在"),
    DCB_TABLE_DOT_OPEN(10005, "{0}桌未开台，请先开台"),
    DCB_DISH_NOT_EXIST(10006, "{0}菜品不存在"),
    DCB_DISH_NO_IS_NULL(10007, "菜品号不能为空"),
    DCB_ORDER_PAY_NOT_FINISHED(10008, "订单还未结账成功"),
    DCB_ORDER_HAD_PAYMENT(10009, "桌台已经有结账信息，请到收银机进行结账"),
    DCB_DISH_IS_NOT_WEIGHT(10010, "{0}菜品不是称重菜"),
    DCB_DISCOUNT_CANT_BOTH(10011, "折扣和减免不能同时操作"),
    DCB_CUSTOMER_COUNT_NOT_EMPTY(10012, "请输入客人数"),
    DCB_CUSTOMER_COUNT_EXCEED(10013, "开台人数不能超过99"),
    DCB_TABLE_NO_NOT_EMPTY(10014, "桌台号不能为空"),
    DCB_TABLE_NOT_SHARE(10015, "拼桌桌台不支持此操作"),
    DCB_TABLE_NOT_UNION(10016, "联台桌台请到收银机操作"),
    DCB_DISH_NOT_FOUNT(10017, "{0}菜品未找到，请检查是否更新了菜品助记码"),
    DCB_COMBO_NOT_FOUNT(10018, "{0}套餐未找到，请检查是否更新了套餐助记码"),
    /**
     * Two slots in a fixed order: {0} is the dish name and {1} the minimum sale count. 10020 uses
     * the same order for combos.
     */
    DCB_DISH_LE_MIN_COUNT(10019, "{0}菜品最小售卖数为{1}"),
    DCB_COMBO_LE_MIN_COUNT(10020, "{0}套餐最小售卖不能小于{1}"),
    DCB_COMBO_IS_NOT_STABLE(10021, "{0}套餐为非固定套菜，不支持该操作"),
    DCB_ORDER_NOT_EXIST(10022, "{0}订单不存在"),
    DCB_ORDER_CANT_CANCEL(10023, "{0}的桌台不能撤台"),
    DCB_DISH_OP_COUNT_EXCEED(10024, "菜品操作数量不能超出订单菜品数量"),
    DCB_TABLE_STATUS_EXP(10025, "该桌台{0}"),
    DCB_DISH_NOT_FOUND(10026, "未查询到菜品{0}，请检查输入"),
    DCB_DISH_COUNT_MUST_GT_0(10027, "菜品数量必须大于0"),
    DCB_DISH_REFUND_REASON_NOT_EMPTY(10028, "退菜原因不能为空"),
    DCB_DISH_IS_EMPTY(10029, "桌台菜品不能为空"),
    DCB_COMBO_DISH_CAN_NOT_OPERATE(10030, "不能对套餐中的菜品进行该操作"),
    DCB_COMBO_COUNT_MUST_GT_0(10031, "套餐份数必须为大于0的整数"),
    DCB_WX_IS_NOT_ENABLE(10032, "点菜宝基站未开启，请到POS设置【外设管理/点菜宝基站】中开启后再使用"),
    DCB_DISH_OP_IS_NULL(10033, "操作菜品不能为空"),
    DCB_ORDER_DISCOUNT_REDUCE_PERM(10034, "减免金额失败，权限不足"),
    DCB_ORDER_DISCOUNT_REDUCE_EXCEED(10035, "减免金额超过上限"),
    DCB_ORDER_DISCOUNT_REDUCE_GT_RECEIVE(10036, "减免金额超过应收金额"),
    DCB_ORDER_DISCOUNT_RATE_PERM(10037, "自定义折扣失败，权限不足"),
    DCB_ORDER_DISCOUNT_RATE_EXCEED(10038, "折扣率超过上限"),
    DCB_DISCOUNT_BOTH_EMPTY(10039, "折扣和减免不能同时为空"),
    DCB_DISH_IS_NOT_SALE(10040, "{0}菜品不在可售时间内，请选择其他菜品"),
    DCB_DISH_TEMP_NAME_DUPLICATED(10041, "菜品库中已存在{0}，请勿录入临时菜"),
    DCB_DISH_COMBO_NOT_FOUND(10042, "菜品套餐{0}不存在"),
    DCB_COMBO_DISH_COUNT_INVALID(10043, "套餐子菜只能成倍数修改数量"),
    DCB_TEMP_DISH_DISABLE(10044, "临时菜开关未开启，请到【经营设置】中开启"),
    DCB_TABLE_NO_EMPTY(10045, "请输入桌台号"),
    DCB_DISH_COUNT_INVALID(10046, "菜品数量必须为整数"),
    /**
     * The text states the accepted discount rate as an integer from 1 to 99, a narrower wording
     * than the generic limit message of 10038.
     */
    DCB_ORDER_DISCOUNT_RATE_EXCEED_MAX(10047, "折扣率为1-99整数"),
    DCB_ORDER_REMARK_NOT_EMPTY(10048, "整单备注不能为空"),
    DCB_TABLE_NOT_ORDERED(10049, "桌台未下单，不能预打印"),
    DCB_DISH_SALE_IN_COMBO(10050, "{0}菜品仅套餐内可售"),
    DCB_WX_STATUS_ERROR(10051, "基站相关状态异常，请确保基站连接正常"),
    DCB_ORDER_DISH_NOT_EXIST(10052, "桌台{0}菜品不存在"),
    DCB_POS_NOT_LOGIN(10053, "主POS未登录，请先登录后，再进行点菜宝操作"),
    DCB_DISH_CAN_NOT_OP(10054, "没有查询到可操作菜品，请检查输入"),
    DCB_TABLE_OP_BY_OTHER(10055, "该桌台已在其他设备进行操作"),
    DCB_TABLE_FREE_EMPTY(10056, "没有空闲桌台"),
    DCB_DISH_GIFT_REASON_NOT_EMPTY(10057, "赠菜原因不能为空"),
    DCB_DISH_COUNT_NOT_INT(10058, "菜品数量必须是整数"),
    /**
     * No placeholder here. The text ends with a colon and a space, so any list of dishes has to be
     * appended to getMsg's result rather than formatted into it.
     */
    DCB_ORDERING_STOCK_NOT_ENOUGH(10059, "点菜失败，以下菜品库存不足: "),
    DCB_PAY_ONLINE_AMOUNT_MUST_GT0(10060, "在线支付金额必须大于0元，请使用【现金/刷卡】结账"),
    DCB_DISH_SALE_OFF(10061, "菜品{0}已停售"),
    DCB_COMBO_SALE_OFF(10062, "套餐{0}已停售"),
    DCB_COMBO_DISH_COUNT_NOT_INT(10063, "套餐子菜只能为整数"),
    DCB_DATA_TOO_LOGN(10064, "查询结果较多无法展示，请到收银机查看"),
    DCB_ONLINE_PAY_NOT_OPEN(10065, "未开通此功能，请到收银机操作"),
    DCB_PAYMENT_NOT_ALLOW(10066, "不允许点菜宝使用此方式结账，请到管家端设置"),
    DCB_PAYMENT_NOT_OPEN(10067, "此支付方式已被停用"),

    /**
     * 11001-11100  交班换班
     **/
    ROTA_NOT_EXIST(11001, "班次不存在"),
    ROTA_PARAM_ERROR(11002, "参数不正确"),

    /**
     * 交接班
     **/
    ROTA_CONFIG_ERROR(11003, "没有找到该门店的交班配置信息"),
    ROTA_CONFIG_SWITCH_OFF(11004, "交接班开关已关闭"),
    ROTA_NO_SHIFT(11005, "无进行中的班次"),
    ROTA_LOGIN_VALIDATE_ERROR(11101, "交班登录校验异常"),
    ROTA_ESTABLISH_VALIDATE_ERROR(11102, "班次已存在，请勿重复开班"),
    ROTA_CONFIRM_VALIDATE_ERROR(11103, "班次已存在，请勿重复交班"),
    ROTA_REMOTE_BOOK_ERROR(11104, "交班访问收支中心服务，异常"),
    ROTA_ORDER_DETAIL_DATE_ERROR(11105, "交班查询订单详情起始日期不能晚于结束日期"),
    /**
     * The wording implies that pages in this query are numbered from 1.
     */
    ROTA_ORDER_DETAIL_PAGE_ZERO_ERROR(11106, "第0页无法展示"),

    /**
     * 12000-12002  短信配额
     **/
    QUOTA_PARAM_ERROR(12000, "参数不正确"),
    QUOTA_REMAINDE_NOT_FOUNT(12001, "配额不存在"),
    QUOTA_REMAINDE_NOT_ENOUGH(12002, "配额不足"),
    /**
     * 12003-12004  管控
     **/
    CONTROL_AUTH_ERROR(12003, "该功能需要单独付费，您未购买该服务或服务已到期，如需使用请联系销售人员购买"),
    CONTROL_SQL_ERROR(12004, "管控SQL异常"),

    /**
     * 14401-14401  账号停用
     **/
    ACCOUNT_BANNED(14401, "您的账号已被停用"),

    /**
     * 15001-15002  开票服务
     **/
    INVOICE_TIMEOUT(15001, "网络连接异常，请检查网络"),
    /**
     * Codes 15001 and 15002 are also used by WAIMAI_CLOUD_ERROR and WAIMAI_CONFIRM_MODE_WRONG
     * below. getByCode(15001) and getByCode(15002) return these invoice constants because they
     * come first.
     */
    INVOICE_PARAM_ILLEGAL(15002, "数据非法"),

    /**
     * 15001-15003  全渠道接单
     **/
    WAIMAI_CLOUD_ERROR(15001, "外卖错误"),
    WAIMAI_CONFIRM_MODE_WRONG(15002, "自动接单参数不合法"),
    /**
     * 15003 has no earlier twin, so getByCode(15003) does return WAIMAI_CANCELLED_NO_INVOICE.
     */
    WAIMAI_CANCELLED_NO_INVOICE(15003, "订单已取消，无法开票"),
    /**
     * 16001-16001  kds
     **/
    KDS_MESSAGE_ILLEGAL(16001, "kds消息类型非法 {0}"),
    /**
     * 20001-20009  账务对接错误码
     **/
    BOOK_DATA_COLLECT_PARAM_ILLEGAL(20001, "数据空"),
    BOOK_ORDER_DATA_NOT_SUPPORT(20002, "订单(店内)状态为非已结账"),
    BOOK_REMOTE_MESSAGE_EMPTY(20003, "请求云端返回为null"),
    BOOK_REMOTE_ORDER_DOWNLOAD_ERROR(20004, "拉取云端收支订单失败,请稍后重试"),
    BOOK_REMOTE_ORDER_UPLOAD_ERROR(20005, "上传订单失败，请稍后重试"),
    BOOK_REMOTE_ORDER_DOWNLOAD_TIME_OUT(20006, "拉取云端收支订单超时"),
    CONFIG_REMOTE_DOWNLOAD_ERROR(20007, "拉取云端记账规则数据失败,请稍后重试"),
    CONFIG_REMOTE_DOWNLOAD_TIME_OUT(20008, "拉取云端记账规则数据超时"),
    /**
     * The semicolon ends the constant list. A new constant goes before it with a trailing comma,
     * and its code needs checking against the existing ones, since getByCode returns the first
     * match.
     */
    BOOK_DATA_SQL_ERROR(20009, "访问账务数据异常");

    /**
     * Not final, but nothing in this enum assigns it after the constructor, so each constant keeps
     * the code it was declared with; getByCode reads it through getCode.
     */
    private int code;
    /**
     * Lombok generates getErrMsg() from this annotation. It returns the same field as getMsg
     * below, so the two getters give identical results.
     */
    @Getter
    private String errMsg;

    /**
     * Enum constructors are implicitly private. Both arguments are stored as given, with no check
     * on code uniqueness or on the template's placeholders.
     */
    ExceptionCode(int code, String errMsg) {
        this.code = code;
        this.errMsg = errMsg;
    }

    /**
     * getByCode compares each constant's value from here against the requested number with ==.
     */
    public int getCode() {
        return code;
    }


    /**
     * Returns the raw template with placeholders intact; for example, VALUE_NOT_EMPTY yields
     * "{0}不能为空" unfilled.
     */
    public String getMsg() {
        return errMsg;
    }

    /**
     * 按错误码查找枚举，码值重复时返回声明在前的一个，找不到时返回 null
     *
     * @param value 错误码
     * @return 对应的枚举或 null
     */
    public static ExceptionCode getByCode(int value) {
        // values() returns a fresh copy of the constants array on each call, and the loop walks it
        // in declaration order, so each lookup is a linear scan that stops at the first matching
        // code.
        for (ExceptionCode code : values()) {
            if (code.getCode() == value) {
                return code;
            }
        }
        // Unknown codes such as 999 fall through to null, so callers must check the result before
        // calling getMsg or getCode on it.
        return null;
    }

}
