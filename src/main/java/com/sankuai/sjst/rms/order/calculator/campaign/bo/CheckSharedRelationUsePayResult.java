/*
 * 用支付时的共享关系校验结果：是否可同享，不可同享时每个冲突实体对应的优惠编号与支付流水号。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class CheckSharedRelationUsePayResult {

    /**
     * Boxed Boolean, so it is null until it is set.
     */
    private Boolean success;

    /**
     * Starts as an empty HashMap, like the pay map below, so entries can be added directly.
     */
    private Map<SharedRelationEntity, List<String>> discountConflictRelationMap = new HashMap<>();

    private Map<SharedRelationEntity, List<String>> payConflictRelationMap = new HashMap<>();
}
