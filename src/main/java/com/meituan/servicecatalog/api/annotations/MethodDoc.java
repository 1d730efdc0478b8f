/*
 * Method-level annotation that documents one service method. It holds prose, parameter and
 * response docs as nested ParamDoc entries, thrown exceptions as ExceptionDoc entries, tags and
 * extensions. It also covers RESTful details: URL templates, HTTP methods, media types and
 * headers. Every member defaults to an empty string or array, Object.class or "&", so it can be
 * applied bare; it is kept in class files and allowed only on methods. Some members overlap in
 * shape: since and sinceVersion, httpMethods and requestMethods, example and example2,
 * replacementClass and replacement. Nothing in the annotation links the members of each pair, so
 * set each one independently.
 */
package com.meituan.servicecatalog.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 服务方法
 */
@Retention(RetentionPolicy.CLASS)
@Documented
@Target({ElementType.METHOD})
public @interface MethodDoc {
    /**
     * 请求示例（主要是用于 RESTful 接口的请求示例）
     */
    String example() default "";

    /**
     * 返回值说明
     */
    String returnDescription() default "";

    /**
     * 异常处理说明
     */
    String errorDescription() default "";

    /**
     * 实现说明
     */
    String implNotes() default "";

    /**
     * 从哪个版本开始存在
     */
    String sinceVersion() default "";

    /**
     * 接口描述
     */
    String description() default "";

    /**
     * 接口摘要
     */
    String summary() default "";

    /**
     * 接口备注
     */
    String remark() default "";

    /**
     * 作者
     */
    String author() default "";

    /**
     * 针对该方法的参数描述,目前仅能用于 Thrift 接口参数的描述
     */
    ParamDoc[] params() default {};

    /**
     * 返回类型
     */
    Class<?> returnType() default Object.class;

    /**
     * 返回值举例
     */
    String returnValue() default "";

    /**
     * RESTful 请求 URL template
     */
    String[] urls() default {};

    /**
     * 异常描述
     */
    ExceptionDoc[] exceptions() default {};

    /**
     * Thrift 接口的 URL，实际上仅需要取 Service name 部分
     */
    String[] path() default {};

    /**
     * 服务分组名称
     */
    String group() default "";

    /**
     * 所有者（判断依据字段）
     */
    String owner() default "";

    /**
     * 接口名称的别名列表
     */
    String[] aliases() default {};

    /**
     * method的标签：比如属性特征、废弃还是继承等特征
     */
    MethodTag[] methodTags() default {};

    /**
     * 扩展信息
     */
    ExtensionDoc[] extensions() default {};

    /**
     * 媒体资源的多样化格式
     */
    String[] producesTypes() default {};

    /**
     * 参数之间的分隔符
     */
    String paramSeparator() default "&";

    /**
     * HTTP request methods（GET、POST 等）
     */
    HttpMethod[] httpMethods() default {};

    /**
     * consume元素指定可以在请求中的消除类型列表
     */
    String[] consumes() default {};

    /**
     * produces元素指定了生产什么类型
     */
    String[] produces() default {};

    /**
     * HTTP请求的头信息
     */
    String[] headers() default {};

    /**
     * 替代类
     */
    @Deprecated
    Class<?> replacementClass() default Object.class;

    /**
     * 最新替换的类全名称
     */
    String replacement() default "";

    /**
     * 返回参数的说明
     */
    ParamDoc[] responseParams() default {};

    // Undocumented second example string, empty by default.
    String example2() default "";

    /**
     * 接口起始版本
     */
    String since() default "";

    /**
     * 方法名
     */
    String name() default "";

    /**
     * 方法显示名
     */
    String displayName() default "";

    /**
     * RESTful 接口的请求示例地址
     */
    String restExampleUrl() default "";

    /**
     * 请求方法
     */
    HttpMethod[] requestMethods() default {};
}
