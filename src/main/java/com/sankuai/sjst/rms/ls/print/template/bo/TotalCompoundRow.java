/*
 * One labelled row of a totals table, with up to three value cells of type T and an optional list
 * of child rows, so rows can nest into a tree. Each convenience constructor forwards to the Lombok
 * all-args constructor and sets every cell or child list it does not take to null.
 */
package com.sankuai.sjst.rms.ls.print.template.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 合计中的一行
 */
@Data
@TypeDoc(description = "合计中的一行")
@AllArgsConstructor
public class TotalCompoundRow<T extends TotalCell> implements Serializable {

    @FieldDoc(description = "行头名称")
    private String name;

    @FieldDoc(description = "第一列值")
    private T firstCol;

    @FieldDoc(description = "第二列值")
    private T secondCol;

    @FieldDoc(description = "第三列值")
    private T thirdCol;

    /**
     * Declared with the raw type, so the compiler does not check that child rows use the same cell
     * type T as this row.
     */
    @FieldDoc(description = "子项行集合")
    private List<TotalCompoundRow> rows;


    public TotalCompoundRow(String name, T firstCol) {
        this(name, firstCol, null, null, null);
    }

    public TotalCompoundRow(String name, T firstCol, T secondCol) {
        this(name, firstCol, secondCol, null, null);
    }

    public TotalCompoundRow(String name, T firstCol, T secondCol, T thirdCol) {
        this(name, firstCol, secondCol, thirdCol, null);
    }

    /**
     * Skips the middle cells: passing a name, one cell and a child list gives secondCol and
     * thirdCol null while rows is kept.
     */
    public TotalCompoundRow(String name, T firstCol, List<TotalCompoundRow> rows) {
        this(name, firstCol, null, null, rows);
    }

    /**
     * Like the constructor above but also keeps secondCol, leaving only thirdCol null.
     */
    public TotalCompoundRow(String name, T firstCol, T secondCol, List<TotalCompoundRow> rows) {
        this(name, firstCol, secondCol, null, rows);
    }

}
