/*
 * Holds income totals for one payment type; Lombok @Data generates getters and setters for every
 * field, including the public ones, which can also be read directly.
 */
package com.sankuai.sjst.rms.ls.book.model;

import lombok.Data;

@Data
public class BooKOrderPayIncome {
    public String firstLevelCode;
    public String firstLevelName;
    public String payTypeNo;
    public String payTypeName;
    /**
     * These boxed fields may be null, while the primitive count and amounts below default to zero.
     */
    private Integer bizType;
    private Integer payMethod;
    private String payMethodName;

    private int count;
    /**
     * 收款
     */
    private long incomeAmount;
    /**
     * 实收
     */
    private long orderIncomeAmount;
    /**
     * 会员卡
     */
    public long vipIncomeAmount;
    /**
     * 欠账
     */
    public long debtorIncomeAmount;
    /**
     * 押金
     */
    public long depositIncomeAmount;

}
