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
        a = "RefundOrderItemDTO",
        b = " 退菜商品模型",
        c = TypeCategory.CLASS
)
public class RefundOrderItemDTO implements Serializable {

	/**
	 * 订单号
	 */
	@FieldDoc(
			a = "tradeNo",
			d = "订单号"
	)
	private String tradeNo;

	/**
	 * 子订单号
	 */
	@FieldDoc(
			a = "subTradeNo",
			d = "子订单号"
	)
	private String subTradeNo;

	/**
	 * 菜品类型 {@link SkuTypeCode}
	 */
	@FieldDoc(
			a = "skuType",
			b = SkuTypeCode.class,
			d = "1正常菜 2称重菜"
	)
	private Integer skuType;

	/**
	 * 重量，计算使用decimal转换
	 */
	@FieldDoc(
			a = "weight",
			d = "重量，计算使用decimal转换"
	)
	private String weight;

	/**
	 * 单位：kg/千克/份等
	 */
	@FieldDoc(
			a = "uom",
			d = "单位:kg/千克/份等"
	)
	private String uom;

	/**
	 * 商品ID
	 */
	@FieldDoc(
			a = "skuId",
			d = "商品ID"
	)
	private String skuId;

    /**
     * 退菜数量
     */
    @FieldDoc(
			a = "count",
			d = "退菜数量"
	)
    private Integer count;

}
