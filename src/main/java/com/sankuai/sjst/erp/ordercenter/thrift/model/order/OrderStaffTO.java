/*
 * Describes one staff member tied to an order as a Thrift struct: staff and position ids, a
 * commission code, and creation, modification and sync audit data. Getters declare field ids 1 to
 * 8 for the Swift codec to write. The unnumbered setter annotations are paired with those ids by
 * property name on decode. All fields are optional boxed values, so an unset one arrives as null.
 */
package com.sankuai.sjst.erp.ordercenter.thrift.model.order;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;
import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.ToString;

/**
 * 订单模型-员工信息模型
 */
@ThriftStruct
@TypeDoc(
        description = "订单详情-员工信息模型\n参考：https://docs.example/page/156659700"
)
@ToString
public class OrderStaffTO {

    /**
     * 员工ID
     */
    @FieldDoc(
            name = "员工ID",
            description = "员工ID",
            requiredness = Requiredness.OPTIONAL
    )
    private Long staffId;

    /**
     * 员工岗位ID
     */
    @FieldDoc(
            name = "员工岗位ID",
            description = "员工岗位ID",
            requiredness = Requiredness.OPTIONAL
    )
    private Long positionId;

    /**
     * 1 - 是，参与提成 2 - 否，不参与
     */
    @FieldDoc(
            name = "是否参与提成",
            description = "1 - 是，参与提成 2 - 否，不参与",
            requiredness = Requiredness.OPTIONAL
    )
    private Integer commission;

    /**
     * 创建时间
     */
    @FieldDoc(
            name = "createdTime",
            description = "创建时间",
            requiredness = Requiredness.OPTIONAL
    )
    private Long createdTime;

    /**
     * 创建人
     */
    @FieldDoc(
            name = "creator",
            description = "创建人",
            requiredness = Requiredness.OPTIONAL
    )
    private Integer creator;

    /**
     * 最后修改时间
     */
    @FieldDoc(
            name = "modifyTime",
            description = "最后修改时间",
            requiredness = Requiredness.OPTIONAL
    )
    private Long modifyTime;

    /**
     * 最后修改人
     */
    @FieldDoc(
            name = "modifier",
            description = "最后修改人",
            requiredness = Requiredness.OPTIONAL
    )
    private Integer modifier;

    /**
     * 同步时间
     */
    @FieldDoc(
            name = "syncTime",
            description = "同步时间",
            requiredness = Requiredness.OPTIONAL
    )
    private Long syncTime;

    /**
     * Ids here follow a different order from OrderServiceFeeTO's. For example, createdTime is 4
     * here but 9 there, so field numbers cannot be carried over between the two structs.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 1)
    public Long getStaffId() {
        return staffId;
    }

    @ThriftField
    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    /**
     * staffId and positionId are independent Long ids. Nothing checks that the position belongs to
     * the staff member.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 2)
    public Long getPositionId() {
        return positionId;
    }

    @ThriftField
    public void setPositionId(Long positionId) {
        this.positionId = positionId;
    }

    /**
     * An Integer code with null as a third state besides 1 and 2. Unboxing it without a null check
     * throws NullPointerException.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 3)
    public Integer getCommission() {
        return commission;
    }

    @ThriftField
    public void setCommission(Integer commission) {
        this.commission = commission;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 4)
    public Long getCreatedTime() {
        return createdTime;
    }

    @ThriftField
    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 5)
    public Integer getCreator() {
        return creator;
    }

    @ThriftField
    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 6)
    public Long getModifyTime() {
        return modifyTime;
    }

    @ThriftField
    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 7)
    public Integer getModifier() {
        return modifier;
    }

    @ThriftField
    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    /**
     * Field 8 is the highest id in use. A new field needs an id not yet taken, because reusing one
     * misreads data sent by older peers.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 8)
    public Long getSyncTime() {
        return syncTime;
    }

    @ThriftField
    public void setSyncTime(Long syncTime) {
        // Stores the value as given. Null leaves the field out of the encoded struct.
        this.syncTime = syncTime;
    }
}
