/*
 * Defines a fixed catalogue of promotion-center error codes, each an immutable pair of a numeric
 * code and a Chinese message held in a shared static constant. The numbers are grouped in blocks:
 * 150xx for general faults, 151xx for campaigns, 153xx for coupons, 154xx for delivery and travel
 * coupon issuing, 155xx for campaign type and recall, and 241xx for coupon pools. Callers pick a
 * constant and read it only through the two getters. The class declares no equals or hashCode, so
 * two instances count as equal only when they are the same object.
 */
package com.sankuai.sjst.rms.promotioncenter.exception;

import java.io.Serializable;

/**
 * 错误码
 */
public class ErrorCode implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized forms compatible while the two fields stay the
     * same. A deserialized copy is still a new object, so comparing it to a constant with == gives
     * false, and getCode must be used instead.
     */
    private static final long serialVersionUID = -1695537526277104118L;

    /**
     * Codes 15000 to 15002 are the generic fallbacks for the whole promotion center: an internal
     * fault, a remote call fault, and bad input.
     */
    public static final ErrorCode SYSTEM_ERROR = new ErrorCode(15000, "促销中心系统异常");
    public static final ErrorCode REMOTE_ERROR = new ErrorCode(15001, "促销系统调用远程服务异常");
    public static final ErrorCode PARAM_ERROR = new ErrorCode(15002, "参数错误");

    /**
     * The campaign block runs from 15100 to 15124 with no gaps, although section comments and
     * blank lines split it.
     */
    public static final ErrorCode CAMPAIGN_SYSTEM_ERROR = new ErrorCode(15100, "活动系统异常");
    public static final ErrorCode CAMPAIGN_PARAM_ERROR = new ErrorCode(15101, "活动参数错误");
    public static final ErrorCode CAMPAIGN_NOT_EXIST = new ErrorCode(15102, "活动不存在");
    public static final ErrorCode CAMPAIGN_DISH_CONFLICT = new ErrorCode(15103, "活动菜品冲突");
    public static final ErrorCode CAMPAIGN_TIME_CONFLICT = new ErrorCode(15104, "活动时间冲突");
    public static final ErrorCode CAMPAIGN_OVER_FREQUENCY = new ErrorCode(15105, "超过活动频次");
    public static final ErrorCode CAMPAIGN_OPERATION_NOT_SUPPORT = new ErrorCode(15106, "活动操作不支持");
    // ------------- 活动状态变更相关错误码 begin -------------
    public static final ErrorCode CAMPAIGN_CAN_NOT_MODIFY = new ErrorCode(15107, "只有未开始的活动才允许修改");
    public static final ErrorCode CAMPAIGN_OVER_COUPON_PERIOD = new ErrorCode(15108, "活动超出优惠券有效期");
    // ------------- 活动状态变更相关错误码 end -------------
    public static final ErrorCode NO_AVAILABLE_CAMPAIGN = new ErrorCode(15109, "当前时间无可用活动");
    public static final ErrorCode CAMPAIGN_COUPON_STOCK_EMPTY = new ErrorCode(15110, "活动的券库存为空");
    public static final ErrorCode UNSUPPORTED_NOTIFY_TYPE = new ErrorCode(15111, "不支持的notify类型");
    public static final ErrorCode UNSATISFIED_CONDITION =new ErrorCode(15112,"条件不满足");
    public static final ErrorCode NO_SENT_COUPONS = new ErrorCode(15113, "没有发券");
    public static final ErrorCode CAMPAIGN_UNSTOPPED_CAN_NOT_START =new ErrorCode(15114,"非已暂停的活动不允许启动");
    public static final ErrorCode INVALID_CAMPAIGN = new ErrorCode(15115, "无效的活动");
    public static final ErrorCode CAMPAIGN_COUPON_ALREADY_SEND = new ErrorCode(15116,"优惠券已经发过");

    public static final ErrorCode UNSATISFIED_RECOMMEND_CONDITION = new ErrorCode(15117,"推荐条件不满足");

    public static final ErrorCode MARKETING_COUPON_BATCH_SEND_FAILED = new ErrorCode(15118,"批量发券失败");

    public static final ErrorCode INVALID_CAMPAIGN_COUPON = new ErrorCode(15119,"优惠券无效");
    /**
     * 15120 to 15123 are also used by the remote dish constants below. A caller that switches on
     * getCode cannot tell, for example, CAMPAIGN_TITLE_CONFLICT from REMOTE_DISH_CATE_GET_ERROR.
     */
    public static final ErrorCode CAMPAIGN_TITLE_CONFLICT = new ErrorCode(15120, "活动名称冲突");
    public static final ErrorCode CAMPAIGN_IS_UNDERWAY =new ErrorCode(15121,"活动已经是进行中");
    public static final ErrorCode CAMPAIGN_PUBLISH_STRATEGY_ERROR = new ErrorCode(15122, "活动下发策略不支持");
    public static final ErrorCode CAMPAIGN_ALREADY_PUBLISHED = new ErrorCode(15123, "活动已下发");
    public static final ErrorCode CAMPAIGN_CROWD_LIMIT_NOT_MATCH = new ErrorCode(15124, "活动适用人群不匹配");
    // ------------ 远程菜品服务的错误码 begin -------------
    public static final ErrorCode REMOTE_DISH_CATE_GET_ERROR = new ErrorCode(15120,"远程菜品分类获取错误");
    /**
     * These carry the same numbers as the campaign constants for 15120 to 15123 but are separate
     * objects with different messages. Only reference comparison or the message tells the two
     * apart.
     */
    public static final ErrorCode REMOTE_DISH_SPU_GET_ERROR= new ErrorCode(15121,"远程菜品SPU获取错误");
    public static final ErrorCode REMOTE_DISH_SKU_GET_ERROR = new ErrorCode(15122,"远程菜品SKU获取错误");
    public static final ErrorCode DISH_NOT_EXIST = new ErrorCode(15123, "菜品不存在");
    // ------------ 远程菜品服务的错误码 end -------------

    // ------------ 远程短信服务相关的错误码 begin -------------
    public static final ErrorCode REMOTE_SMS_RULE_QUERY_ERROR = new ErrorCode(15130,"远程短信规则查询错误");
    // ------------ 远程短信服务相关的错误码 end -------------

    // ------------ 远程POS双屏服务相关的错误码 begin -------------
    public static final ErrorCode REMOTE_CONFIG_SECONDARY_SCREEN_GET_ERROR = new ErrorCode(15140,"远程POS双屏配置获取错误");
    /**
     * The POS secondary-screen pair separates a failed read (15140) from a failed write (15141) of
     * the same remote configuration.
     */
    public static final ErrorCode REMOTE_CONFIG_SECONDARY_SCREEN_SET_ERROR = new ErrorCode(15141,"远程POS双屏配置设置错误");
    // ------------ 远程POS双屏服务相关的错误码 end -------------

    // ------------ 远程公用的服务相关的错误码 begin -------------
    public static final ErrorCode REMOTE_COMMON_DATA_GET_ERROR = new ErrorCode(15150,"远程统计数据获取错误");
    // ------------ 远程公用的服务相关的错误码 end -------------

    public static final ErrorCode CAMPAIGN_COUPON_VALUE_EXCEED_SKU_PRICE = new ErrorCode(15200, "券面额超过菜品价格");

    // ------------ 远程优惠券服务的错误码 begin -------------
    public static final ErrorCode REMOTE_COUPON_SERVICE_ERROR = new ErrorCode(15160, "远程优惠券服务异常");
    // ------------ 远程优惠券服务的错误码 end -------------

    // ------------ 优惠券系统的错误码 begin -------------
    public static final ErrorCode COUPON_SYSTEM_ERROR = new ErrorCode(15300, "优惠券系统异常");
    /**
     * Coupon template codes run from 15301 to 15307, beneath the 15300 catch-all for the coupon
     * system.
     */
    public static final ErrorCode COUPON_TEMPLATE_NOT_EXIST = new ErrorCode(15301, "券模板不存在");
    public static final ErrorCode COUPON_TEMPLATE_INVALID = new ErrorCode(15302, "券模板状态错误");
    public static final ErrorCode COUPON_TEMPLATE_EXPIRED = new ErrorCode(15303, "券模板已过期");
    public static final ErrorCode COUPON_TEMPLATE_PERIOD_INVALID = new ErrorCode(15304, "券模板有效期不合法");
    public static final ErrorCode COUPON_TEMPLATE_UNMODIFIABLE = new ErrorCode(15305, "券模板不可修改或删除");
    public static final ErrorCode COUPON_TEMPLATE_PARAM_ERROR = new ErrorCode(15306, "券模板参数错误");
    public static final ErrorCode COUPON_TEMPLATE_VALUE_EXCEED_SKU_PRICE = new ErrorCode(15307,"菜品券模板设置优惠值超过菜品价格");

    // 券池相关错误码
    public static final ErrorCode COUPON_POOL_NOT_EXIST = new ErrorCode(24101, "券池不存在");
    /**
     * The coupon pool codes sit in the 241xx range, outside the 15xxx space used everywhere else,
     * so a check that expects every code to start with 15 would misread them.
     */
    public static final ErrorCode COUPON_POOL_QUANTITY_ERROR = new ErrorCode(24102, "券池数量不能少于已发数量");
    public static final ErrorCode COUPON_POOL_IS_EMPTY = new ErrorCode(24103, "券池已发完");
    public static final ErrorCode COUPON_POOL_PERIOD_INVALID = new ErrorCode(24104, "券池有效期不合法");

    /**
     * User coupon codes cover a coupon's life in turn: not found, bad status, used, unused, bad
     * code, not usable now, expired, and a bad issuing request.
     */
    public static final ErrorCode USER_COUPON_NOT_EXIST = new ErrorCode(15320, "优惠券不存在");
    public static final ErrorCode USER_COUPON_STATUS_INVALID = new ErrorCode(15321, "优惠券状态错误");
    public static final ErrorCode USER_COUPON_USED = new ErrorCode(15322, "优惠券已经使用");
    public static final ErrorCode USER_COUPON_UNUSED = new ErrorCode(15323, "优惠券未使用");
    public static final ErrorCode USER_COUPON_CODE_ILLEGAL = new ErrorCode(15324, "券码非法");
    public static final ErrorCode USER_COUPON_NOT_USABLE = new ErrorCode(15325, "优惠券当前不可用");
    public static final ErrorCode USER_COUPON_EXPIRED = new ErrorCode(15326, "优惠券已经过期");
    public static final ErrorCode USER_COUPON_SEND_REQ_PARAM_ILLEGAL = new ErrorCode(15327, "发券请求参数异常");
    // ------------ 优惠券系统的错误码 end -------------

    // ------------ 外卖发券的错误码 begin -------------
    public static final ErrorCode GET_USER_ERROR = new ErrorCode(15401,"获取用户信息失败");
    /**
     * 1540x covers issuing delivery-platform coupons and 1541x covers travel coupons. Each has its
     * own "failed" code plus an invalid-id code for its channel or play type.
     */
    public static final ErrorCode WAIMAI_SEND_COUPON_FAILED = new ErrorCode(15402,"发外卖券失败");
    public static final ErrorCode WAIMAI_CHANNEL_ID_INVALID = new ErrorCode(15403,"外卖渠道id不合法");
    // ------------ 外卖发券的错误码 end -------------

    // ------------ 酒旅发券的错误码 begin -------------
    public static final ErrorCode TRAVEL_SEND_COUPON_FAILED = new ErrorCode(15410,"酒旅发券失败");
    public static final ErrorCode TRAVEL_PLAYWAY_ID_INVALID = new ErrorCode(15411,"酒旅玩法id不合法");
    // ------------ 酒旅发券的错误码 end -------------

    public static final ErrorCode CAMPAIGN_TYPE_INVALID = new ErrorCode(15501,"活动类型异常");
    /**
     * 15502 and 15503 are the two recall preconditions: the campaign must have been published by
     * headquarters, and it must not have started yet.
     */
    public static final ErrorCode INVALID_CAMPAIGN_SOURCE_FOR_DROP = new ErrorCode(15502,"非总部下发活动不能撤回");
    public static final ErrorCode INVALID_CAMPAIGN_STATUS_FOR_DROP = new ErrorCode(15503,"只能撤回未开始的活动");
    public static final ErrorCode CAMPAIGN_CONFLICT_EXISTS= new ErrorCode(15504,"存在活动冲突");
    public static final ErrorCode CAMPAIGN_REMOVE_GOODS= new ErrorCode(15505,"移除菜品异常");
    /**
     * Both fields are final and are set only in the constructor, so a constant can be shared
     * between threads without locking.
     */
    private final int code;
    private final String message;

    /**
     * The protected constructor lets only subclasses and classes in this package create further
     * codes. It accepts any int and any message, including a duplicate number or null, without
     * checking.
     */
    protected ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns the raw number. Because numbers can repeat, as 15120 to 15123 show, this value alone
     * does not identify a constant.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the Chinese message exactly as it was given to the constructor, with no lookup or
     * formatting.
     */
    public String getMessage() {
        return message;
    }
}
