/*
 * Serializable totals block holding summary rows plus optional sums for up to three columns;
 * Lombok supplies accessors and the four-argument constructor, which the shorter constructors
 * delegate to.
 */
package com.sankuai.sjst.rms.ls.print.template.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Description: 合计结构体
 */
@Data
@TypeDoc(description = "合计结构体")
@AllArgsConstructor
public class Total implements Serializable {

    @FieldDoc(description = "行集合")
    private List<TotalRow> rows;

    @FieldDoc(description = "第一列合计")
    private Long firstColSum;

    @FieldDoc(description = "第二列合计")
    private Long secondColSum;

    @FieldDoc(description = "第三列合计")
    private Long thirdColSum;

    /**
     * Each shorter constructor leaves the omitted column sums null, e.g. Total(rows, 5L) has
     * firstColSum 5 and the second and third sums null.
     */
    public Total(List<TotalRow> rows) {
        this(rows, null, null, null);
    }

    public Total(List<TotalRow> rows, Long firstColSum) {
        this(rows, firstColSum, null, null);
    }

    public Total(List<TotalRow> rows, Long firstColSum, Long secondColSum) {
        this(rows, firstColSum, secondColSum, null);
    }

}
