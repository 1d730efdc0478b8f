/*
 * 订单详情里一行键值对的数据：键、行的类型（各 PairItemType 子类给出自己的类型号），
 * 以及按类型展示的值或内容（子类覆盖它用到的那一个，没覆盖的为 null）。
 */
package com.sankuai.ng.business.order.common.data.vo.instore.view.vo;

/**
 * Abstract and without fields, so subclasses hold all the data.
 */
public abstract class PairItemBase {

    public abstract String getKey();

    public abstract int getType();

    /**
     * The null default lets a row type that shows content leave out the value, and getContent does
     * the same the other way round.
     */
    public String getValue() {
        return null;
    }

    public String getContent() {
        return null;
    }
}
