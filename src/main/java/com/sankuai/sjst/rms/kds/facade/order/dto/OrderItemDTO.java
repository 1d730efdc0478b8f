package com.sankuai.sjst.rms.kds.facade.order.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.order.enums.DeliverTypeCode;
import com.sankuai.sjst.rms.kds.facade.order.enums.SkuTypeCode;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 订单商品信息模型
 *
 */
@Data
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
@TypeDoc(
        a = "OrderItemDTO",
        b = "订单商品模型",
        c = TypeCategory.CLASS
)
public class OrderItemDTO implements Serializable {
    /**
     * 商品ID
     */
    @FieldDoc(
            a = "skuId",d = "商品ID"
    )
    private String skuId;

    /**
     * 商品名
     */
    @FieldDoc(
            a = "skuName",d = "商品名"
    )
    private String skuName;

    /**
     * 商品规格
     */
    @FieldDoc(
            a = "spec",d = "规格"
    )
    private String spec;

    /**
     * 商品类型
     * @see SkuTypeCode
     */
    @FieldDoc(
            a = "skuType", b = SkuTypeCode.class, d = "1正常菜 2称重菜"
    )
    private Integer skuType;

    /**
     * 商品数量
     */
    @FieldDoc(
            a = "count",d = "份数"
    )
    private Integer count;

    /**
     * 重量
     */
    @FieldDoc(
            a = "weight", d = "重量，计算使用decimal"
    )
    private String weight;

    /**
     * 单位: kg/千克/份 等
     */
    @FieldDoc(
            a = "uom", d = "单位:kg/千克/份等"
    )
    private String uom;

    /**
     * 是否套餐
     */
    @FieldDoc(
            a = "count",d = "份数"
    )
    private boolean combo;

    /**
     * 订单类型
     * @see DeliverTypeCode
     */
    @FieldDoc(
            a = "deliverType", b = DeliverTypeCode.class, d = "订单类型，1堂食/2外带/3外卖/4自取/5部分外带/99其他"
    )
    private Integer deliverType;

    /**
     * 菜品备注
     */
    @FieldDoc(
            a = "remark", d = "菜品备注"
    )
    private String remark;

    /**
     * 加料、口味信息
     */
    @FieldDoc(
            a = "extraDTOS", b = List.class, d = "加料、口味信息"
    )
    private List<ItemExtraDTO> extraDTOS;

    /**
     * 套餐子菜品
     */
    @FieldDoc(
            a = "subOrderItemDTOS", b = List.class, d = "套餐子菜品"
    )
    private List<OrderItemDTO> subOrderItemDTOS;

}
