/*
 * Batch request for income and discount amounts, carrying its input items as a list; Lombok
 * generates the accessors.
 */
package com.sankuai.sjst.rms.ls.config.model;

import com.sankuai.sjst.rms.ls.config.common.BillingIncomeDiscountInDTO;

import java.util.List;

import lombok.Data;

/**
 * 计费引擎 应结金额、计费金额查询入参
 */
@Data
public class BillingIncomeDiscountBatchReq {

    private List<BillingIncomeDiscountInDTO> billingIncomeDiscountInList;

}
