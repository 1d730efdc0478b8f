/*
 * 配置转换器：把一种配置对象（同步下来的 TO 或 SDK 配置）转成另一种。
 */
package com.sankuai.ng.config.converter;

public interface Converter<F, T> {
    T convert(F from);
}
