/*
 * Wraps a list of settlement rules; Lombok @Data generates getters, setters, equals and hashCode.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;

@Data
public class LSConfigRuleResq {
    List<SettlementRuleDTO> settlementRuleDTOS;
}
