/*
 * Generic totals table: a list of rows, each holding up to three value cells of type T, plus up to
 * three column sums of that same cell type. The shorter constructors forward to the Lombok
 * all-args constructor and pass null for each trailing sum they omit.
 */
package com.sankuai.sjst.rms.ls.print.template.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 合计结构体
 */
@Data
@TypeDoc(description = "合计结构体")
@AllArgsConstructor
public class TotalCompound<T extends TotalCell> implements Serializable {

    @FieldDoc(description = "行集合")
    private List<TotalCompoundRow<T>> rows;

    @FieldDoc(description = "第一列合计")
    private T firstColSum;

    @FieldDoc(description = "第二列合计")
    private T secondColSum;

    @FieldDoc(description = "第三列合计")
    private T thirdColSum;

    /**
     * Rows only, so firstColSum, secondColSum and thirdColSum are all null, as for a table with no
     * totals line.
     */
    public TotalCompound(List<TotalCompoundRow<T>> rows) {
        this(rows, null, null, null);
    }

    public TotalCompound(List<TotalCompoundRow<T>> rows, T firstColSum) {
        this(rows, firstColSum, null, null);
    }

    public TotalCompound(List<TotalCompoundRow<T>> rows, T firstColSum, T secondColSum) {
        this(rows, firstColSum, secondColSum, null);
    }

}
