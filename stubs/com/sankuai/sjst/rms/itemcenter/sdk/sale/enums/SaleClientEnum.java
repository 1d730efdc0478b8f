/*
 * 代替品：代替物品中心售卖规则 SDK（该 SDK 不在本项目中）。
 * 售卖规则的调用端。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale.enums;

public enum SaleClientEnum {
    POS,
    PAD,
    ASSISTOR_APP
}
