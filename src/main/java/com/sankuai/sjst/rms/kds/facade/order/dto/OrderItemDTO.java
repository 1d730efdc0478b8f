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
        name = "OrderItemDTO",
        description = "订单商品模型",
        category = TypeCategory.CLASS
)
public class OrderItemDTO implements Serializable {
    /**
     * 商品ID
     */
    @FieldDoc(
            name = "skuId",description = "商品ID"
    )
    private String skuId;

    /**
     * 商品名
     */
    @FieldDoc(
            name = "skuName",description = "商品名"
    )
    private String skuName;

    /**
     * 商品规格
     */
    @FieldDoc(
            name = "spec",description = "规格"
    )
    private String spec;

    /**
     * 商品类型
     * @see SkuTypeCode
     */
    @FieldDoc(
            name = "skuType", type = SkuTypeCode.class, description = "1正常菜 2称重菜"
    )
    private Integer skuType;

    /**
     * 商品数量
     */
    @FieldDoc(
            name = "count",description = "份数"
    )
    private Integer count;

    /**
     * 重量
     */
    @FieldDoc(
            name = "weight", description = "重量，计算使用decimal"
    )
    private String weight;

    /**
     * 单位: kg/千克/份 等
     */
    @FieldDoc(
            name = "uom", description = "单位:kg/千克/份等"
    )
    private String uom;

    /**
     * 是否套餐
     */
    @FieldDoc(
            name = "count",description = "份数"
    )
    private boolean combo;

    /**
     * 订单类型
     * @see DeliverTypeCode
     */
    @FieldDoc(
            name = "deliverType", type = DeliverTypeCode.class, description = "订单类型，1堂食/2外带/3外卖/4自取/5部分外带/99其他"
    )
    private Integer deliverType;

    /**
     * 菜品备注
     */
    @FieldDoc(
            name = "remark", description = "菜品备注"
    )
    private String remark;

    /**
     * 加料、口味信息
     */
    @FieldDoc(
            name = "extraDTOS", type = List.class, description = "加料、口味信息"
    )
    private List<ItemExtraDTO> extraDTOS;

    /**
     * 套餐子菜品
     */
    @FieldDoc(
            name = "subOrderItemDTOS", type = List.class, description = "套餐子菜品"
    )
    private List<OrderItemDTO> subOrderItemDTOS;

}
