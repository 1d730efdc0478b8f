package com.meituan.servicecatalog.api.annotations;

/**
 * 无接口文档原因
 */
public enum NoMethodDocReason {
    /**
     * 用于 UI 访问接口
     */
    UI,
    /**
     * 已废弃的接口
     */
    DEPRECATED,
    /**
     * 直接可以加入内网访问
     */
    INNERUSE,


}
