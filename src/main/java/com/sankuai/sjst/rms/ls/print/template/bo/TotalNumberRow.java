/*
 * A serializable row in a totals section, with a label, up to three decimal columns tagged for
 * numeric receipt output, and an optional list of child rows of the same type, so rows nest into a
 * tree. Lombok generates the accessors, equality, toString and the five-argument constructor. Each
 * shorter constructor delegates to that constructor and leaves the omitted columns and children
 * null.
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
import lombok.ToString;

@Data
@ToString
@AllArgsConstructor
@TypeDoc(description = "合计中的一行")
public class TotalNumberRow implements Serializable {
    @FieldDoc(description = "行头名称")
    private String name;

    /**
     * The column is null when the row is built without it, so renderers must allow a missing
     * value.
     */
    @Output(Type.number)
    @FieldDoc(description = "第一列值")
    private BigDecimal firstCol;

    @Output(Type.number)
    @FieldDoc(description = "第二列值")
    private BigDecimal secondCol;

    @Output(Type.number)
    @FieldDoc(description = "第三列值")
    private BigDecimal thirdCol;

    @FieldDoc(description = "子项行集合")
    private List<TotalNumberRow> rows;


    public TotalNumberRow(String name, BigDecimal firstCol) {
        this(name, firstCol, null, null, null);
    }

    public TotalNumberRow(String name, BigDecimal firstCol, BigDecimal secondCol) {
        this(name, firstCol, secondCol, null, null);
    }

    public TotalNumberRow(String name, BigDecimal firstCol, BigDecimal secondCol, BigDecimal thirdCol) {
        this(name, firstCol, secondCol, thirdCol, null);
    }

    /**
     * Use this for a labelled row with one value plus children; the second and third columns stay
     * null.
     */
    public TotalNumberRow(String name, BigDecimal firstCol, List<TotalNumberRow> rows) {
        this(name, firstCol, null, null, rows);
    }

    public TotalNumberRow(String name, BigDecimal firstCol, BigDecimal secondCol, List<TotalNumberRow> rows) {
        this(name, firstCol, secondCol, null, rows);
    }
}
