/*
 * Describes one order row from the cloud: table, times, dish count, amount, status and booking
 * details. Lombok's @Data generates accessors, equals, hashCode and toString for every field,
 * public ones included.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;

import lombok.Data;

@Data
public class OrderItemTo {
    private Long taskId;
    /**
     * 桌位ID
     */
    private Long tableId;
    private String tableName;
    private Integer action;
    /**
     * 订单时间
     */
    private Long orderTime;
    /**
     * 菜品数量
     */
    private Integer dishesCount;
    private Long vipCardId;
    private Long amount;
    private String hint;

    /**
     * 订单号 orderNo
     */
    private String orderNo;
    /**
     * 订单状态
     */
    private Integer status;
    /**
     * 订单处理时间
     */
    private Long processTime;

    @FieldDoc(
            description = "预约用餐时间"
    )
    private Long bookTime;

    /**
     * Primitive int, so an unset value reads as 0, which is neither dine-in nor takeaway.
     */
    @FieldDoc(
            description = "就餐类型, 堂食:100, 外带:200"
    )
    public int type;

    @FieldDoc(
            description = "预定手机号"
    )
    public String bookPhone;

    /**
     * Primitive long reads as 0 when unset, while the boxed time fields stay null.
     */
    @FieldDoc(
            description = "创建时间"
    )
    public long createdTime;

    /**
     * Kept as raw JSON text, and nothing here parses it.
     */
    @FieldDoc(
            description = "extra信息，json格式，定义见OrderBase.Extra：https://docs.example/page/198091051"
    )
    private String orderBaseExtra;

    @FieldDoc(
            description = "店内订单id",
            requiredness = Requiredness.OPTIONAL
    )
    public String orderId;

}
