/*
 * Holds one priced part of a group deal: the object it came from, its count per group, its
 * configured unit price and, once set, its apportioned unit price. Counts and prices are kept as
 * BigDecimal so the calculator can divide and round them.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import java.math.BigDecimal;

public class ProductPriceInfo {
    /**
     * 成组的数量
     */
    private BigDecimal count;
    /**
     * 原单价
     */
    private BigDecimal unitPrice;
    /**
     * 分摊后单价
     */
    private BigDecimal apportionedPrice;
    /**
     * 价格资源数据
     */
    private Object source;

    public ProductPriceInfo(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }

    public BigDecimal getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = new BigDecimal(count);
    }
    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(long unitPrice) {
        this.unitPrice = new BigDecimal(unitPrice);
    }

    /**
     * Requires setApportionedPrice and setCount first; before that a field is null and the
     * multiply throws NullPointerException.
     */
    public BigDecimal getApportionedTotal() {
        return apportionedPrice.multiply(count);
    }

    public void setApportionedPrice(BigDecimal apportionedPrice) {
        this.apportionedPrice = apportionedPrice;
    }

    public BigDecimal getApportionedPrice() {
        return apportionedPrice;
    }

    /**
     * Requires setCount and setUnitPrice to have been called.
     */
    public BigDecimal getOriginalTotal() {
        return unitPrice.multiply(count);
    }
}
