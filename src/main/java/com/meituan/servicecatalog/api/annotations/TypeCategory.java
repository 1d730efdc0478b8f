package com.meituan.servicecatalog.api.annotations;

/**
 * 仅用于说明分类，因为子类等结构无法通过本注解获取（仅 Java 情况）
 */
public enum TypeCategory {
    /**
     * 普通类
     */
    CLASS,
    /**
     * 枚举类（对应 Thrift 中的 Enum）
     */
    ENUM,
    /**
     * 异常类（对应 Throwable 类）
     */
    EXCEPTION,
    /**
     * 联合类（对应 Thrift 中的 union）
     */
    UNION,
    /**
     * 结构类（对应 Thrift 中的 struct）
     */
    STRUCT,
    /**
     * 消息类（对应 Protobuf 的 message）
     */
    MESSAGE
}
