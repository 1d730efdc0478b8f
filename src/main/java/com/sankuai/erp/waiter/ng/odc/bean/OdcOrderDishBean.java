/*
 * 订单详情里的一道菜：菜品本身，以及它的子项（套餐内菜、加料、餐盒）和所属的父菜，用于按层级展示。
 */
package com.sankuai.erp.waiter.ng.odc.bean;

import java.util.List;

public class OdcOrderDishBean {

    public OdcOrderDetailGoods dish;
    /**
     * Null until setChildren is called.
     */
    public List<OdcOrderDishBean> children;
    /**
     * Back-link to the owning bean; setChildren does not fill it, so whoever builds the tree must
     * set parent on each child as well.
     */
    public OdcOrderDishBean parent;

    public OdcOrderDetailGoods getDish() {
        return dish;
    }

    public void setDish(OdcOrderDetailGoods dish) {
        this.dish = dish;
    }

    public List<OdcOrderDishBean> getChildren() {
        return children;
    }

    public void setChildren(List<OdcOrderDishBean> children) {
        this.children = children;
    }

    public OdcOrderDishBean getParent() {
        return parent;
    }

    public void setParent(OdcOrderDishBean parent) {
        this.parent = parent;
    }
}
