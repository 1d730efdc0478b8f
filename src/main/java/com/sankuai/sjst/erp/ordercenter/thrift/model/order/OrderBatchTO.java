/*
 * Carries one order-item batch record between Thrift peers: the batch UUID, the batch order time,
 * and the usual created, modified and sync audit values. Each property has a getter that fixes its
 * Thrift field id (1 to 7) and an unnumbered setter that Swift pairs with it by property name.
 * When decoding, the codec builds the object with the implicit no-argument constructor and then
 * calls those setters. Every property is an optional wrapper type, so null means absent and is
 * left out of the encoding. No method validates, converts or derives anything.
 */
package com.sankuai.sjst.erp.ordercenter.thrift.model.order;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;
import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.ToString;

@ThriftStruct
@TypeDoc(
        description = "订单商品批次号信息",
        name = "OrderBatchTO",
        category = TypeCategory.STRUCT
)
@ToString
public class OrderBatchTO {
    /**
     * 批次号UUID
     */
    @FieldDoc(
            description = "批次号UUID",
            name = "batchNo",
            requiredness = Requiredness.OPTIONAL
    )
    private String batchNo;
    /**
     * 批次下单时间
     */
    @FieldDoc(
            description = "批次下单时间",
            name = "orderTime",
            requiredness = Requiredness.OPTIONAL
    )
    private Long orderTime;

    @FieldDoc(
            description = "创建时间",
            name = "createdTime",
            requiredness = Requiredness.OPTIONAL
    )
    private Long createdTime;

    @FieldDoc(
            description = "创建人",
            name = "creator",
            requiredness = Requiredness.OPTIONAL
    )
    private Integer creator;

    @FieldDoc(
            description = "修改人",
            name = "createdTime",
            requiredness = Requiredness.OPTIONAL
    )
    private Long modifyTime;

    @FieldDoc(
            description = "修改人",
            name = "modifier",
            requiredness = Requiredness.OPTIONAL
    )
    private Integer modifier;

    @FieldDoc(
            description = "同步时间",
            name = "syncTime",
            requiredness = Requiredness.OPTIONAL
    )
    private Long syncTime;

    /**
     * The numbers 1 to 7 in these getter annotations are the wire contract. Changing or reusing
     * one makes this struct disagree with any peer still encoding the old numbering. The
     * service-catalog descriptions above do not take part in this.
     */
    @ThriftField(value = 1, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getBatchNo() {
        return batchNo;
    }

    /**
     * This setter has no id of its own; Swift takes it from the numbered getter with the same
     * property name, so the getX/setX names must keep matching.
     */
    @ThriftField
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    @ThriftField(value = 2, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getOrderTime() {
        return orderTime;
    }

    @ThriftField
    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    @ThriftField(value = 3, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getCreatedTime() {
        return createdTime;
    }

    @ThriftField
    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    @ThriftField(value = 4, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getCreator() {
        return creator;
    }

    @ThriftField
    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    @ThriftField(value = 5, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getModifyTime() {
        return modifyTime;
    }

    @ThriftField
    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    @ThriftField(value = 6, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getModifier() {
        return modifier;
    }

    @ThriftField
    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    /**
     * syncTime holds the highest id, 7, so a new property would take 8.
     */
    @ThriftField(value = 7, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getSyncTime() {
        return syncTime;
    }

    @ThriftField
    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }
}
