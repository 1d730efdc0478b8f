/*
 * Gathers a whole order into one Thrift struct: a base record plus lists of payments, items,
 * discounts, logs, batches, staff, sub-orders and third-party entries, service fees, the wm object
 * and a version number. The Swift codec encodes each part under the id from its getter. It
 * rebuilds nested structs such as OrderStaffTO and OrderServiceFeeTO recursively through their own
 * annotated accessors. Every part is optional, so a reader may see null for any section the sender
 * did not fill, and must tell that apart from an empty list.
 */
package com.sankuai.sjst.erp.ordercenter.thrift.model.order;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;
import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.ToString;

import java.util.List;

/**
 * 订单详情模型-下一代
 */
@ThriftStruct
@TypeDoc(
        description = "订单详情-下一代"
)
@ToString
public class OrderTO {

    /**
     * 基本信息
     */
    @FieldDoc(
            name = "base",
            description = "基本信息",
            requiredness = Requiredness.OPTIONAL
    )
    private OrderBaseTO base;

    /**
     * 支付流水
     */
    @FieldDoc(
            name = "pays",
            description = "支付流水",
            requiredness = Requiredness.OPTIONAL
    )
    private List<OrderPayTO> pays;

    /**
     * 商品信息
     */
    @FieldDoc(
            name = "items",
            description = "商品信息",
            requiredness = Requiredness.OPTIONAL
    )
    private List<OrderItemTO> items;

    /**
     * 优惠信息
     */
    @FieldDoc(
            name = "discounts",
            description = "优惠信息",
            requiredness = Requiredness.OPTIONAL
    )
    private List<OrderDiscountTO> discounts;

    /**
     * 日志信息
     */
    @FieldDoc(
            name = "logs",
            description = "日志信息",
            requiredness = Requiredness.OPTIONAL
    )
    private List<OrderLogTO> logs;

    /**
     * 记录商品批次信息
     */
    @FieldDoc(
            name = "batchs",
            description = "记录商品批次信息",
            requiredness = Requiredness.OPTIONAL
    )
    private List<OrderBatchTO> batchs;

    /**
     * 员工信息列表（包括提成人）
     */
    @FieldDoc(
            name = "staffs",
            description = "员工信息列表（包括提成人）",
            requiredness = Requiredness.OPTIONAL
    )
    private List<OrderStaffTO> staffs;

    /**
     * 外卖信息
     */
    @FieldDoc(
            name = "wm",
            description = "外卖信息",
            requiredness = Requiredness.OPTIONAL
    )
    private OrderWmTO wm;

    /**
     * 子订单列表
     */
    @FieldDoc(
            name = "subs",
            description = "子单列表",
            requiredness = Requiredness.OPTIONAL
    )
    private List<SubOrderTO> subs;

    /**
     * 三方信息列表
     */
    @FieldDoc(
            name = "thirds",
            description = "三方信息列表",
            requiredness = Requiredness.OPTIONAL
    )
    private List<OrderThirdTO> thirds;

    /**
     * 服务费信息(低版本使用)
     */
    @FieldDoc(
            name = "serviceFee",
            description = "服务费信息(低版本使用)",
            requiredness = Requiredness.OPTIONAL
    )
    private OrderServiceFeeTO serviceFee;

    /**
     * 服务费信息(高版本使用)
     */
    @FieldDoc(
            name = "serviceFees",
            description = "服务费信息(高版本使用)",
            requiredness = Requiredness.OPTIONAL
    )
    private List<OrderServiceFeeTO> serviceFees;

    /**
     * 泛交易模型订单版本
     */
    @FieldDoc(
            name = "version",
            description = "泛交易模型订单版本",
            requiredness = Requiredness.OPTIONAL
    )
    private Integer version;

    /**
     * base is a single OrderBaseTO. An order that arrives without it still decodes, and getBase()
     * then returns null.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 1)
    public OrderBaseTO getBase() {
        return base;
    }

    @ThriftField
    public void setBase(OrderBaseTO base) {
        this.base = base;
    }

    /**
     * Lists are written element by element in list order. A null list is left out, while an empty
     * list is still sent, so the receiver gets null for the first and an empty list for the
     * second.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 2)
    public List<OrderPayTO> getPays() {
        return pays;
    }

    @ThriftField
    public void setPays(List<OrderPayTO> pays) {
        // The list is stored by reference, not copied. Later changes the caller makes to that list
        // show up here and in the next serialization.
        this.pays = pays;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 3)
    public List<OrderItemTO> getItems() {
        return items;
    }

    @ThriftField
    public void setItems(List<OrderItemTO> items) {
        this.items = items;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 4)
    public List<OrderDiscountTO> getDiscounts() {
        return discounts;
    }

    @ThriftField
    public void setDiscounts(List<OrderDiscountTO> discounts) {
        this.discounts = discounts;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 5)
    public List<OrderLogTO> getLogs() {
        return logs;
    }

    @ThriftField
    public void setLogs(List<OrderLogTO> logs) {
        this.logs = logs;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 6)
    public List<OrderBatchTO> getBatchs() {
        return batchs;
    }

    @ThriftField
    public void setBatchs(List<OrderBatchTO> batchs) {
        this.batchs = batchs;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 7)
    public List<OrderStaffTO> getStaffs() {
        return staffs;
    }

    @ThriftField
    public void setStaffs(List<OrderStaffTO> staffs) {
        this.staffs = staffs;
    }

    /**
     * Field 8 holds a single nested struct rather than a list, so at most one is carried per
     * order.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 8)
    public OrderWmTO getWm() {
        return wm;
    }

    @ThriftField
    public void setWm(OrderWmTO wm) {
        this.wm = wm;
    }

    /**
     * Nothing here links each SubOrderTO entry back to this order.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 9)
    public List<SubOrderTO> getSubs() {
        return subs;
    }

    @ThriftField
    public void setSubs(List<SubOrderTO> subs) {
        this.subs = subs;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 10)
    public List<OrderThirdTO> getThirds() {
        return thirds;
    }

    @ThriftField
    public void setThirds(List<OrderThirdTO> thirds) {
        this.thirds = thirds;
    }

    /**
     * serviceFee (11) and serviceFees (12) carry the same type side by side, and neither setter
     * touches the other field. A sender that fills only one leaves the other null, so a reader
     * that handles only one form misses fees sent in the other.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 11)
    public OrderServiceFeeTO getServiceFee() {
        return serviceFee;
    }

    @ThriftField
    public void setServiceFee(OrderServiceFeeTO serviceFee) {
        this.serviceFee = serviceFee;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 12)
    public List<OrderServiceFeeTO> getServiceFees() {
        return serviceFees;
    }

    @ThriftField
    public void setServiceFees(List<OrderServiceFeeTO> serviceFees) {
        this.serviceFees = serviceFees;
    }

    /**
     * An Integer sent as field 13. This class never reads or compares it, so it has no effect on
     * how the struct itself is encoded.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 13)
    public Integer getVersion() {
        return version;
    }

    @ThriftField
    public void setVersion(Integer version) {
        this.version = version;
    }
}
