/*
 * 数量或重量输入的校验结果：是否通过及校正后的输入值。
 */
package com.sankuai.ng.business.shoppingcart.mobile.single.bean;

import lombok.Data;

@Data
public class CheckInputNumberVo {
    private boolean result;
    private double input;
}
