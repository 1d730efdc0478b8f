/*
 * Third-party ordering kinds, each with a numeric type (1 scan ordering, 2 scan pre-ordering) and
 * a description.
 */
package com.sankuai.sjst.rms.ls.order.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 三方点餐类型
 */
@Getter
@AllArgsConstructor
public enum ThirdType {

    /**
     * 扫码点餐
     */
    DC(1 , "扫码点餐"),

    /**
     * 扫码预点餐
     */
    BOOK_DC(2,"扫码预点餐"),

    ;

    int type;

    String desc;
}
