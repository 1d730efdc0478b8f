/*
 * Holds one income or payment sequence record with Lombok @Data-generated accessors; amounts and
 * time are primitive longs.
 */
package com.sankuai.sjst.rms.ls.book.model;

import lombok.Data;

@Data
public class BooKIncomePaySeq {
    /**
     * 支付方式
     */
    private int payType;
    /**
     * 流水类型
     */
    private int seqType;
    /**
     * 支付方式名称
     */
    private String payTypeName;

    private long income;
    private long payed;
    private long expense;
    private long payTime;
    /**
     * Boxed Integer, so it can be null when unset, unlike the int codes above.
     */
    private Integer businessType;
    private String businessName;

}
