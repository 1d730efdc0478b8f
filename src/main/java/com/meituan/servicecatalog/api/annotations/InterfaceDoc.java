/*
 * Type-level annotation that documents one service interface. It carries prose, location data
 * (path, url and protocol type), ownership and tags, with per-method detail nested as MethodDoc
 * entries and free-form data as ExtensionDoc entries. Every member has a default, so the
 * annotation can be applied bare, and it is kept in class files only. The nested Protocol class
 * holds the known protocol names and one predicate for each. Each predicate tests a raw protocol
 * string, such as the value of type(), against its name.
 */
package com.meituan.servicecatalog.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口级别描述注解
 */
@Retention(RetentionPolicy.CLASS)
@Documented
@Target(ElementType.TYPE)
public @interface InterfaceDoc {

    /**
     * 接口描述
     */
    String description() default "";

    /**
     * 接口备注
     */
    String summary() default "";

    /**
     * 关于接口的改动描述
     */
    String notes() default "";

    /**
     * 从哪个版本开始存在
     */
    String since() default "";

    /**
     * 服务标识
     */
    String serviceName() default "";

    /**
     * 接口标题 用于泛化接口描述
     */
    String title() default "";

    /**
     * 接口名（全限定）
     */
    String interfaceName() default "";

    /**
     * 接口路径 RESTful接口的 url template 或 Thrift 接口在 Snare 中的 URL 地址
     */
    String path() default "";

    /**
     * 接口 URL 地址（ Pigeon 接口的 url）
     */
    String url() default "";

    /**
     * 服务 owner
     */
    String owner() default "";

    /**
     * 服务 group
     */
    String group() default "";

    /**
     * 单值标签，重复 annotation 无效
     */
    String tag() default "";

    /**
     * 多个标签
     */
    String[] tags() default {};

    /**
     * 针对某一个接口方法的描述
     */
    MethodDoc[] methods() default {};

    /**
     * 扩展信息
     */
    ExtensionDoc[] extensions() default {};

    /**
     * 接口备注
     */
    String remark() default "";

    /**
     * Protocol names plus case- and whitespace-tolerant matchers. The matchers lower-case and trim
     * their input, so these constants must themselves stay lower-case with no surrounding spaces,
     * or nothing will match.
     */
    class Protocol {

        public static final String REST = "restful";
        public static final String PIGEON = "pigeon";
        public static final String OCTO_THRIFT = "octo.thrift";

        /**
         * Matching uses equals, not a prefix test, so "octo.thrift.annotation" satisfies only
         * isOctoThriftAnnotation and not isOctoThrift.
         */
        public static final String OCTO_THRIFT_ANNOTATION = "octo.thrift.annotation";

        public static final String PROTOBUF = "protobuf";


        /**
         * Null or empty input gives false. Otherwise the input is lower-cased and trimmed before
         * comparison, so " RESTful " matches, while "  " trims to "" and fails.
         */
        public static boolean isRest( String protocol){
            return protocol != null && !protocol.isEmpty() && REST.equals(protocol.toLowerCase().trim());
        }

        public static boolean isPigeon(String protocol){
            return protocol != null && !protocol.isEmpty() &&  PIGEON.equals(protocol.toLowerCase().trim());
        }

        public static boolean isOctoThrift(String protocol){
            return protocol != null && !protocol.isEmpty() && OCTO_THRIFT.equals(protocol.toLowerCase().trim());
        }

        /**
         * Same null, empty, lower-case and trim steps as isRest, compared against the longer
         * annotation-based Thrift name.
         */
        public static boolean isOctoThriftAnnotation(String protocol){
            return protocol != null && !protocol.isEmpty() && OCTO_THRIFT_ANNOTATION.equals(protocol.toLowerCase().trim());
        }

        public static boolean isProtobuf(String protocol){
            return protocol != null && !protocol.isEmpty() && PROTOBUF.equals(protocol.toLowerCase().trim());
        }

    }

    /**
     * 接口名
     */
    String name() default "";

    /**
     * 接口显示名
     */
    String displayName() default "";

    /**
     * 接口协议类型（restful、pigeon 等，见 Type）
     */
    String type() default "";

    /**
     * 使用场景
     */
    String scenarios() default "";
}
