/*
 * Defines the integer error codes that ExceptionCenter switches on to classify an ApiException and
 * choose which event to post. They cover request validation, server timeouts and rate limits,
 * version checks, login and account state, POS binding, purchase and quota state, and order
 * version conflicts. All are compile-time constants used directly as case labels. Two constants
 * with the same value in one switch would stop it from compiling, so every value must stay
 * distinct. Some codes, such as CODE_NETWORK_ERROR, have no case in that switch and reach only the
 * registered custom handlers.
 */
package com.sankuai.ng.common.network.exception;

/**
 * ERP业务相关错误码的集合
 */
public final class ErpCommonErrorCode {

    /**
     * The private constructor stops instantiation; the class only holds static constants.
     */
    private ErpCommonErrorCode() {
    }

    /**
     * 接口超时的错误Code
     */
    public static final int CODE_REQUEST_SERVER_TIMEOUT = 50000;

    /**
     * 限流的错误Code
     */
    public static final int CODE_SERVER_LIMTING_HOST = 50200;

    /**
     * 自定义的网络异常错误码
     */
    public static final int CODE_NETWORK_ERROR = -10000;

    /**
     * 参数无效
     */
    public static final int CODE_INVALID_PARAMS = 601;

    /**
     * 请求参数不合理
     */
    public static final int CODE_INVALID_REQUEST = 400;

    /**
     * 服务器错误
     */
    public static final int CODE_SERVER_ERROR = 500;

    /**
     * 服务请求超时
     */
    public static final int CODE_SERVER_TIMEOUT = 501;


    /**
     * 客户端时间与服务器时间偏移值过大
     */
    public static final int CODE_TIME_NOT_SYNC = 405;

    /**
     * 权限不足
     */
    public static final int CODE_PERMISSION_DENIED = 402;

    /**
     * 登录态失效
     */
    public static final int CODE_LOGIN_INVALID = 401;

    /**
     * 版本过低
     */
    public static final int CODE_VERSION_CHECK_LOW = 606;

    /**
     * 版本过高
     */
    public static final int CODE_VERSION_CHECK_HIGH = 607;

    /**
     * 设备配置不匹配
     */
    public static final int CODE_CONFIG_NOT_MATCH = 5005;

    /**
     * 磁盘空间满
     */
    public static final int CODE_DISK_FULL = 608;

    /**
     * 环境冲突
     */
    public static final int CODE_ENV_CONFLICT = 609;

    /**
     * 系统时间错误
     */
    public static final int CODE_SYSTEM_TIME_ERROR = 610;

    /**
     * 服务限流错误码
     */
    public static final int CODE_SERVER_LIMTING = 604;

    /**
     * 服务熔断错误码
     */
    public static final int CODE_SERVER_FUSE = 605;

    /**
     * 未登录
     */
    public static final int CODE_WAITER_POS_NOT_LOGIN = 7007;

    /**
     * 帐号已经被解绑
     */
    public static final int CODE_ACCOUNT_IS_UNBIND = 7019;

    /**
     * 帐号已经被注销
     */
    public static final int CODE_ACCOUNT_IS_LOGOUT = 7020;

    /**
     * 账号被踢
     */
    public static final int CODE_ACCOUNT_IS_KICK = 7004;

    /**
     * 登录限制
     */
    public static final int CODE_LOGIN_LIMIT = 7045;

    /**
     * 拒绝快捷结账
     */
    public static final int CODE_SHORT_COUNT_SWITCH_OFF = 7039;
    /**
     * 登录被云端任务关闭
     */
    public static final int CODE_WAITER_LOGIN_CLOSE_BY_CLOUD_TASK = 7023;

    /**
     * 登录被云端任务关闭（离线）
     */
    public static final int CODE_WAITER_LOGIN_CLOSE_BY_CLOUD_TASK_OFFLINE = 7024;

    /**
     * 当前pos被踢
     */
    public static final int CODE_WAITER_POS_IS_KICK = 7035;

    /**
     * 主收银台被解绑
     */
    public static final int CODE_MASTER_POS_UNBIND = 11108;

    /**
     * 当前pos被解绑
     */
    public static final int CODE_CURRENT_POS_UNBIND = 11107;

    /**
     * 点控版点数用完
     */
    public static final int CODE_WAITER_POINT_CONTROL_NOT_ENOUGH = 12002;

    /**
     * 点控版尚未购买或者购买过期
     */
    public static final int CODE_WAITER_QUOTA_NOT_PURCHASED = 12001;

    /**
     * 点控版/联锁 未购买
     */
    public static final int CODE_NEED_BUY_NOT_BUY = 74400;

    /**
     * 点控版/联锁  购买过期
     */
    public static final int CODE_NEED_BUY_TIMEOUT = 74401;

    /**
     * 点控版/联锁 购买关闭
     */
    public static final int CODE_NEED_BUY_CLOSED = 74402;

    /**
     * 点控版/联锁 已购买，未生效
     */
    public static final int CODE_NEED_BUY_LS_NOT_BUY = 12003;

    /**
     * 点控版/联锁 已购买，已过期
     */
    public static final int CODE_NEED_BUY_LS_TIMEOUT = 12004;

    /**
     * 点数制/联锁 剩余点数过期
     */
    public static final int CODE_WAITER_CONTROL_QUOTA_REMAINDER_EXPIRED = 12005;

    /**
     * 点数制/联锁 年费缴费逾期
     */
    public static final int CODE_ANNUAL_FEES_DUE = 12006;

    /**
     * 未购买主收银台商品
     */
    public static final int CODE_NOT_BUY_MAIN_CASHIER_PRODUCT = 12007;

    /**
     * 账号被停用
     */
    public static final int CODE_WAITER_ACCOUNT_DISABLE = 14401;

    /**
     * 订单版本号过期
     */
    public static final int CODE_ORDER_VERSION_EXPIRE_1003 = 1003;

    /**
     * 订单版本号过期
     */
    public static final int CODE_ORDER_VERSION_EXPIRE_1021 = 1021;

    /**
     * 订单版本号过期
     */
    public static final int CODE_ORDER_VERSION_EXPIRE_1112 = 1112;

    /**
     * Has the same name pattern as the 1003, 1021 and 1112 codes. ExceptionCenter's switch matches
     * only 1003 and 1021, so 1112 and 1313 fall to the default branch and reach only the
     * registered handlers.
     */
    public static final int CODE_ORDER_VERSION_EXPIRE_1313 = 1313;

}
