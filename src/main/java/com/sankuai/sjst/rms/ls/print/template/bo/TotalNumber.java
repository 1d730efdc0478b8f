/*
 * Totals table whose column sums are BigDecimal values instead of generic cells, holding a list of
 * TotalNumberRow rows and up to three sums. Each sum carries the receipt library's Output
 * annotation with the number type. The shorter constructors forward to the Lombok all-args
 * constructor and pass null for every sum they do not take.
 */
package com.sankuai.sjst.rms.ls.print.template.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 合计结构体
 */
@Data
@TypeDoc(description = "合计结构体")
@AllArgsConstructor
public class TotalNumber implements Serializable {

    @FieldDoc(description = "行集合")
    private List<TotalNumberRow> rows;

    @FieldDoc(description = "第一列合计")
    @Output(value = Type.number)
    private BigDecimal firstColSum;

    @FieldDoc(description = "第二列合计")
    @Output(value = Type.number)
    private BigDecimal secondColSum;

    @FieldDoc(description = "第三列合计")
    @Output(value = Type.number)
    private BigDecimal thirdColSum;

    /**
     * Rows only, so all three sums stay null.
     */
    public TotalNumber(List<TotalNumberRow> rows) {
        this(rows, null, null, null);
    }

    public TotalNumber(List<TotalNumberRow> rows, BigDecimal firstColSum) {
        this(rows, firstColSum, null, null);
    }

    /**
     * Sets the first two sums and leaves thirdColSum null.
     */
    public TotalNumber(List<TotalNumberRow> rows, BigDecimal firstColSum, BigDecimal secondColSum) {
        this(rows, firstColSum, secondColSum, null);
    }

}
