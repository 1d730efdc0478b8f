/*
 * 帐号登录流程各步骤的失败原因：错误码与给用户看的提示；提示可由调用方按场景改写（setErrMsg）
 */
package com.sankuai.ng.account.waiter.solution;

public enum ExceptionCodeEnum {
    /**
     * Codes run from 10001 to 10020, one per failure point.
     */
    FIRST_NO_NET_FAIL(10001, "网络不可用，首次登录需要联网"),
    IPROVIDELOGIN_IS_NULL(10002, "登录服务不可用"),
    ACCOUNT_LOGIN_FAIL(10003, "登录失败"),
    SHORT_ACCOUNT_LOGIN_FAIL(10004, "短帐号登录失败"),
    SHORT_ACCOUNT_LOGIN_EMPTY(10005, "短帐号登录失败，未获取到帐号信息"),
    GET_ACCOUNT_INFO_ERROR(10006, "获取帐号信息失败"),
    GET_POI_LIST_ERROR(10007, "获取门店列表失败"),
    GET_POI_LIST_EMPTY(10008, "该帐号下没有可登录的门店"),
    VERIFY_ACCOUNT_ERROR(10009, "门店校验失败"),
    VERIFY_ACCOUNT_RESULT_FALSE(10010, "该帐号无权登录此门店"),
    GET_POI_INFO_ERROR(10011, "获取门店信息失败"),
    BIND_DEVICE_ERROR(10012, "设备绑定失败"),
    FORCE_BIND_DEVICE_ERROR(10013, "设备强制绑定失败"),
    OFFLINE_LOGIN_FAIL(10014, "离线登录失败"),
    MASTER_POS_IS_EMPTY(10015, "未找到主收银"),
    CONNECT_MASTER_NOT_MATCH(10016, "当前主收银与上次登录的不一致"),
    GET_LS_INFO_ERROR(10017, "获取本地服务信息失败"),
    SEND_SMS_ERROR(10018, "发送验证码失败"),
    VERIFY_SMS_ERROR(10019, "验证码校验失败"),
    RESET_PASSWORD(10020, "重置密码失败");

    private final int code;
    /**
     * Not final: setErrMsg changes the constant itself, so a rewritten message is seen by every
     * later getMsg and AccountExceptionFactory call in the process.
     */
    private String errMsg;

    ExceptionCodeEnum(int code, String errMsg) {
        this.code = code;
        this.errMsg = errMsg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return errMsg;
    }

    /**
     * Affects every user of this constant until it is set again; there is no reset to the original
     * text.
     */
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
