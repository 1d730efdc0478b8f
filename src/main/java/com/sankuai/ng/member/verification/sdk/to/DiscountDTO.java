/*
 * 会员折扣：折扣值（如 90 代表 9 折）、折扣 ID 与名称。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Exposes the value and the name through getters but gives discountId none, so the ID cannot be
 * read through this class.
 */
@Keep
public class DiscountDTO implements Serializable {

    /** 折扣值 */
    private int discountValue;

    /** 折扣ID */
    private long discountId;

    /** 折扣名称 */
    private String discountName;

    public int getDiscountValue() {
        return discountValue;
    }

    public String getDiscountName() {
        return discountName;
    }
}
