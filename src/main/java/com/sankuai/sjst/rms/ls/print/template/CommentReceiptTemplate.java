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
        b = "用户评价：差评单"
)
public class CommentReceiptTemplate implements Template {
    @FieldDoc(
            d = "内容"
    )
    private String content;

    @FieldDoc(
            d = "菜品名称"
    )
    private List<String> dishNames;

    @FieldDoc(
            d = "spuId"
    )
    private List<Long> spuIds;

    @FieldDoc(
            d = "桌台名称"
    )
    private String tableName;

    @Output(Type.time)
    @FieldDoc(
            d = "下单时间"
    )
    private Long orderTime;

    @FieldDoc(
            d = "订单编号"
    )
    private String orderNo;
}
