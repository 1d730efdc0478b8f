/*
 * Carries one service fee charged on an order as a Thrift struct: its name, a count, a total
 * price, a validity code, the id and JSON text of its rule, and audit and sync times. The Swift
 * codec writes each value under the id declared on its getter (1 to 13). On decode it fills the
 * object through the matching setter. Every field is optional and boxed, so any of them comes back
 * null when the sender left it unset.
 */
package com.sankuai.sjst.erp.ordercenter.thrift.model.order;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;
import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.ToString;

/**
 * 订单模型-服务费信息模型
 */
@ThriftStruct
@TypeDoc(
        description = "订单详情-服务费信息模型"
)
@ToString
public class OrderServiceFeeTO {

    /**
     * 服务费名称
     */
    @FieldDoc(
            name = "name",
            description = "服务费名称",
            requiredness = Requiredness.OPTIONAL
    )
    private String name;

    /**
     * rule中type=1表示人数，其他表示数量
     */
    @FieldDoc(
            name = "count",
            description = "rule中type=1表示人数，其他表示数量",
            requiredness = Requiredness.OPTIONAL
    )
    private Double count;

    /**
     * 服务费原价总价
     */
    @FieldDoc(
            name = "totalPrice",
            description = "服务费原价总价",
            requiredness = Requiredness.OPTIONAL
    )
    private Long totalPrice;

    /**
     * 状态：1-有效、2-无效
     */
    @FieldDoc(
            name = "valid",
            description = "状态：1-有效、2-无效",
            requiredness = Requiredness.OPTIONAL
    )
    private Integer valid;

    /**
     * 服务费规则ID
     */
    @FieldDoc(
            name = "serviceFeeId",
            description = "服务费规则ID",
            requiredness = Requiredness.OPTIONAL
    )
    private Long serviceFeeId;

    /**
     * 服务费规则，JSON存储
     */
    @FieldDoc(
            name = "rule",
            description = "服务费规则，JSON存储",
            requiredness = Requiredness.OPTIONAL
    )
    private String rule;

    /**
     * 扩展字段
     */
    @FieldDoc(
            name = "extra",
            description = "扩展字段",
            requiredness = Requiredness.OPTIONAL
    )
    private String extra;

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
     * 创建时间
     */
    @FieldDoc(
            name = "createdTime",
            description = "创建时间",
            requiredness = Requiredness.OPTIONAL
    )
    private Long createdTime;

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
     * 最后修改时间
     */
    @FieldDoc(
            name = "modifyTime",
            description = "最后修改时间",
            requiredness = Requiredness.OPTIONAL
    )
    private Long modifyTime;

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
     * 服务费唯一标示
     */
    @FieldDoc(
            name = "no",
            description = "服务费唯一标示",
            requiredness = Requiredness.OPTIONAL
    )
    private String no;

    /**
     * Field ids 1 through 13 are each value's identity on the wire. Renumbering or reusing one
     * makes peers built against the old numbering read values into the wrong fields.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 1)
    public String getName() {
        return name;
    }

    /**
     * This setter annotation has no id, so the codec pairs it with the getter's field by property
     * name. Renaming only one of the pair breaks that link.
     */
    @ThriftField
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Double rather than an integer type, so a fractional count survives the round trip. Which
     * meaning applies can only be told by parsing the JSON in rule (field 6).
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 2)
    public Double getCount() {
        return count;
    }

    @ThriftField
    public void setCount(Double count) {
        this.count = count;
    }

    /**
     * Stored as given. Setting count never changes it, so the two stay consistent only if the
     * sender keeps them so.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 3)
    public Long getTotalPrice() {
        return totalPrice;
    }

    @ThriftField
    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * An Integer code rather than a boolean, so three states reach the caller: 1, 2, or null when
     * the sender omitted it. Null is not the same as 2.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 4)
    public Integer getValid() {
        return valid;
    }

    @ThriftField
    public void setValid(Integer valid) {
        this.valid = valid;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 5)
    public Long getServiceFeeId() {
        return serviceFeeId;
    }

    @ThriftField
    public void setServiceFeeId(Long serviceFeeId) {
        this.serviceFeeId = serviceFeeId;
    }

    /**
     * Raw JSON text that this class never parses. A malformed value passes through serialization
     * unchanged and only fails where a reader parses it.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 6)
    public String getRule() {
        return rule;
    }

    @ThriftField
    public void setRule(String rule) {
        this.rule = rule;
    }

    /**
     * A free-form string passed through as is. No structure is enforced here.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 7)
    public String getExtra() {
        return extra;
    }

    @ThriftField
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 8)
    public Integer getCreator() {
        return creator;
    }

    @ThriftField
    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    /**
     * Times are Long values of unstated unit. The created, modified and sync times are
     * independent, and no ordering between them is checked.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 9)
    public Long getCreatedTime() {
        return createdTime;
    }

    @ThriftField
    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 10)
    public Integer getModifier() {
        return modifier;
    }

    @ThriftField
    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 11)
    public Long getModifyTime() {
        return modifyTime;
    }

    @ThriftField
    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 12)
    public Long getSyncTime() {
        return syncTime;
    }

    @ThriftField
    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }

    /**
     * Field 13, a String. No uniqueness is checked here.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 13)
    public String getNo() {
        return no;
    }

    @ThriftField
    public void setNo(String no) {
        // Setters store the given reference without validation. Any value, including null, is
        // accepted, and null is left out when the struct is encoded.
        this.no = no;
    }
}
