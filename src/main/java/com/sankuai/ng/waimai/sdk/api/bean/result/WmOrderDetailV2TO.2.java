/*
 * Plain data holders for a delivery order's detail, read and written through public fields: the
 * outer object carries dish and invoice groups, while the nested types describe cancellations,
 * refunds and invoices. Nested classes get Lombok accessors plus field-by-field equals, hashCode
 * and toString, but the outer class has none of these, so two outer instances compare by identity.
 */
package com.sankuai.ng.waimai.sdk.api.bean.result;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderAbortTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderInvoiceFormEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderInvoiceRoleEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderInvoiceStatusEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderInvoiceTypeEnum;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 外卖订单详情相关TO
 */
@Keep
@TypeDoc(description = "外卖订单详情TO")
public class WmOrderDetailV2TO {

    @FieldDoc(description = "菜品子项汇总信息")
    public ItemGroup item;

    @FieldDoc(description = "发票信息")
    public Invoicing invoicing;


    /**
     * 取消信息汇总信息
     */
    @Keep
    @TypeDoc(description = "取消信息汇总信息")
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class AbortingGroup {
        @FieldDoc(description = "当前的取退类型，可以根据本字段确认当前订单是否处于取消流程还是退款流程中")
        public UnifiedWmOrderAbortTypeEnum abortType;

        @FieldDoc(description = "取消汇总信息")
        public CancellationGroup cancellation;

        @FieldDoc(description = "退款汇总信息")
        public RefundingGroup refunding;

        @Keep
        @TypeDoc(description = "取消/退款菜品信息")
        @Getter
        @Setter
        @EqualsAndHashCode
        @ToString
        public static class Item {
            /**
             * Links a refunded line to a dish entry of type ItemGroup.Item1, a class nested in
             * this same outer class.
             */
            @FieldDoc(description = "关联的菜品实例")
            public WmOrderDetailV2TO.ItemGroup.Item1 dish;

            /**
             * The quantity fields are boxed Doubles and may be null, while price is a primitive
             * long that reads 0 when unset.
             */
            @FieldDoc(description = "本次退款数量")
            public Double quantity;

            @FieldDoc(description = "菜品实际退款金额（单位：分）")
            public long price;

            @FieldDoc(description = "此次退款菜品数量")
            public Double currentRefundNum;
        }
    }

    /**
     * 发票信息
     */
    @Keep
    @TypeDoc(description = "发票信息")
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class Invoicing {

        /**
         * Both sides use the same Detail type, so the requested and the issued invoice can be
         * compared field by field through the generated equals.
         */
        @FieldDoc(description = "顾客期望开的发票详情")
        public Detail customerExpectation;

        @FieldDoc(description = "商家实际开的发票详情")
        public Detail merchantActuality;

        @Keep
        @TypeDoc(description = "发票详情")
        @Getter
        @Setter
        @EqualsAndHashCode
        @ToString
        public static class Detail {
            @FieldDoc(description = "抬头")
            public String title;

            @FieldDoc(description = "纳税人ID")
            public String taxpayerId;

            /**
             * A primitive long cannot be null, so an absent amount arrives as 0 and cannot be told
             * apart from a real zero amount.
             */
            @FieldDoc(description = "金额（可能为空）")
            public long amount;

            @FieldDoc(description = "角色")
            public UnifiedWmOrderInvoiceRoleEnum role;

            @FieldDoc(description = "类型")
            public UnifiedWmOrderInvoiceTypeEnum type;

            @FieldDoc(description = "状态")
            public UnifiedWmOrderInvoiceStatusEnum status;

            @FieldDoc(description = "形式")
            public UnifiedWmOrderInvoiceFormEnum form;
        }
    }

}
