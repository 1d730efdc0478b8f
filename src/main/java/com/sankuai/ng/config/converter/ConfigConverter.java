/*
 * 配置转换的静态入口：单个对象交给转换器转换，集合逐个转换成新的列表；没有转换器时只复制列表。
 */
package com.sankuai.ng.config.converter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Static helpers that hand each element to a Converter and collect the results into a fresh
 * ArrayList. The caller chooses the generic result type, and it is only checked when the caller
 * uses the value.
 */
public final class ConfigConverter {

    private ConfigConverter() {
    }

    /**
     * 单个对象的转换，对象为空时返回空
     */
    @SuppressWarnings("unchecked")
    public static <T> T convert(Object from, Converter converter) {
        if (from == null) {
            return null;
        }
        // Under erasure the cast is unchecked, so a wrong T shows up as a ClassCastException at
        // the caller, not here. The converter must be non-null whenever from is non-null.
        return (T) converter.convert(from);
    }

    /**
     * 集合逐个转换，结果按原顺序放入新列表；集合为空时返回空列表
     */
    public static <T> List<T> convert(Collection from, Converter converter) {
        return convertList(from, converter);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> convertList(Collection from, Converter converter) {
        List<T> result = new ArrayList<>();
        if (from == null) {
            return result;
        }
        // Null elements are passed to the converter as they are, so a source of 3 items gives 3
        // results in the same order.
        for (Object item : from) {
            result.add((T) converter.convert(item));
        }
        return result;
    }

    /**
     * 元素无需转换的列表：复制一份
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> convertList(Collection from) {
        return copyList(from);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> copyList(Collection from) {
        // The copy is shallow: a null source gives an empty list, and otherwise the same element
        // references are added.
        List<T> result = new ArrayList<>();
        if (from != null) {
            result.addAll(from);
        }
        return result;
    }

    /**
     * 类型相同、无需转换的值：原样返回
     */
    @SuppressWarnings("unchecked")
    public static <T> T convertValue(Object value) {
        // Nothing is checked at runtime here; the cast only takes effect where the caller assigns
        // the result.
        return (T) value;
    }
}
