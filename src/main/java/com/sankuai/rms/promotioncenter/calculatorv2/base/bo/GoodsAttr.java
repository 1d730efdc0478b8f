/*
 * Describes a raw-material attribute of a goods item: its id, its price-change mode as an int, a
 * listed price and an actual price, all primitives. No constructor is declared, so instances start
 * at zero and are filled through the setters. ChangeType maps the codes 1, 2 and 3 to no markup, a
 * fixed markup and a proportional markup.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 原材料属性信息
 */
@Getter
@ToString
@EqualsAndHashCode
public class GoodsAttr implements Cloneable{
    /**
     * 原材料id
     */
    private long id;

    /**
     * 加价方式
     */
    private int changeType;

    /**
     * 原材料价格
     */
    private long price;

    /**
     * 原材料实际价格
     */
    private long actualPrice;

    public void setActualPrice(long actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    /**
     * Object.clone copies all four primitive fields, so the copy shares no state with the
     * original.
     */
    public GoodsAttr clone() throws CloneNotSupportedException {
        return ((GoodsAttr) super.clone());
    }

    public enum ChangeType {
        /**
         * 按原价
         */
        NO_CHANGE(1, "不加价"),
        /**
         * 固定价格
         */
        FIXED_CHANGE(2, "固定加价"),
        /**
         * 比例
         */
        RATABLE_CHANGE(3, "比例加价");

        /**
         * value is the numeric code, in the same int form as the changeType field, and title is
         * its short display label.
         */
        private int value;
        private String title;

        ChangeType(int value, String title) {
            this.value = value;
            this.title = title;
        }

        public int getValue() {
            return this.value;
        }

        public String getTitle() {
            return this.title;
        }
    }
}
