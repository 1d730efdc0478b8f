/*
 * Holds the values printed on a shift handover receipt. The receipt renderer reads the @Output
 * annotations: the Long timestamps are shown as times, and the Long amounts are shown as money
 * with the pattern #,##0.00. That pattern groups thousands and always shows two decimals, as in
 * 1,234.50.
 */
package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import lombok.Data;

/**
 * 交班单模板（PrintEnum.ROTA_SHIFT），由交班模块填写后交给 PrintInterface.print
 */
@Data
@TypeDoc(description = "交班单")
public class RotaTemplate implements Template {
    private static final long serialVersionUID = 1L;

    @FieldDoc(description = "班次序号")
    private Integer rotaNo;

    @FieldDoc(description = "收银员")
    private String operatorName;

    @FieldDoc(description = "开班时间")
    @Output(Type.time)
    private Long establishTime;

    @FieldDoc(description = "交班时间（预打印为打印时刻）")
    @Output(Type.time)
    private Long rotaTime;

    @FieldDoc(description = "结账单数")
    private Integer checkoutOrderCount;

    /**
     * All four money fields share this annotation and pattern, so changing one format and not the
     * others would make the amounts on the slip inconsistent.
     */
    @FieldDoc(description = "实收合计")
    @Output(value = Type.money, format = "#,##0.00")
    private Long totalMoney;

    @FieldDoc(description = "备用金")
    @Output(value = Type.money, format = "#,##0.00")
    private Long imprestMoney;

    @FieldDoc(description = "上交金额")
    @Output(value = Type.money, format = "#,##0.00")
    private Long handInMoney;

    @FieldDoc(description = "留给下一班的备用金")
    @Output(value = Type.money, format = "#,##0.00")
    private Long nextImprestMoney;
}
