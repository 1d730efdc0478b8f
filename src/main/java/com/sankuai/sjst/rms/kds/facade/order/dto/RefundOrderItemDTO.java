package com.sankuai.sjst.rms.kds.facade.order.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.order.enums.SkuTypeCode;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 *  退菜商品模型
 *
 */
@EqualsAndHashCode
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@TypeDoc(
        name = "RefundOrderItemDTO",
        description = " 退菜商品模型",
        category = TypeCategory.CLASS
)
public class RefundOrderItemDTO implements Serializable {

	/**
	 * 订单号
	 */
	@FieldDoc(
			name = "tradeNo",
			description = "订单号"
	)
	private String tradeNo;

	/**
	 * 子订单号
	 */
	@FieldDoc(
			name = "subTradeNo",
			description = "子订单号"
	)
	private String subTradeNo;

	/**
	 * 菜品类型 {@link SkuTypeCode}
	 */
	@FieldDoc(
			name = "skuType",
			type = SkuTypeCode.class,
			description = "1正常菜 2称重菜"
	)
	private Integer skuType;

	/**
	 * 重量，计算使用decimal转换
	 */
	@FieldDoc(
			name = "weight",
			description = "重量，计算使用decimal转换"
	)
	private String weight;

	/**
	 * 单位：kg/千克/份等
	 */
	@FieldDoc(
			name = "uom",
			description = "单位:kg/千克/份等"
	)
	private String uom;

	/**
	 * 商品ID
	 */
	@FieldDoc(
			name = "skuId",
			description = "商品ID"
	)
	private String skuId;

    /**
     * 退菜数量
     */
    @FieldDoc(
			name = "count",
			description = "退菜数量"
	)
    private Integer count;

}
