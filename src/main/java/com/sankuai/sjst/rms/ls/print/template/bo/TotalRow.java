/*
 * A serializable totals row with a label, up to three whole-number Long columns, and nested child
 * rows of the same type, forming a tree. Lombok supplies the accessors and the full constructor.
 * Each convenience constructor forwards to that constructor and fills the unspecified columns and
 * children with null.
 */
package com.sankuai.sjst.rms.ls.print.template.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
@AllArgsConstructor
@TypeDoc(description = "合计中的一行")
public class TotalRow implements Serializable {
    @FieldDoc(description = "行头名称")
    private String name;

    @FieldDoc(description = "第一列值")
    private Long firstCol;

    @FieldDoc(description = "第二列值")
    private Long secondCol;

    @FieldDoc(description = "第三列值")
    private Long thirdCol;

    @FieldDoc(description = "子项行集合")
    private List<TotalRow> rows;


    public TotalRow(String name, Long firstCol) {
        this(name, firstCol, null, null, null);
    }

    public TotalRow(String name, Long firstCol, Long secondCol) {
        this(name, firstCol, secondCol, null, null);
    }

    public TotalRow(String name, Long firstCol, Long secondCol, Long thirdCol) {
        this(name, firstCol, secondCol, thirdCol, null);
    }

    /**
     * This overload pairs a single value with child rows; the second and third columns are left
     * null.
     */
    public TotalRow(String name, Long firstCol, List<TotalRow> rows) {
        this(name, firstCol, null, null, rows);
    }

    public TotalRow(String name, Long firstCol, Long secondCol, List<TotalRow> rows) {
        this(name, firstCol, secondCol, null, rows);
    }
}
