/*
 * Holds the detail of one takeaway order as nested sections, each a public field that callers read
 * and write directly. The outer class gets only a generated toString, while the nested value types
 * (prices in cents, sourced amounts, reasons, contacts) get generated or hand-written accessors,
 * equals and hashCode. No method here fills, checks or combines the sections, so any of them may
 * be null.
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
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Keep
@TypeDoc(description = "外卖订单详情TO")
public class WmOrderDetailV2TO {

    @FieldDoc(description = "ID聚合信息")
    public Identity identity;

    @FieldDoc(description = "基础信息")
    public Base base;

    @FieldDoc(description = "后厨信息")
    public KitchenGroup kitchen;

    @FieldDoc(description = "关键时间信息")
    public Milestone milestone;

    @FieldDoc(description = "价格信息")
    public PricingGroup pricing;

    @FieldDoc(description = "C端用户点餐信息")
    public ConsigneeGroup consignee;

    @FieldDoc(description = "B端商家收餐信息")
    public ConsignerGroup consigner;

    @FieldDoc(description = "配送汇总信息")
    public ShippingGroup shipping;

    @FieldDoc(description = "操作日志汇总信息")
    public OperateLogGroup operateLog;

    @FieldDoc(description = "菜品子项汇总信息")
    public ItemGroup item;

    @FieldDoc(description = "优惠汇总信息")
    public CampaignGroup campaign;

    @FieldDoc(description = "支付汇总信息")
    public PaymentGroup payment;

    @FieldDoc(description = "会员汇总信息")
    public MembershipGroup membership;

    @FieldDoc(description = "取退信息")
    public AbortingGroup aborting;

    @FieldDoc(description = "发票信息")
    public Invoicing invoicing;

    /**
     * Boxed Integer, so a missing value stays null and is not read as 0.
     */
    @FieldDoc(description = "卡餐场景:0-未命中卡餐;1-订单金额过大;2-订单商品种类;3-骑手等餐过长;4-短期进单量过大;5-其他卡餐场景")
    public Integer kcScene;

    @Keep
    @TypeDoc(description = "折扣计价")
    @EqualsAndHashCode
    @Data
    public static class DiscountingPrice {
        @FieldDoc(description = "原始价格（单位为分）")
        public long origin;

        @FieldDoc(description = "支付价格（单位为分）")
        public long actual;

    }

    @Keep
    @TypeDoc(description = "溯源计价")
    @EqualsAndHashCode
    @Data
    public static class SourcingPrice {

        @FieldDoc(description = "初始价格（单位为分）")
        public long initial;

        @FieldDoc(description = "剩余价格（单位为分）")
        public long remain;

        /**
         * Stored rather than computed, and nothing here keeps it in step with initial and remain:
         * with initial 1000 and remain 300 it should hold 700, but setters can leave any value.
         */
        @FieldDoc(description = "扣减价格 = 初始价格 - 剩余价格")
        public long reduction;

    }

    @Data
    @EqualsAndHashCode
    @Keep
    @TypeDoc(description = "溯源计量")
    public static class SourcingQuantity {

        @FieldDoc(description = "初始数量")
        public double initial;

        @FieldDoc(description = "剩余数量")
        public double remain;

        @FieldDoc(description = "扣减数量 = 初始数量 - 剩余数量")
        public double reduction;

    }

    @Keep
    @TypeDoc(description = "原因")
    public static  class Reason {

        @FieldDoc(description = "编号")
        public int code;

        @FieldDoc(description = "描述")
        public String description;

            @java.lang.Override
            public java.lang.String toString() {
                return "WmOrderDetailV2TO.Reason(code=" + this.getCode() + ", description=" + this.getDescription() + ")";
            }

            @java.lang.SuppressWarnings("all")
            public int getCode() {
                return this.code;
            }

            @java.lang.SuppressWarnings("all")
            public String getDescription() {
                return this.description;
            }

            @java.lang.SuppressWarnings("all")
            public void setCode(final int code) {
                this.code = code;
            }

            @java.lang.SuppressWarnings("all")
            public void setDescription(final String description) {
                this.description = description;
            }

            @java.lang.Override
        @java.lang.SuppressWarnings("all")
            public boolean equals(final java.lang.Object o) {
                if (o == this) return true;
                if (!(o instanceof WmOrderDetailV2TO.Reason)) return false;
                final WmOrderDetailV2TO.Reason other = (WmOrderDetailV2TO.Reason) o;
                // canEqual lets a subclass that overrides it refuse equality, so a.equals(b) and
                // b.equals(a) agree.
                if (!other.canEqual((java.lang.Object) this)) return false;
                if (this.getCode() != other.getCode()) return false;
                final java.lang.Object thisDescription = this.getDescription();
                final java.lang.Object otherDescription = other.getDescription();
                // Two null descriptions count as equal; one null and one non-null do not.
                if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription))
                    return false;
                return true;
            }

            @java.lang.SuppressWarnings("all")
            protected boolean canEqual(final java.lang.Object other) {
                return other instanceof WmOrderDetailV2TO.Reason;
            }

            @java.lang.Override
        @java.lang.SuppressWarnings("all")
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                result = result * PRIME + this.getCode();
                final java.lang.Object description = this.getDescription();
                // For code 2 and a null description: (1*59+2)*59+43 = 3642; a null always adds 43,
                // so equal objects give equal hashes.
                result = result * PRIME + (description == null ? 43 : description.hashCode());
                return result;
            }
        }

    @Data
    @Keep
    @TypeDoc(description = "联系信息")
    public static class Contact {
        @FieldDoc(description = "名字")
        public String name;

        @FieldDoc(description = "接收人手机号")
        public String phone;

        @FieldDoc(description = "地址")
        public String address;

    }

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
             * Boxed Long, so an absent amount stays null and can be told apart from a real zero
             * amount.
             */
            @FieldDoc(description = "金额（可能为空）")
            public Long amount;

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
