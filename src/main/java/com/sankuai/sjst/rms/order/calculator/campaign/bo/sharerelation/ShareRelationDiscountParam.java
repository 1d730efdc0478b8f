/*
 * 一个待用优惠的共享关系校验参数：优惠方式 mode、子类型 type、优惠实体 id 与涉及的商品编号。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo.sharerelation;

import java.util.List;

import lombok.Data;

@Data
public class ShareRelationDiscountParam {

    /**
     * Primitives default to 0 when unset; uniqueId and goodsNoList default to null.
     */
    private int mode;

    private int type;

    private String uniqueId;

    private List<String> goodsNoList;
}
