/*
 * Carries one order log entry as a Swift-annotated Thrift struct of eighteen optional properties.
 * It records a status change from oldStatus to newStatus, which dimension was acted on and its id,
 * an operation type code, a reason, an optional order snapshot, and audit, operator and device
 * values. Each getter fixes a wire id. In this struct, declaration order matches id order: logId
 * is 1 and deviceType is 18. Setters carry no ids and are paired with getters by property name, so
 * decoding fills a default-constructed instance through them. Values pass through unchecked.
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
        name = "OrderLogVO",
        description = "订单日志\n" +
                "参考：https://docs.example/page/132083019",
        category = TypeCategory.STRUCT
)
@ToString
public class OrderLogTO {
    /**
     * The catalog docs mark the first nine properties optional on input but required on output.
     * The Thrift annotations below mark every id optional, so the codec itself accepts a log entry
     * with any of them missing.
     */
    @FieldDoc(
            description = "本地日志ID",
            name = "logId",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String logId;

    @FieldDoc(
            description = "旧状态",
            name = "oldStatus",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    private Integer oldStatus;

    @FieldDoc(
            description = "新状态",
            name = "newStatus",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    private Integer newStatus;

    /**
     * target is documented as 1 order, 2 table, 3 dish; targetId (id 10) holds the id of that
     * target as a string.
     */
    @FieldDoc(
            description = "操作维度:1-订单，2-桌台，3-菜品",
            name = "target",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    private Integer target;

    @FieldDoc(
            description = "原因",
            name = "reason",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    private String reason;

    /**
     * The documented type codes group by their hundreds digit, which matches the target values:
     * 100 to 105 are order actions (place, check out, cancel, refund, reverse settlement), 200 to
     * 201 table actions, and 300 to 304 dish actions. No code here ties type to target.
     */
    @FieldDoc(
            description = "100-下单 101-结账 103-撤单 104-退单 105-反结 200-转台 201-拼桌 300-转菜；301-催菜；302-等叫 303-叫起；304-退菜",
            name = "type",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    private Integer type;

    /**
     * orderSnapshot is described as the snapshot taken on reverse settlement, type 105. It is
     * carried as an unparsed string.
     */
    @FieldDoc(
            description = "订单反结快照",
            name = "orderSnapshot",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    private String orderSnapshot;

    @FieldDoc(
            description = "扩展信息",
            name = "extra",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    private String extra;

    @FieldDoc(
            description = "创建时间",
            name = "createdTime",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    private Long createdTime;

    @FieldDoc(
            description = "操作目标id",
            name = "targetId",
            requiredness = Requiredness.OPTIONAL
    )
    private String targetId;

    @FieldDoc(
            description = "创建人",
            name = "creator",
            requiredness = Requiredness.OPTIONAL
    )
    private Integer creator;

    @FieldDoc(
            description = "修改时间",
            name = "modifyTime",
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

    @FieldDoc(
            description = "操作人",
            name = "operator",
            requiredness = Requiredness.OPTIONAL
    )
    private Integer operator;

    @FieldDoc(
            description = "操作时间",
            name = "operateTime",
            requiredness = Requiredness.OPTIONAL
    )
    private Long operateTime;

    @FieldDoc(
            description = "设备ID",
            name = "deviceId",
            requiredness = Requiredness.OPTIONAL
    )
    private Integer deviceId;

    @FieldDoc(
            description = "设备类型",
            name = "deviceType",
            requiredness = Requiredness.OPTIONAL
    )
    private Integer deviceType;

    @ThriftField(value = 1, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getLogId() {
        return logId;
    }

    /**
     * As elsewhere, this unnumbered setter takes its id from the same-named getter, so the two
     * names must stay in step.
     */
    @ThriftField
    public void setLogId(String logId) {
        this.logId = logId;
    }

    /**
     * oldStatus (id 2) and newStatus (id 3) form the transition pair. Nothing checks that both are
     * set or that they differ.
     */
    @ThriftField(value = 2, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getOldStatus() {
        return oldStatus;
    }

    @ThriftField
    public void setOldStatus(Integer oldStatus) {
        this.oldStatus = oldStatus;
    }

    @ThriftField(value = 3, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getNewStatus() {
        return newStatus;
    }

    @ThriftField
    public void setNewStatus(Integer newStatus) {
        this.newStatus = newStatus;
    }

    @ThriftField(value = 4, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getTarget() {
        return target;
    }

    @ThriftField
    public void setTarget(Integer target) {
        this.target = target;
    }

    @ThriftField(value = 5, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getReason() {
        return reason;
    }

    @ThriftField
    public void setReason(String reason) {
        this.reason = reason;
    }

    @ThriftField(value = 6, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getType() {
        return type;
    }

    @ThriftField
    public void setType(Integer type) {
        this.type = type;
    }

    @ThriftField(value = 7, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getOrderSnapshot() {
        return orderSnapshot;
    }

    @ThriftField
    public void setOrderSnapshot(String orderSnapshot) {
        this.orderSnapshot = orderSnapshot;
    }

    @ThriftField(value = 8, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getExtra() {
        return extra;
    }

    @ThriftField
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @ThriftField(value = 9, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getCreatedTime() {
        return createdTime;
    }

    @ThriftField
    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    @ThriftField(value = 10, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getTargetId() {
        return targetId;
    }

    @ThriftField
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @ThriftField(value = 11, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getCreator() {
        return creator;
    }

    @ThriftField
    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    @ThriftField(value = 12, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getModifyTime() {
        return modifyTime;
    }

    @ThriftField
    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    @ThriftField(value = 13, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getModifier() {
        return modifier;
    }

    @ThriftField
    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    @ThriftField(value = 14, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getSyncTime() {
        return syncTime;
    }

    @ThriftField
    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }

    /**
     * operator and operateTime (ids 15 and 16) are kept apart from creator (id 11) and createdTime
     * (id 9); no code here copies one into the other.
     */
    @ThriftField(value = 15, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getOperator() {
        return operator;
    }

    @ThriftField
    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    @ThriftField(value = 16, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getOperateTime() {
        return operateTime;
    }

    @ThriftField
    public void setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
    }

    @ThriftField(value = 17, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getDeviceId() {
        return deviceId;
    }

    @ThriftField
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * deviceType holds the highest id, 18, so a new property would take 19.
     */
    @ThriftField(value = 18, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getDeviceType() {
        return deviceType;
    }

    @ThriftField
    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }
}
