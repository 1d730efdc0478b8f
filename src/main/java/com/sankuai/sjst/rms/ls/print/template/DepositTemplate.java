/*
 * Carries the fields printed on a deposit receipt: store name, receipt and deposit numbers,
 * purpose, remark, customer name and phone, barcode, reason, operation info, and a PayDetail with
 * the payment lines. Lombok @Data supplies the accessors, equals, hashCode and toString. name
 * starts as "订金" and keeps that value unless a caller sets it. The class implements Template
 * directly rather than extending BaseTemplate, so it has no configuration, shop archives or
 * environment fields. Money fields are Longs marked for money output with a pattern that groups
 * thousands and keeps two decimals, so an amount of 1234.5 displays as 1,234.50.
 */
package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import com.sankuai.sjst.rms.ls.print.template.bo.Operate;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @description: 订金打印模板
 **/
@Data
@TypeDoc(
        description = "订金模板"
)
public class DepositTemplate implements Template {

    /**
     * 订金/定金, 默认值为订金
     */
    @FieldDoc(
            description = "订金/定金, 默认值为订金"
    )
    private String name = "订金";

    /**
     * 门店名称
     */
    @FieldDoc(
            description = "门店名称"
    )
    private String poiName;

    /**
     * 纸质票据号
     */
    @FieldDoc(
            description = "纸质票据号"
    )
    private String receiptNo;

    /**
     * 订金编号
     */
    @FieldDoc(
            description = "订金编号"
    )
    private String depositNo;

    /**
     * 订金用途
     */
    @FieldDoc(
            description = "订金用途"
    )
    private String depositType;

    /**
     * 订金备注
     */
    @FieldDoc(
            description = "订金备注"
    )
    private String comment;

    /**
     * 客户姓名
     */
    @FieldDoc(
            description = "客户姓名"
    )
    private String userName;

    /**
     * 客户手机号
     */
    @FieldDoc(
            description = "客户手机号"
    )
    private String phoneNo;

    /**
     * 支付详情
     */
    @FieldDoc(
            description = "支付详情"
    )
    private PayDetail payDetail;

    /**
     * 订金条码
     */
    @FieldDoc(
            description = "订金条码"
    )
    private String depositCode;

    /**
     * 原因
     */
    @FieldDoc(
            description = "原因"
    )
    private String reason;

    /**
     * 操作信息
     */
    @FieldDoc(
            description = "操作信息"
    )
    private Operate operate;

    /**
     * The only constructor takes the pays list and then total, in field order. Nothing here
     * derives total from pays, so whoever fills this object must keep the two consistent. A null
     * list or a null total is stored as given.
     */
    @AllArgsConstructor
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class PayDetail implements Serializable {

        /**
         * 支付列表
         */
        @FieldDoc(
                description = "支付列表"
        )
        private List<Pay> pays;

        /**
         * 支付合计
         */
        @FieldDoc(
                description = "支付合计"
        )
        @Output(
                value = Type.money,
                format = "#,##0.00;-#,##0.00"
        )
        private Long total;
    }

    /**
     * The only constructor takes the payment method name and then money. The field doc gives money
     * in fen. The pattern's negative part prefixes a minus sign, so an amount of -1234.5 displays
     * as -1,234.50.
     */
    @AllArgsConstructor
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class Pay implements Serializable {

        /**
         * 支付方式
         */
        @FieldDoc(
                description = "支付方式"
        )
        private String name;

        /**
         * 支付金额
         */
        @FieldDoc(
                description = "支付金额，单位：分"
        )
        @Output(
                value = Type.money,
                format = "#,##0.00;-#,##0.00"
        )
        private Long money;
    }
}
