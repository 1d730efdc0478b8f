/*
 * Carries the third-party link of an order as a Thrift struct. The codec reads each of the seven
 * values through its annotated getter, which fixes the field id and the optional flag, and writes
 * them back through the matching setter. Every value is a boxed type left null until set, so an
 * unset field stays absent on the wire rather than turning into zero. Nothing is checked or
 * derived: the class only holds what callers put in, and Lombok's @ToString prints all seven
 * fields.
 */
package com.sankuai.sjst.erp.ordercenter.thrift.model.order;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;
import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.ToString;

/**
 * 订单详情-三方关联表
 *
 */
@ThriftStruct
@TypeDoc(
        description = "订单详情-三方关联表\n" +
                "参考：https://docs.example/page/153267433"
)
@ToString
public class OrderThirdTO {
    /**
     * Documented as the third-party order type, where 1 means scan-code ordering; the setter
     * accepts any Integer, so callers must keep to the documented codes.
     */
    @FieldDoc(
            description = "三方订单类型：1-扫码点餐",
            name = "thirdType",requiredness = Requiredness.OPTIONAL
    )
    private Integer thirdType;
    @FieldDoc(
            description = "三方订单ID",
            name = "thirdOrderId",requiredness = Requiredness.OPTIONAL
    )
    private String thirdOrderId;
    /**
     * createdTime, modifyTime and syncTime are plain Long values with no unit set by this class,
     * so producers and consumers must agree on one.
     */
    @FieldDoc(
            description = "创建时间",
            name = "createdTime",requiredness = Requiredness.OPTIONAL
    )
    private Long createdTime;
    @FieldDoc(
            description = "创建人",
            name = "creator",requiredness = Requiredness.OPTIONAL
    )
    private Integer creator;
    @FieldDoc(
            description = "最后修改时间",
            name = "modifyTime",requiredness = Requiredness.OPTIONAL
    )
    private Long modifyTime;
    @FieldDoc(
            description = "最后修改人",
            name = "modifier",requiredness = Requiredness.OPTIONAL
    )
    private Integer modifier;
    @FieldDoc(
            description = "同步时间",
            name = "syncTime",requiredness = Requiredness.OPTIONAL
    )
    private Long syncTime;

    /**
     * @return the thirdType
     */
    @ThriftField(value = 1, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getThirdType() {
        // Field id 1 on this getter is the wire key; renumbering or reusing an id breaks decoding
        // of data from peers built with the old numbering.
        return thirdType;
    }

    /**
     * @param thirdType
     *            the thirdType to set
     */
    @ThriftField
    public void setThirdType(Integer thirdType) {
        // The bare @ThriftField on a setter carries no id, so the codec pairs it with the getter
        // of the same property name; renaming only one of the pair breaks that pairing.
        this.thirdType = thirdType;
    }

    /**
     * @return the thirdOrderId
     */
    @ThriftField(value = 2, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getThirdOrderId() {
        return thirdOrderId;
    }

    /**
     * @param thirdOrderId
     *            the thirdOrderId to set
     */
    @ThriftField
    public void setThirdOrderId(String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    /**
     * @return the createdTime
     */
    @ThriftField(value = 3, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getCreatedTime() {
        return createdTime;
    }

    /**
     * @param createdTime
     *            the createdTime to set
     */
    @ThriftField
    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * @return the creator
     */
    @ThriftField(value = 4, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getCreator() {
        return creator;
    }

    /**
     * @param creator
     *            the creator to set
     */
    @ThriftField
    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    /**
     * @return the modifyTime
     */
    @ThriftField(value = 5, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getModifyTime() {
        return modifyTime;
    }

    /**
     * @param modifyTime
     *            the modifyTime to set
     */
    @ThriftField
    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * @return the modifier
     */
    @ThriftField(value = 6, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getModifier() {
        return modifier;
    }

    /**
     * @param modifier
     *            the modifier to set
     */
    @ThriftField
    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    /**
     * @return the syncTime
     */
    @ThriftField(value = 7, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getSyncTime() {
        return syncTime;
    }

    /**
     * @param syncTime
     *            the syncTime to set
     */
    @ThriftField
    public void setSyncTime(Long syncTime) {
        // Id 7 is the highest used here; a new field needs an unused id such as 8, and because all
        // fields are optional, older readers skip it as unknown.
        this.syncTime = syncTime;
    }

}
