/*
 * Holds the data printed on an order debt repayment receipt, with Lombok generating accessors; the
 * Output annotations tell the receipt printer how to render the time and money fields.
 */
package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import lombok.Data;

/**
 * 订单挂账还款记录
 */
@Data
@TypeDoc(description = "订单挂账还款")
public class OrderDebtPayTemplate implements Template {
    @FieldDoc(description = "门店名称")
    private String poiName;

    @FieldDoc(description = "业务单号")
    private String businessNo;

    @FieldDoc(description = "交易流水号")
    private String orderNo;

    /**
     * Stored as a long and rendered by the printer as a time with pattern yyyy-MM-dd, so only the
     * date appears.
     */
    @FieldDoc(description = "还款时间")
    @Output(value = Type.time, format = "yyyy-MM-dd")
    private long payTime;

    @FieldDoc(description = "还款人类型：企业，姓名")
    private String payPersonType;

    @FieldDoc(description = "还款人名字")
    private String payPerson;

    @FieldDoc(description = "结账金额")
    @Output(value = Type.money, format = "#,##0.00")
    private long payMoney;

    /**
     * Its field doc asks for a negative value; like the other money fields it prints with #,##0.00
     * grouping and two decimals.
     */
    @FieldDoc(description = "减免金额，请给负数")
    @Output(value = Type.money, format = "#,##0.00")
    private long payReduce;

    @FieldDoc(description = "还款方式")
    private String payType;

    @FieldDoc(description = "剩余可挂账额度")
    @Output(value = Type.money, format = "#,##0.00")
    private long debtLimit;
}
