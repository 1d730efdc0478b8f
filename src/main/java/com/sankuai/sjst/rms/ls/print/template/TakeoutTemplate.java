package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import com.sankuai.sjst.rms.ls.print.template.bo.Campaign;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 外卖订单
 */
@ToString
@EqualsAndHashCode
@Data
@TypeDoc(description = "外卖订单")
public class TakeoutTemplate extends TakeoutInnerTemplate {

    /**
     * 店铺名称
     */
    @FieldDoc(description = "店铺名称")
    private String poiName;

    /**
     * 业务类型
     */
    @FieldDoc(description = " eg：美团外卖，饿了么等")
    private String businessType;

    /**
     * 订单序号
     */
    @FieldDoc(description = "订单序号")
    private String orderSeq;

    /**
     * 订单ID
     */
    @FieldDoc(description = "订单ID")
    private String orderId;

    /**
     * 下单时间
     */
    @Output(Type.time)
    @FieldDoc(description = "下单时间")
    private Long orderTime;

    /**
     * 二维码
     */
    @FieldDoc(description = "二维码")
    private String qrcode;

    /**
     * 顾客电话
     */
    @FieldDoc(description = "顾客电话")
    private String recipientPhone;

    /**
     * 顾客姓名
     */
    @FieldDoc(description = "顾客姓名")
    private String recipientName;

    /**
     * 顾客地址
     */
    @FieldDoc(description = "顾客地址")
    private String recipientAddress;

    /**
     * 菜品总价
     */
    @Output(value = Type.money, format = "￥0.00")
    @FieldDoc(description = "菜品总价")
    private Long priceTotal;

    /**
     * 整单总价
     */
    @Output(value = Type.money, format = "￥0.00")
    @FieldDoc(description = "整单总价")
    private Long orderTotalPrice;

    /**
     * 支付金额
     */
    @Output(value = Type.money, format = "￥0.00")
    @FieldDoc(description = "支付金额")
    private Long pricePay;

    /**
     * 优惠活动
     */
    @FieldDoc(description = "优惠活动")
    private List<Campaign> campaigns;

    /**
     * 餐盒数量
     */
    @FieldDoc(description = "餐盒数量")
    private Integer boxCount;

    /**
     * 餐盒费
     */
    @Output(value = Type.money, format = "￥0.00")
    @FieldDoc(description = "餐盒费")
    private Long boxPrice;

    /**
     * 支付状态
     */
    @FieldDoc(description = "支付状态")
    private String payStatus;

    /**
     * 发票信息
     */
    @FieldDoc(description = "发票信息")
    private String invoiceTitle;

    /**
     * 备注
     */
    @FieldDoc(description = "备注")
    private String comment;

    /**
     * 送达时间
     */
    @FieldDoc(description = "送达时间、0立即送达")
    private DeliveryTime deliveryTime;

    /**
     * 方式
     */
    @FieldDoc(description = "方式:0普通取餐，1到店自取")
    private DeliveryType deliveryType;

    /**
     * 骑手姓名
     */
    @FieldDoc(description = "骑手姓名")
    private String deliveryStaffName;

    /**
     * 骑手电话
     */
    @FieldDoc(description = "骑手电话")
    private String deliveryStaffPhone;

    /**
     * 配送费
     */
    @Output(value = Type.money, format = "￥0.00")
    @FieldDoc(description = "配送费")
    private Long deliveryPrice;

    /**
     * 取消原因
     */
    @FieldDoc(description = "取消原因")
    private String refundReason;

    /**
     * 取消，处理结果
     */
    @FieldDoc(description = "取消，处理结果")
    private String refundResult;

    /**
     * 退款金额
     */
    @Output(value = Type.money, format = "￥0.00")
    @FieldDoc(description = "退款金额")
    private Long refundPrice;
}
