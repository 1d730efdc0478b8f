/*
 * 点菜行上的一组属性（普通属性或做法），含所选的属性值。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;

import java.util.List;

/**
 * Extending Cloneable lets implementations call Object.clone without it throwing
 * CloneNotSupportedException; clone is redeclared below as public with a covariant return type.
 */
public interface IGoodsAttr extends Cloneable {

    long getId();

    void setId(long id);

    String getName();

    void setName(String name);

    GoodsAttrTypeEnum getType();

    void setType(GoodsAttrTypeEnum type);

    List<IGoodsAttrValue> getValues();

    void setValues(List<IGoodsAttrValue> values);

    IGoodsAttr clone() throws CloneNotSupportedException;
}
