/*
 * 商品属性：条件与优惠目标按它从商品上取值（如实收小计、是否为配送费）。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.properties;

/**
 * Marker type with no methods; any class may implement it.
 */
public interface Property {
}
