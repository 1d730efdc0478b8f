package com.sankuai.sjst.rms.ls.book.model;

import lombok.Data;

/**
 * BookDebtorStats [预定账户统计]
 */
@Data
public class BookDebtorStats {

    /**
     * 数量统计
     */
    private int count;

    /**
     * 应收统计
     */
    private long totalAmount;
}
