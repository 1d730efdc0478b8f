/*
 * Carries the data of a bad-review receipt (review text, dishes, table, order time and number) as
 * a Lombok data class that implements Template, with FieldDoc describing each field for the
 * service catalog.
 */
package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import java.util.List;

import lombok.Data;

/**
 * 评论小票模板
 */
@Data
@TypeDoc(
        description = "用户评价：差评单"
)
public class CommentReceiptTemplate implements Template {
    @FieldDoc(
            description = "内容"
    )
    private String content;

    @FieldDoc(
            description = "菜品名称"
    )
    private List<String> dishNames;

    @FieldDoc(
            description = "spuId"
    )
    private List<Long> spuIds;

    @FieldDoc(
            description = "桌台名称"
    )
    private String tableName;

    /**
     * The boxed Long can stay null when no order time is set, unlike a primitive long that would
     * default to zero.
     */
    @Output(Type.time)
    @FieldDoc(
            description = "下单时间"
    )
    private Long orderTime;

    @FieldDoc(
            description = "订单编号"
    )
    private String orderNo;
}
