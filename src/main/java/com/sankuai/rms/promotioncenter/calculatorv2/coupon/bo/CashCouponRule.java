/*
 * Holds a cash coupon's rule: its amount, the scope and type of items it covers, and the item and
 * combo id lists it applies to. Lombok's @Data supplies the accessors, and clone gives a copy
 * whose two lists are new objects, so editing the copy's lists leaves the source unchanged.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo;

import com.google.common.collect.Lists;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 代金券
 **/
@Data
@ToString
public class CashCouponRule implements Cloneable {

    /**
     * 代金金额
     */
    private Long value;

    /**
     * 适用商品范围（默认1）
     */
    private Integer itemScope = 1;

    /**
     * 适用菜品类型
     */
    private Integer itemType;

    /**
     * 适用商品列表
     */
    private List<Long> itemIdList;

    /**
     * 适用套餐列表
     */
    private List<Long> comboIdList;


    @Override
    protected CashCouponRule clone() throws CloneNotSupportedException {

        // super.clone copies value, itemScope and itemType as shared references, which is harmless
        // because Long and Integer are immutable.
        CashCouponRule cashCouponRule = (CashCouponRule) super.clone();

        // When isEmpty holds, the clone gets its own new empty ArrayList instead of sharing the
        // source's list.
        if (CollectionUtils.isEmpty(itemIdList)) {
            cashCouponRule.setItemIdList(new ArrayList<>());
        } else {
            // Lists.newArrayList copies the ids into a new list, so adding to or removing from one
            // list never affects the other.
            cashCouponRule.setItemIdList(Lists.newArrayList(itemIdList));
        }

        if (CollectionUtils.isEmpty(comboIdList)) {
            cashCouponRule.setComboIdList(new ArrayList<>());
        } else {
            cashCouponRule.setComboIdList(Lists.newArrayList(comboIdList));
        }

        return cashCouponRule;

    }

}
