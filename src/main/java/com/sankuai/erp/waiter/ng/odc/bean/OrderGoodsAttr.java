/*
 * A serializable attribute of an ordered dish, made of its name, a type code and its list of
 * values.
 */
package com.sankuai.erp.waiter.ng.odc.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderGoodsAttr implements Serializable {
    public static final int TYPE_ATTR = 0;
    public static final int TYPE_LABEL = 2;
    public static final int TYPE_METHID = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    /**
     * Nothing here checks that it matches one of the TYPE_ constants.
     */
    public int type;
    public ArrayList<OrderGoodsAttrValue> values;
}
