/*
 * Records an operation's operator name and time; Lombok generates accessors, equality and the
 * all-arguments constructor.
 */
package com.sankuai.sjst.rms.ls.print.template.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Description:操作
 */
@Data
@AllArgsConstructor
@TypeDoc(description = "操作")
public class Operate implements Serializable {

    @FieldDoc(description = "操作人")
    private String name;

    /**
     * Marked for time-type output when a receipt template prints it.
     */
    @Output(value = Type.time)
    @FieldDoc(description = "操作时间")
    private Long time;
}
