/*
 * 旧版商品券商品信息（已由 MultiGoodsCouponRuleVO 取代），字段同商品券规则。
 */
package com.sankuai.ng.member.vo;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class GoodsCouponVO implements Serializable {

    /**
     * Boxed Integer, unlike the int in MultiGoodsCouponRuleVO, so it reads null when never set.
     */
    public Integer itemType;

    public List<Long> itemIdList;

    public List<Long> comboIdList;

    public int exchangeType;
}
