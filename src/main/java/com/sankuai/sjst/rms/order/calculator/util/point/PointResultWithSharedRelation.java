/*
 * 积分匹配结果与同享关系：可用积分与可抵金额（PointResult），积分能否与订单上已有的优惠同享，不能同享时冲突的优惠名。
 */
package com.sankuai.sjst.rms.order.calculator.util.point;

import java.util.List;

import lombok.Data;

@Data
public class PointResultWithSharedRelation {

    private PointResult pointResult;

    /**
     * Primitive, so false until set. conflictName stays null until set, even when share is false.
     */
    private boolean share;

    private List<String> conflictName;
}
