/*
 * Serializable extra data for an ordered dish: a combo add-on price and a pack value, with
 * PACKED_TYPE naming the value 1.
 */
package com.sankuai.erp.waiter.ng.odc.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class OrderGoodsExtra implements Serializable {
    public static final int PACKED_TYPE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public long comboAddPrice;
    public int pack;
}
