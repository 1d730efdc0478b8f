/*
 * 商品券规则：可兑换的商品类型、菜品与套餐 ID，以及兑换方式（0、1 两种）。
 */
package com.sankuai.ng.member.vo;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class MultiGoodsCouponRuleVO implements Serializable {

    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    public int itemType;

    public List<Long> itemIdList;

    public List<Long> comboIdList;

    public int exchangeType;

    /**
     * The getters hand back the stored fields as they are, so callers share the same list
     * instances and can receive null lists.
     */
    public int getItemType() {
        return itemType;
    }

    public List<Long> getItemIdList() {
        return itemIdList;
    }

    public List<Long> getComboIdList() {
        return comboIdList;
    }

    public int getExchangeType() {
        return exchangeType;
    }
}
