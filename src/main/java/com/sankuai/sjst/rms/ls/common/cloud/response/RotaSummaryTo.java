/*
 * Carries one shift summary record: identifiers, a set of summaries and details held as text, and
 * audit fields for creation, modification and deletion.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field changes equality and the printed form.
 */
@Data
public class RotaSummaryTo {
    
    /**
     * Every field uses a wrapper type, so a value never set stays null rather than zero.
     */
    private Long id;
    
    private Integer poiId;
    
    private Long rotaPkId;
    
    private String paySummary;
    
    private String orderSummary;
    
    private String couponSummary;
    
    private String onAccountSummary;
    
    private String goodsSummary;
    
    private String goodsCateSummary;
    
    private String rotaCrossStrikeSummary;
    
    private String rotaStrikeSummary;
    
    private String imprestMoneyDetail;
    
    private String configSummary;
    
    private Long createdTime;
    
    private Long modifyTime;
    
    private Integer creator;
    
    private Integer modifier;
    
    private Integer deleted;
    
    private String onAccountRefundSummary;
    
    private String vipReturnCardSummary;
    
    private String vouchersSummary;
    
    private String jsonOfRotaStatsInfoTO;
    
    private String rotaAbnormal;
    
    private String incomePayDetail;
    
    private String skipStrikeDetail;
    
    private String bizIncomeStats;
    
}
