/*
 * Wraps one takeout order attribute record as an IGoodsAttr. The constructor wraps each of the
 * record's values in a CustomTakeoutGoodsAttrValue once. The name and type are read from the
 * record on every call.
 */
package com.sankuai.ng.business.order.common.data.to.customtakeout;

import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiGoodsAttr;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiGoodsAttrValue;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class CustomTakeoutGoodsAttr implements IGoodsAttr, Cloneable {

    private OrderWaiMaiGoodsAttr mGoodsAttr;

    private List<IGoodsAttrValue> mValues;

    public CustomTakeoutGoodsAttr(OrderWaiMaiGoodsAttr attr) {
        mGoodsAttr = attr;
        // If the record has no values, mValues stays null, so getValues returns null rather than
        // an empty list.
        if (!CollectionUtils2.isEmpty(attr.getValues())) {
            mValues = new ArrayList<>();
            for (OrderWaiMaiGoodsAttrValue value : attr.getValues()) {
                mValues.add(new CustomTakeoutGoodsAttrValue(value));
            }
        }
    }

    @Override
    public String getName() {
        return mGoodsAttr.name;
    }

    @Override
    public GoodsAttrTypeEnum getType() {
        return GoodsAttrTypeEnum.getByType(mGoodsAttr.type);
    }

    @Override
    public List<IGoodsAttrValue> getValues() {
        return mValues;
    }

    @Override
    public IGoodsAttr clone() throws CloneNotSupportedException {
        // The copy wraps the same record again, so its value wrappers write through to the same
        // value objects the original uses.
        return new CustomTakeoutGoodsAttr(mGoodsAttr);
    }
}
