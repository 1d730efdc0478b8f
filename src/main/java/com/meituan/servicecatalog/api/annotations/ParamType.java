package com.meituan.servicecatalog.api.annotations;

/**
 * ParamDoc.paramType defaults to ORDINARY_PARAM.
 */
public enum  ParamType{
    /**
     * Thrift 参数类型，目前是认为除 ORDINARY_PARAM 之外的其他类型皆为不可更改类型（不支持从界面编辑）
     */
    THRIFT_PARAM,
    /**
     * 普通参数类型，可供用户编辑
     */
    ORDINARY_PARAM,
    /**
     * 用于标记 ？XX=yy 的参数
     */
    REQUEST_PARAM,
    // 用于标记 RequestHeader 的参数，目前插件未支持
    REQUEST_HEADER,
    // 用于标记 RequestBody 的参数，目前插件未支持
    REQUEST_BODY,
    // 用于标记 PathVariable 的参数，目前插件未支持
    PATH_VARIABLE,
    // 用于标记 CookieValue 的参数，目前插件未支持
    COOKIE_VALUE,
    // 用于标记 MatrixVariable 的参数，目前插件未支持
    MATRIX_VARIABLE,
    // 用于标记 Form 的参数，目前插件未支持
    FORM_PARAM,
    // 空参数，目前插件未支持
    NULL,
    // Spring支持的参数类型
    MODEL_ATTRIBUTE,
    /**
     * Spring parameter kinds, grouped with MODEL_ATTRIBUTE above.
     */
    REQUEST_ATTRIBUTE,
    REQUEST_PART,
    SESSION_ATTRIBUTE

}
