/*
 * 必点菜设置（加到必点分组上的一份设置）。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

public class MandatoryDishesConfig {
}
