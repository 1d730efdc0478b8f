/*
 * Categories of request failure. Each constant carries a fixed default prompt string, which
 * getErrorMsg returns.
 */
package com.sankuai.ng.common.network.exception;

/**
 * 网络请求异常的分类，ExceptionCenter 按错误码设置；每类带一条默认提示语
 */
public enum ErrorType {
    BUSINESS("业务异常"),
    NETWORK("网络异常，请检查网络连接"),
    LOGIN_INVALID("登录已失效，请重新登录"),
    PERMISSION_DENIED("没有操作权限"),
    VERSION("版本不匹配，请升级"),
    CONFIG_ERROR("配置不一致，请重新同步配置"),
    DISK_FULL("磁盘空间不足，请清理后重试"),
    NEED_BUY("服务未购买或已到期");

    /**
     * Set once per constant in the enum constructor and never changed afterwards.
     */
    private final String errorMsg;

    ErrorType(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
