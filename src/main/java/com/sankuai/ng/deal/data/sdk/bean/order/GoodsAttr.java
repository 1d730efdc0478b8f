/*
 * 点菜行上的一项属性（规格或做法）：名称、类型与所选的属性值。clone 连同属性值一起复制。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttr implements IGoodsAttr {

    private long id;

    private String name;

    private GoodsAttrTypeEnum type;

    private List<IGoodsAttrValue> values;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public GoodsAttrTypeEnum getType() {
        return type;
    }

    @Override
    public void setType(GoodsAttrTypeEnum type) {
        this.type = type;
    }

    @Override
    public List<IGoodsAttrValue> getValues() {
        return values;
    }

    @Override
    public void setValues(List<IGoodsAttrValue> values) {
        this.values = values;
    }

    @Override
    public GoodsAttr clone() throws CloneNotSupportedException {
        // Object.clone copies every field as is. id, name and type need nothing more, but values
        // would still point at the original list, hence the copy below.
        GoodsAttr attr = (GoodsAttr) super.clone();
        // A null values list stays null in the copy.
        if (values != null) {
            List<IGoodsAttrValue> copies = new ArrayList<>(values.size());
            for (IGoodsAttrValue value : values) {
                // Each value is cloned so edits to the copy's prices don't reach the original.
                // Null entries stay null at the same index, so size and positions match.
                copies.add(value == null ? null : value.clone());
            }
            attr.values = copies;
        }
        return attr;
    }
}
