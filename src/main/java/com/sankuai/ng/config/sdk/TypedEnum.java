/*
 * 带 int 类型码的配置枚举：getType() 返回与云端配置一致的类型码。
 */
package com.sankuai.ng.config.sdk;

public interface TypedEnum {
    int getType();
}
