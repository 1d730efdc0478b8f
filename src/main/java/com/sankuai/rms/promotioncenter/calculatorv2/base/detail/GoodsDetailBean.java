/*
 * Holds one goods code with the count a discount applies to, plus a weighing flag; Lombok supplies
 * accessors, while equality, hashing and cloning are written by hand.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.detail;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.beans.ConstructorProperties;
import java.util.Objects;

/**
 * @description 商品优惠计算上下文信息
 */
@Data
@NoArgsConstructor
public class GoodsDetailBean implements Cloneable{

    /**
     * 商品编码
     */
    private String goodsNo;
    /**
     * 折扣生效数量
     */
    private int discountCount;
    /**
     * 是否称重菜（称重菜不按份计数）；本版本的算价器不填，为 false
     */
    private boolean isWeight;

    @ConstructorProperties({"goodsNo", "discountCount"})
    public GoodsDetailBean(String goodsNo, int discountCount) {
        this.goodsNo = goodsNo;
        this.discountCount = discountCount;
    }

    /**
     * Adds a getIsWeight accessor alongside Lombok's own getter for the flag.
     */
    public boolean getIsWeight() {
        return isWeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GoodsDetailBean bean = (GoodsDetailBean) o;
        // The weight flag is ignored: ("A", 2, false) equals ("A", 2, true).
        return discountCount == bean.discountCount && Objects.equals(goodsNo, bean.goodsNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(goodsNo, discountCount);
    }

    @Override
    public GoodsDetailBean clone() throws CloneNotSupportedException {
        // Shallow copy; the class is Cloneable, so super.clone does not throw.
        return (GoodsDetailBean) super.clone();
    }
}
