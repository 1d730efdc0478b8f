/*
 * 券适用商品限制：范围（0 全部，1 部分）、商品类型，以及适用的菜品与套餐 ID。
 */
package com.sankuai.ng.member.vo;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Public fields with matching getters. itemScope starts at 1, so a new instance reads as partial
 * scope rather than all goods. Dish IDs and combo IDs are kept in separate lists.
 */
@Keep
public class CouponGoodsRuleVO implements Serializable {

    /** 0代表全部 1代表部分 */
    public int itemScope = 1;

    public int itemType;

    public List<Long> itemIdList;

    public List<Long> comboIdList;

    public int getItemScope() {
        return itemScope;
    }

    public int getItemType() {
        return itemType;
    }

    public List<Long> getItemIdList() {
        return itemIdList;
    }

    public List<Long> getComboIdList() {
        return comboIdList;
    }
}
