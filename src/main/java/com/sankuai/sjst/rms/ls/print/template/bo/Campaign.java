/*
 * Serializable carrier for one promotion on a receipt: its name, the amount reduced (formatted as
 * money on output) and a points value, with Lombok-generated accessors and an all-fields
 * constructor.
 */
package com.sankuai.sjst.rms.ls.print.template.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 优惠活动
 */

@Data
@AllArgsConstructor
public class Campaign implements Serializable {
    @FieldDoc(description = "优惠名称")
    private String name;
    @Output(Type.money)
    @FieldDoc(description = "优惠金额")
    private Long reduce;
    @FieldDoc(description = "积分")
    private Integer score;
}
