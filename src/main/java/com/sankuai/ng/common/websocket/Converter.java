/*
 * A single generic method maps a value of type F to type T.
 */
package com.sankuai.ng.common.websocket;

/**
 * 把一种对象转为另一种（如收到的原始数据转为 Message）
 */
public interface Converter<F, T> {

    T convert(F from);
}
