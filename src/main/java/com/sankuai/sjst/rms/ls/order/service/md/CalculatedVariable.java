/*
 * A null customerNum makes per-customer rules yield zero copies.
 */
package com.sankuai.sjst.rms.ls.order.service.md;

import lombok.Data;

/**
 * 必点菜计算的变量：开台的就餐人数
 */
@Data
public class CalculatedVariable {

    private Integer customerNum;
}
