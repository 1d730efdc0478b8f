/*
 * 双向转换器：from 把服务端对象 T 转为端上对象 B，to 反向；列表形式逐个转换。BaseConverter 实现它。
 */
package com.sankuai.ng.deal.data.sdk.converter.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface Converter2<T, B> {

    /**
     * Converts one server-side object to its app-side form.
     */
    B from(T source);

    T to(B b);

    List<B> fromList(List<T> sourceList);

    List<T> toList(List<B> bList);

    /**
     * Returns a CopyOnWriteArrayList, which can be iterated while other threads modify it.
     */
    CopyOnWriteArrayList<B> safeFromList(List<T> sourceList);
}
