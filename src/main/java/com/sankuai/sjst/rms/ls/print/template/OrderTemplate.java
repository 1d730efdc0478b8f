/*
 * Holds the data of one in-store order receipt and extends OrderInnerTemplate. Lombok generates
 * accessors, and its equals, hashCode and toString include the parent's fields. Amounts are Long
 * fen, and fields marked @Output money carry the pattern the layout uses to print them as
 * two-decimal yuan. The nested Pay, Debtor and Table classes are Serializable value rows, and
 * subOrders nests further instances of this same class.
 */
package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import com.sankuai.sjst.rms.ls.print.common.collection.EqualList;
import com.sankuai.sjst.rms.ls.print.template.bo.Campaign;
import com.sankuai.sjst.rms.ls.print.template.bo.Operate;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 店内订单：制作单、客单、预结单、结账单、退菜单等按它打印（PrintRemote 组装）。金额单位为分，null 的字段不打印
 */
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Data
@TypeDoc(description = "店内订单")
public class OrderTemplate extends OrderInnerTemplate {

    @FieldDoc(description = "门店名称")
    private String poiName;

    /**
     * This is a list, not a single value. The order layout prints it comma joined, and only when
     * it is non-null and non-empty.
     */
    @FieldDoc(description = "订单号，有子单时为各子单号")
    private List<String> orderNo;

    @FieldDoc(description = "订单类型：堂食、整单外带、部分外带")
    private OrderType type;

    @FieldDoc(description = "反结账")
    private AntiCheckout antiCheckout;

    @FieldDoc(description = "加菜")
    private AddDish addDish;

    /**
     * The order layout uses this as the label in front of serialNo. When it is null the label is
     * left empty.
     */
    @FieldDoc(description = "快餐：取餐方式")
    private SerialType serialType;

    @FieldDoc(description = "快餐：流水号或牌号")
    private String serialNo;

    @FieldDoc(description = "是否快餐")
    private Boolean snack;

    /**
     * The order layout prints only the table name from this object.
     */
    @FieldDoc(description = "桌台")
    private Table table;

    @FieldDoc(description = "转台后的桌台")
    private Table tableNew;

    @FieldDoc(description = "就餐人数")
    private Integer customers;

    /**
     * This and the other two Operate fields print as name plus time, and are skipped when the name
     * is null.
     */
    @FieldDoc(description = "下单人、下单时间")
    private Operate operateOrder;

    @FieldDoc(description = "结账人、结账时间")
    private Operate operatePay;

    @FieldDoc(description = "打印人、打印时间")
    private Operate operatePrint;

    /**
     * The order layout prints these entries on one remarks line, joined by a full-width comma.
     */
    @FieldDoc(description = "整单备注")
    private EqualList<String> comments;

    @FieldDoc(description = "优惠活动")
    private List<Campaign> campaigns;

    /**
     * Printed before the order total, one right-aligned line per fee.
     */
    @FieldDoc(description = "服务费")
    private List<Pay> fees;

    @Output(value = Type.money, format = "0.00")
    @FieldDoc(description = "服务费合计")
    private Long totalServiceFee;

    @Output(value = Type.money, format = "0.00")
    @FieldDoc(description = "菜品原价合计")
    private Long goodsOriginalAmount;

    @Output(value = Type.money, format = "0.00")
    @FieldDoc(description = "消费合计")
    private Long priceAmount;

    /**
     * Stored as a negative fen amount, so it prints with a minus sign: -30 becomes -0.30.
     */
    @Output(value = Type.money, format = "0.00")
    @FieldDoc(description = "系统抹零，负数")
    private Long oddmentAuto;

    @Output(value = Type.money, format = "0.00")
    @FieldDoc(description = "手动抹零，负数")
    private Long oddmentReduce;

    @Output(value = Type.money, format = "0.00")
    @FieldDoc(description = "应收")
    private Long priceReceive;

    @Output(value = Type.money, format = "0.00")
    @FieldDoc(description = "实收")
    private Long pricePay;

    @Output(value = Type.money, format = "0.00")
    @FieldDoc(description = "不找零")
    private Long noCharge;

    /**
     * Pay and change lines print after the receivable and before the amount paid.
     */
    @FieldDoc(description = "支付方式")
    private List<Pay> pays;

    @FieldDoc(description = "找零")
    private List<Pay> changes;

    @FieldDoc(description = "计入收入的支付")
    private List<Pay> orderIncomePays;

    @FieldDoc(description = "计入收入的找零")
    private List<Pay> orderIncomeChanges;

    @Output(value = Type.money, format = "0.00")
    @FieldDoc(description = "收入合计")
    private Long orderIncomePayAmount;

    @FieldDoc(description = "支付优惠")
    private List<Pay> campaignPays;

    @FieldDoc(description = "支付优惠的找零")
    private List<Pay> campaignChanges;

    @Output(value = Type.money, format = "0.00")
    @FieldDoc(description = "支付优惠合计")
    private Long campaignPayAmount;

    @FieldDoc(description = "挂账人")
    private Debtor debtor;

    @FieldDoc(description = "会员信息")
    private VipTemplate vip;

    /**
     * Each sub order is a full OrderTemplate. The order layout does not print this list.
     */
    @FieldDoc(description = "子单：人数与单号")
    private List<OrderTemplate> subOrders;

    @FieldDoc(description = "退菜原因")
    private String refundReason;

    /**
     * The order layout prints this last, as a qr element.
     */
    @FieldDoc(description = "二维码")
    private String qrcode;

    /**
     * 支付方式、服务费、找零的一行：名称与金额（分）
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Pay implements Serializable {
        /**
         * The order layout uses the name as the line label and pay, in fen, as the amount.
         */
        private String name;

        @Output(value = Type.money, format = "0.00")
        private Long pay;
    }

    /**
     * 挂账人：金额、单位、姓名、电话、类型（个人/企业）
     */
    @Data
    @NoArgsConstructor
    public static class Debtor implements Serializable {
        /**
         * The amount is in fen and carries the two-decimal money format.
         */
        @Output(value = Type.money, format = "0.00")
        private Long amount;

        private String company;

        private String name;

        private String phone;

        private DebtorType type;
    }

    /**
     * 桌台：编号、名称、区域、虚拟桌号、订单号；联台时 tableUnion 为各子桌
     */
    @Data
    @NoArgsConstructor
    public static class Table implements Serializable {
        private Long id;

        private String name;

        private Integer areaId;

        private String areaName;

        private Integer virtualId;

        private String orderNo;

        /**
         * Holds the member tables of joined tables. The six-argument constructor leaves this null,
         * so it has to be set separately.
         */
        private List<Table> tableUnion;

        /**
         * Sets every field except tableUnion. Together with the no-argument constructor this gives
         * two ways to build a Table.
         */
        public Table(Long id, String name, Integer areaId, String areaName, Integer virtualId, String orderNo) {
            this.id = id;
            this.name = name;
            this.areaId = areaId;
            this.areaName = areaName;
            this.virtualId = virtualId;
            this.orderNo = orderNo;
        }
    }
}
